package listener;

import android.app.Activity;
import android.view.View;

import com.ralterix.android.health.ui.activity.DiscoverDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Back buttons of the screens, by code. 11: the article page goes back in its history if it can,
 * else the screen closes.
 */
public final class BackClickListener implements Function1<View, Unit> {
    private final Activity activity;
    private final int code;

    public BackClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public Unit invoke(View view) {
        switch (code) {
            case 11: {
                DiscoverDetailActivity detail = (DiscoverDetailActivity) activity;
                if (detail.webView != null && detail.webView.canGoBack()) {
                    detail.webView.goBack();
                } else {
                    detail.finish();
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
