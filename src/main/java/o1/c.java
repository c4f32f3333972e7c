package o1;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * BRVAH's load-more listener (OnLoadMoreListener) under its shortened name: b is onLoadMore, called
 * by the adapter's load-more module when the end of the list shows.
 */
public interface c extends OnLoadMoreListener {
    void b();

    @Override
    default void onLoadMore() {
        b();
    }
}
