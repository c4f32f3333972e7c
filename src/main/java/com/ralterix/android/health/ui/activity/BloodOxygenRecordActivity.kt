/*
 * initData starts the status load and the first page, each in its own lifecycleScope coroutine, so
 * the page may arrive before the statuses. reloadData turns the period, statuses, page and
 * pageSize into the parameter map that BloodOxygenLoadMoreCoroutine receives. setLoadState and
 * showList are the public ways back in: the first stops the pull spinner and sets the load-more
 * state, the second shows a page and the empty view.
 */
package com.ralterix.android.health.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.health.handler.BloodOxygenClickHandler
import app.health.handler.BloodOxygenLoadMoreCoroutine
import app.health.handler.BloodStatusLoadCoroutine
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ralterix.android.health.R
import com.ralterix.android.health.adapter.BloodOxygenRecordAdapter
import com.ralterix.android.health.databinding.FragmentBloodRecordBinding
import com.ralterix.android.health.dialog.BloodOxygenFilterDialog
import com.ralterix.android.health.ui.BaseActivity
import com.ralterix.android.health.veiwmodel.BloodOxygenViewModel
import loadmore.LoadMoreUtils
import store.UserDataStore
import com.ralterix.android.repository.network.api.model.BloodOxygenBean
import com.ralterix.android.repository.network.api.model.BloodStatusBean
import ext.setOnClick
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.CalendarUtils

/**
 * The blood oxygen records, newest first, a page at a time (BloodOxygenLoadMoreCoroutine), with the
 * filter (period and statuses, BloodOxygenClickHandler 4) applied by BloodOxygenFilterApplier; a
 * pull reloads page 1; an empty view when there are none; the add icon (code 5) opens the add screen.
 */
class BloodOxygenRecordActivity : BaseActivity(), OnLoadMoreListener {
    lateinit var mDataBinding: FragmentBloodRecordBinding
    val viewModel: Lazy<BloodOxygenViewModel> = viewModel()
    val userDataStore: Lazy<UserDataStore> = inject()
    val adapter = BloodOxygenRecordAdapter()
    var filterDialog: BloodOxygenFilterDialog? = null

    /** Period of the filter: 0 the last 7 days, 1 the last month, 2 the last 3 months, -1 all. */
    var selectedType = -1
    var statusList: List<*> = ArrayList<Int>()
    var extraFlag = 0
    val bloodStatusList = ArrayList<BloodStatusBean>()
    var page = 1
    /**
     * Rows asked for per request.
     */
    val pageSize = 10

    override fun createContentView(): View {
        mDataBinding = FragmentBloodRecordBinding.inflate(layoutInflater, null)
        return mDataBinding.root
    }

    override fun initViews() {
        mDataBinding.titleText.text = "血氧记录"
        mDataBinding.recordList.layoutManager = LinearLayoutManager(this)
        mDataBinding.recordList.adapter = adapter
    }

    override fun initListener() {
        mDataBinding.filterIcon.setOnClick(BloodOxygenClickHandler(this, 4))
        mDataBinding.root.requireViewById<View>(R.id.iv_add).setOnClick(BloodOxygenClickHandler(this, 5))
        mDataBinding.refreshLayout.setOnRefreshListener {
            // A pull starts again from page 1, so showList replaces the list.
            page = 1
            reloadData()
        }
        // The refresh layout's own load-more is off; paging goes through the adapter's load-more
        // module.
        mDataBinding.refreshLayout.setEnableLoadMore(false)
        // Load-more is not triggered while the first page does not fill the screen.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        adapter.loadMoreModule.setOnLoadMoreListener(this)
    }

    override fun initData() {
        lifecycleScope.launch { BloodStatusLoadCoroutine(this@BloodOxygenRecordActivity).load() }
        reloadData()
    }

    override fun onLoadMore() = reloadData()

    /** Loads page [page] under the current filter. */
    fun reloadData() {
        val filters = HashMap<String, Any?>()
        if (selectedType >= 0) {
            // selectedType 0 asks for the last 7 days and 1 for the last 30; any other value from
            // 0 up counts as 90, while -1 sends no dates at all.
            val range = CalendarUtils.getRecentRange(if (selectedType == 0) 7L else if (selectedType == 1) 30L else 90L)
            filters["beginDate"] = range.first
            filters["endDate"] = range.second
        }
        // The statuses are sent as the list's toString, so [1, 3] becomes "[1, 3]"; an empty list
        // sends no status.
        if (statusList.isNotEmpty()) filters["status"] = statusList.toString()
        // Unlike the dates and status, page and pageSize stay numbers in this map.
        filters["page"] = page
        filters["pageSize"] = pageSize
        lifecycleScope.launch { BloodOxygenLoadMoreCoroutine(this@BloodOxygenRecordActivity, filters).load() }
    }

    fun setLoadState(state: String) {
        // The spinner is stopped whether the load came from a pull or from load-more.
        mDataBinding.refreshLayout.finishRefresh()
        LoadMoreUtils.setState(adapter.loadMoreModule, state)
    }

    /** The loaded page: page 1 replaces the list, later pages append. */
    fun showList(list: List<BloodOxygenBean>) {
        LoadMoreUtils.showPage(adapter, page, list)
        // The empty view follows all the adapter's data, not the last page, so an empty later page
        // keeps the list showing.
        mDataBinding.emptyContainer.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
    }
}
