package requests

import com.ralterix.android.health.veiwmodel.BloodOxygenViewModel
import com.ralterix.android.health.veiwmodel.FoodViewModel
import com.ralterix.android.health.veiwmodel.UserInfoViewModel
import data.BloodOxygenRepository
import data.FoodRepository
import data.UserRepository
import support.formFields

/*
 * Calls the screens make through their view model's repository; each yields the repository's
 * Result.
 */

/** Blood oxygen status bands. */
suspend fun BloodStatusCall(viewModel: BloodOxygenViewModel) =
    (viewModel.koinLazy.value as BloodOxygenRepository).statusList()

/** One page of blood oxygen records for the filters (page, pageSize, beginDate, endDate, status). */
suspend fun BloodOxygenPageCall(viewModel: BloodOxygenViewModel, filters: HashMap<String, Any?>) =
    (viewModel.koinLazy.value as BloodOxygenRepository).list(formFields(filters))

/** One page of articles of a category. */
suspend fun DiscoverCall(viewModel: UserInfoViewModel, page: String, pageSize: String, category: String) =
    (viewModel.koinLazy.value as UserRepository).articles(
        hashMapOf("page" to page, "pageSize" to pageSize, "category" to category)
    )

/** Details of the food with this uuid. */
suspend fun FoodDetailCall(viewModel: FoodViewModel, uuid: String) =
    (viewModel.koinLazy.value as FoodRepository).detail(uuid)
