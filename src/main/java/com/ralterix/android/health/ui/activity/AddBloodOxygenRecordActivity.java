/*
 * Builds a gallery of the values 70 to 100 and hands picking, the standards dialog, loading the
 * bands and saving to OxygenValueSelectListener and AddBloodOxygenRecordTasks. The band fields
 * start from defaults (below 95 low, 95 to 100 normal, above 100 high), and initData overwrites
 * them from bloodStatusList. applyStatus then turns a status number into three texts using those
 * fields. The view model is a Lazy whose scope is fetched when save is clicked.
 */
package com.ralterix.android.health.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.health.handler.OxygenValueSelectListener;

import com.ralterix.android.health.R;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.veiwmodel.BloodOxygenViewModel;
import com.ralterix.android.health.views.gallery.IndexZhouTextAdapter;
import com.ralterix.android.health.views.gallery.LocateCenterHorizontalView;
import com.ralterix.android.repository.network.api.model.BloodStatusBean;
import com.ralterix.android.repository.network.api.model.ConfBean;

import ext.ViewExtensions;

import galleryitems.WheelValue;

import handler.AddBloodOxygenRecordTasks;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

/**
 * Adds one blood-oxygen reading: the gallery picks the saturation (70-100 %, from 98), each pick is
 * classified against the bands of /bloodOxygen/statusList (1 low, 2 normal, 3 high), the icon
 * shows those bands, and save stores the reading (/bloodOxygen/store).
 */
public final class AddBloodOxygenRecordActivity extends BaseActivity {
    public final Lazy<BloodOxygenViewModel> viewModel = AddBloodOxygenRecordTasks.viewModel(this);
    /**
     * initData reads the bands from this list right after loadStatus; if it is still empty then,
     * the default names and limits stay.
     */
    public final List<BloodStatusBean> bloodStatusList = new ArrayList<>();
    public IndexZhouTextAdapter zhouTextAdapter;
    /**
     * The starting pick: the gallery opens at index selectedValue - 70, so 98 is position 28.
     */
    public int selectedValue = 98;
    public String lowDesc = "偏低";
    public String normalDesc = "正常";
    public String highDesc = "偏高";
    /** Below this is low (status 1). */
    public int lowBoundary = 95;
    /** normalMin..normalMax inclusive is normal (status 2). */
    public int normalMin = 95;
    public int normalMax = 100;
    /** Above this is high (status 3). */
    public int highBoundary = 100;
    private View root;

    @Override
    public View createContentView() {
        // root is kept because applyStatus, being static, finds its text views through the
        // activity's root.
        root = getLayoutInflater().inflate(R.layout.activity_add_blood_oxygen_record, null, false);
        return root;
    }

    @Override
    public void initViews() {
        super.initViews();
        ((TextView) root.findViewById(R.id.tv_time)).setText(
                "当前日期：".concat(new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(new Date())));
        List<WheelValue> values = new ArrayList<>();
        // 31 entries; position p holds the value 70 + p, which is why setInitPos subtracts 70.
        for (int i = 70; i <= 100; i++) {
            values.add(new WheelValue(i, String.valueOf(i)));
        }
        zhouTextAdapter = new IndexZhouTextAdapter(this, values);
        LocateCenterHorizontalView gallery = root.findViewById(R.id.lhcv_add_blood_oxygen_record);
        gallery.setHasFixedSize(true);
        gallery.setItemCount(5);
        // Orientation 0 is horizontal, not reversed.
        gallery.setLayoutManager(new LinearLayoutManager(this, 0, false));
        gallery.setInitPos(selectedValue - 70);
        gallery.setAdapter(zhouTextAdapter);
        gallery.setOnSelectedPositionChangedListener(new OxygenValueSelectListener(this, 0));
    }

    @Override
    public void initListener() {
        ViewExtensions.setOnClick(root.findViewById(R.id.iv_back), view -> {
            finish();
            return kotlin.Unit.INSTANCE;
        });
        ViewExtensions.setOnClick(root.findViewById(R.id.iv_add_blood_oxygen_record_standard), view -> {
            AddBloodOxygenRecordTasks.showStandards(this);
            return kotlin.Unit.INSTANCE;
        });
        ViewExtensions.setOnClick(root.findViewById(R.id.tv_add_blood_oxygen_record_save), view -> {
            // The save runs in the view model's scope, and the Lazy is resolved here at click
            // time.
            AddBloodOxygenRecordTasks.save(this, ViewModelKt.getViewModelScope(viewModel.getValue()));
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Loads the bands; "low" and "normal" replace the names and the limits. */
    @Override
    public void initData() {
        AddBloodOxygenRecordTasks.loadStatus(this);
        for (BloodStatusBean bean : bloodStatusList) {
            ConfBean conf = bean.getConf();
            // A band without conf still gives its name but keeps the default limits.
            List<Integer> rate = conf != null ? conf.getRate() : null;
            if ("low".equals(bean.getCode())) {
                lowDesc = bean.getDesc();
                if (rate != null) {
                    // rate needs at least two entries, or get(1) throws. Example: a low band [0,
                    // 94] gives lowBoundary 95, shown as "<95%".
                    lowBoundary = rate.get(1) + 1;
                }
            } else if ("normal".equals(bean.getCode())) {
                normalDesc = bean.getDesc();
                if (rate != null) {
                    normalMin = rate.get(0);
                    normalMax = rate.get(1);
                    // The high boundary is the top of the normal band: a normal band [95, 100]
                    // gives normalMin 95, normalMax 100 and ">100%" for high; codes other than low
                    // and normal leave every field as it was.
                    highBoundary = rate.get(1);
                }
            }
        }
    }

    /** Shows status 1 (low), 2 (normal) or 3 (high): its name, range and advice. */
    public static void applyStatus(AddBloodOxygenRecordActivity activity, int status) {
        TextView name = activity.root.findViewById(R.id.tv_add_blood_oxygen_record_status);
        TextView range = activity.root.findViewById(R.id.tv_add_blood_oxygen_record_status_desc);
        TextView advice = activity.root.findViewById(R.id.tv_add_blood_oxygen_record_status_advice);
        // Any status other than 1 or 2 takes the high branch.
        if (status == 1) {
            name.setText(activity.lowDesc);
            range.setText("<" + activity.lowBoundary + "%");
            advice.setText("您的血氧偏低，如有不适，请及时就医");
        } else if (status == 2) {
            name.setText(activity.normalDesc);
            range.setText(activity.normalMin + "%~" + activity.normalMax + "%");
            advice.setText("您今日的血氧状况很好，尽量保持哦");
        } else {
            name.setText(activity.highDesc);
            range.setText(">" + activity.highBoundary + "%");
            advice.setText("若数据准确,请及时就医");
        }
    }
}
