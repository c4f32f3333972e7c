package permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.health.util.ToastUtils

/**
 * Runtime permissions with an explanation first: when all are granted the action runs at once;
 * otherwise a dialog (title, reason) asks, then the system request follows, and the action runs
 * on grant while a refusal shows the denied text.
 */
object PermissionHelper {
    @JvmField
    val STORAGE_PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    private var requests = 0

    @JvmStatic
    fun request(
        activity: FragmentActivity,
        permissions: Array<String>,
        title: String,
        reason: String,
        deniedText: String,
        onGranted: () -> Unit
    ) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onGranted()
            return
        }
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(reason)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
                launcher = activity.activityResultRegistry.register(
                    "permission.PermissionHelper#" + requests++,
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { results ->
                    launcher?.unregister()
                    if (results.isNotEmpty() && results.values.all { it }) {
                        onGranted()
                    } else {
                        ToastUtils.show(activity, deniedText)
                    }
                }
                launcher.launch(missing.toTypedArray())
            }
            .show()
    }
}
