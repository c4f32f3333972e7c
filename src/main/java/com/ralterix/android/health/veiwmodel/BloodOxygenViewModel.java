/*
 * Fetches one month's blood-oxygen calendar. It hands the request to a repository resolved from
 * Koin and passes the caller's continuation straight into that suspend call. Unlike the other
 * record view models, it does not switch dispatchers.
 */
package com.ralterix.android.health.veiwmodel;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import org.koin.core.component.KoinComponent;

import data.BloodOxygenRepository;

import di.ViewModelLazyInitializer;

import kotlin.coroutines.Continuation;

public final class BloodOxygenViewModel extends ViewModel implements KoinComponent {
    public final Lazy koinLazy;

    public BloodOxygenViewModel() {
        // SYNCHRONIZED makes the initializer run at most once, on the first getValue, even when
        // several threads ask at the same time.
        koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelLazyInitializer(this, 20));
    }

    /** The month's calendar (/bloodOxygen/calendar), yearMonth as "yyyy-MM"; yields a Result. */
    public final Object fetchCalendar(String yearMonth, Continuation continuation) {
        return ((BloodOxygenRepository) koinLazy.getValue()).calendar(yearMonth, continuation);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
