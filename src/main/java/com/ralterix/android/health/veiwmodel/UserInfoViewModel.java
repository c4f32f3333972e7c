/*
 * Saves an image file named iv_qw_qr.png under DCIM/hzmbloodpressure by running a block on the IO
 * dispatcher. It also holds one Koin dependency behind a synchronized lazy.
 */
package com.ralterix.android.health.veiwmodel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import support.SaveQrCodeBlock;
import support.ServiceLazyInitializer;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.coroutines.Continuation;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

import org.koin.core.component.KoinComponent;

public final class UserInfoViewModel extends ViewModel implements KoinComponent {
    public final Lazy koinLazy;

    public UserInfoViewModel() {
        this.koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLazyInitializer(this, 0));
    }

    public static Object saveQrCode(UserInfoViewModel model, Context context, String str, Continuation continuation) {
        // The file name and the DCIM subfolder are fixed here, so every save targets the same
        // path. The context and str are passed to the block unchanged.
        return BuildersKt.withContext(Dispatchers.getIO(), new SaveQrCodeBlock(context, str, "iv_qw_qr.png", "DCIM/hzmbloodpressure", null), continuation);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
