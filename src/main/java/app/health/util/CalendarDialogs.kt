package app.health.util

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ralterix.android.health.R

/**
 * The day dialogs of the record calendars: a tapped marked day shows its status name in the
 * status colour and its reading, with a close icon; back and outside touches cancel too. Same look
 * as the blood oxygen day dialog (layout dialog_blood_oxygen_day).
 */
object CalendarDialogs {
    @JvmStatic
    fun showBloodPressureDialog(context: Context, statusName: String, sbpNum: String, statusColor: Int, dbpNum: String) {
        show(context, statusName, statusColor, "$sbpNum/$dbpNum mmHg")
    }

    @JvmStatic
    fun showBloodSugarDialog(context: Context, statusColor: Int, statusName: String, mmolNum: String) {
        show(context, statusName, statusColor, "$mmolNum mmol/L")
    }

    private fun show(context: Context, statusName: String, statusColor: Int, text: String) {
        val dialog = Dialog(context, R.style.FullScreenDialogStyle)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_blood_oxygen_day, null)
        val statusView = view.findViewById<TextView>(R.id.tvStatus)!!
        statusView.text = statusName
        statusView.setTextColor(statusColor)
        view.findViewById<TextView>(R.id.tvText)!!.text = text
        view.findViewById<View>(R.id.ivClose)!!.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
    }
}
