/*
 * Backs the membership screen. It builds the member-agreement text that links to the VIP service
 * page, and it starts WeChat Pay from a PayResponse. The service URL is fixed in the constructor
 * from a Koin property with the install channel appended. Payment requests and the not-installed
 * error both go through the wechatPay helper, whose event flow the screen reads through
 * getEventFlow. handlePayResponse is a second entry point to startWechatPay.
 */
package com.ralterix.android.health.veiwmodel;

import org.koin.core.context.GlobalContext;
import common.ClickableLinkSpan;
import app.health.common.VipErrorEvent;
import app.health.common.VipEvent;
import common.VipUiStateHolder;

import support.ServiceLazyInitializer;

import kotlinx.coroutines.flow.Flow;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import androidx.lifecycle.ViewModel;

import com.ralterix.android.channel.vasdolly.VasdollyChannelProvider;
import com.ralterix.android.repository.network.api.model.PayResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

public final class VipBenefitsViewModel extends ViewModel implements KoinComponent {
    public final String vipServiceUrl;
    public final Lazy wechatHelper;
    public final Flow payEvents;
    public final Lazy wechatPay;

    public VipBenefitsViewModel() {
        Lazy channelProvider = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLazyInitializer(this, 1));
        // The channel is appended with no separator, so a property "P" and a channel "C" give
        // "PC". A missing property comes back null, and concat then throws during construction.
        this.vipServiceUrl = ((String) GlobalContext.INSTANCE.get().getProperty("vipServiceUrl")).concat(((VasdollyChannelProvider) channelProvider.getValue()).readChannel());
        // The auto-renewal URL is resolved here, but the result is not kept.
        ((String) GlobalContext.INSTANCE.get().getProperty("vipAutoRenewalUrl")).concat(((VasdollyChannelProvider) channelProvider.getValue()).readChannel());
        this.wechatHelper = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLazyInitializer(this, 2));
        this.wechatPay = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLazyInitializer(this, 3));
        // Reading events here resolves wechatPay during construction, so its Koin lookup happens
        // as soon as the view model is created.
        this.payEvents = ((VipUiStateHolder) this.wechatPay.getValue()).events;
    }

    public final SpannedString buildMemberAgreement(Context context) {
        String str = this.vipServiceUrl;
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("开通会员即表示同意");
        String str2 = "《会员服务协议》";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(str2);
        // The span runs from 0 to the full length, so the whole bracketed title carries the link
        // to vipServiceUrl. The colour comes from the context's resources, so a real context is
        // required.
        spannableString.setSpan(new ClickableLinkSpan(str, context.getColor(2131099689), "会员服务协议"), 0, spannableString.length(), 33);
        ssb.append(spannableString);
        return new SpannedString(ssb);
    }

    /**
     * Builds the same linked title as buildMemberAgreement, behind a different lead-in sentence.
     */
    public final SpannedString buildAgreementPrompt(Context context) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("请您阅读并同意");
        String str2 = this.vipServiceUrl;
        SpannableStringBuilder spannableString = new SpannableStringBuilder("《会员服务协议》");
        spannableString.setSpan(new ClickableLinkSpan(str2, context.getColor(2131099689), "会员服务协议"), 0, spannableString.length(), 33);
        sb.append(spannableString);
        return new SpannedString(sb);
    }

    public final void startWechatPay(PayResponse payResponse) {
        VipUiStateHolder stateHolder = (VipUiStateHolder) this.wechatPay.getValue();
        // Payment fields are copied only when WeChat is installed. Otherwise the error event goes
        // to the helper's shared flow and nothing is sent.
        if (((IWXAPI) stateHolder.wxApi.getValue()).isWXAppInstalled()) {
            PayReq payReq = new PayReq();
            payReq.appId = payResponse.getAppid();
            payReq.partnerId = payResponse.getPartnerid();
            payReq.prepayId = payResponse.getPrepayid();
            payReq.nonceStr = payResponse.getNoncestr();
            // PayReq holds the timestamp as text, so the number is converted with String.valueOf;
            // for example, 12345 becomes "12345".
            payReq.timeStamp = String.valueOf(payResponse.getTimestamp());
            payReq.packageValue = payResponse.getPackage();
            payReq.sign = payResponse.getSign();
            ((IWXAPI) stateHolder.wxApi.getValue()).sendReq(payReq);
            return;
        }
        // tryEmit does not suspend, so this method stays non-suspending and can be called from the
        // main thread.
        stateHolder.mutableEvents.tryEmit(new VipErrorEvent("您尚未安装微信"));
    }

    /** The payment events under the name the screen's observer reads them. */
    @SuppressWarnings("unchecked")
    public final Flow<VipEvent> getEventFlow() {
        return payEvents;
    }

    /** The name VipPayResultCoroutine hands the WeChat payment parameters over under. */
    public final void handlePayResponse(PayResponse payResponse) {
        startWechatPay(payResponse);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
