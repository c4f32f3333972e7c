/*
 * Feeds a ViewPager2 with one FoodFragment per FoodTypeBean, with the page count equal to the list
 * size.
 */
package com.ralterix.android.health.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralterix.android.health.ui.fragment.FoodFragment;
import com.ralterix.android.repository.network.api.model.FoodTypeBean;

import java.util.List;

public final class FoodAdapter extends FragmentStateAdapter {
    public final List<FoodTypeBean> foods;

    public FoodAdapter(FragmentActivity fragmentActivity, List<FoodTypeBean> foods) {
        super(fragmentActivity);
        this.foods = foods;
    }

    @Override
    public final Fragment createFragment(int position) {
        String uuid = foods.get(position).getUuid();
        Fragment fragment = new FoodFragment();
        Bundle bundle = new Bundle();
        // The fragment reads the bean's uuid under the key "uuid"; a null uuid is stored as an
        // empty string, so the argument is always present.
        bundle.putString("uuid", uuid == null ? "" : uuid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return foods.size();
    }
}
