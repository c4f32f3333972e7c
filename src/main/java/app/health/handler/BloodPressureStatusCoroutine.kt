package app.health.handler

import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity

/**
 * Suspends on the status store's fetch. The click handler calls it from the screen's lifecycle scope.
 */
suspend fun AddBloodPressureRecordActivity.loadBloodPressureStatus() =
    statusStore.value.fetchStatus()
