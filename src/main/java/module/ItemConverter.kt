package module

import com.chad.library.adapter.base.module.LoadMoreModule

/** Marks a BRVAH list adapter that pages with BRVAH's load-more module. */
interface ItemConverter : LoadMoreModule
