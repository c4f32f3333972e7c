package o1;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/** BRVAH's OnItemClickListener under its shrunk name: a(adapter, view, position) is onItemClick. */
public interface b extends OnItemClickListener {
    void a(BaseQuickAdapter adapter, View view, int position);

    @Override
    default void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        a(adapter, view, position);
    }
}
