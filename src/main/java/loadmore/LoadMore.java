package loadmore;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

/**
 * A list adapter's BRVAH load-more module (BaseLoadMoreModule) under the short member names the
 * calendar screens call: e loadMoreComplete, g loadMoreFail, i setOnLoadMoreListener.
 */
public final class LoadMore {
    public final BaseLoadMoreModule module;

    public LoadMore(BaseLoadMoreModule module) {
        this.module = module;
    }

    public void e() {
        module.loadMoreComplete();
    }

    public void g() {
        module.loadMoreFail();
    }

    public void i(OnLoadMoreListener listener) {
        module.setOnLoadMoreListener(listener);
    }
}
