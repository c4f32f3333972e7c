package app.health.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Short toasts. When [after] is given it runs once [delayMillis] have passed, for example to close
 * the screen after "保存成功" has been read.
 */
object ToastUtils {
    @JvmStatic
    @JvmOverloads
    fun show(context: Context, message: String?, delayMillis: Long = 0L, after: (() -> Unit)? = null) {
        Toast.makeText(context.applicationContext, message.orEmpty(), Toast.LENGTH_SHORT).show()
        if (after != null) {
            Handler(Looper.getMainLooper()).postDelayed({ after() }, delayMillis)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun show(fragment: Fragment, message: String?, delayMillis: Long = 0L, after: (() -> Unit)? = null) {
        show(fragment.requireContext(), message, delayMillis, after)
    }
}
