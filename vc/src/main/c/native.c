/*
 * libnative for app 1: the settings behind com.obnotro.common.key.NativeKeyStore (a Kotlin object, so every
 * getter is an instance native). They point at the backend stand-in (stubs/src/main/java/stubs/backend):
 * every service is a host name under one domain, taken from the environment variable VC_BACKEND_DOMAIN
 * (default "vc.test"); the test JVM reaches those names through the stand-in's proxy (see BackendServer).
 * ApiConfig appends getAPPURL() to most URLs, so those getters return only the service's first label.
 * The keys are the ones the stand-in shares (stubs.backend.Keys).
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static const char *domain(void) {
    const char *d = getenv("VC_BACKEND_DOMAIN");
    return d != NULL && *d != '\0' ? d : "vc.test";
}

#define GETTER(name) JNIEXPORT jstring JNICALL Java_com_obnotro_common_key_NativeKeyStore_##name(JNIEnv *env, jobject self)
/* a fixed value */
#define VALUE(name, value) GETTER(name) { return (*env)->NewStringUTF(env, value); }
/* a whole host name: label + "." + domain */
#define HOST(name, label) GETTER(name) { \
    char buf[256]; \
    snprintf(buf, sizeof buf, "%s.%s", label, domain()); \
    return (*env)->NewStringUTF(env, buf); }

/* ApiConfig.appUrl: appended to the getters below that end in "." */
GETTER(getAPPURL) { return (*env)->NewStringUTF(env, domain()); }

/* main API (Retrofit in app/http/request): bare host names, https is added by the app */
VALUE(getHttpBaseURL, "api.")
VALUE(getHttpBaseKey, "vc-app-key")
VALUE(getHttpBaseDes, "dmNCYXNlMDE=")
VALUE(getHttpBaseSecret, "vc-base-secret")
VALUE(getHttpSOCIALURL, "social.")
VALUE(getHttpTransactionURL, "wallet.")
HOST(getHttpFBURL, "fb")
HOST(getHttpActivityURL, "activity")
VALUE(getHttpPayURL, "pay.")
VALUE(getHttpPayClientId, "vc-pay-client")
VALUE(getHttpPayDes, "dmNQYXkwMDE=")
VALUE(getHttpPaySign, "vc-pay-sign")
VALUE(getHttpGoogleSubsURL, "subs.")
VALUE(getHttpGoogleSubsDes, "dmNTdWJzMDE=")
VALUE(getHttpGoogleSubsSign, "vc-subs-sign")
VALUE(getHttpTranslateURL, "translate.")
VALUE(getHttpTranslateDesKey, "dmNUcmFuczE=")
VALUE(getHttpTranslateSign, "vc-translate-sign")

/* account server (basic auth client id/secret, fixed X-Signature, DES key): a base URL with scheme */
VALUE(getHttpAccountURL, "https://account.")
VALUE(getHttpAccountCID, "vc-account-client")
VALUE(getHttpAccountCSecret, "vc-account-client-secret")
VALUE(getHttpAccountSign, "vc-account-sign")
VALUE(getHttpAccountSecret, "dmNBY2N0MDE=")

/* version check (app/update) and statistics upload: Retrofit base URLs with scheme */
VALUE(getHttpVerURL, "https://ver.")
VALUE(getHttpVerKey, "vc-ver-key")
VALUE(getHttpVerSecret, "vc-ver-secret")
VALUE(getHttpVerDes, "dmNWZXIwMDE=")
VALUE(getStatisticURL, "https://stat.")
VALUE(getStatisticID, "vc")
VALUE(getStatisticToken, "vc-stat-token")
HOST(getNSHost, "ns")

/* third-party SDK ids, read by the SDK stand-ins in stubs/ (the IM app id must be a decimal int) */
VALUE(getIMAPP, "1400000001")
VALUE(getAgoraAppId, "a0c1e2b3d4f5a6c7e8b9d0f1a2c3e4b5")
VALUE(getAgoraAppSecret, "5b4e3c2a1f0d9b8e7c6a5f4d3b2e1c0a")
VALUE(getAFKey, "vc-appsflyer-dev-key")
