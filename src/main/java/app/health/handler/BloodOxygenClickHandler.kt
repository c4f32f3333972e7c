/*
 * Routes each call by the index fixed at construction. Index 4 builds the activity's filter dialog
 * once, refreshes its status list and shows it. Index 5 runs the record action through
 * ActionRunner. Index 6 requests a permission and dismisses on either outcome. Any other index
 * sends the user to the VIP benefits or login screen and then dismisses. State is shared through
 * fields on the activity, so the dialog and status list outlive each handler instance.
 */
package app.health.handler

import android.content.Intent
import android.view.View
import com.ralterix.android.health.dialog.BloodOxygenFilterDialog
import com.ralterix.android.health.ui.activity.BloodOxygenRecordActivity
import com.ralterix.android.health.ui.activity.LoginActivity
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import common.ActionRunner
import helper.PermissionDialogHelper

class BloodOxygenClickHandler(private val activity:BloodOxygenRecordActivity,private val index:Int): (Any?) -> Unit {
    // indexes 4 and 5 receive a clicked view, the others a dismiss callback
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg:Any?){
        when (index) {
            4 -> onClick(arg as View)
            5 -> onClick(arg as View)
            // The casts are unchecked here, so an index of 4 or 5 paired with a non-View argument
            // fails at the cast.
            6 -> onDismiss(arg as () -> Unit)
            else -> onDismiss(arg as () -> Unit)
        }
    }
    
    /**
     * Index 4 opens the filter dialog; every other index, not only 5, falls to the record action.
     */
    fun onClick(view:View){
        when (index) {
        4 -> {
            // The dialog is cached on the activity. Its type, status and flag arguments are read
            // only on first creation, and it reports confirmations through a
            // BloodOxygenFilterApplier with index 2.
            if (activity.filterDialog == null) {
            activity.filterDialog = BloodOxygenFilterDialog(
                activity,
                activity.selectedType,
                activity.statusList,
                activity.extraFlag,
                BloodOxygenFilterApplier(activity, 2)
            )
        }
        // The status list is pushed on every open, so statuses loaded after the dialog was created
        // still appear.
        activity.filterDialog!!.updateStatusList(activity.bloodStatusList)
        activity.filterDialog?.show()
        }
        else -> {
            ActionRunner.execute(activity, BloodOxygenRecordAction(activity))
        }
        }
    }
    
    fun onDismiss(dismiss:() -> Unit){
        when (index) {
        6 -> {
            // Both callbacks call dismiss, so the dialog closes whether or not the request
            // succeeds.
            PermissionDialogHelper.request(2,
                activity,
                { dismiss() },
                { dismiss() }
            )
        }
        else -> {
            val isVip = (activity.userDataStore.value as UserDataStoreImpl).isVip()
            // Only an explicit false opens VIP benefits; a null or true result opens login.
            if (isVip != null && !isVip) {
                activity.startActivity(Intent(activity, VipBenefitsActivity::class.java))
            } else {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
            }
            dismiss()
        }
        }
    }
}
