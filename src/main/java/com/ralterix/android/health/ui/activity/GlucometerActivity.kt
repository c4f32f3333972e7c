package com.ralterix.android.health.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.health.handler.GlucometerLinkClick
import com.ralterix.android.health.R
import com.ralterix.android.health.adapter.GlucometerAdapter
import com.ralterix.android.health.databinding.ActivityGlucometerBinding
import com.ralterix.android.health.ui.BaseActivity
import com.ralterix.android.repository.network.DEFAULT_HOST
import com.ralterix.android.repository.network.PROPERTY_HOST
import entity.GlucometerBean
import ext.setOnClick
import org.koin.core.context.GlobalContext

/**
 * The glucometers the app works with: each row's left button opens the meter's page, its right
 * button the meter's exam-report page (GlucometerLinkClick 0 and 1), in the browser. The pages are
 * served by the app's host.
 */
class GlucometerActivity : BaseActivity() {
    lateinit var mDataBinding: ActivityGlucometerBinding
    lateinit var mAdapter: GlucometerAdapter

    override fun createContentView(): View {
        mDataBinding = ActivityGlucometerBinding.inflate(layoutInflater)
        return mDataBinding.root
    }

    override fun initViews() {
        mAdapter = GlucometerAdapter(GlucometerLinkClick(this, 0), GlucometerLinkClick(this, 1))
        mDataBinding.rvGlucometer.layoutManager = LinearLayoutManager(this)
        mDataBinding.rvGlucometer.adapter = mAdapter
        mDataBinding.ivBack.setOnClick { finish() }
    }

    override fun initData() {
        val host = GlobalContext.get().getProperty(PROPERTY_HOST, DEFAULT_HOST)
        mAdapter.setList(listOf(
            GlucometerBean("血糖仪 G1", R.drawable.ic_glucometer, "$host/glucometer/1", "$host/glucometer/1/report"),
            GlucometerBean("血糖仪 G2", R.drawable.ic_glucometer, "$host/glucometer/2", "$host/glucometer/2/report"),
        ))
    }
}
