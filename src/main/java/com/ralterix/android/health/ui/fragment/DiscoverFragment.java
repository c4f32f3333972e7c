/*
 * Pages the discover list. DiscoverPageLoader is launched in the view's lifecycle scope with this
 * fragment. showPage and showLoadFail take a load's outcome, and both stop the pull-to-refresh
 * header. Only showPage moves pageIndex forward, so a failed load leaves it where it was. Pull to
 * refresh resets pageIndex to 1 before loading again.
 */
package com.ralterix.android.health.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ralterix.android.health.R;
import com.ralterix.android.health.adapter.DiscoverAdapter;
import com.ralterix.android.health.databinding.FragmentDiscoverBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.UserInfoViewModel;
import com.ralterix.android.repository.network.api.model.DiscoverResponse;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import handler.DiscoverPageLoader;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import listener.AdapterItemClickListener;

import loadmore.LoadMoreUtils;

/**
 * Tab 2 of the launcher: the articles of /article/list in DiscoverAdapter (with its ad rows). Pull
 * to refresh reloads page 1, the end of the list loads the next page, and a tap on an article opens
 * DiscoverDetailActivity.
 */
public final class DiscoverFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    public FragmentDiscoverBinding mDataBinding;
    public DiscoverAdapter mAdapter;
    public UserInfoViewModel viewModel;
    /**
     * 1 is the first page; refresh resets it, and showPage increments it.
     */
    public int pageIndex = 1;
    /**
     * Compared with the response total to decide whether another page exists.
     */
    public final int pageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = FragmentDiscoverBinding.inflate(inflater, container);
        return mDataBinding.getRoot();
    }

    @Override
    public void initView() {
        // Scoped to this fragment, so the same instance survives configuration changes while the
        // fragment lives.
        viewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
        mAdapter = new DiscoverAdapter(requireActivity());
        mDataBinding.contentList.setLayoutManager(new LinearLayoutManager(requireContext()));
        mDataBinding.contentList.setAdapter(mAdapter);
        // The view is inflated against the list but not attached; the adapter shows it when the
        // list is empty.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.item_empty, mDataBinding.contentList, false));
    }

    @Override
    public void bindListeners() {
        mAdapter.setOnItemClickListener(new AdapterItemClickListener(requireActivity(), 11));
        mDataBinding.refreshLayout.setOnRefreshListener(this);
        // A first page that does not fill the screen does not fire an extra load by itself.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
    }

    @Override
    public void loadData() {
        // Cancelled with the view's lifecycle, so a load still running when the view is destroyed
        // does not complete.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiscoverPageLoader(this));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The reset comes before loadData so that page 1 replaces the list.
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    /** Page pageIndex has arrived: page 1 replaces the list, later pages append. */
    public void showPage(DiscoverResponse page) {
        mDataBinding.refreshLayout.finishRefresh();
        LoadMoreUtils.showPage(mAdapter, pageIndex, page.getList());
        // Suppose total is 25 and pageSize is 10. After page 1, 25 > 10 keeps paging open; after
        // page 2, 25 > 20 keeps it open; after page 3, 25 > 30 is false and paging ends. A total
        // of exactly 20 ends at page 2, without an empty third request.
        if (page.getTotal() > pageSize * pageIndex) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd(false);
        }
        // The increment comes after the check, because the check uses the page just shown.
        pageIndex++;
    }

    public void showLoadFail() {
        mDataBinding.refreshLayout.finishRefresh();
        // pageIndex is left unchanged, so the next load asks for the same page.
        mAdapter.getLoadMoreModule().loadMoreFail();
    }
}
