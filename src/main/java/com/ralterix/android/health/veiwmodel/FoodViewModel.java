/*
 * Holds a single Koin dependency behind a synchronized lazy and exposes no operations of its own.
 * The lookup happens only when something first reads koinLazy.
 */
package com.ralterix.android.health.veiwmodel;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import org.koin.core.component.KoinComponent;

import di.ViewModelLazyInitializer;

public final class FoodViewModel extends ViewModel implements KoinComponent {
    public final Lazy koinLazy;

    public FoodViewModel() {
        koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelLazyInitializer(this, 25));
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
