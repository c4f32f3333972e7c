/*
 * Updates the blood-sugar device screen after a search finds no device. The device image and empty
 * text switch to the no-device state and the loading dots are hidden. The connect button is then
 * either offered again or replaced by the no-device view. The activity's connectAttempts, compared
 * with maxConnectAttempts, decides which, and the counter is raised only when a retry is offered.
 */
package app.health.handler;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.allen.library.helper.ShapeBuilder;
import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.ActivityBloodSugarDeviceBinding;
import com.ralterix.android.health.ui.activity.BloodSugarDeviceActivity;

import ext.ViewExtensions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BloodSugarDeviceStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BloodSugarDeviceActivity activity;

    public BloodSugarDeviceStateUpdater(BloodSugarDeviceActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new BloodSugarDeviceStateUpdater(activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BloodSugarDeviceStateUpdater) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Every view comes from the activity's binding, and Android views may only be changed on
        // the main thread, so this body must run there.
        ActivityBloodSugarDeviceBinding mDataBinding = activity.mDataBinding;
        mDataBinding.syncedDeviceImage.setImageResource(R.drawable.icon_no_device);
        mDataBinding.emptyText.setText("暂无可用设备");
        LinearLayout linearLayout = mDataBinding.llLoadingDot;
        ViewExtensions.gone(linearLayout);
        ShapeTextView shapeTextView = mDataBinding.stvBsDeviceConnect;
        LinearLayout linearLayout2 = mDataBinding.llBsNoDevice;
        int attempts = activity.connectAttempts;
        int maxAttempts = activity.maxConnectAttempts;
        // Example: starting at 0 with a maximum of 3, the first three runs show the retry button
        // and bring the count to 3. The fourth run takes this branch.
        if (attempts >= maxAttempts) {
            // Out of retries: hide the connect button and show the no-device view
            ViewExtensions.gone(shapeTextView);
            ViewExtensions.visible(linearLayout2);
        } else {
            shapeTextView.setText("重新连接");
            // The shape builder is null-checked both times. The fill colour is set first, and
            // into() then reapplies the shape so the new colour shows.
            ShapeBuilder shapeBuilder = shapeTextView.getShapeBuilder();
            if (shapeBuilder != null) {
                shapeBuilder.solidColor = Color.parseColor("#3EC2AE");
            }
            ShapeBuilder shapeBuilder2 = shapeTextView.getShapeBuilder();
            if (shapeBuilder2 != null) {
                shapeBuilder2.into(shapeTextView);
            }
            shapeTextView.setEnabled(true);
            ViewExtensions.visible(shapeTextView);
            ViewExtensions.gone(linearLayout2);
            // The counter rises only in this branch, so once the maximum is reached every later
            // run stays in the no-device state until something else lowers the count.
            activity.connectAttempts++;
        }

        // The binding is returned as the coroutine's result instead of Unit.
        return mDataBinding;
    }
}
