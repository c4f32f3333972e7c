/*
 * Fetches one food's details by uuid on the IO dispatcher, then fills the activity's binding with
 * the result. Each nutrient row is hidden when its value is null or blank and shown with the value
 * otherwise. The two labelled texts are split into a label and a value. Nothing is changed when
 * the call fails or returns null data.
 */
package app.health.handler

import android.view.View
import android.widget.TextView
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.FoodDetailActivity
import com.ralterix.android.health.veiwmodel.FoodViewModel
import com.ralterix.android.repository.network.api.model.FoodDetailResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import requests.FoodDetailCall
import result.Success
import ext.gone

 class FoodDetailLoadCoroutine(private val activity:FoodDetailActivity,private val uuid:String){
    
    
    suspend fun load(){
        val viewModel: FoodViewModel = activity.viewModel.value
        // Only the network call runs on IO; the view updates below run after withContext returns
        // to the caller's context.
        val response = withContext(Dispatchers.IO) { FoodDetailCall(viewModel,uuid) }
        if (response is Success) {
            val data: FoodDetailResponse? = response.data
            if (data != null) {
                with(activity.mDataBinding) {
                    // This view is looked up by id rather than through the binding, and the safe
                    // call skips it if it is absent. A calory of 120 shows as "120千卡".
                    val tvCal = activity.findViewById<TextView>(R.id.tv_calories)
                    tvCal?.text = "${data.calory}千卡"
                    tvFoodName.text = data.name
                    ratingBar.setStar(data.sugar_control)
                    // The rating bar only displays the sugar-control score; clicks are turned off.
                    ratingBar.setmClickable(false)
                    // GI
                    if (data.gi.isNullOrBlank()) clGiContainer.gone() else {
                        // Visibility is set back explicitly so a container hidden by an earlier
                        // gone() call shows again when a value arrives. The nine rows below follow
                        // the same rule.
                        clGiContainer.visibility = View.VISIBLE
                        tvGi.text = data.gi
                    }
                    // 碳水化合物
                    if (data.carbohydrate.isNullOrBlank()) clCarbohydrateContainer.gone() else {
                        clCarbohydrateContainer.visibility = View.VISIBLE
                        tvCarbohydrate.text = data.carbohydrate
                    }
                    // 嘌呤
                    if (data.purine.isNullOrBlank()) clPurineContainer.gone() else {
                        clPurineContainer.visibility = View.VISIBLE
                        tvPurine.text = data.purine
                    }
                    // 蛋白质
                    if (data.protein.isNullOrBlank()) clProteinContainer.gone() else {
                        clProteinContainer.visibility = View.VISIBLE
                        tvProtein.text = data.protein
                    }
                    // 脂肪
                    if (data.fat.isNullOrBlank()) clFatContainer.gone() else {
                        clFatContainer.visibility = View.VISIBLE
                        tvFat.text = data.fat
                    }
                    // 饱和脂肪
                    if (data.sfa.isNullOrBlank()) clSfaContainer.gone() else {
                        clSfaContainer.visibility = View.VISIBLE
                        tvSfa.text = data.sfa
                    }
                    // 钠
                    if (data.natrium.isNullOrBlank()) clNatriumContainer.gone() else {
                        clNatriumContainer.visibility = View.VISIBLE
                        tvNatrium.text = data.natrium
                    }
                    // 钙
                    if (data.calcium.isNullOrBlank()) clCalciumContainer.gone() else {
                        clCalciumContainer.visibility = View.VISIBLE
                        tvCalcium.text = data.calcium
                    }
                    // 酒精
                    if (data.alcohol.isNullOrBlank()) clAlcoholContainer.gone() else {
                        clAlcoholContainer.visibility = View.VISIBLE
                        tvAlcohol.text = data.alcohol
                    }
                    // 标准份量
                    if (data.standard_portion.isNullOrBlank()) clStandardPortionContainer.gone() else {
                        clStandardPortionContainer.visibility = View.VISIBLE
                        tvStandardPortion.text = data.standard_portion
                    }
                    // 营养价值
                    if (!data.nutritive_value.isNullOrBlank()) {
                        // The text is split at the first ": ". For example, "A: b c" gives the
                        // label "A" and the value "b c". Without ": ", both substring calls return
                        // the whole string, so label and value show the same text.
                        tvNutritiveLabel.text = data.nutritive_value?.substringBefore(": ")
                        tvNutritiveValue.text = data.nutritive_value?.substringAfter(": ")?.trim()
                    }
                    // 控糖建议
                    if (!data.sugar_control_prompt.isNullOrBlank()) {
                        // The same first-": " split applies here, and any later ": " stays inside
                        // the value.
                        tvSugarPromptLabel.text = data.sugar_control_prompt?.substringBefore(": ")
                        tvSugarPromptValue.text = data.sugar_control_prompt?.substringAfter(": ")?.trim()
                    }
                }
            }
        }
    }
}
