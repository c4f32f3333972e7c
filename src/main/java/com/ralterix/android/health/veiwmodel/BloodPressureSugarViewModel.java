/*
 * Loads the combined blood pressure and sugar data by running a block on the IO dispatcher. The
 * view model only builds the block, and withContext suspends the caller until the block finishes.
 */
package com.ralterix.android.health.veiwmodel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import support.LoadDataBlock;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.coroutines.Continuation;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import org.koin.core.component.KoinComponent;

import di.ViewModelLazyInitializer;

public final class BloodPressureSugarViewModel extends ViewModel implements KoinComponent {
    public final Lazy koinLazy;

    public BloodPressureSugarViewModel() {
        koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelLazyInitializer(this, 21));
    }

    public final Object loadData(Continuation continuation) {
        // The block is built with a null continuation because withContext starts its own coroutine
        // from it. The caller's continuation is the one resumed with the result.
        return BuildersKt.withContext(Dispatchers.getIO(), new LoadDataBlock(this, (Continuation) null), continuation);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
