/*
 * Ties three view models to loaders that fill this fragment's binding and adapter. The view models
 * come lazily from ViewModelInitializer with codes 5, 4 and 3, matching the casts in the getters.
 * loadData starts a collector of the stored user in the view's lifecycle scope.
 * loadBloodPressureSugarData fires four independent coroutines, and the event handler calls the
 * same method. The binding is assembled by hand in onCreateView, so that has to run before
 * initView or any load that touches views.
 */
package com.ralterix.android.health.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.health.R;
import com.ralterix.android.health.adapter.HomeBloodPressureRecordAdapter;
import com.ralterix.android.health.databinding.FragmentBloodPressureSugarBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel;
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel;
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel;
import com.ralterix.android.repository.datastore.UserDataStoreImpl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

import app.health.tasks.BloodPressureCountLoader;
import app.health.tasks.BloodPressureListLoader;
import app.health.tasks.BloodPressureSugarDataLoader;
import app.health.tasks.BloodSugarCountLoader2;
import app.health.tasks.UserDataCollector;
import events.RefreshBloodPressureSugarEvent;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import tasks.ViewModelInitializer;
import utils.CalendarUtils;

/**
 * Blood pressure and blood sugar on one page: the latest readings, the last 7 days' counts of
 * each, and the newest blood pressure records. It follows the stored user (UserDataCollector):
 * the page loads when it opens, again whenever the user changes, and on every
 * RefreshBloodPressureSugarEvent.
 */
public final class BloodPressureSugarFragment extends BaseFragment {
    /** How many of the newest blood pressure records the list shows. */
    public static final int RECORD_COUNT = 5;

    /**
     * Assigned in onCreateView; it is null before that.
     */
    public FragmentBloodPressureSugarBinding binding;
    /**
     * Created in initView; it holds the records list.
     */
    public HomeBloodPressureRecordAdapter adapter;

    /**
     * Created on the first getter call, then shared. Code 5 must yield what
     * getBloodPressureViewModel casts to, otherwise that cast throws.
     */
    private final Lazy bloodPressureViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 5));
    private final Lazy bloodSugarViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 4));
    private final Lazy bloodPressureSugarViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this, 3));
    /**
     * Built on first access with its no-argument constructor.
     */
    public final Lazy<UserDataStoreImpl> userDataStore = LazyKt.lazy(UserDataStoreImpl::new);

    public final BloodPressureViewModel getBloodPressureViewModel() {
        // The Lazy is untyped, so the cast is the only check on what the initializer produced.
        return (BloodPressureViewModel) bloodPressureViewModelLazy.getValue();
    }

    public final BloodSugarViewModel getBloodSugarViewModel() {
        return (BloodSugarViewModel) bloodSugarViewModelLazy.getValue();
    }

    public final BloodPressureSugarViewModel getBloodPressureSugarViewModel() {
        return (BloodPressureSugarViewModel) bloodPressureSugarViewModelLazy.getValue();
    }

    /** The binding under the name the blood pressure counter reads. */
    public final FragmentBloodPressureSugarBinding getMDataBinding() {
        return binding;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_blood_pressure_sugar, container, false);
        // findChildViewById returns null for an id that is not in the layout, so a missing view
        // surfaces later as a null field rather than here. The root must be a ConstraintLayout for
        // this cast to succeed.
        binding = new FragmentBloodPressureSugarBinding((ConstraintLayout) inflate,
                (TextView) ViewBindings.findChildViewById(inflate, R.id.sbp_text),
                (TextView) ViewBindings.findChildViewById(inflate, R.id.dbp_text),
                (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_total_count),
                (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_normal_count),
                (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_warning_count),
                (TextView) ViewBindings.findChildViewById(inflate, R.id.mmol_text),
                (TextView) ViewBindings.findChildViewById(inflate, R.id.total_count_text),
                (TextView) ViewBindings.findChildViewById(inflate, R.id.normal_count_text),
                (TextView) ViewBindings.findChildViewById(inflate, R.id.warning_count_text),
                (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_blood_pressure_records));
        return inflate;
    }

    @Override
    public final void initView() {
        adapter = new HomeBloodPressureRecordAdapter();
        // requireContext throws if the fragment is not attached; at initView it is.
        binding.rvBloodPressureRecords.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvBloodPressureRecords.setAdapter(adapter);
    }

    @Override
    public final boolean useEventBus() {
        // The @Subscribe method below only receives events while this fragment is registered with
        // EventBus.
        return true;
    }

    @Override
    public final void loadData() {
        // Collects the stored user for the view's lifetime; each value (the first one too) reloads the page.
        UserDataCollector collector = new UserDataCollector(this);
        // getViewLifecycleOwner throws before onCreateView. Its scope is cancelled when the view
        // is destroyed, which ends the collection.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (CoroutineScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) -> collector.run(continuation));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshBloodPressureSugarEvent(RefreshBloodPressureSugarEvent event) {
        // MAIN mode delivers the event on the main thread, so the loads are launched from there.
        loadBloodPressureSugarData();
    }

    /** The four loads, each in its view model's scope; they finish in any order. */
    public final void loadBloodPressureSugarData() {
        // One range is computed and shared, so both count loaders receive the same bounds.
        Pair<String, String> range = CalendarUtils.getRecentRange(7L);
        BloodPressureSugarDataLoader latest = new BloodPressureSugarDataLoader(this);
        // viewModelScope belongs to the view model, not to the view. These coroutines are
        // cancelled only when that view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(getBloodPressureSugarViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (CoroutineScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) -> latest.load(continuation));
        // The pressure counts and the record list below both run in the blood pressure view
        // model's scope.
        BloodPressureCountLoader pressureCounts = new BloodPressureCountLoader(this, range.getFirst(), range.getSecond());
        BuildersKt.launch(ViewModelKt.getViewModelScope(getBloodPressureViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (CoroutineScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) -> pressureCounts.run(continuation));
        BloodSugarCountLoader2 sugarCounts = new BloodSugarCountLoader2(this, range.getFirst(), range.getSecond());
        BuildersKt.launch(ViewModelKt.getViewModelScope(getBloodSugarViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (CoroutineScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) -> sugarCounts.load(continuation));
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        // Page 1 with a size of RECORD_COUNT (5) asks for just the first five records.
        params.put("pageSize", String.valueOf(RECORD_COUNT));
        BloodPressureListLoader records = new BloodPressureListLoader(this, params);
        BuildersKt.launch(ViewModelKt.getViewModelScope(getBloodPressureViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (CoroutineScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) -> records.load(continuation));
    }
}
