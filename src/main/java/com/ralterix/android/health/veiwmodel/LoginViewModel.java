/*
 * Backs the login screen. It builds the agreement text that links to the user agreement and
 * privacy policy, starts WeChat authorization, and exposes one merged flow of screen states. Both
 * URLs are fixed in the constructor from Koin properties with the install channel appended. This
 * forces the channel provider and the WeChat helper to resolve during construction, while koinLazy
 * stays lazy. The helper's event flow is merged with this view model's own state flow in
 * getLoginState.
 */
package com.ralterix.android.health.veiwmodel;

import org.koin.core.context.GlobalContext;
import common.ClickableLinkSpan;
import app.health.common.VipErrorEvent;
import common.VipUiStateHolder;
import app.health.common.WxAuthStarted;

import support.LoginUiState;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import androidx.lifecycle.ViewModel;

import com.ralterix.android.channel.vasdolly.VasdollyChannelProvider;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;

import util.Strings;

import di.ViewModelLazyInitializer;

public final class LoginViewModel extends ViewModel implements KoinComponent {
    public final Lazy koinLazy;
    public final Lazy wechatHelper;
    public final String privacyPolicyUrl;
    public final String userServiceUrl;
    public final Flow eventFlow;
    public final MutableSharedFlow authEvents;

    public LoginViewModel() {
        this.koinLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelLazyInitializer(this, 26));

        this.wechatHelper = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelLazyInitializer(this, 27));

        // The channel provider is only needed to build the two URLs, so it stays a local and is
        // not kept.
        Lazy channelProvider = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelLazyInitializer(this, 28));

        // The channel is appended with no separator, so a property "P" and a channel "C" give
        // "PC". If the property is missing it comes back null, and concat throws while the view
        // model is being constructed.
        this.privacyPolicyUrl = ((String) GlobalContext.INSTANCE.get().getProperty("policyUrl")).concat(((VasdollyChannelProvider) channelProvider.getValue()).readChannel());
        this.userServiceUrl = ((String) GlobalContext.INSTANCE.get().getProperty("serviceUrl")).concat(((VasdollyChannelProvider) channelProvider.getValue()).readChannel());
        // Reading the helper's events here resolves the WeChat helper during construction rather
        // than on first use.
        this.eventFlow = ((VipUiStateHolder) this.wechatHelper.getValue()).events;
        // Starts out holding LoginUiState.INSTANCE, so a new collector sees that state at once. As
        // a state flow it also skips repeated equal values.
        this.authEvents = StateFlowKt.MutableStateFlow(LoginUiState.INSTANCE);
    }

    public final SpannedString buildAgreementText(Context context) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The lead-in is followed by a newline, so both linked titles sit together on the second
        // line.
        spannableStringBuilder.append("我已阅读并同意");
        spannableStringBuilder.append("\n");
        // Each title is paired with its own ClickableLinkSpan: the user agreement with
        // userServiceUrl, and on the next line the privacy policy with privacyPolicyUrl. Both use
        // the same ARGB blue.
        spannableStringBuilder.append(Strings.format("《用户协议》", new Object[]{new ClickableLinkSpan(this.userServiceUrl, Color.parseColor("#FF2F5AFF"), "用户协议")}));
        spannableStringBuilder.append(Strings.format("《隐私政策》", new Object[]{new ClickableLinkSpan(this.privacyPolicyUrl, Color.parseColor("#FF2F5AFF"), "隐私政策")}));
        return new SpannedString(spannableStringBuilder);
    }

    /** What the login screen renders: its own states (the SMS countdown) and the WeChat helper's events. */
    public final kotlinx.coroutines.flow.Flow<Object> getLoginState() {
        return kotlinx.coroutines.flow.FlowKt.merge(this.authEvents, this.eventFlow);
    }

    public final void loginWithWechat() {
        VipUiStateHolder vipUiStateHolder = (VipUiStateHolder) this.wechatHelper.getValue();
        boolean wxAppInstalled = ((IWXAPI) vipUiStateHolder.wxApi.getValue()).isWXAppInstalled();
        MutableSharedFlow sharedEventFlow = vipUiStateHolder.mutableEvents;

        // The install check picks the path. With WeChat present, a started event goes out before
        // the auth request is sent. Without it, only an error event is emitted and no request is
        // made.
        if (wxAppInstalled) {
            // tryEmit never suspends. Its boolean result is not checked, so an event the shared
            // flow cannot accept right now does not reach it.
            sharedEventFlow.tryEmit(WxAuthStarted.INSTANCE);
            SendAuth.Req req = new SendAuth.Req();
            // The scope asks WeChat for the user's profile information, and WeChat echoes the
            // state value back unchanged in its response.
            req.scope = "snsapi_userinfo";
            req.state = "menu";
            ((IWXAPI) vipUiStateHolder.wxApi.getValue()).sendReq(req);
            return;
        }
        sharedEventFlow.tryEmit(new VipErrorEvent("您尚未安装微信"));
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
