package com.ralterix.android.health.ad;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;


import component.DiComponent;

import common.KoinHolder;

import core.DiContainer;

/**
 * appClient and projectId are read once, at construction. Later changes to those properties are
 * not seen by this instance.
 */
public final class AppInfoProviderImpl implements DiComponent {
    public final String appClient;
    public final Context appContext;
    public final String projectId;

    public AppInfoProviderImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.appContext = context;
        this.appClient = (String) KoinHolder.getKoinApp().getProperty("appClient");
        this.projectId = (String) KoinHolder.getKoinApp().getProperty("projectId");
    }

    /**
     * Returns the same container the constructor read its properties from.
     */
    @Override
    public final DiContainer getKoin() {
        return KoinHolder.getKoinApp();
    }
}
