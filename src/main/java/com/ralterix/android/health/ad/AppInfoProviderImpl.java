/*
 * Holds the app context plus the appClient and projectId strings, both read once from the global
 * Koin container's properties in the constructor; getKoin returns that same global container, so
 * the global Koin must already be started before construction.
 */
package com.ralterix.android.health.ad;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.component.KoinComponent;

import org.koin.core.context.GlobalContext;

import org.koin.core.Koin;

public final class AppInfoProviderImpl implements KoinComponent {
    public final String appClient;
    public final Context appContext;
    public final String projectId;

    public AppInfoProviderImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.appContext = context;
        this.appClient = (String) GlobalContext.INSTANCE.get().getProperty("appClient");
        this.projectId = (String) GlobalContext.INSTANCE.get().getProperty("projectId");
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
