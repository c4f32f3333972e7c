/*
 * Builds the agreement link addresses and the clickable consent text that shows them. The
 * constructor reads the policy and service base addresses from Koin properties and appends the
 * channel string from a lazily resolved channel provider. buildText then lays out one action span
 * followed by both link spans, with wording chosen by the strict flag.
 */
package app.dialogs;

import org.koin.core.context.GlobalContext;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import com.ralterix.android.channel.vasdolly.VasdollyChannelProvider;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import di.InjectProvider;
import spans.ClickableColorSpan;
import spans.ClickableLinkSpan;

import text.TextFormatter;

public final class PolicyTextProvider implements KoinComponent {

    public final String policyUrl;
    public final String serviceUrl;

    public PolicyTextProvider() {
        // The lazy is made per instance and resolved on the first getValue; both reads below then
        // share that one provider.
        kotlin.Lazy channelProvider$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new InjectProvider(this, 14));

        Koin koin = GlobalContext.INSTANCE.get();
        String policyBase = (String) koin.getProperty("policyUrl");

        // append channel from vasdollyChannelProvider
        String channel = ((VasdollyChannelProvider) channelProvider$delegate.getValue()).readChannel();
        // The channel is appended with no separator, so the base address must already end with
        // whatever should precede it.
        this.policyUrl = policyBase.concat(channel);

        String serviceBase = (String) GlobalContext.INSTANCE.get().getProperty("serviceUrl");
        // readChannel is called again here instead of reusing the channel read above, though the
        // provider instance is the same.
        this.serviceUrl = serviceBase.concat(((VasdollyChannelProvider) channelProvider$delegate.getValue()).readChannel());
    }

    public final SpannedString buildText(Context context, boolean strictAgreementMode, Function0<Unit> onAgreementSelected) {
        String serviceUrlRef = this.serviceUrl;
        String policyUrlRef = this.policyUrl;

        if (strictAgreementMode) {
            // Strict mode: agreement prompt followed by both links
            SpannableStringBuilder result = new SpannableStringBuilder();
            // The lead-in span uses a fixed dark colour and carries onAgreementSelected, while
            // both link spans take their colour from a colour resource.
            ClickableColorSpan agreeSpan = new ClickableColorSpan(onAgreementSelected, Color.parseColor("#1C1C1C"));
            result.append(TextFormatter.format("已阅读并同意", agreeSpan));

            int linkColorStrict = context.getColor(2131100724);
            ClickableLinkSpan serviceStrictSpan = new ClickableLinkSpan(serviceUrlRef, linkColorStrict, "用户协议");
            result.append(TextFormatter.format("《用户协议》", serviceStrictSpan));

            int linkColorStrict2 = context.getColor(2131100724);
            ClickableLinkSpan privacyStrictSpan = new ClickableLinkSpan(policyUrlRef, linkColorStrict2, "隐私协议");
            result.append(TextFormatter.format("《隐私协议》", privacyStrictSpan));

            // Copying into a SpannedString returns an immutable snapshot of the built text and its
            // spans.
            return new SpannedString(result);
        } else {
            // Default mode: full-version prompt followed by both links
            SpannableStringBuilder result = new SpannableStringBuilder();
            ClickableColorSpan viewSpan = new ClickableColorSpan(onAgreementSelected, Color.parseColor("#1C1C1C"));
            result.append(TextFormatter.format("查看完整版", viewSpan));

            int linkColorNonStrict = context.getColor(2131100724);
            ClickableLinkSpan serviceNonStrictSpan = new ClickableLinkSpan(serviceUrlRef, linkColorNonStrict, "用户协议");
            result.append(TextFormatter.format("《用户协议》", serviceNonStrictSpan));

            int linkColorNonStrict2 = context.getColor(2131100724);
            // The links are the same as in strict mode; only the lead-in and the privacy link's
            // title differ.
            ClickableLinkSpan policyNonStrictSpan = new ClickableLinkSpan(policyUrlRef, linkColorNonStrict2, "隐私政策");
            result.append(TextFormatter.format("《隐私政策》", policyNonStrictSpan));

            return new SpannedString(result);
        }
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
