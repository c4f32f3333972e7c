/*
 * Routes item clicks of BaseQuickAdapter lists by the code given at construction. For code 11 it
 * reads the clicked item from the adapter's data and starts the detail screen with it as the
 * discoverBean extra. For code 13 it rewrites the select flag of every plan and redraws the whole
 * list. It then stores the clicked plan's id on VipBenefitsActivity, where Confirm reads it.
 */
package listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralterix.android.health.ui.activity.DiscoverDetailActivity;
import com.ralterix.android.health.ui.activity.VipBenefitsActivity;
import com.ralterix.android.repository.network.api.model.DiscoverBean;
import com.ralterix.android.repository.network.api.model.VipBean;

import java.util.List;

/**
 * Item click listener of the app's lists, by code. 11: an article row opens DiscoverDetailActivity
 * with its DiscoverBean; rows of other kinds (ad rows) do nothing. 13: a VIP plan row becomes the
 * one selected plan of VipBenefitsActivity.
 */
public final class AdapterItemClickListener implements OnItemClickListener {
    private final Activity activity;
    private final int code;

    public AdapterItemClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (code) {
            case 11: {
                Object item = adapter.getData().get(position);
                // The type check lets rows of other kinds in the same list be tapped without a
                // cast failure.
                if (item instanceof DiscoverBean) {
                    activity.startActivity(new Intent(activity, DiscoverDetailActivity.class).putExtra("discoverBean", (DiscoverBean) item));
                }
                break;
            }
            case 13: {
                VipBenefitsActivity vipActivity = (VipBenefitsActivity) activity;
                List<?> plans = adapter.getData();
                // Every row is set, not only the clicked one, so the previous selection is
                // cleared: tapping position 2 of three plans leaves the flags false, false, true.
                for (int i = 0; i < plans.size(); i++) {
                    ((VipBean) plans.get(i)).setSelect(i == position);
                }
                adapter.notifyDataSetChanged();
                vipActivity.selectedProduct = String.valueOf(((VipBean) plans.get(position)).getId());
                break;
            }
            default:
                break;
        }
    }
}
