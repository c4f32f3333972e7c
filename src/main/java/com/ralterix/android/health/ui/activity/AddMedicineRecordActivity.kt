/*
 * initViews wires the list, whose load-more asks for page + 1, and the back, photo and save
 * buttons; initData loads page 1. Every network call goes through the MedicineRepository held by
 * the view model, each in lifecycleScope, and a Failure is shown as a toast of its error message.
 * page changes only on a successful load, so after a failure the next load-more asks for the same
 * page again. A successful save or delete reloads from page 1.
 */
package com.ralterix.android.health.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.health.handler.MedicineImageResultListener
import app.health.util.ToastUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ralterix.android.health.adapter.MedicineRecordAdapter
import com.ralterix.android.health.databinding.ActivityAddMedicineRecordBinding
import com.ralterix.android.health.ui.BaseActivity
import com.ralterix.android.health.utils.GlideEngine
import com.ralterix.android.health.veiwmodel.MedicineViewModel
import com.ralterix.android.repository.network.api.model.MedicineBean
import data.MedicineRepository
import ext.setOnClick
import handler.ItemLongClickHandler
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import result.Failure
import result.Success
import java.io.File

/**
 * The medicine log: a form (photo, name, category, dose, time "HH:mm") whose save uploads the
 * photo (/common/upload/oss) and stores the record (/v2/drugLog/store), and the user's records
 * below it (/v2/drugLog/list, a page at a time), each deleted by a long press (/v2/drugLog/delete).
 */
class AddMedicineRecordActivity : BaseActivity() {
    lateinit var mDataBinding: ActivityAddMedicineRecordBinding
    lateinit var mAdapter: MedicineRecordAdapter

    /** The picked photo's path on the device (MedicineImageResultListener); null or empty for none. */
    @JvmField
    var imagePath: String? = null
    var page = 1
    private val viewModel: MedicineViewModel by viewModel()
    /**
     * The cast expects koinLazy to hold a MedicineRepository; anything else throws
     * ClassCastException on first use.
     */
    private val repository get() = viewModel.koinLazy.value as MedicineRepository

    override fun createContentView(): View {
        mDataBinding = ActivityAddMedicineRecordBinding.inflate(layoutInflater)
        return mDataBinding.root
    }

    override fun initViews() {
        mAdapter = MedicineRecordAdapter(ItemLongClickHandler(this))
        mDataBinding.rvMedicine.layoutManager = LinearLayoutManager(this)
        mDataBinding.rvMedicine.adapter = mAdapter
        // Load-more is not triggered while the first page does not fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.loadMoreModule.setOnLoadMoreListener { loadRecords(page + 1) }
        mDataBinding.ivBack.setOnClick { finish() }
        mDataBinding.ivMedicine.setOnClick { pickImage() }
        mDataBinding.stvSave.setOnClick { save() }
    }

    override fun initData() = loadRecords(1)

    /**
     * At most one image can be picked, and the result goes to MedicineImageResultListener.
     */
    @Suppress("UNCHECKED_CAST")
    fun pickImage() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine)
            .setMaxSelectNum(1)
            .forResult(MedicineImageResultListener(this) as OnResultCallbackListener<LocalMedia>)
    }

    fun save() {
        val name = mDataBinding.etName.text.toString().trim()
        // The name is the only required field; the other fields are sent trimmed, empty when
        // blank.
        if (name.isEmpty()) {
            ToastUtils.show(this, "请输入药品名称")
            return
        }
        lifecycleScope.launch {
            var image = ""
            val path = imagePath
            // With no photo the upload is skipped and image is sent as an empty string.
            if (!path.isNullOrEmpty()) {
                val file = File(path)
                val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaType()))
                // On upload failure return@launch shows the error and ends the coroutine, so no
                // record is stored; on success a null url becomes an empty string.
                when (val uploaded = repository.upload(part)) {
                    is Success -> image = uploaded.data.url.orEmpty()
                    is Failure -> return@launch ToastUtils.show(this@AddMedicineRecordActivity, uploaded.error.message)
                }
            }
            // service_time is sent as typed; its format is not checked here.
            val params = hashMapOf(
                "name" to name,
                "cate" to mDataBinding.etCate.text.toString().trim(),
                "weight" to mDataBinding.etWeight.text.toString().trim(),
                "service_time" to mDataBinding.etTime.text.toString().trim(),
                "image" to image,
            )
            when (val stored = repository.store(params)) {
                is Success -> {
                    ToastUtils.show(this@AddMedicineRecordActivity, "保存成功")
                    // The emptied fields and cleared imagePath ready the form for the next record,
                    // and page 1 is reloaded so the new record appears.
                    listOf(mDataBinding.etName, mDataBinding.etCate, mDataBinding.etWeight, mDataBinding.etTime).forEach { it.setText("") }
                    imagePath = null
                    loadRecords(1)
                }
                is Failure -> ToastUtils.show(this@AddMedicineRecordActivity, stored.error.message)
            }
        }
    }

    /** Page [next] of the records: page 1 replaces the list, later pages add to it. */
    fun loadRecords(next: Int) {
        lifecycleScope.launch {
            // Both values go as strings; for example next 3 sends page "3" and pageSize "20".
            when (val result = repository.list(hashMapOf("page" to "$next", "pageSize" to "$PAGE_SIZE"))) {
                is Success -> {
                    val rows = result.data.list
                    if (next == 1) mAdapter.setList(rows) else mAdapter.addData(rows)
                    page = next
                    // A page shorter than PAGE_SIZE counts as the last: 20 rows keep load-more on,
                    // 13 rows end it; a full final page is followed by one empty request that ends
                    // it.
                    if (rows.size < PAGE_SIZE) mAdapter.loadMoreModule.loadMoreEnd() else mAdapter.loadMoreModule.loadMoreComplete()
                }
                is Failure -> {
                    ToastUtils.show(this@AddMedicineRecordActivity, result.error.message)
                    // loadMoreFail lets the user retry, and page still holds the last good page,
                    // so the retry asks for the same next page.
                    mAdapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    fun deleteRecord(item: MedicineBean) {
        lifecycleScope.launch {
            // The id is sent as text; a success reloads page 1 instead of removing the row
            // locally.
            when (val result = repository.delete(item.id.toString())) {
                is Success -> loadRecords(1)
                is Failure -> ToastUtils.show(this@AddMedicineRecordActivity, result.error.message)
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
