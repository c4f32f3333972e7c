/*
 * Handles the travel memo editor's buttons by a kind code: kind 0 closes the screen and any other
 * kind validates and saves the memo. The whole memo list is stored as one Gson JSON string through
 * JsonPrefsStore. A save loads the list from TraveMemoViewModel, changes it, writes it back, posts
 * a RefreshMemoEvent on the default EventBus and closes the screen. New memos are appended, and
 * edits replace the matching entry in place.
 */
package app.health.handler

import android.view.View
import common.JsonPrefsStore
import app.health.util.ToastUtils
import com.google.gson.Gson
import com.ralterix.android.health.bean.TravelMemoBean
import com.ralterix.android.health.event.RefreshMemoEvent
import com.ralterix.android.health.veiwmodel.TraveMemoViewModel
import org.greenrobot.eventbus.EventBus
import com.ralterix.android.health.ui.activity.TravelMemoAddActivity

class TravelMemoSaveClickHandler(
    private val activity: TravelMemoAddActivity,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) = onClick(view)

    fun onClick(view: View) {
        when (kind) {
            0 -> activity.finish()
            else -> {
                val title = activity.mDataBinding.titleInput.text?.trim()?.toString().orEmpty()
                val content = activity.mDataBinding.contentInput.text?.trim()?.toString().orEmpty()
                // Blank title or content shows a toast and returns, which leaves the screen open.
                if (title.isBlank()) {
                    ToastUtils.show(activity, "请输入备忘录标题")
                    return
                }
                if (content.isBlank()) {
                    ToastUtils.show(activity, "请输入备忘录内容")
                    return
                }
                val titleForSave = activity.mDataBinding.titleInput.text?.trim()?.toString().orEmpty()
                val contentForSave = activity.mDataBinding.contentInput.text?.trim()?.toString().orEmpty()
                // page type 0 adds a new memo, any other value edits the existing one
                if (activity.pageType == 0) {
                    // A new memo gets the current time as its creation time and 0 as its update
                    // time.
                    val memo = TravelMemoBean(
                        titleForSave,
                        contentForSave,
                        System.currentTimeMillis(),
                        0L
                    )
                    // A missing or empty stored list starts a fresh one, so the first memo is
                    // saved as a one-element list.
                    val currentList = TraveMemoViewModel.loadMemos()?.toMutableList()
                        ?.takeIf { it.isNotEmpty() }
                        ?: mutableListOf()
                    currentList.add(memo)
                    val json = Gson().toJson(currentList)
                    JsonPrefsStore.save(json)
                    EventBus.getDefault().post(RefreshMemoEvent(0))
                    activity.finish()
                } else {
                    // In edit mode, a missing original memo returns without saving or closing.
                    val oldMemo = activity.memo ?: return
                    // The edited memo keeps the original creation time and uses the current time
                    // as its update time.
                    val memo = TravelMemoBean(
                        titleForSave,
                        contentForSave,
                        oldMemo.createTime,
                        System.currentTimeMillis()
                    )
                    val currentList = TraveMemoViewModel.loadMemos()?.toMutableList()
                    // indexOf looks for the entry equal to the original memo. If none matches,
                    // nothing is saved or posted, but the screen still closes.
                    val index = currentList?.indexOf(oldMemo)
                    if (currentList != null && index != null && index != -1) {
                        currentList[index] = memo
                        val json = Gson().toJson(currentList)
                        JsonPrefsStore.save(json)
                        EventBus.getDefault().post(RefreshMemoEvent(2))
                    }
                    activity.finish()
                }
            }
        }
    }
}
