/*
 * Builds the dialog entirely in code: a white vertical LinearLayout holding a RecyclerView fed the
 * given status list, followed by a centred close text. It then shows the dialog and returns it, so
 * the caller can also dismiss it.
 */
package app.health.common

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.health.adapter.BloodPressureTypeAdapter
import com.ralterix.android.repository.network.api.model.BloodStatusBean

/** The add-record screens' status-standards dialog: one legend row per status band, and a close text. */
object CalendarDialogs {
    /**
     * JvmOverloads gives Java callers a two-argument form that uses a new
     * BloodPressureTypeAdapter, while other screens can pass their own row adapter.
     */
    @JvmStatic
    @JvmOverloads
    fun show(
        activity: Activity,
        statusList: List<BloodStatusBean>,
        adapter: BaseQuickAdapter<BloodStatusBean, BaseViewHolder> = BloodPressureTypeAdapter(),
    ): Dialog {
        val dialog = Dialog(activity)
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        // setList replaces the adapter's rows; an empty list leaves a dialog with only the close
        // text.
        adapter.setList(statusList)
        content.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val close = TextView(activity).apply {
            text = "知道了"
            gravity = Gravity.CENTER
            // The padding is in raw pixels, not dp, so the close row's height changes with screen
            // density.
            setPadding(0, 32, 0, 32)
            // The tap handler captures the dialog created above, which is why the dialog is built
            // before its content.
            setOnClickListener { dialog.dismiss() }
        }
        content.addView(close, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        dialog.setContentView(content)
        dialog.show()
        return dialog
    }
}
