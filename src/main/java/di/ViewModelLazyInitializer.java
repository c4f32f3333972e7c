/*
 * Resolves one dependency from the owner's Koin container, chosen by a numeric code fixed at
 * construction, each time a lazy calls invoke. Codes 20 to 29 each map to one class, and the
 * caller casts the returned Object to that class. An unknown code is accepted by the constructor
 * and only fails when invoke runs. Every case goes through get.
 */
package di;

import data.BloodOxygenRepository;
import data.BloodPressureRepository;
import data.BloodPressureSugarRepository;
import data.BloodSugarRepository;
import data.FoodRepository;
import data.LoginRepository;
import data.MedicineRepository;

import com.ralterix.android.channel.vasdolly.VasdollyChannelProvider;

import common.VipUiStateHolder;
import store.UserDataStore;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * The view models' lazy dependencies: each code fetches, from the owner's Koin, what the owner
 * casts the lazy's value to.
 */
public final class ViewModelLazyInitializer implements Function0<Object> {
    private final KoinComponent owner;
    /**
     * Selects the dependency; only 20 to 29 have a case.
     */
    private final int code;

    public ViewModelLazyInitializer(KoinComponent owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final Object invoke() {
        switch (code) {
            case 20:
                return get(BloodOxygenRepository.class);
            case 21:
                return get(BloodPressureSugarRepository.class);
            case 22:
                return get(BloodPressureRepository.class);
            case 23:
                return get(UserDataStore.class);
            case 24:
                return get(BloodSugarRepository.class);
            case 25:
                return get(FoodRepository.class);
            case 26:
                return get(LoginRepository.class);
            case 27:
                return get(VipUiStateHolder.class);
            case 28:
                return get(VasdollyChannelProvider.class);
            case 29:
                return get(MedicineRepository.class);
            default:
                // Thrown on the lazy's first read, not when the initializer is built.
                throw new IllegalStateException("no dependency for code " + code);
        }
    }

    private Object get(Class<?> type) {
        // The container is read from the owner at call time, so the owner's Koin must be started
        // before the lazy is first read.
        Koin koin = owner.getKoin();
        // The Java class is turned into a Kotlin class for Koin's get, with no qualifier and no
        // parameters, so the default definition of that type is returned.
        return koin.get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }
}
