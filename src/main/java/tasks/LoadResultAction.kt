package tasks

import android.view.View
import com.ralterix.android.health.R
import com.ralterix.android.health.databinding.FragmentBloodPressureTestBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The measurement of the older test page: it counts the 30 seconds down in the result text, then
 * says it is done and shows the reload button again. It is launched off the main thread, so the
 * views are written on the main one.
 */
class LoadResultAction(
    private val binding: FragmentBloodPressureTestBinding,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            val context = binding.root.context
            for (seconds in MEASURE_SECONDS downTo 1) {
                binding.mustResultText.text = context.getString(R.string.bp_test_countdown, seconds)
                delay(1000L)
            }
            binding.mustResultText.setText(R.string.bp_test_done)
            binding.mustReloadAny.visibility = View.VISIBLE
        }
    }

    private companion object {
        const val MEASURE_SECONDS = 30
    }
}
