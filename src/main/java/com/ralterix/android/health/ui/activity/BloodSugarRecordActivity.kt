/*
 * Supplies RecordListActivity with a blood sugar adapter and a page loader. loadPage sends its
 * parameters to the view model's uploadSugar, turning a Success into the rows of data.list and
 * returning a Failure as it came.
 */
package com.ralterix.android.health.ui.activity

import android.content.Context
import com.ralterix.android.health.adapter.BaseQuickAdAdapter
import com.ralterix.android.health.adapter.BloodSugarRecordAdapter2
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.health.veiwmodel.uploadSugar
import com.ralterix.android.repository.network.api.model.BloodSugarBean
import org.koin.androidx.viewmodel.ext.android.viewModel
import result.Failure
import result.Success

/** The blood sugar records (see RecordListActivity), with ad rows among them. */
class BloodSugarRecordActivity : RecordListActivity<BloodSugarBean>() {
    val viewModel: BloodSugarViewModel by viewModel()

    override fun initViews() {
        // The title is set after the base initViews has run.
        super.initViews()
        title = "血糖记录"
    }

    override fun createAdapter(): BaseQuickAdAdapter<BloodSugarBean> = BloodSugarRecordAdapter2(this)

    override suspend fun loadPage(params: HashMap<String, String>) = when (val result = viewModel.uploadSugar(params)) {
        is Success -> Success(result.data.list)
        is Failure -> result
    }

    companion object {
        @JvmStatic
        fun start(range: Int, context: Context) = RecordListActivity.start(context, BloodSugarRecordActivity::class.java, range)
    }
}
