package handler

import androidx.appcompat.app.AlertDialog
import com.ralterix.android.health.ui.activity.AddMedicineRecordActivity
import com.ralterix.android.repository.network.api.model.MedicineBean

/** A long press on a medicine record: asks whether to delete it, and deletes it on "删除". */
class ItemLongClickHandler(private val activity: AddMedicineRecordActivity) : (MedicineBean) -> Unit {
    override fun invoke(item: MedicineBean) {
        AlertDialog.Builder(activity)
            .setMessage("确定删除这条用药记录吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("删除") { _, _ -> activity.deleteRecord(item) }
            .show()
    }
}
