/*
 * initData invokes BodyDataClickHandler 1 directly on the root view, and loadData is the public
 * hook that runs loadBodyData in lifecycleScope. Save launches saveBodyData the same way, and the
 * back icon goes through BodyDataClickHandler 2. The screen draws its own header, so the base
 * title bar is turned off.
 */
package com.ralterix.android.health.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.health.handler.BodyDataClickHandler
import app.health.handler.loadBodyData
import app.health.handler.saveBodyData
import com.ralterix.android.health.databinding.ActivityBodyDataBinding
import com.ralterix.android.health.ui.BaseActivity
import com.ralterix.android.health.veiwmodel.UserInfoViewModel
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import ext.setOnClick
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The body measures (weight, height, waist, hip, thigh, leg): opening runs the agreement gate of
 * BodyDataClickHandler 1, which loads them; save stores them; back closes.
 */
class BodyDataActivity : BaseActivity() {
    lateinit var mDataBinding: ActivityBodyDataBinding
    /**
     * A UserDataStoreImpl created on first use, not injected.
     */
    val userDataStore = lazy { UserDataStoreImpl() }
    val userInfoViewModel = viewModel<UserInfoViewModel>()

    override fun createContentView(): View {
        mDataBinding = ActivityBodyDataBinding.inflate(layoutInflater)
        return mDataBinding.root
    }

    override fun showTitleBar() = false

    override fun initListener() {
        mDataBinding.ivBack.setOnClick(BodyDataClickHandler(this, 2))
        mDataBinding.tvSave.setOnClick { lifecycleScope.launch { saveBodyData() } }
    }

    override fun initData() {
        // The handler runs as if clicked, with the root as its view.
        BodyDataClickHandler(this, 1).onClick(mDataBinding.root)
    }

    fun loadData() {
        lifecycleScope.launch { loadBodyData() }
    }
}
