/*
 * Each function is a suspend extension that passes its own continuation, as the last argument, to
 * the view-model method with the same name, and fixes that call's Result type. Inside each block
 * the two-argument call resolves to the member, because members win over extensions of the same
 * name. suspendCoroutineUninterceptedOrReturn returns the member's value at once unless it returns
 * COROUTINE_SUSPENDED; in that case the caller stays suspended until the member resumes the
 * continuation. JvmName gives the facade class the name ViewModelSuspendCalls for Java callers.
 */
@file:JvmName("ViewModelSuspendCalls")

package com.ralterix.android.health.veiwmodel

import com.ralterix.android.repository.network.api.model.BloodOxygenCalendarResponse
import com.ralterix.android.repository.network.api.model.BloodPressureCalendarResponse
import com.ralterix.android.repository.network.api.model.BloodPressureResponse
import com.ralterix.android.repository.network.api.model.BloodPressureSugarDataResponse
import com.ralterix.android.repository.network.api.model.BloodPressureSugarInfoResponse
import com.ralterix.android.repository.network.api.model.BloodSugarCalendarResponse
import com.ralterix.android.repository.network.api.model.BloodSugarResponse
import result.Result
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The Java view models' suspend methods (continuation as the last parameter) as Kotlin suspend
 * calls with their result types, for the Kotlin loaders that call them without a continuation.
 */

suspend fun BloodPressureViewModel.fetchRecords(yearMonth: String) =
    suspendCoroutineUninterceptedOrReturn<Result<BloodPressureCalendarResponse>> { fetchRecords(yearMonth, it) }

/**
 * Passes beginDate and endDate through in that order and yields the shared pressure-and-sugar info
 * response.
 */
suspend fun BloodPressureViewModel.saveRecord(beginDate: String, endDate: String) =
    suspendCoroutineUninterceptedOrReturn<Result<BloodPressureSugarInfoResponse>> { saveRecord(beginDate, endDate, it) }

/**
 * Kotlin's HashMap is invariant, so a HashMap<String, String> cannot be passed where
 * HashMap<String, Any> is expected. A new map is built from params instead, and changes the callee
 * makes to it never reach params.
 */
suspend fun BloodPressureViewModel.uploadRecords(params: HashMap<String, String>) =
    suspendCoroutineUninterceptedOrReturn<Result<BloodPressureResponse>> { uploadRecords(HashMap<String, Any>(params), it) }

suspend fun BloodSugarViewModel.fetchSugar(yearMonth: String) =
    suspendCoroutineUninterceptedOrReturn<Result<BloodSugarCalendarResponse>> { fetchSugar(yearMonth, it) }

suspend fun BloodSugarViewModel.saveSugar(beginDate: String, endDate: String) =
    suspendCoroutineUninterceptedOrReturn<Result<BloodPressureSugarInfoResponse>> { saveSugar(beginDate, endDate, it) }

/**
 * Copies params for the same reason as uploadRecords.
 */
suspend fun BloodSugarViewModel.uploadSugar(params: HashMap<String, String>) =
    suspendCoroutineUninterceptedOrReturn<Result<BloodSugarResponse>> { uploadSugar(HashMap<String, Any>(params), it) }

/**
 * Takes no arguments besides the continuation.
 */
suspend fun BloodPressureSugarViewModel.loadData() =
    suspendCoroutineUninterceptedOrReturn<Result<BloodPressureSugarDataResponse>> { loadData(it) }

suspend fun BloodOxygenViewModel.fetchCalendar(yearMonth: String) =
    suspendCoroutineUninterceptedOrReturn<Result<BloodOxygenCalendarResponse>> { fetchCalendar(yearMonth, it) }
