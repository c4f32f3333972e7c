/*
 * Shows a paged list of discover items with pull-to-refresh and load-more. pageIndex starts at 1.
 * initData and onRefresh reset it to 1 before calling loadData, while onLoadMore calls loadData
 * without touching it, and nothing in this class advances it. loadData launches LoadDiscoverBlock,
 * which is given this activity, in the UserInfoViewModel's viewModelScope. The static updateList
 * and handleLoadState apply a batch of results and a load-state string to the adapter and the
 * refresh layout. Both need mAdapter, so they throw if initListener has not run yet.
 */
package com.ralterix.android.health.ui.activity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.adapter.DiscoverListAdapter;
import com.ralterix.android.health.databinding.FragmentDiscoverBinding;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.veiwmodel.UserInfoViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import handler.ActivityLazyInit;
import handler.LoadDiscoverBlock;

import listener.AdapterItemClickListener;


import java.util.ArrayList;



import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import helper.PermissionDialogHelper;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;



public final class DiscoverListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    public static final int STABLE;
    /**
     * Set by createContentView; it holds the refresh layout and the RecyclerView that initListener
     * wires up.
     */
    public FragmentDiscoverBinding mDataBinding;
    /**
     * Created in initListener, not in the constructor.
     */
    public DiscoverListAdapter mAdapter;
    /**
     * Resolves to a UserInfoViewModel, as the cast in loadData shows; loads run in its
     * viewModelScope.
     */
    public final Lazy viewModel$delegate;
    /**
     * Page numbers start at 1; a value of 1 makes updateList replace the list instead of appending
     * to it.
     */
    public int pageIndex;
    /**
     * Fixed at 10 in the constructor.
     */
    public final int pageSize;

    static {
        STABLE = 0;
    }

    public DiscoverListActivity() {
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ActivityLazyInit(this, 3));
        this.pageIndex = 1;
        this.pageSize = 10;
    }

    // The first page replaces the list, later pages are appended
    public static final void updateList(DiscoverListActivity activity, ArrayList list) {
        if (activity.pageIndex == 1) {
            BaseQuickAdapter baseQuickAdapter = activity.mAdapter;
            if (baseQuickAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            // setList swaps the whole data set, so a refresh drops every page appended before it.
            baseQuickAdapter.setList(list);
        } else {
            BaseQuickAdapter baseQuickAdapter3 = activity.mAdapter;
            if (baseQuickAdapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            // addData appends after the current items: with 20 items shown, a batch of 10 gives
            // 30.
            baseQuickAdapter3.addData(list);
        }
    }

    /**
     * Ends any running pull-to-refresh first, then maps the state string onto the load-more
     * module: loadMoreComplete, loadMoreEnd or loadMoreFail. Any other string only ends the
     * refresh. str must not be null, since hashCode is called on it.
     */
    public static final void handleLoadState(DiscoverListActivity activity, String str) {
        FragmentDiscoverBinding fragmentDiscoverBinding = activity.mDataBinding;
        if (fragmentDiscoverBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        if (fragmentDiscoverBinding.refreshLayout.isRefreshing()) {
            FragmentDiscoverBinding fragmentDiscoverBinding2 = activity.mDataBinding;
            if (fragmentDiscoverBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
            fragmentDiscoverBinding2.refreshLayout.finishRefresh();
        }
        // String-switch pattern: the hash only picks a candidate branch and equals decides, so a
        // string whose hash collides but which is not equal does nothing.
        int hashCode = str.hashCode();
        if (hashCode != -414147660) {
            if (hashCode != 727072128) {
                if (hashCode == 1064417049 && str.equals("loadMoreFail")) {
                    BaseQuickAdapter baseQuickAdapter2 = activity.mAdapter;
                    if (baseQuickAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    baseQuickAdapter2.getLoadMoreModule().loadMoreFail();
                }
            } else if (str.equals("loadMoreEnd")) {
                BaseQuickAdapter baseQuickAdapter3 = activity.mAdapter;
                if (baseQuickAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                // Tells the load-more module that no more pages exist, so scrolling to the end
                // stops calling onLoadMore.
                baseQuickAdapter3.getLoadMoreModule().loadMoreEnd(false);
            }
        } else if (str.equals("loadMoreComplete")) {
            BaseQuickAdapter baseQuickAdapter4 = activity.mAdapter;
            if (baseQuickAdapter4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            baseQuickAdapter4.getLoadMoreModule().loadMoreComplete();
        }
    }

    public final void loadData() {
        // Uses the default start in the view model's scope, so the work is tied to that view
        // model's lifetime rather than to this call. The returned Job is not kept.
        BuildersKt.launch(ViewModelKt.getViewModelScope((UserInfoViewModel) this.viewModel$delegate.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDiscoverBlock(this, null));
    }

    @Override
    public final void onLoadMore() {
        // pageIndex is left as it is, so the load uses whatever value it currently holds.
        loadData();
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Reset to 1 so the next result replaces the list rather than being appended.
        this.pageIndex = 1;
        loadData();
    }

    @Override
    public final View createContentView() {
        // Inflated with no parent; the root handed back is the binding's SmartRefreshLayout.
        FragmentDiscoverBinding fragmentDiscoverBinding = FragmentDiscoverBinding.inflate(getLayoutInflater(), null);
        this.mDataBinding = fragmentDiscoverBinding;
        SmartRefreshLayout smartRefreshLayout = fragmentDiscoverBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(smartRefreshLayout, "getRoot(...)");
        return smartRefreshLayout;
    }

    @Override
    public final boolean showTitleBar() {
        return false;
    }

    @Override
    public final void initData() {
        // The first load always starts from page 1.
        this.pageIndex = 1;
        loadData();
        PermissionDialogHelper.request(14, this, null, null);
    }

    @Override
    public final void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @Override
    public final void initViews() {
        super.initViews();
    }

    @Override
    public final void initListener() {
        if (this.mDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // Until this line runs, updateList and handleLoadState throw
        // UninitializedPropertyAccessException.
        this.mAdapter = new DiscoverListAdapter();
        FragmentDiscoverBinding fragmentDiscoverBinding = this.mDataBinding;
        if (fragmentDiscoverBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // Orientation 1 is LinearLayoutManager.VERTICAL; false keeps the list in normal,
        // non-reversed order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        fragmentDiscoverBinding.contentList.setLayoutManager(layoutManager);
        FragmentDiscoverBinding fragmentDiscoverBinding2 = this.mDataBinding;
        if (fragmentDiscoverBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        DiscoverListAdapter discoverListAdapter2 = this.mAdapter;
        if (discoverListAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        fragmentDiscoverBinding2.contentList.setAdapter(discoverListAdapter2);
        LayoutInflater inflater = LayoutInflater.from(this);
        FragmentDiscoverBinding fragmentDiscoverBinding3 = this.mDataBinding;
        if (fragmentDiscoverBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // contentList is passed only for layout params; with false the view is not attached, and
        // the adapter shows it while the list is empty.
        View emptyView = inflater.inflate(2131493076, fragmentDiscoverBinding3.contentList, false);
        Intrinsics.checkNotNullExpressionValue(emptyView, "inflate(...)");
        BaseQuickAdapter discoverListAdapter3 = this.mAdapter;
        if (discoverListAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        discoverListAdapter3.setEmptyView(emptyView);
        BaseQuickAdapter discoverListAdapter4 = this.mAdapter;
        if (discoverListAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        discoverListAdapter4.setOnItemClickListener(new AdapterItemClickListener(this, 11));
        FragmentDiscoverBinding fragmentDiscoverBinding4 = this.mDataBinding;
        if (fragmentDiscoverBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // This activity is both the refresh listener and the load-more listener, so both gestures
        // go to loadData.
        fragmentDiscoverBinding4.refreshLayout.setOnRefreshListener(this);
        if (discoverListAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        // When the items do not fill the screen, load-more is not triggered, so a short first page
        // does not at once request page 2.
        discoverListAdapter4.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        BaseQuickAdapter discoverListAdapter6 = this.mAdapter;
        if (discoverListAdapter6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        discoverListAdapter6.getLoadMoreModule().setOnLoadMoreListener(this);
    }
}
