package loadmore;

/** BRVAH's loadMoreEnd with its default argument: the end view stays shown. */
public final class LoadMoreUtils {
    private LoadMoreUtils() {
    }

    public static void showLoadMoreEnd(LoadMore loadMore) {
        loadMore.module.loadMoreEnd(false);
    }
}
