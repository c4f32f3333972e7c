/*
 * Connects pull-to-refresh and load-more on the calendar history screens to the host activity's
 * loadRecords(). Type 0 means the host is a CalendarBPActivity, and any other type a
 * CalendarBSActivity. The host must match the type, or the cast throws ClassCastException. A
 * refresh sets the host's page to 1 before loading.
 */
package app.health.handler;

import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.ui.activity.CalendarBPActivity;
import com.ralterix.android.health.ui.activity.CalendarBSActivity;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class CalendarRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final int type;
    public final BaseActivity host;

    public CalendarRefreshListener(BaseActivity host, int type) {
        this.type = type;
        this.host = host;
    }

    /**
     * Loads with the current page unchanged, unlike onRefresh(), which first resets the page to 1.
     */
    @Override
    public void onLoadMore() {
        // Which page is fetched is left to the activity's page field and to loadRecords().
        switch (this.type) {
            case 0:
                CalendarBPActivity bpActivity = (CalendarBPActivity) host;
                bpActivity.loadRecords();
                break;
            default:
                CalendarBSActivity bsActivity = (CalendarBSActivity) host;
                bsActivity.loadRecords();
                break;
        }
    }


    @Override
    public void onRefresh(RefreshLayout it) {
        // Pull-to-refresh starts again from the first page
        switch (this.type) {
            case 0:
                CalendarBPActivity activityBP = (CalendarBPActivity) host;
                // The reset comes before loadRecords(), so any use of page inside that call sees
                // 1.
                activityBP.page = 1;
                activityBP.loadRecords();
                break;
            default:
                CalendarBSActivity activityBS = (CalendarBSActivity) host;
                activityBS.page = 1;
                activityBS.loadRecords();
                break;
        }
    }
}
