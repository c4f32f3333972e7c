package com.ralterix.android.health.veiwmodel;

import I4.L_2;

import support.FetchRecordsBlock;
import support.SaveRecordBlock;
import support.UploadRecordsBlock;

import data.BloodPressureRepository;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.coroutines.Continuation;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import di.ViewModelLazyInitializer;

public final class BloodPressureViewModel extends ViewModel implements KoinComponent {
    public final Lazy repository;
    public final Lazy dataStore;

    /**
     * Nothing is created here. Each dependency is built on its first getValue(), at most once,
     * under the lazy's own lock.
     */
    public BloodPressureViewModel() {
        this.repository = f0.a_2.K(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelLazyInitializer(this, 22));
        this.dataStore = f0.a_2.K(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelLazyInitializer(this, 23));
    }

    /**
     * The result follows the suspend convention: the value, or the suspension marker while the
     * block is still running.
     */
    public final Object fetchRecords(String userId, Continuation continuation) {
        FetchRecordsBlock fetchRecordsBlock = new FetchRecordsBlock(this, userId, null);

        return T.a_2.D(fetchRecordsBlock, L_2.b, continuation);
    }

    /**
     * Both strings go to the block in this order: str first, then str2.
     */
    public final Object saveRecord(String str, String str2, Continuation continuation) {
        SaveRecordBlock saveRecordBlock = new SaveRecordBlock(this, str, str2, null);
        return T.a_2.D(saveRecordBlock, L_2.b, continuation);
    }

    public final Object uploadRecords(HashMap<String, Object> hashMap, Continuation continuation) {
        UploadRecordsBlock uploadRecordsBlock = new UploadRecordsBlock(this, hashMap, null);

        return T.a_2.D(uploadRecordsBlock, L_2.b, continuation);
    }

    @Override
    public final Koin getKoin() {
        return T.a_2.v();
    }

    /**
     * This static accessor reads through the lazy, so the first call creates the repository.
     */
    public static final BloodPressureRepository getRepository(BloodPressureViewModel bloodPressureViewModel) {
        return (BloodPressureRepository) bloodPressureViewModel.repository.getValue();
    }
}
