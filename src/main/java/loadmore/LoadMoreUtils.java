package loadmore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

import java.util.Collection;

/** BRVAH's load-more steps as the list screens use them. */
public final class LoadMoreUtils {
    private LoadMoreUtils() {
    }

    /** BRVAH's loadMoreEnd with its default argument: the end view stays shown. */
    public static void showLoadMoreEnd(BaseLoadMoreModule module) {
        module.loadMoreEnd(false);
    }

    /**
     * Sets the load-more state by the name that the page loaders pass: loadMoreComplete,
     * loadMoreEnd (the end view stays shown) or loadMoreFail; another name changes nothing.
     */
    public static void setState(BaseLoadMoreModule module, String state) {
        switch (state) {
            case "loadMoreComplete":
                module.loadMoreComplete();
                break;
            case "loadMoreEnd":
                module.loadMoreEnd(false);
                break;
            case "loadMoreFail":
                module.loadMoreFail();
                break;
            default:
                break;
        }
    }

    /** Shows a loaded page: page 1 replaces the rows, a later page appends to them. */
    public static <T> void showPage(BaseQuickAdapter<T, ?> adapter, int page, Collection<? extends T> rows) {
        if (page == 1) {
            adapter.setList(rows);
        } else {
            adapter.addData(rows);
        }
    }
}
