package com.ralterix.android.health.veiwmodel;

import I4.L_2;

import support.LoadDataBlock;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.coroutines.Continuation;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import di.ViewModelLazyInitializer;

public final class BloodPressureSugarViewModel extends ViewModel implements KoinComponent {
    public final Lazy koinLazy;

    public BloodPressureSugarViewModel() {
        koinLazy = f0.a_2.K(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelLazyInitializer(this, 21));
    }

    /**
     * This is a suspend function in Java form, so the result is either the loaded value or
     * Kotlin's suspension marker and must not be cast blindly.
     */
    public final Object loadData(Continuation continuation) {
        return T.a_2.D(new LoadDataBlock(this, (Continuation) null), L_2.b, continuation);
    }

    @Override
    public final Koin getKoin() {
        return T.a_2.v();
    }
}
