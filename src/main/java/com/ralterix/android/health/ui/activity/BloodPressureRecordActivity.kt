/*
 * Fills RecordListActivity's two hooks for blood pressure: the adapter, and loadPage, which calls
 * the view model's uploadRecords with the given parameters. A Success is unwrapped to the rows in
 * data.list, while a Failure is passed on unchanged.
 */
package com.ralterix.android.health.ui.activity

import android.content.Context
import com.ralterix.android.health.adapter.BaseQuickAdAdapter
import com.ralterix.android.health.adapter.BloodPressureRecordAdapter2
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.uploadRecords
import com.ralterix.android.repository.network.api.model.BloodPressureBean
import org.koin.androidx.viewmodel.ext.android.viewModel
import result.Failure
import result.Success

/** The blood pressure records (see RecordListActivity), with ad rows among them. */
class BloodPressureRecordActivity : RecordListActivity<BloodPressureBean>() {
    val viewModel: BloodPressureViewModel by viewModel()

    override fun initViews() {
        // super.initViews runs first, so this title is set after the base setup.
        super.initViews()
        title = "血压记录"
    }

    override fun createAdapter(): BaseQuickAdAdapter<BloodPressureBean> = BloodPressureRecordAdapter2(this)

    override suspend fun loadPage(params: HashMap<String, String>) = when (val result = viewModel.uploadRecords(params)) {
        is Success -> Success(result.data.list)
        is Failure -> result
    }

    companion object {
        @JvmStatic
        fun start(range: Int, context: Context) = RecordListActivity.start(context, BloodPressureRecordActivity::class.java, range)
    }
}
