package app.health.request

import com.ralterix.android.health.veiwmodel.UserInfoViewModel
import data.UserRepository

/*
 * Account calls of the body-data and VIP screens through UserInfoViewModel's repository; each
 * yields the repository's Result.
 */

/** The stored body measures. */
suspend fun FetchBodyDataCall(viewModel: UserInfoViewModel) =
    (viewModel.koinLazy.value as UserRepository).bodyData()

/** Stores the body measures as entered. */
suspend fun SaveBodyDataCall(
    height: String,
    weight: String,
    waist: String,
    hip: String,
    thigh: String,
    leg: String,
    viewModel: UserInfoViewModel,
) = (viewModel.koinLazy.value as UserRepository).saveBodyData(
    hashMapOf("height" to height, "weight" to weight, "waist" to waist, "hip" to hip, "thigh" to thigh, "leg" to leg)
)

/** The account info, whose is_vip says whether the VIP is active. */
suspend fun FetchVipInfoCall(viewModel: UserInfoViewModel) =
    (viewModel.koinLazy.value as UserRepository).userInfo()
