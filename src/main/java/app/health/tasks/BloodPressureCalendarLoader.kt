/*
 * Loads blood-pressure records for one date string through the fragment's view model and paints
 * them onto the fragment's calendar view. On Success, each record that has info becomes a calendar
 * scheme keyed by its string form and coloured by its status. When showToday is false, the record
 * that falls on the calendar's current day also fills the today panel with its status name,
 * systolic/diastolic values and a tip. A Failure changes nothing. The loader is a suspend function
 * of a coroutine scope and reads fragment.binding and requireContext, so it must run while the
 * fragment's view and context exist.
 */
package app.health.tasks

import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import result.Failure
import result.Success
import com.haibin.calendarview.Calendar
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.fragment.WhyBloodPressureFragment
import com.ralterix.android.repository.network.api.model.BloodPressureCalendarResponse
import ext.gone
import utils.CalendarUtils
import java.util.HashMap
import com.ralterix.android.health.veiwmodel.fetchRecords

class BloodPressureCalendarLoader(
    private val fragment: WhyBloodPressureFragment,
    private val dateString: String,
    private val showToday: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if the lazy value is any other type.
        val viewModel = fragment.bloodPressureViewModel.value as BloodPressureViewModel

        // A Failure result is dropped silently, leaving the calendar and today panel as they were.
        when (val result = viewModel.fetchRecords(dateString)) {
            is Success -> {
                updateCalendarView(result.data, showToday)
            }

            is Failure -> {}
        }
    }

    private fun updateCalendarView(
        result: BloodPressureCalendarResponse,
        showToday: Boolean
    ) {
        val binding = fragment.binding
        // These stay null unless a record matches today; todaySysBP being null or empty later
        // selects the "--" branch.
        var todayStatusName: String? = null
        var todaySysBP: String? = null
        var todayDiaBP: String? = null
        var todayStatus: Int? = null
        // Keys come from scheme.toString(), so two records giving the same string overwrite each
        // other and the later one in the list wins.
        val schemeMap = HashMap<String, Calendar>()

        // A null list adds no schemes, and setSchemeDate then receives an empty map.
        result.list?.forEach { item ->
            item.info?.let { info ->
                // 年、月、日
                val dateBean = CalendarUtils.parseDate(
                    info.to_date
                )
                // Only whether status_color is empty matters, not its value. For example, status 2
                // with any non-empty status_color gives fixed green, and status 7 gives fixed red.
                // Without it, status 0 maps to the low resource, 1 or 2 to normal, and every other
                // status, null included, to high.
                val color = when {
                    !info.status_color.isNullOrEmpty() -> {
                        // 如果有颜色字段，就按状态使用固定的 ARGB 颜色
                        if (info.status == 0) {
                            // 蓝色
                            Color.parseColor("#FF2F5AFF")
                        } else if (info.status == 1 || info.status == 2) {
                            // 绿色
                            Color.parseColor("#FF14BA2D")
                        } else {
                            // 红色
                            Color.parseColor("#FFFF2B2B")
                        }
                    }

                    else -> {
                        // 没有颜色字段，按状态取资源颜色
                        when (info.status) {
                            0 -> ContextCompat.getColor(fragment.requireContext(), R.color.bp_color_low)
                            1, 2 -> ContextCompat.getColor(fragment.requireContext(), R.color.bp_color_normal)
                            3, 4, 5, 6 -> ContextCompat.getColor(fragment.requireContext(), R.color.bp_color_high)
                            else -> ContextCompat.getColor(fragment.requireContext(), R.color.bp_color_high)
                        }
                    }
                }

                val scheme = Calendar().apply {
                    this.year = dateBean.first
                    this.month = dateBean.second
                    this.day = dateBean.third
                    this.statusColor = color
                    // The scheme text is the day number, e.g. day 5 shows "5".
                    this.schemeText = dateBean.third.toString()
                    this.addScheme(Calendar.Scheme())
                    this.statusName = info.status_name
                    this.sbpNum = info.sbp_num
                    this.dbpNum = info.dbp_num
                }
                val key = scheme.toString()
                schemeMap[key] = scheme

                // The date is compared with the calendar view's current year, month and day; if
                // several records match, the last one wins.
                if (!showToday) {
                    val todayDate = binding.calendarView // 获取日历视图实例
                    if (
                        dateBean.first == todayDate.curYear &&
                        dateBean.second == todayDate.curMonth &&
                        dateBean.third == todayDate.curDay
                    ) {
                        // 如果日期比对上了，就把这个日期的血压信息存下来
                        todayStatusName = info.status_name
                        todaySysBP = info.sbp_num
                        todayDiaBP = info.dbp_num
                        todayStatus = info.status
                    }
                }
            }
        }

        // 设置日历标记
        binding.calendarView.setSchemeDate(schemeMap)

        // 当天的血压信息只在 showToday 为 false 时显示
        if (!showToday) {
            // This shadows the outer binding but refers to the same fragment binding.
            val binding = fragment.binding
            val todayTitle = binding.tvStatus // 当天的血压状态名称

            // Only the systolic value decides whether the panel is filled; if it is null or empty,
            // the title shows "--" and the value and tip texts keep their previous content.
            if (!todaySysBP.isNullOrEmpty()) {
                val root = binding.layoutHealthInfo
                // The lookups may return null, and the safe calls then skip that view.
                val placeholderView = root.findViewById<View>(R.id.view_stub_health)
                placeholderView?.gone() // 隐藏占位视图
                val includedLayout = root.findViewById<View>(R.id.cl_health_info)
                includedLayout?.visibility = View.VISIBLE
                // 当天的血压状态
                todayTitle.text = todayStatusName ?: ""

                // 收缩压/舒张压
                binding.tvBloodPressure.text = "$todaySysBP/$todayDiaBP"

                // 血压状态提示信息
                binding.tvTip.text = when (todayStatus) {
                    0 -> "您的血压偏低，如有不适，请尽快联系医生"
                    1 -> "您今天的血压状态很好，尽量保持哟"
                    2 -> "您的血压略高，如有不适，请尽快联系医生"
                    3 -> "您的血压偏高，如有不适，请尽快联系医生"
                    4 -> "您的血压偏高，如有不适，请尽快联系医生"
                    5 -> "您的血压偏高，如有不适，请尽快联系医生"
                    else -> "若数据准确，请及时就医"
                }
            } else {
                todayTitle.text = "--"
            }
        }
    }
}
