/*
 * Handles clicks on the profile screen, where an action code fixed at construction picks the
 * target. Most codes open an activity or an in-app browser page, some only after a login check.
 * Code 14 shows a full-screen dialog whose buttons lead back into this class. As a callback taking
 * Any, invoke treats code 13 as the storage permission request and casts the value to a View for
 * every other code.
 */
package app.health.tasks

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import com.ralterix.android.health.R
import com.ralterix.android.health.ui.SimpleBrowserActivity
import com.ralterix.android.health.ui.activity.AboutUsActivity
import com.ralterix.android.health.ui.activity.BloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.BloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.FeedBackActivity
import com.ralterix.android.health.ui.activity.SettingActivity
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import com.ralterix.android.health.ui.activity.WriteOffActivity
import com.ralterix.android.health.ui.fragment.MineFragment
import com.ralterix.android.repository.network.DEFAULT_HOST
import com.ralterix.android.repository.network.PROPERTY_HOST
import org.koin.core.context.GlobalContext

import actions.DialogCancelListener
import ext.setOnClick
import listeners.DialogButtonListener
import permission.PermissionHelper

/**
 * One instance serves one button, so the same class is built with different codes for each click
 * target.
 */
class MineFragmentClickHandler(
    val fragment: MineFragment,
    val action: Int
) : (Any) -> Unit {
    fun onClick(view: View) {
        when (this.action) {
            14 -> {
                val context = fragment.requireContext()
                Dialog(
                    context,
                    R.style.FullScreenDialogStyle
                ).also { dialog ->
                    // The first button leads to the storage permission request (action 13)
                    val action = MineFragmentClickHandler(fragment, 13)
                    val view2 = LayoutInflater.from(context)
                        .inflate(R.layout.pressure_filter_layout, null).apply {
                            // cancelTv must exist in the layout because it is non-null asserted,
                            // while closeTv and bed3Tv are wired only if present.
                            findViewById<View>(R.id.cancelTv)!!
                                .setOnClickListener(DialogButtonListener(6, action, dialog))
                            findViewById<View>(R.id.closeTv)?.setOnClick(
                                DialogCancelListener(dialog, 13)
                            )
                            findViewById<View>(R.id.bed3Tv)?.setOnClick(
                                DialogCancelListener(dialog, 14)
                            )
                        }
                    dialog.setContentView(view2)
                    // The dialog can be dismissed with the back button or by tapping outside it.
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.setCancelable(true)
                    dialog.show()
                }
            }
            // Codes 18, 12 and 15 open their screen only when startLoginIfNeeded returns false.
            18 -> if (!MineFragment.startLoginIfNeeded(fragment)) {
                fragment.startActivity(
                    Intent(
                        fragment.activity,
                        VipBenefitsActivity::class.java
                    )
                )
            }
            // Code 19 opens the blood pressure record screen with -1 and does no login check.
            19 -> BloodPressureRecordActivity.start(
                -1,
                fragment.requireContext()
            )
            17 -> fragment.startActivity(
                Intent(
                    fragment.activity,
                    AboutUsActivity::class.java
                )
            )
            // Codes 12 and 15 lead to the same settings screen.
            12 -> if (!MineFragment.startLoginIfNeeded(fragment)) {
                fragment.startActivity(
                    Intent(
                        fragment.activity,
                        SettingActivity::class.java
                    )
                )
            }
            // The agreement and policy pages are on the backend (the Koin property host); the
            // links end with the channel that readChannel returns.
            21 -> SimpleBrowserActivity.open(
                fragment.requireActivity(),
                GlobalContext.get().getProperty(PROPERTY_HOST, DEFAULT_HOST) + "/service?appId=APP_ID&aliasCode=" + fragment.channelProvider
                    .readChannel(),
                "用户协议"
            )
            // This builds the same kind of link as the agreement page but with the /policy path.
            // For channel "abc" it gives the host followed by
            // "/policy?appId=APP_ID&aliasCode=abc", and the title reads "Privacy Policy".
            22 -> SimpleBrowserActivity.open(
                fragment.requireActivity(),
                GlobalContext.get().getProperty(PROPERTY_HOST, DEFAULT_HOST) + "/policy?appId=APP_ID&aliasCode=" + fragment.channelProvider
                    .readChannel(),
                "隐私政策"
            )
            // Codes 20 and 16 open their screens without a login check.
            20 -> fragment.startActivity(
                Intent(
                    fragment.activity,
                    BloodSugarRecordActivity::class.java
                )
            )
            16 -> fragment.startActivity(
                Intent(
                    fragment.activity,
                    FeedBackActivity::class.java
                )
            )
            15 -> if (!MineFragment.startLoginIfNeeded(fragment)) {
                fragment.startActivity(
                    Intent(
                        fragment.activity,
                        SettingActivity::class.java
                    )
                )
            }
            else -> fragment.startActivity(
                Intent(
                    fragment.activity,
                    WriteOffActivity::class.java
                )
            )
        }
    }

    /**
     * Code 13 asks for the storage permission and passes explanation and denial texts for the
     * prompt. On its result it runs MineFragmentAction code 7, which reloads account data. Every
     * other code needs the value to be a View, or the cast throws.
     */
    override fun invoke(value: Any) {
        when (this.action) {
            // Called back with the dialog; asks for the storage permission
            13 -> PermissionHelper.request(
                fragment.requireActivity(),
                PermissionHelper.STORAGE_PERMISSIONS,
                "存储权限使用说明：",
                "为您提供客服功能服务",
                "文件读写权限已被拒绝，如需使用保存图片功能请去开启该权限",
                MineFragmentAction(fragment, 7)
            )
            else -> onClick(value as View)
        }
    }
}
