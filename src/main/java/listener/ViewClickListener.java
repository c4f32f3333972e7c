/*
 * Forwards a tap on one of a glucometer row's two buttons to the adapter's left or right provider,
 * passing the row's item and position.
 */
package listener;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.health.adapter.GlucometerAdapter;

import entity.GlucometerBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The two buttons of a glucometer row: 0 the left one (leftProvider), 1 the right one (rightProvider). */
public final class ViewClickListener implements Function1<View, Unit> {
    public final GlucometerAdapter adapter;
    public final GlucometerBean item;
    public final BaseViewHolder holder;
    public final int code;

    public ViewClickListener(GlucometerAdapter adapter, GlucometerBean item, BaseViewHolder holder, int code) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.code = code;
    }

    @Override
    public Unit invoke(View view) {
        if (code == 0) {
            // The position is read from the holder when the tap happens, not when the listener was
            // built. Any code other than 0 goes to rightProvider.
            adapter.leftProvider.invoke(item, holder.getLayoutPosition());
        } else {
            adapter.rightProvider.invoke(item, holder.getLayoutPosition());
        }
        return Unit.INSTANCE;
    }
}
