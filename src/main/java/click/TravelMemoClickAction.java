package click;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.health.adapter.TravelMemoAdapter;
import com.ralterix.android.health.bean.TravelMemoBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Taps on a memo row: 0 the row (open the memo), 1 its edit button, 2 its delete button. Each hands
 * the row's memo and position to the adapter's matching callback.
 */
public final class TravelMemoClickAction implements Function1<View, Unit> {
    public final TravelMemoAdapter adapter;
    public final TravelMemoBean item;
    public final BaseViewHolder holder;
    public final int code;

    public TravelMemoClickAction(TravelMemoAdapter adapter, TravelMemoBean item, BaseViewHolder holder, int code) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.code = code;
    }

    @Override
    public Unit invoke(View view) {
        int position = holder.getLayoutPosition();
        switch (code) {
            case 0:
                adapter.onContentClick.invoke(item, position);
                break;
            case 1:
                adapter.onEditClick.invoke(item, position);
                break;
            default:
                adapter.onDeleteClick.invoke(item, position);
                break;
        }
        return Unit.INSTANCE;
    }
}
