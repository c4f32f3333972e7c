package com.ralterix.android.health

import android.app.Application
import com.ralterix.android.channel.vasdolly.VasdollyChannelProvider
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import app.dialogs.PolicyTextProvider
import common.VipUiStateHolder
import store.UserDataStore
import com.ralterix.android.health.veiwmodel.BloodOxygenViewModel
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.health.veiwmodel.FoodViewModel
import com.ralterix.android.health.veiwmodel.LoginViewModel
import com.ralterix.android.health.veiwmodel.MedicineViewModel
import com.ralterix.android.health.veiwmodel.TraveMemoViewModel
import com.ralterix.android.health.veiwmodel.UserInfoViewModel
import com.ralterix.android.health.veiwmodel.VipBenefitsViewModel
import com.ralterix.android.repository.network.networkModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Starts Koin with the app's settings (assets/koin.properties: the backend's address, the agreement pages,
 * the ad SDK's app info), the network layer, and the view models and providers the screens ask for.
 */
class HealthApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@HealthApplication)
            androidFileProperties()
            modules(networkModule, appModule)
        }
    }

    /** Never called on a device; the host calls it between runs, so that the next start finds Koin stopped. */
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}

val appModule = module {
    viewModel { BloodPressureViewModel() }
    viewModel { BloodSugarViewModel() }
    viewModel { BloodOxygenViewModel() }
    viewModel { BloodPressureSugarViewModel() }
    viewModel { FoodViewModel() }
    viewModel { MedicineViewModel() }
    viewModel { TraveMemoViewModel() }
    viewModel { UserInfoViewModel() }
    viewModel { VipBenefitsViewModel() }
    single { VasdollyChannelProvider(androidContext()) }
    viewModel { LoginViewModel() }
    single { UserDataStoreImpl() } bind UserDataStore::class
    single { PolicyTextProvider() }
    single { VipUiStateHolder(androidContext(), getProperty("wxAppId", "")) }
}
