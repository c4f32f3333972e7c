package module;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * Marks an adapter that pages its rows: BRVAH gives adapters that are a LoadMoreModule their
 * load-more footer (getLoadMoreModule()).
 */
public interface AdapterModule extends LoadMoreModule {
}
