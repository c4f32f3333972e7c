package com.ralterix.android.health.veiwmodel;

import I4.L_2;

import support.FetchSugarBlock;
import support.SaveSugarBlock;
import support.UploadSugarBlock;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.coroutines.Continuation;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import di.ViewModelLazyInitializer;

/**
 * Every operation wraps its arguments in a block and passes it, with the caller's continuation, to
 * T.a_2.D. The return value is the result or the suspension marker.
 */
public final class BloodSugarViewModel extends ViewModel implements KoinComponent {
    public final Lazy koinLazy;

    public BloodSugarViewModel() {
        // SYNCHRONIZED lets only one thread run the initializer; later reads reuse its value.
        koinLazy = f0.a_2.K(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelLazyInitializer(this, 24));
    }

    public final Object fetchSugar(String userId, Continuation continuation) {
        return T.a_2.D(new FetchSugarBlock(this, userId, (Continuation) null), L_2.b, continuation);
    }

    public final Object saveSugar(String userId, String record, Continuation continuation) {
        return T.a_2.D(new SaveSugarBlock(this, userId, record, (Continuation) null), L_2.b, continuation);
    }

    public final Object uploadSugar(HashMap<String, Object> records, Continuation continuation) {
        return T.a_2.D(new UploadSugarBlock(this, records, (Continuation) null), L_2.b, continuation);
    }

    @Override
    public final Koin getKoin() {
        return T.a_2.v();
    }
}
