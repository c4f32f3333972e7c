/*
 * Builds a consent dialog that cannot be cancelled, shown over a FragmentActivity. The constructor
 * inflates the main layout, checks each required child view in turn, and sets the title and the
 * policy paragraph with service and privacy links. It then inflates one of two action layouts into
 * the content container: a strict one with a checkbox row, or a default one with a confirm row.
 * The shared button and an optional close button get refuse actions, and the action row gets an
 * agree action, each with the matching ConsentCallback. Link addresses and the action-row text
 * come from a lazily resolved PolicyTextProvider.
 */
package app.dialogs;

import org.koin.core.context.GlobalContext;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.ralterix.android.ad.repository.localcache.AdConfigCache;
import com.ralterix.android.health.databinding.LayoutPrivacyActionDefaultBinding;
import com.ralterix.android.health.databinding.LayoutPrivacyActionStrictBinding;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import agreement.AgreementTextAction;
import clicks.AgreeClickAction;
import consent.ConsentCallback;
import di.InjectProvider;
import ext.ViewExtensions;
import spans.ClickableLinkSpan;

import text.TextFormatter;

public final class PrivacyDialog implements KoinComponent {
    /**
     * The field is assigned only once the main layout has all its required views; because it is
     * final, every path that returns normally sets it first.
     */
    public final AppCompatDialog dialog;
    public final FragmentActivity activity;

    public PrivacyDialog(FragmentActivity context, boolean useStrict, ConsentCallback agreeListener, ConsentCallback refuseListener) {
        this.activity = context;
        // Resolved on the first getValue, for the paragraph links; later calls for the action-row
        // text return the same instance.
        kotlin.Lazy policyTextProvider$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new InjectProvider(this, 13));

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View container = layoutInflater.inflate(2131493004, null, false);

        // id is set just before each lookup, so when one fails the exception at the end can name
        // the missing view.
        int id = 2131296413;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(container, 2131296413);
        if (button != null) {
            id = 2131296539;
            TextView contentText = (QMUISpanTouchFixTextView) ViewBindings.findChildViewById(container, 2131296539);
            if (contentText != null) {
                id = 2131296582;
                // Some children are looked up only to confirm they exist; their references are not
                // kept.
                if ((QMUISpanTouchFixTextView) ViewBindings.findChildViewById(container, 2131296582) != null) {
                    id = 2131296672;
                    if ((FrameLayout) ViewBindings.findChildViewById(container, 2131296672) != null) {
                        id = 2131297959;
                        FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(container, 2131297959);
                        if (contentContainer != null) {
                            id = 2131297960;
                            if ((ShapeLinearLayout) ViewBindings.findChildViewById(container, 2131297960) != null) {
                                id = 2131298282;
                                TextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(container, 2131298282);
                                if (titleText != null) {
                                    FrameLayout rootFrame = (FrameLayout) container;
                                    AppCompatDialog dialog = new AppCompatDialog(context, 2131886544);
                                    // Layout params of -1 by -1 mean MATCH_PARENT in both
                                    // directions; with the two flags below, neither back press nor
                                    // an outside tap dismisses the dialog.
                                    dialog.setContentView((View) rootFrame, new ViewGroup.LayoutParams(-1, -1));
                                    dialog.setCancelable(false);
                                    dialog.setCanceledOnTouchOutside(false);
                                    this.dialog = dialog;

                                    PolicyTextProvider textProvider = (PolicyTextProvider) policyTextProvider$delegate.getValue();
                                    AdConfigCache cache = AdConfigCache.INSTANCE;
                                    // The title puts the business ID from AdConfigCache inside the
                                    // greeting's parentheses.
                                    titleText.setText("亲爱的用户（" + cache.getBusinessId() + "）！");

                                    // LinkMovementMethod is needed for the clickable spans in this
                                    // text to receive taps.
                                    contentText.setMovementMethod(LinkMovementMethod.getInstance());

                                    // 构建协议文本
                                    Object[] privacySpan = new Object[1];
                                    // One-element arrays hold each span passed to
                                    // TextFormatter.format together with its label.
                                    Object[] serviceSpan = new Object[1];
                                    cache.getBusinessId();

                                    // The paragraph is fixed text with the service link, a joining
                                    // word and the privacy link spliced in; each link uses the
                                    // provider's channel-suffixed address.
                                    SpannableStringBuilder spanUtils = new SpannableStringBuilder();
                                    spanUtils.append("请你务必审慎阅读、充分理解服务协议与隐私政策各条款，包括但不限于: 为了向你提供应用功能服务，我们需要收集你的设备信息、日志等个人信息。获取相关功能使用权限。你可阅读");
                                    int linkColor = context.getColor(2131099689);
                                    String serviceUrl = textProvider.serviceUrl;
                                    serviceSpan[0] = new ClickableLinkSpan(serviceUrl, linkColor, "服务协议");
                                    spanUtils.append(TextFormatter.format("“服务协议”", serviceSpan));
                                    spanUtils.append("和");
                                    int linkColor2 = context.getColor(2131099689);
                                    String privacyUrl = textProvider.policyUrl;
                                    privacySpan[0] = new ClickableLinkSpan(privacyUrl, linkColor2, "隐私政策");
                                    spanUtils.append(TextFormatter.format("“隐私政策”", privacySpan));
                                    spanUtils.append("了解详细信息。如你同意请点击“同意”开始接受我们的服务。");
                                    contentText.setText(new SpannedString(spanUtils));

                                    ViewGroup viewGroup = contentContainer;
                                    // Exactly one action layout is added: each branch returns once
                                    // its views are found and wired, so the default layout below
                                    // runs only when useStrict is false.
                                    if (useStrict) {
                                        View strictView = layoutInflater.inflate(2131493280, null, false);

                                        id = 2131296402;
                                        // This lookup and the agreement-text lookup use the same
                                        // IDs as the default layout, so the two layouts share
                                        // those view IDs.
                                        ShapeLinearLayout checkboxContainer = (ShapeLinearLayout) ViewBindings.findChildViewById(strictView, 2131296402);
                                        if (checkboxContainer != null) {
                                            id = 2131296474;
                                            AppCompatCheckBox agreeCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(strictView, 2131296474);
                                            if (agreeCheckBox != null) {
                                                id = 2131297961;
                                                AppCompatTextView agreementText = (AppCompatTextView) ViewBindings.findChildViewById(strictView, 2131297961);
                                                if (agreementText != null) {
                                                    ConstraintLayout strictRoot = (ConstraintLayout) strictView;
                                                    // The binding is built by hand from the views just
                                                    // checked, then handed to both the agree action and
                                                    // the agreement-text action.
                                                    LayoutPrivacyActionStrictBinding strictBinding = new LayoutPrivacyActionStrictBinding(strictRoot, checkboxContainer, agreeCheckBox, agreementText);

                                                    viewGroup.addView(strictRoot);

                                                    // Tapping the checkbox row runs AgreeClickAction in
                                                    // mode 1 with the binding, this dialog and the agree
                                                    // callback.
                                                    ViewExtensions.setOnClick(checkboxContainer, new AgreeClickAction(1, strictBinding, this, agreeListener));

                                                    agreementText.setMovementMethod(LinkMovementMethod.getInstance());
                                                    // A highlight colour of 0 is transparent, so tapping
                                                    // a link leaves no coloured background behind.
                                                    agreementText.setHighlightColor(0);
                                                    // In strict mode the lead-in span carries an
                                                    // AgreementTextAction tied to the same binding.
                                                    agreementText.setText(((PolicyTextProvider) policyTextProvider$delegate.getValue()).buildText(context, true, new AgreementTextAction(strictBinding, 3)));

                                                    // Refuse modes differ by layout and control: 2 and 3
                                                    // in the strict layout, 0 and 1 in the default
                                                    // layout.
                                                    ViewExtensions.setOnClick(button, new RefuseClickAction(this, refuseListener, 2));

                                                    // The close button is optional: plain findViewById
                                                    // returns null when the layout lacks it, and then no
                                                    // refuse action is attached.
                                                    View closeButton = strictRoot.findViewById(2131297822);
                                                    if (closeButton != null) {
                                                        ViewExtensions.setOnClick(closeButton, new RefuseClickAction(this, refuseListener, 3));
                                                    }
                                                    return;
                                                }
                                            }
                                        }

                                        // Reached only when a strict-layout view is missing; id
                                        // names the first one not found.
                                        String message = "Missing required view with ID: ".concat(strictView.getResources().getResourceName(id));
                                        throw new NullPointerException(message);
                                    }

                                    // The default layout holds a confirm row and policy text whose
                                    // lead-in span carries ViewFullTextAction.INSTANCE.
                                    View defaultView = layoutInflater.inflate(2131493279, null, false);

                                    id = 2131296342;
                                    AppCompatTextView confirmText = (AppCompatTextView) ViewBindings.findChildViewById(defaultView, 2131296342);
                                    if (confirmText != null) {
                                        id = 2131296402;
                                        QMUIRoundLinearLayout confirmContainer = (QMUIRoundLinearLayout) ViewBindings.findChildViewById(defaultView, 2131296402);
                                        if (confirmContainer != null) {
                                            id = 2131297961;
                                            QMUISpanTouchFixTextView policyText = (QMUISpanTouchFixTextView) ViewBindings.findChildViewById(defaultView, 2131297961);
                                            if (policyText != null) {
                                                ConstraintLayout defaultRoot = (ConstraintLayout) defaultView;
                                                LayoutPrivacyActionDefaultBinding defaultBinding =
                                                        new LayoutPrivacyActionDefaultBinding(
                                                                defaultRoot,
                                                                confirmText,
                                                                confirmContainer,
                                                                policyText
                                                        );

                                                // Added to the content container found at the start,
                                                // just as the strict root is.
                                                viewGroup.addView(defaultRoot);

                                                TextView policyLink = policyText;
                                                policyLink.setMovementMethod(LinkMovementMethod.getInstance());
                                                policyLink.setHighlightColor(0);
                                                policyLink.setText(((PolicyTextProvider) policyTextProvider$delegate.getValue()).buildText(context, false, ViewFullTextAction.INSTANCE));

                                                // Tapping the confirm row runs AgreeClickAction in
                                                // mode 2 with the default binding.
                                                ViewExtensions.setOnClick(confirmContainer, new AgreeClickAction(2, defaultBinding, agreeListener, this));

                                                ViewExtensions.setOnClick(button, new RefuseClickAction(this, refuseListener, 0));

                                                View privacyCloseButton = defaultRoot.findViewById(2131297822);
                                                if (privacyCloseButton != null) {
                                                    ViewExtensions.setOnClick(privacyCloseButton, new RefuseClickAction(this, refuseListener, 1));
                                                }
                                                return;
                                            }
                                        }
                                    }

                                    // Thrown only for a missing default-layout view; the message
                                    // uses that layout's resources to turn id into a name.
                                    String message = "Missing required view with ID: ".concat(defaultView.getResources().getResourceName(id));
                                    throw new NullPointerException(message);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when a main-layout view is missing, so the constructor ends before the dialog
        // field is ever set.
        String message = "Missing required view with ID: ".concat(container.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
