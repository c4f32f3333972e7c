package q1;

import com.chad.library.adapter.base.module.LoadMoreModule;

/** Obfuscated name of BRVAH's LoadMoreModule: an adapter that is one gets the load-more footer. */
public interface d_2 extends LoadMoreModule {
}
