/*
 * Fills the user header on the settings screen from a UserInfoResponse. The name line shows the
 * nickname if there is one, otherwise a masked eleven-digit mobile number, otherwise an empty
 * string. The avatar is loaded with Glide into the head image. Both views are looked up inside the
 * binding's userInfoLayout, and each is skipped if the lookup returns null. A null response clears
 * the name and gives Glide a null URL.
 */
package app.health.handler;

import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.ActivitySettingBinding;
import com.ralterix.android.health.ui.activity.SettingActivity;
import com.ralterix.android.repository.network.api.model.UserInfoResponse;

import java.util.regex.Pattern;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SettingUserInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SettingActivity activity;
    public final UserInfoResponse response;

    public SettingUserInfoLoader(SettingActivity activity, UserInfoResponse response, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SettingUserInfoLoader(activity, response, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SettingUserInfoLoader) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SettingActivity settingActivity = activity;
        ActivitySettingBinding mDataBinding = activity.binding;
        ImageFilterView setting_item_head = (ImageFilterView) mDataBinding.userInfoLayout.findViewById(2131296782);
        ActivitySettingBinding mDataBinding2 = activity.binding;
        TextView setting_item_name = (TextView) mDataBinding2.userInfoLayout.findViewById(2131298534);
        UserInfoResponse response = this.response;
        if (response != null) {
            // A non-empty nickname always takes precedence over the mobile number.
            if (response.getNickname().length() > 0) {
                if (setting_item_name != null) {
                    setting_item_name.setText(response.getNickname());
                }
            } else if (response.getMobile().length() > 0) {
                // Only a string of exactly eleven digits qualifies. Anything else, such as a
                // number with a country prefix or spaces, shows an empty name.
                String PHONE_REGEX = "^\\d{11}$";
                Pattern pattern = Pattern.compile(PHONE_REGEX);
                String mobile = response.getMobile();
                if (pattern.matcher(mobile).matches()) {
                    if (setting_item_name != null) {
                        String phoneNumber = response.getMobile();
                        // Hide the middle four digits of the mobile number
                        setting_item_name.setText(phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, phoneNumber.length()));
                    }
                } else {
                    if (setting_item_name != null) {
                        setting_item_name.setText("");
                    }
                }
            } else if (setting_item_name != null) {
                setting_item_name.setText("");
            }
        } else {
            if (setting_item_name != null) {
                setting_item_name.setText("");
            }
        }
        ImageFilterView imageView = setting_item_head;
        if (imageView != null) {
            String url = this.response != null ? this.response.getHead_img_url() : null;
            // The placeholder and error drawables are the same icon, so a missing or failed image
            // shows the same default avatar as one still loading.
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(settingActivity).load(url).placeholder(R.drawable.icon_user_none).error(R.drawable.icon_user_none);
            request.into(imageView);
        }

        return Unit.INSTANCE;
    }
}
