/*
 * Same paging scheme as the discover list, but without pull to refresh. The food type comes from
 * the fragment's "uuid" argument. FoodListLoader runs in the view's lifecycle scope with this
 * fragment. showPage takes a successful page and advances pageIndex; showLoadFail only marks the
 * footer, so the next load-more asks for the same page again.
 */
package com.ralterix.android.health.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ralterix.android.health.adapter.FoodInfoAdapter;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.ui.activity.FoodDetailActivity;
import com.ralterix.android.health.veiwmodel.FoodViewModel;
import com.ralterix.android.repository.network.api.model.FoodListResponse;

import handler.FoodListLoader;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import loadmore.LoadMoreUtils;

/**
 * One page of FoodActivity: the foods of the food type given as argument "uuid" (/food/list) in
 * FoodInfoAdapter. The end of the list loads the next page; a tap on a food opens its detail.
 */
public final class FoodFragment extends BaseFragment implements OnLoadMoreListener {
    public RecyclerView recyclerView;
    public FoodInfoAdapter mAdapter;
    public FoodViewModel viewModel;
    /**
     * Stays empty when there are no arguments; an argument bundle without "uuid" also yields the
     * empty default.
     */
    public String uuid = "";
    public int pageIndex = 1;
    public final int pageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        // A bare RecyclerView is the whole view; no layout is inflated.
        return recyclerView;
    }

    @Override
    public void initView() {
        // Scoped to this fragment.
        viewModel = new ViewModelProvider(this).get(FoodViewModel.class);
        if (getArguments() != null) {
            uuid = getArguments().getString("uuid", "");
        }
        mAdapter = new FoodInfoAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void bindListeners() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(requireContext(), FoodDetailActivity.class);
            // Opens the detail screen for the tapped item's uuid, taken from the adapter at the
            // clicked position.
            intent.putExtra("uuid", mAdapter.getItem(position).getUuid());
            startActivity(intent);
        });
        // A short first page does not trigger a second request by itself.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
    }

    @Override
    public void loadData() {
        // The load is cancelled if the view is destroyed while it is running.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FoodListLoader(this));
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    /** Page pageIndex has arrived: page 1 replaces the list, later pages append. */
    public void showPage(FoodListResponse page) {
        LoadMoreUtils.showPage(mAdapter, pageIndex, page.getList());
        // With a total of 10 and pageSize 10, after page 1 the check is 10 > 10, which is false,
        // so paging ends after one page.
        if (page.getTotal() > pageSize * pageIndex) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd(false);
        }
        // The increment comes after the check, which needs the page just shown.
        pageIndex++;
    }

    public void showLoadFail() {
        // pageIndex is not advanced. No refresh header exists here, so nothing else needs
        // stopping.
        mAdapter.getLoadMoreModule().loadMoreFail();
    }
}
