package com.ralterix.android.health.ui.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import callback.TravelMemoCallback
import com.google.gson.Gson
import com.ralterix.android.health.adapter.TravelMemoAdapter
import com.ralterix.android.health.bean.TravelMemoBean
import com.ralterix.android.health.databinding.ActivityTravelMemoBinding
import com.ralterix.android.health.event.RefreshMemoEvent
import com.ralterix.android.health.ui.BaseActivity
import com.ralterix.android.health.veiwmodel.TraveMemoViewModel
import common.JsonPrefsStore
import ext.setOnClick
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The travel memos stored on the device, in the order they were saved. A row opens the memo to
 * read, its buttons edit or delete it, "新增" opens the empty form; a saved memo (RefreshMemoEvent)
 * reloads the list.
 */
class TravelMemoActivity : BaseActivity() {
    lateinit var mDataBinding: ActivityTravelMemoBinding
    lateinit var mAdapter: TravelMemoAdapter

    override fun createContentView(): View {
        mDataBinding = ActivityTravelMemoBinding.inflate(layoutInflater)
        return mDataBinding.root
    }

    override fun initViews() {
        mAdapter = TravelMemoAdapter(this, TravelMemoCallback(this, 0), TravelMemoCallback(this, 1), TravelMemoCallback(this, 2))
        mDataBinding.rvMemo.layoutManager = LinearLayoutManager(this)
        mDataBinding.rvMemo.adapter = mAdapter
        mDataBinding.ivBack.setOnClick { finish() }
        mDataBinding.tvMemoAdd.setOnClick {
            startActivity(Intent(this, TravelMemoAddActivity::class.java).putExtra("page_type", 0))
        }
        EventBus.getDefault().register(this)
    }

    override fun initData() = loadMemos()

    fun loadMemos() = mAdapter.setList(TraveMemoViewModel.loadMemos().orEmpty())

    /** Removes the memo from the stored list (the first equal one) and shows the list again. */
    fun deleteMemo(memo: TravelMemoBean) {
        val memos = TraveMemoViewModel.loadMemos()?.toMutableList() ?: return
        if (memos.remove(memo)) {
            JsonPrefsStore.save(Gson().toJson(memos))
            loadMemos()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMemo(event: RefreshMemoEvent) = loadMemos()

    override fun releaseResources() = EventBus.getDefault().unregister(this)
}
