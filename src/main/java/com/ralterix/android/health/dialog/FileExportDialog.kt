/*
 * show builds an AlertDialog whose message is summary() and whose confirm button starts export.
 * export runs the paged fetch and the file write on the IO dispatcher inside the activity's
 * lifecycleScope, then toasts the file path or the error. fetchRows builds one request map and
 * calls fetchPage for each page. fetchPage asks the blood-pressure or blood-sugar repository from
 * Koin and turns each record into a CSV line. Paging stops once the server's total is reached or a
 * page comes back empty.
 */
package com.ralterix.android.health.dialog

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.health.util.ToastUtils
import com.ralterix.android.repository.network.api.model.BloodStatusBean
import data.BloodPressureRepository
import data.BloodSugarRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import result.Failure
import result.Success
import utils.CalendarUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The History tab's export: shows what will be exported (type 0 blood pressure, 1 blood sugar;
 * the period filterIndex 0/1/2 = the last 7 days / month / 3 months, any other value everything;
 * the chosen statuses, whose bands are [records]; for blood sugar the meal selectedIndex 0 fasting,
 * 1 after a meal, -1 both) and on confirm fetches every matching record from the server and
 * writes them as a CSV file into the app's files, then names the file in a toast.
 */
class FileExportDialog(
    private val activity: FragmentActivity,
    private val type: Int,
    private val filterIndex: Int,
    private val filterValues: MutableList<Int>,
    private val selectedIndex: Int,
    private val records: MutableList<BloodStatusBean>,
) {
    fun show(): AlertDialog = AlertDialog.Builder(activity)
        .setTitle(if (type == 0) "导出血压记录" else "导出血糖记录")
        .setMessage(summary())
        .setNegativeButton("取消", null)
        .setPositiveButton("导出") { _, _ -> export() }
        .show()

    fun summary(): String {
        // getOrElse maps filterIndex 0 to 2 to its label and any other index to 全部. For example, 1
        // gives 时间：近1个月.
        val lines = mutableListOf("时间：" + PERIODS.getOrElse(filterIndex) { "全部" })
        // Records with a null desc are dropped. If none remain, the line reads 全部.
        lines += "状态：" + (records.mapNotNull { it.desc }.joinToString("、").ifEmpty { "全部" })
        if (type == 1) {
            // selectedIndex -1 falls outside MEALS, so the meal line shows 全部.
            lines += "餐段：" + MEALS.getOrElse(selectedIndex) { "全部" }
        }
        return lines.joinToString("\n")
    }

    private fun export() {
        activity.lifecycleScope.launch {
            try {
                // Only the blocking fetch and write move to Dispatchers.IO. The toast then runs
                // back on the lifecycleScope's main dispatcher.
                val file = withContext(Dispatchers.IO) { writeFile(fetchRows()) }
                ToastUtils.show(activity, "已导出到" + file.absolutePath)
            } catch (e: Exception) {
                // A repository Failure rethrown by fetchPage lands here, as does any I/O error. An
                // exception without a message shows 导出失败.
                ToastUtils.show(activity, e.message ?: "导出失败")
            }
        }
    }

    /** The matching records, newest first, as CSV lines under a header line. */
    private suspend fun fetchRows(): List<String> {
        val fields = HashMap<String, String>()
        // A filterIndex outside DAYS adds no beginDate or endDate. Index 0 asks getRecentRange for
        // 7 days.
        DAYS.getOrNull(filterIndex)?.let {
            val (begin, end) = CalendarUtils.getRecentRange(it)
            fields["beginDate"] = begin
            fields["endDate"] = end
        }
        // An empty filterValues joins to an empty string, which is still sent as status.
        fields["status"] = filterValues.joinToString(",")
        // isAfterMeal is sent only for blood sugar with a chosen meal. -1 leaves the field out.
        if (type == 1 && selectedIndex >= 0) {
            fields["isAfterMeal"] = selectedIndex.toString()
        }
        fields["pageSize"] = PAGE_SIZE.toString()
        // Row 0 is the header, which is why the stop test subtracts one from rows.size.
        val rows = mutableListOf(if (type == 0) "时间,收缩压(mmHg),舒张压(mmHg),状态" else "时间,血糖(mmol/L),餐段,状态")
        var page = 1
        // Pages start at 1. With total 250 and PAGE_SIZE 100, pages 1 to 3 are read. After page 3,
        // rows holds 251 lines (250 records plus the header) and the loop returns.
        while (true) {
            fields["page"] = page.toString()
            val (total, lines) = fetchPage(fields)
            rows += lines
            // The empty-page test ends the loop even when total is larger than the records the
            // server actually returns.
            if (lines.isEmpty() || rows.size - 1 >= total) {
                return rows
            }
            page++
        }
    }

    private suspend fun fetchPage(fields: HashMap<String, String>): Pair<Int, List<String>> {
        // Repositories come from the global Koin container, so Koin must be started before an
        // export runs.
        val koin = GlobalContext.get()
        if (type == 0) {
            return when (val result = koin.get<BloodPressureRepository>().list(fields)) {
                is Success -> result.data.total to result.data.list.map { "${it.created_time},${it.sbp_num},${it.dbp_num},${it.status_name}" }
                is Failure -> throw result.error
            }
        }
        // is_after_meal is clamped to 0..1 before indexing MEALS. Negative values print as 空腹 and
        // values above 1 as 饭后两小时, rather than throwing.
        return when (val result = koin.get<BloodSugarRepository>().list(fields)) {
            is Success -> result.data.total to result.data.list.map { "${it.created_time},${it.mmol_num},${MEALS[it.is_after_meal.coerceIn(0, 1)]},${it.status_name}" }
            is Failure -> throw result.error
        }
    }

    private fun writeFile(rows: List<String>): File {
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // filesDir is used instead.
        val dir = File(activity.getExternalFilesDir(null) ?: activity.filesDir, "export")
        // The mkdirs result is ignored. If the folder cannot be made, writeText throws and export
        // toasts the error.
        dir.mkdirs()
        // Names resolve to the second. Two exports of the same type within one second get the same
        // name, and the later file overwrites the earlier.
        val stamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(Date())
        val file = File(dir, (if (type == 0) "blood_pressure_" else "blood_sugar_") + stamp + ".csv")
        // writeText encodes as UTF-8, and the postfix ends the file with a newline after the last
        // row.
        file.writeText(rows.joinToString("\n", postfix = "\n"))
        return file
    }

    companion object {
        /**
         * PERIODS and DAYS are both indexed by filterIndex, so a new period needs an entry in
         * each.
         */
        private val PERIODS = listOf("近7天", "近1个月", "近3个月")
        private val DAYS = listOf(7L, 30L, 90L)
        private val MEALS = listOf("空腹", "饭后两小时")
        /**
         * Records asked for per request. A larger value means fewer pages for the same total.
         */
        private const val PAGE_SIZE = 100
    }
}
