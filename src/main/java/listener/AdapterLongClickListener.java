package listener;

import android.view.View;

import com.ralterix.android.health.adapter.MedicineRecordAdapter;
import com.ralterix.android.repository.network.api.model.MedicineBean;

/** Long presses on list rows, told apart by code: 3 a medicine record (its adapter's long-click handler). */
public final class AdapterLongClickListener implements View.OnLongClickListener {
    public final int code;
    public final MedicineRecordAdapter adapter;
    public final MedicineBean item;

    public AdapterLongClickListener(int code, MedicineRecordAdapter adapter, MedicineBean item) {
        this.code = code;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        if (code == 3) {
            adapter.onItemLongClick.invoke(item);
            return true;
        }
        return false;
    }
}
