package com.ralterix.android.health.ui.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.health.handler.KnowledgeLoadMoreCoroutine
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ralterix.android.health.adapter.DiscoverListAdapter
import com.ralterix.android.health.ui.BaseActivity
import com.ralterix.android.health.veiwmodel.UserInfoViewModel
import com.ralterix.android.repository.network.api.model.DiscoverBean
import kotlinx.coroutines.launch
import listener.AdapterItemClickListener
import loadmore.LoadMoreUtils

/**
 * The articles of one category (Intent extra "category"), a page at a time through
 * KnowledgeLoadMoreCoroutine: the end of the list loads the next page, a tap opens the article.
 */
class KnowledgeClassroomActivity : BaseActivity(), OnLoadMoreListener {
    val viewModel: Lazy<UserInfoViewModel> = lazy { ViewModelProvider(this).get(UserInfoViewModel::class.java) }
    var page = 1
    val pageSize = 10
    var category = 0
    val adapter = DiscoverListAdapter()

    override fun createContentView(): View = RecyclerView(this).also {
        it.layoutManager = LinearLayoutManager(this)
        it.adapter = adapter
    }

    override fun initListener() {
        adapter.setOnItemClickListener(AdapterItemClickListener(this, 11))
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.setOnLoadMoreListener(this)
    }

    override fun initData() {
        category = intent.getIntExtra("category", 0)
        onLoadMore()
    }

    override fun onLoadMore() {
        lifecycleScope.launch { KnowledgeLoadMoreCoroutine(this@KnowledgeClassroomActivity).load() }
    }

    fun setLoadState(state: String) {
        LoadMoreUtils.setState(adapter.loadMoreModule, state)
    }

    /** The loaded page: page 1 replaces the list, later pages append. */
    fun showList(list: List<DiscoverBean>) {
        LoadMoreUtils.showPage(adapter, page, list)
    }
}
