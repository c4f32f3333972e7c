/*
 * Draws the placeholder QR drawable into a square bitmap and writes it as a PNG to the app cache
 * on the IO dispatcher. Only then is the file path handed to UserInfoViewModel.saveQrCode, whose
 * callback result is awaited. A null Uri counts as a failure.
 */
package app.health.tasks

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.core.content.ContextCompat
import app.health.util.ToastUtils
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.fragment.MineFragment
import com.ralterix.android.health.veiwmodel.UserInfoViewModel
import data.awaitJava
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Saves the customer-service QR code that the contact dialog shows into the gallery
 * (UserInfoViewModel.saveQrCode) and says whether it worked.
 */
class MineAccountLoader(private val fragment: MineFragment) {
    suspend fun load() {
        val context = fragment.requireContext().applicationContext
        val viewModel = fragment.accountViewModel
        // The same cache file is overwritten on each run.
        val qrFile = File(context.cacheDir, "iv_qw_qr.png")
        withContext(Dispatchers.IO) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_qr_placeholder)!!
            // A drawable without an intrinsic size reports -1, and createBitmap needs at least 1.
            // The width is also used as the height.
            val size = drawable.intrinsicWidth.coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            drawable.setBounds(0, 0, size, size)
            drawable.draw(Canvas(bitmap))
            qrFile.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val uri = awaitJava<Uri?> { UserInfoViewModel.saveQrCode(viewModel, context, qrFile.path, it) }
        ToastUtils.show(context, if (uri != null) "二维码已保存到相册" else "保存失败")
    }
}
