/*
 * A no-argument callback whose kind code picks its action: kind 0 reloads the body data and any
 * other kind closes the screen. The save coroutine passes kind 1 after a successful save.
 */
package app.health.handler

import com.ralterix.android.health.ui.activity.BodyDataActivity

class BodyDataRetryAction(
    private val activity: BodyDataActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                when (kind) {
                    0 -> activity.loadData()
                    else -> activity.finish()
                }
            }
            else -> {
                when (kind) {
                    0 -> activity.loadData()
                    else -> activity.finish()
                }
            }
        }
    }
}
