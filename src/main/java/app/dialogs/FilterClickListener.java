/*
 * Turns taps in the filter grids into the popup's shared selection state, with one listener per
 * grid picked by type. Types 0 and 2 are single-choice: the tapped item toggles, all other items
 * clear, and the popup's selectedMeal or selectedRange is set. Any other type toggles one item and
 * keeps the popup's selectedValues list in step.
 */
package app.dialogs;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralterix.android.health.adapter.FilterBoxAdapter;

import filter.FilterItem;

import java.util.List;

public final class FilterClickListener implements OnItemClickListener {
    public final int type;
    public final FilterPopup popup;

    public FilterClickListener(FilterPopup popup, int type) {
        this.type = type;
        this.popup = popup;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int _type = this.type;
    FilterPopup selfRef = this.popup;
    switch (_type) {
        case 0:
            // single choice: meal state
            int idx = 0;
            for (FilterItem item : ((FilterBoxAdapter) adapter).getData()) {
                idx++;
                // idx is bumped first, so idx - 1 is this item's position; tapping the already
                // selected item clears it and stores -1.
                if (idx - 1 == position) {
                    FilterPopup popup = selfRef;
                    boolean selected = !item.selected;
                    item.selected = selected;
                    popup.selectedMeal = selected ? idx - 1 : -1;
                } else {
                    item.selected = false;
                }
            }
            adapter.notifyDataSetChanged();
            break;
        case 2:
            // single choice: time range
            int idx2 = 0;
            for (FilterItem item : ((FilterBoxAdapter) adapter).getData()) {
                idx2++;
                if (idx2 - 1 == position) {
                    FilterPopup popup = selfRef;
                    boolean selected = !item.selected;
                    item.selected = selected;
                    // Unlike the meal case, this stores item.value rather than the position.
                    popup.selectedRange = selected ? item.value : -1;
                } else {
                    item.selected = false;
                }
            }
            adapter.notifyDataSetChanged();
            break;
        default:
            // multiple choice
            FilterItem item = (FilterItem) ((FilterBoxAdapter) adapter).getData().get(position);
            boolean selected = !item.selected;
            item.selected = selected;
            List<Integer> values = selfRef.selectedValues;
            int val = item.value;
            if (selected) {
                values.add(val);
            } else {
                // Integer.valueOf makes this remove(Object), so the value itself is dropped; a
                // bare int would remove by index instead.
                values.remove(Integer.valueOf(val));
            }
            // Only the tapped cell changed, so only that cell is redrawn.
            adapter.notifyItemChanged(position);
            break;
    }
    }
}
