package com.ralterix.android.health.veiwmodel;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import org.koin.core.component.KoinComponent;

import di.ViewModelLazyInitializer;

public final class BloodOxygenViewModel extends ViewModel implements KoinComponent {
    public final Lazy koinLazy;

    public BloodOxygenViewModel() {
        // SYNCHRONIZED makes the initializer run at most once, even when several threads read the
        // value first.
        koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelLazyInitializer(this, 20));
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
