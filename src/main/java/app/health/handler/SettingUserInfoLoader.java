package app.health.handler;

import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.ActivitySettingBinding;
import com.ralterix.android.health.ui.activity.SettingActivity;
import com.ralterix.android.repository.network.api.model.UserInfoResponse;

import java.util.regex.Pattern;

/**
 * Coroutine body that fills the settings screen's user header (name and avatar) from a user-info
 * response, which may be null.
 */
public final class SettingUserInfoLoader extends s4.i_2 implements z4.o_2 {

    public final SettingActivity activity;
    public final UserInfoResponse response;

    public SettingUserInfoLoader(SettingActivity activity, UserInfoResponse response, q4.e completion) {
        super(2, completion);
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final q4.e create(Object obj, q4.e completion) {
        return new SettingUserInfoLoader(activity, response, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SettingUserInfoLoader) create((I4.C_2) p1, (q4.e) p2)).invokeSuspend(m4.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f0.b.x(obj);
        SettingActivity settingActivity = activity;
        ActivitySettingBinding mDataBinding = activity.mDataBinding;
        // Both views are looked up inside userInfoLayout and may be absent, so every write below
        // checks for null first.
        ImageFilterView setting_item_head = (ImageFilterView) mDataBinding.userInfoLayout.findViewById(2131296782);
        ActivitySettingBinding mDataBinding2 = activity.mDataBinding;
        TextView setting_item_name = (TextView) mDataBinding2.userInfoLayout.findViewById(2131298534);
        UserInfoResponse response = this.response;
        // Name priority: a non-empty nickname, else a masked mobile number, else empty text. A
        // null response also clears the name.
        if (response != null) {
            if (response.getNickname().length() > 0) {
                if (setting_item_name != null) {
                    setting_item_name.setText(response.getNickname());
                }
            } else if (response.getMobile().length() > 0) {
                // Masking applies only to exactly eleven digits, so substring(0, 3) and
                // substring(7) stay in range. For example, 12345678901 becomes 123****8901.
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
            // A null response gives a null url, which still goes into the image request together
            // with the icon_user_none drawable.
            String url = this.response != null ? this.response.getHead_img_url() : null;
            com.bumptech.glide.o_2 request = ((com.bumptech.glide.o_2) ((com.bumptech.glide.o_2) com.bumptech.glide.b.b(settingActivity).e.g(settingActivity).k(url).k(R.drawable.icon_user_none)).g(R.drawable.icon_user_none));
            request.A(imageView);
        }

        return m4.m_2.a;
    }
}
