/*
 * Handles taps for views of the feedback screen, with one instance per view code. Only code 8
 * acts, and any other code does nothing.
 */
package dialogs

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.health.util.ToastUtils
import com.ralterix.android.health.databinding.ActivityFeedbackBinding
import com.ralterix.android.health.ui.activity.FeedBackActivity
import com.ralterix.android.health.veiwmodel.UserInfoViewModel
import data.UserRepository
import kotlinx.coroutines.launch
import result.Failure
import result.Success

/**
 * Taps on the feedback screen; code 8 submits: an empty feedback text is refused here, otherwise
 * text and contact go to /feedback/create, and a success closes the screen.
 */
class DialogClickListener(
    private val code: Int,
    private val binding: ActivityFeedbackBinding,
    private val activity: FeedBackActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (code) {
            8 -> {
                // Trimming makes whitespace-only feedback count as empty, so it is refused before
                // any request.
                val intro = binding.et.text.toString().trim()
                val mobile = binding.etContact.text.toString().trim()
                if (intro.isEmpty()) {
                    ToastUtils.show(activity, "请输入您的问题或建议")
                    return
                }
                // Reading the delegate creates the view model on first access; the repository then
                // comes from its koinLazy.
                val viewModel = activity.`viewModel$delegate`.value as UserInfoViewModel
                // The request runs in the activity's lifecycle scope, so it is cancelled with the
                // screen, and the toast and finish run on the main thread.
                activity.lifecycleScope.launch {
                    // A blank contact is sent as null, not as an empty string.
                    when (val result = (viewModel.koinLazy.value as UserRepository).feedback(intro, mobile.ifEmpty { null })) {
                        is Success -> {
                            ToastUtils.show(activity, "提交成功")
                            // The screen stays open on failure, so the user can retry after the
                            // error toast.
                            activity.finish()
                        }
                        is Failure -> ToastUtils.show(activity, result.error.message)
                    }
                }
            }
        }
    }
}
