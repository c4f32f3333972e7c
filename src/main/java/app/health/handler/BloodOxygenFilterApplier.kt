/*
 * Stores a confirmed filter choice on the activity and reloads its list from the first page. All
 * three index branches do the same work.
 */
package app.health.handler

import com.ralterix.android.health.ui.activity.BloodOxygenRecordActivity

 class BloodOxygenFilterApplier(private val activity:BloodOxygenRecordActivity,private val index:Int): callback.FilterConfirmCallback {
    override fun invoke(selectedType:Int,status:List<*>,extraFlag:Int){
        when (index) {
            0 -> {
                activity.selectedType = selectedType
            activity.statusList = status
            activity.extraFlag = extraFlag
            // The page is reset before reloading so the new filter starts from page 1 instead of
            // continuing the old paging. Load-more code then advances it from there.
            activity.page = 1
            activity.reloadData()
        }
        1 -> {
            activity.selectedType = selectedType
            activity.statusList = status
            activity.extraFlag = extraFlag
            activity.page = 1
            activity.reloadData()
        }
        else -> {
            activity.selectedType = selectedType
            activity.statusList = status
            activity.extraFlag = extraFlag
            activity.page = 1
            activity.reloadData()
        }
        }
    }
}
