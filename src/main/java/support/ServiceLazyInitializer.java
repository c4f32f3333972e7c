/*
 * A Function0 used as a lazy initializer: invoking it resolves one dependency from the owner's
 * Koin container, chosen by the code it was built with.
 */
package support;

import com.ralterix.android.channel.vasdolly.VasdollyChannelProvider;

import common.VipUiStateHolder;

import data.UserRepository;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * The account and VIP view models' lazy dependencies: each code fetches, from the owner's Koin,
 * what the owner casts the lazy's value to.
 */
public final class ServiceLazyInitializer implements Function0<Object> {
    private final KoinComponent owner;
    private final int code;

    public ServiceLazyInitializer(KoinComponent owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final Object invoke() {
        // Codes 0 and 2 both give UserRepository, 1 gives the channel provider and 3 the VIP state
        // holder. Any other code throws on first access.
        switch (code) {
            case 0:
            case 2:
                return get(UserRepository.class);
            case 1:
                return get(VasdollyChannelProvider.class);
            case 3:
                return get(VipUiStateHolder.class);
            default:
                throw new IllegalStateException("no dependency for code " + code);
        }
    }

    private Object get(Class<?> type) {
        Koin koin = owner.getKoin();
        // The Java class is turned into a KClass for Koin, with no qualifier and no parameters.
        return koin.get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }
}
