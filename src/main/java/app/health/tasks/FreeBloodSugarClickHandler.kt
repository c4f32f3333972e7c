/*
 * Click listener for the free blood-sugar fragment, where the action code picks the behaviour. 0
 * opens a range popup under the clicked view, 1 opens the calendar screen, 2 opens the VIP
 * benefits screen for non-guests and the login screen otherwise, 3 opens the add-record screen,
 * and any other code starts the record screen with the fragment's rangeType. The popup and that
 * last branch share fragment.rangeType: the popup highlights the current value, and each option
 * writes its own value back.
 */
package app.health.tasks

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.BloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.CalendarBSActivity
import com.ralterix.android.health.ui.activity.LoginActivity
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import com.ralterix.android.health.ui.fragment.FreeBloodSugarFragment
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import ext.setOnClick

class FreeBloodSugarClickHandler(
    private val fragment: FreeBloodSugarFragment,
    private val action: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> {
                // 1. 加载布局
                val popupView = LayoutInflater.from(fragment.context).inflate(R.layout.layout_place, null)

                // 2. 创建自适应宽高的 PopupWindow
                val popupWindow = PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT).apply {
                    // 3. 设置其他属性
                    isFocusable = true
                    isOutsideTouchable = true // 设置外部依然可以点击
                    setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.TRANSPARENT))
                }
                popupWindow.showAsDropDown(view)

                // 5. 处理点击事件
                val tvToday = popupView.findViewById<TextView>(R.id.tv_today)!!
                val tvWeek = popupView.findViewById<TextView>(R.id.tv_week)!!
                val tvMonth = popupView.findViewById<TextView>(R.id.tv_month)!!
                // The selected range is blue and the others grey; a rangeType outside 0 to 2
                // leaves all three at their layout colours.
                when (fragment.rangeType) {
                    0 -> {
                        tvToday.setTextColor(android.graphics.Color.parseColor("#FF2F8DF1"))
                        tvWeek.setTextColor(android.graphics.Color.parseColor("#FF58585A"))
                        tvMonth.setTextColor(android.graphics.Color.parseColor("#FF58585A"))

                    }

                    1 -> {
                        tvToday.setTextColor(android.graphics.Color.parseColor("#FF58585A"))
                        tvWeek.setTextColor(android.graphics.Color.parseColor("#FF2F8DF1"))
                        tvMonth.setTextColor(android.graphics.Color.parseColor("#FF58585A"))
                    }

                    2 -> {
                        tvToday.setTextColor(android.graphics.Color.parseColor("#FF58585A"))
                        tvWeek.setTextColor(android.graphics.Color.parseColor("#FF58585A"))
                        tvMonth.setTextColor(android.graphics.Color.parseColor("#FF2F8DF1"))
                    }
                }
                // Each option only stores its range and closes the popup; because a new popup is
                // built on every click, the highlight reflects the stored value next time.
                tvToday.setOnClick {
                    fragment.rangeType = 0
                    popupWindow.dismiss()
                }
                tvWeek.setOnClick {
                    fragment.rangeType = 1
                    popupWindow.dismiss()
                }
                tvMonth.setOnClick {
                    fragment.rangeType = 2
                    popupWindow.dismiss()
                }
            }

            1 -> {
                val intent = Intent(fragment.requireContext(), CalendarBSActivity::class.java)
                fragment.startActivity(intent)
            }


            2 -> {
                // The cast throws if the data store is another implementation.
                val isGuest = (fragment.userDataStore.value as UserDataStoreImpl).isGuest()
                // Only an explicit false opens the VIP screen; any other result goes to login.
                if (isGuest == false) {
                    val intent = Intent(fragment.activity, VipBenefitsActivity::class.java)
                    fragment.startActivity(intent)
                } else {
                    val intent = Intent(fragment.activity, LoginActivity::class.java)
                    fragment.startActivity(intent)
                }
            }

            3 -> {
                val intent = Intent(fragment.activity, AddBloodSugarRecordActivity::class.java)
                fragment.startActivity(intent)
            }

            else -> {
                val companion = BloodSugarRecordActivity.Companion
                val context = fragment.requireContext()
                // The rangeType read here is whatever the popup last stored, 0 to 2 for today,
                // week or month.
                companion.start(fragment.rangeType, context)
            }
        }
    }
}
