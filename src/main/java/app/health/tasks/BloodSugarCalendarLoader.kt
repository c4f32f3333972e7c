/*
 * Loads one month of blood-sugar readings for a selected date and marks each dated reading on the
 * fragment's calendar with a status colour. Unless this is the initial load, it also fills the
 * status name, mmol value and advice text for the calendar's current day. The result comes from
 * the view model's fetchSugar, and all view updates happen directly in the Success branch.
 */
package app.health.tasks

import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.haibin.calendarview.Calendar
import com.ralterix.android.health.ui.fragment.WhyBloodSugarFragment
import com.ralterix.android.repository.network.api.model.BloodSugarCalendarResponse
import result.Failure
import result.Success
import java.util.HashMap
import utils.CalendarUtils
import com.ralterix.android.health.veiwmodel.fetchSugar

class BloodSugarCalendarLoader(
    private val fragment: WhyBloodSugarFragment,
    private val selectedDate: String,
    private val initialLoad: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The lazy view model is cast to the concrete BloodSugarViewModel because fetchSugar is
        // declared for that type.
        val viewModel = fragment.bloodSugarViewModel.value as BloodSugarViewModel
        val result = viewModel.fetchSugar(selectedDate)

        when (result) {
            is Success -> {
                val data: BloodSugarCalendarResponse = result.data
                val binding = fragment.binding
                val map = HashMap<String, Calendar>()
                val list = data.list
                val calendarView = binding.calendarView
                // These three hold the reading found for the calendar's current day and stay null
                // when no item matches it.
                var mmol: String? = null
                var statusName: String? = null
                var codeStatus: Int? = null

                if (list != null) {
                    for (item in list) {
                        val info = item.info
                        if (info != null) {
                            // parseDate yields a triple of year, month and day strings, and each
                            // is converted with toInt, so a non-numeric part throws
                            // NumberFormatException.
                            val ymd = CalendarUtils.parseDate(info.to_date)
                            val year = ymd.first.toInt()
                            val month = ymd.second.toInt()
                            val day = ymd.third.toInt()
                            val statusColor = info.status_color
                            val status = info.status

                            // A non-empty status_color only decides the colour for statuses
                            // outside 0 to 3. For example, status 2 with status_color "#123456"
                            // still gets the fixed #FF14BA2D, while status 5 gets "#123456"
                            // parsed, which throws if the string is not a valid colour.
                            val colorInt: Int = if (!statusColor.isNullOrEmpty()) {
                                when (status) {
                                    0, 1 -> Color.parseColor("#FF2F5AFF")
                                    2 -> Color.parseColor("#FF14BA2D")
                                    3 -> Color.parseColor("#FFFF2B2B")
                                    else -> Color.parseColor(statusColor)
                                }
                            } else {
                                // With no status_color, a colour resource is used instead, and any
                                // status other than 0, 1 or 2 falls back to the same resource as
                                // status 3.
                                when (status) {
                                    0, 1 -> ContextCompat.getColor(fragment.requireContext(), 2131100724)
                                    2 -> ContextCompat.getColor(fragment.requireContext(), 2131100725)
                                    3 -> ContextCompat.getColor(fragment.requireContext(), 2131100726)
                                    else -> ContextCompat.getColor(fragment.requireContext(), 2131100726)
                                }
                            }

                            // The day number doubles as the scheme text, and an empty Scheme is
                            // added while the reading's status name and mmol value are carried on
                            // the Calendar for later display.
                            val scheme = Calendar().apply {
                                this.year = year
                                this.month = month
                                this.day = day
                                this.statusColor = colorInt
                                this.schemeText = day.toString()
                                this.addScheme(Calendar.Scheme())
                                this.statusName = info.status_name
                                this.mmolNum = info.mmol_num
                            }

                            // The map is keyed by the Calendar's own string form, so when two
                            // items produce the same string the later one replaces the earlier.
                            val key = scheme.toString()
                            map[key] = scheme

                            // Only a reading dated on the calendar's current day is kept for the
                            // text views, and if several match, the last one in the list wins.
                            if (!initialLoad && year == calendarView.curYear &&
                                month == calendarView.curMonth && day == calendarView.curDay
                            ) {
                                statusName = info.status_name
                                mmol = info.mmol_num
                                codeStatus = info.status
                            }
                        }
                    }
                }

                // The whole map replaces the calendar's marks in one call, so an empty or null
                // list leaves no days marked.
                calendarView.setSchemeDate(map)

                // On the initial load only the calendar marks are set and the text views are left
                // untouched.
                if (!initialLoad) {
                    val tvValue = binding.tvStatusName
                    val tvMmol = binding.tvMmol
                    // A null or empty mmol value shows "--" for both value and status name, even
                    // when a status name was found.
                    if (mmol != null && mmol.isNotEmpty()) {
                        tvMmol.text = mmol
                        tvValue.text = statusName ?: ""
                    } else {
                        tvMmol.text = "--"
                        tvValue.text = "--"
                    }
                    val tvAdvice = binding.tvAdvice
                    // For a null status code or any code outside 0 to 3, the advice text keeps its
                    // previous value.
                    when (codeStatus) {
                        0, 1 -> tvAdvice.text = "您的血糖较低，请补充含糖食物并及时检测"
                        2 -> tvAdvice.text = "您今天的血糖状态很好，尽量保持哟"
                        3 -> tvAdvice.text = "血糖水平较高，请遵医嘱进行管理！"
                    }
                }
            }
            is Failure -> {
            }
        }
    }
}
