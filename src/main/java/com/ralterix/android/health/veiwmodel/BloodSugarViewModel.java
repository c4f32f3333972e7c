/*
 * Fetches, saves and uploads blood-sugar records. Each of the three operations delegates to its
 * own block on the IO dispatcher. The view model holds only one lazily resolved Koin dependency
 * and keeps no state between calls.
 */
package com.ralterix.android.health.veiwmodel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import support.FetchSugarBlock;
import support.SaveSugarBlock;
import support.UploadSugarBlock;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.coroutines.Continuation;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import org.koin.core.component.KoinComponent;

import di.ViewModelLazyInitializer;

/**
 * Every operation wraps its arguments in a block and passes it, with the caller's continuation, to
 * withContext on the IO dispatcher. The return value is the result or the suspension marker.
 */
public final class BloodSugarViewModel extends ViewModel implements KoinComponent {
    public final Lazy koinLazy;

    public BloodSugarViewModel() {
        // Nothing is resolved at construction. The Koin lookup happens on the first getValue,
        // under a lock, and its result is cached for the life of the view model.
        koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelLazyInitializer(this, 24));
    }

    public final Object fetchSugar(String userId, Continuation continuation) {
        // The null continuation only marks the block as a template. withContext creates the
        // running coroutine from it and resumes the caller's continuation with the block's result.
        return BuildersKt.withContext(Dispatchers.getIO(), new FetchSugarBlock(this, userId, (Continuation) null), continuation);
    }

    public final Object saveSugar(String userId, String record, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new SaveSugarBlock(this, userId, record, (Continuation) null), continuation);
    }

    public final Object uploadSugar(HashMap<String, Object> records, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new UploadSugarBlock(this, records, (Continuation) null), continuation);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
