/*
 * Reads, saves and uploads blood-pressure records. Each operation puts this view model and its
 * arguments into a block and runs that block with withContext on the IO dispatcher, so callers
 * suspend while the work runs off the main thread. The repository and a data store are held behind
 * separate synchronized lazies. Other code reaches the repository through the static
 * getRepository.
 */
package com.ralterix.android.health.veiwmodel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import support.FetchRecordsBlock;
import support.SaveRecordBlock;
import support.UploadRecordsBlock;

import data.BloodPressureRepository;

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

public final class BloodPressureViewModel extends ViewModel implements KoinComponent {
    public final Lazy repository;
    public final Lazy dataStore;

    public BloodPressureViewModel() {
        // The two lazies are independent: each one runs its own Koin lookup the first time it is
        // read, and constructing the view model looks nothing up.
        this.repository = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelLazyInitializer(this, 22));
        this.dataStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelLazyInitializer(this, 23));
    }

    public final Object fetchRecords(String userId, Continuation continuation) {
        FetchRecordsBlock fetchRecordsBlock = new FetchRecordsBlock(this, userId, null);

        // The return value is either the block's result or the coroutine suspension marker, so
        // callers must treat it as a suspend call.
        return BuildersKt.withContext(Dispatchers.getIO(), fetchRecordsBlock, continuation);
    }

    public final Object saveRecord(String str, String str2, Continuation continuation) {
        SaveRecordBlock saveRecordBlock = new SaveRecordBlock(this, str, str2, null);
        return BuildersKt.withContext(Dispatchers.getIO(), saveRecordBlock, continuation);
    }

    public final Object uploadRecords(HashMap<String, Object> hashMap, Continuation continuation) {
        UploadRecordsBlock uploadRecordsBlock = new UploadRecordsBlock(this, hashMap, null);

        return BuildersKt.withContext(Dispatchers.getIO(), uploadRecordsBlock, continuation);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    /**
     * Takes the view model explicitly. The first call on an instance triggers the Koin lookup, and
     * later calls get the same cached repository.
     */
    public static final BloodPressureRepository getRepository(BloodPressureViewModel bloodPressureViewModel) {
        return (BloodPressureRepository) bloodPressureViewModel.repository.getValue();
    }
}
