/*
 * Each Glide hook forwards to one BaseGlideModule kept in a field, so options, components and
 * manifest parsing come from that module. Two hooks are answered here: no module classes are
 * excluded, and a fresh ManagerFactory supplies the request managers.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.obnotro.common.base.BaseGlideModule;

import java.util.Collections;
import java.util.Set;

import app.request.ManagerFactory;

/**
 * What Glide's annotation processor writes for the app's @GlideModule (this build runs no
 * processor): Glide finds this class by name, applies BaseGlideModule's options and builds every
 * RequestManager as an AppRequestManager, so casts like (AppRequestManager) Glide.with(x) hold.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final BaseGlideModule appGlideModule = new BaseGlideModule();

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // When this returns true, Glide also loads modules declared in the manifest;
        // BaseGlideModule decides.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // Empty set: no annotated library module is excluded.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // A new factory on each call; Glide's retriever uses it to create every RequestManager.
        return new ManagerFactory();
    }
}
