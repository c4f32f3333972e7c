/*
 * Supplies the four main ViewPager2 pages in a fixed order, creating a new fragment each time
 * ViewPager2 asks for a position.
 */
package com.ralterix.android.health.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewFragment;
import com.ralterix.android.health.ui.fragment.DiscoverFragment;
import com.ralterix.android.health.ui.fragment.MineFragment;
import com.ralterix.android.health.ui.fragment.WhyBloodPressureSugarTabFragment;

public final class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public final Fragment createFragment(int position) {
        return switch (position) {
            case 0 -> new WhyBloodPressureSugarTabFragment();
            case 1 -> new BloodPressureTestNewFragment();
            case 2 -> new DiscoverFragment();
            case 3 -> new MineFragment();
            // Positions outside 0..3 lie beyond getItemCount, so this branch throws; writing throw
            // before the call lets the switch expression type-check.
            default -> throw rethrowUnchecked(new IllegalAccessException("should not be reached."));
        };
    }

    @Override
    public final int getItemCount() {
        return 4;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // checked IllegalAccessException leaves createFragment undeclared; the method never
        // returns normally.
        throw (T) thrown;
    }
}
