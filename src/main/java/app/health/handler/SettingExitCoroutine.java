package app.health.handler;

import app.health.event.SettingFinishEvent;
import org.greenrobot.eventbus.EventBus;

import com.ralterix.android.health.ui.activity.SettingActivity;

/**
 * Same steps as SettingLogoutCoroutine: post a SettingFinishEvent, then finish the settings
 * activity.
 */
public final class SettingExitCoroutine extends s4.i_2 implements z4.o_2 {

    public final SettingActivity activity;

    public SettingExitCoroutine(SettingActivity activity, q4.e completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final q4.e create(Object obj, q4.e completion) {
        return new SettingExitCoroutine(activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SettingExitCoroutine) create((I4.C_2) p1, (q4.e) p2)).invokeSuspend(m4.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f0.b.x(obj);
        // The event is posted before finish() is called.
        EventBus.getDefault().post(new SettingFinishEvent());
        activity.finish();
        return m4.m_2.a;
    }
}
