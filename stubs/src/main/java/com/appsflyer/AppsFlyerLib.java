// Stand-in for the AppsFlyer SDK's AppsFlyerLib (attribution needs AppsFlyer's servers): it keeps the dev
// key and listener, records logged events locally (getLoggedEvents), and on start reports, from a thread of its
// own as the SDK's network work runs, that no conversion data is available, as when its servers cannot be reached.
package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private AppsFlyerConversionListener listener;
    private boolean started;
    private final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.listener = listener;
        return this;
    }

    public void start(Context context) {
        if (started) return;
        started = true;
        final AppsFlyerConversionListener l = listener;
        if (l != null) {
            new Thread(() ->
                    l.onConversionDataFail(devKey == null || devKey.isEmpty() ? "dev key is missing" : "attribution servers are not reachable"),
                    "AppsFlyer").start();
        }
    }

    /** The pre-6 name of {@link #start}. */
    public void startTracking(Context context) {
        start(context);
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        synchronized (events) {
            events.add(new java.util.AbstractMap.SimpleImmutableEntry<>(eventName,
                    eventValues == null ? Collections.emptyMap() : new HashMap<>(eventValues)));
        }
    }

    /** The pre-6 name of {@link #logEvent}. */
    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        logEvent(context, eventName, eventValues);
    }

    /** Events logged so far, in order (name and values); there is no server to send them to. */
    public List<Map.Entry<String, Map<String, Object>>> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
