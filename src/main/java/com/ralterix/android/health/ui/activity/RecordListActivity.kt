/*
 * Base for screens that list records a page at a time. A subclass supplies only the adapter and
 * the suspend call that fetches one page. This class turns the launch range into date fields,
 * tracks the page number, and drives the refresh header and the adapter's load-more footer from
 * each result. initViews has to run before initListener and loadData, because both use mAdapter
 * and range. start builds the Intent that carries the range to the concrete subclass.
 */
package com.ralterix.android.health.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.ralterix.android.health.R
import com.ralterix.android.health.adapter.BaseQuickAdAdapter
import com.ralterix.android.health.databinding.ActivityBloodPressureRecordBinding
import com.ralterix.android.health.ui.BaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.launch
import loadmore.LoadMoreUtils
import result.Result
import result.Success
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The signed-in user's records, newest first, in the range the screen was started with (extra
 * "range": 0 today, 1 the last 7 days, 2 the last month, anything else all), a page at a time:
 * the end of the list loads the next page, a pull reloads page 1, an empty view when there are none.
 */
abstract class RecordListActivity<T> : BaseActivity(), OnRefreshListener, OnLoadMoreListener {
    lateinit var mDataBinding: ActivityBloodPressureRecordBinding
    lateinit var mAdapter: BaseQuickAdAdapter<T>
    /**
     * Stays -1 until initViews reads the extra. rangeParams treats -1 like any unknown value and
     * adds no dates.
     */
    var range = -1
    /**
     * The next page to request. It resets to 1 on initData and on refresh, and rises only after a
     * successful page.
     */
    var page = 1
    /**
     * Used both as the request size and as the threshold: a page shorter than this ends load-more.
     */
    val pageSize = 10

    /**
     * Called once, in initViews. Its loadMoreModule carries all paging after the first page.
     */
    abstract fun createAdapter(): BaseQuickAdAdapter<T>

    /** One page of records for these form fields (page, pageSize and the range's dates). */
    abstract suspend fun loadPage(params: HashMap<String, String>): Result<List<T>>

    override fun createContentView(): View {
        mDataBinding = ActivityBloodPressureRecordBinding.inflate(layoutInflater)
        return mDataBinding.root
    }

    override fun showTitleBar() = true

    override fun initViews() {
        range = intent.getIntExtra(EXTRA_RANGE, -1)
        mAdapter = createAdapter()
        mDataBinding.recordList.layoutManager = LinearLayoutManager(this)
        mDataBinding.recordList.adapter = mAdapter
        // The view is inflated against the list but not attached, so the adapter can place it
        // itself when the list is empty.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty, mDataBinding.recordList, false))
    }

    override fun initListener() {
        mDataBinding.refreshLayout.setOnRefreshListener(this)
        // Turns off the refresh layout's own load-more, so further pages come only from the
        // adapter's footer.
        mDataBinding.refreshLayout.setEnableLoadMore(false)
        // A first page that does not fill the screen does not trigger a second request by itself.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
    }

    override fun initData() {
        page = 1
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Going back to page 1 makes showPage replace the list instead of appending to it.
        page = 1
        loadData()
    }

    /**
     * Uses the current page, which the previous success has already advanced.
     */
    override fun onLoadMore() = loadData()

    fun loadData() {
        // rangeParams returns a new map on each call, so the page fields never pile up across
        // loads.
        val params = rangeParams(range)
        params["page"] = page.toString()
        params["pageSize"] = pageSize.toString()
        // The coroutine runs in the activity's lifecycle scope and is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch {
            val result = loadPage(params)
            // This runs on success and on failure alike, so the pull header stops whichever way
            // the load ends.
            mDataBinding.refreshLayout.finishRefresh()
            if (result is Success) {
                val list = result.data
                // page is read before it is incremented: with page 1 the list is replaced.
                LoadMoreUtils.showPage(mAdapter, page, list)
                // On failure the page is not advanced, so the next load-more asks for the same
                // page again.
                page++
                if (list.size < pageSize) mAdapter.loadMoreModule.loadMoreEnd(false)
                else mAdapter.loadMoreModule.loadMoreComplete()
            } else {
                mAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    companion object {
        const val EXTRA_RANGE = "range"

        fun start(context: Context, type: Class<*>, range: Int) {
            val intent = Intent(context, type).putExtra(EXTRA_RANGE, range)
            // Starting an activity from a context that is not an Activity requires a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** beginDate and endDate (yyyy-MM-dd, both included) of a range; none for all records. */
        fun rangeParams(range: Int): HashMap<String, String> {
            val params = HashMap<String, String>()
            // The locale is fixed, so the format does not follow the device's locale.
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val calendar = Calendar.getInstance()
            // The end date is taken before the calendar is moved; the same Calendar is then
            // shifted back to give the begin date.
            val end = format.format(calendar.time)
            when (range) {
                // Range 0 leaves the calendar alone, so beginDate equals endDate (today).
                0 -> {}
                // Six days back plus today gives seven dates, both ends included.
                1 -> calendar.add(Calendar.DAY_OF_MONTH, -6)
                // One month back from today on the same day of the month. Calendar clamps the day
                // when the earlier month is shorter.
                2 -> calendar.add(Calendar.MONTH, -1)
                else -> return params
            }
            params["beginDate"] = format.format(calendar.time)
            params["endDate"] = end
            return params
        }
    }
}
