package app.health.handler

import app.health.util.ToastUtils
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.repository.network.api.model.BloodStatusBean
import data.BloodPressureRepository
import events.RefreshBloodPressureSugarEvent
import org.greenrobot.eventbus.EventBus
import result.Failure
import result.Success

/*
 * The add-blood-pressure screen's members that its click handler and status coroutine read under
 * other names: its two lazies (HelperInitializer 7 and 8) and the save.
 */

@Suppress("UNCHECKED_CAST")
val AddBloodPressureRecordActivity.bloodPressureViewModel: Lazy<BloodPressureViewModel>
    get() = lazyHelperOne as Lazy<BloodPressureViewModel>

@Suppress("UNCHECKED_CAST")
val AddBloodPressureRecordActivity.statusStore: Lazy<BloodPressureSugarViewModel>
    get() = lazyHelperTwo as Lazy<BloodPressureSugarViewModel>

/** The blood-pressure status bands (/bloodPressure/statusList); empty when the call fails. */
suspend fun BloodPressureSugarViewModel.fetchStatus(): List<BloodStatusBean> =
    when (val result = getKoin().get<BloodPressureRepository>().statusList()) {
        is Success -> result.data?.list.orEmpty()
        is Failure -> emptyList()
    }

/**
 * Stores the picked pair (/bloodPressure/store); on success tells the record screens to reload and
 * closes, else shows the server's message.
 */
suspend fun AddBloodPressureRecordActivity.saveBloodPressureRecord() {
    val result = BloodPressureViewModel.getRepository(bloodPressureViewModel.value)
        .store(defaultSystolicPick.toString(), defaultDiastolicPick.toString())
    when (result) {
        is Success -> {
            EventBus.getDefault().post(RefreshBloodPressureSugarEvent())
            finish()
        }
        is Failure -> ToastUtils.show(this, result.error.message)
    }
}
