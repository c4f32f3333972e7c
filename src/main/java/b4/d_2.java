package b4;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * SmartRefreshLayout's refresh listener (OnRefreshListener) under its shortened name: h is
 * onRefresh, called by the layout when the user pulls to refresh.
 */
public interface d_2 extends OnRefreshListener {
    void h(SmartRefreshLayout refreshLayout);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        h((SmartRefreshLayout) refreshLayout);
    }
}
