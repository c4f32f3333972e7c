/*
 * Drives the Discover tab fragment, the article list, the article detail and the knowledge
 * classroom under Robolectric, each test against a fresh Backend. setUp builds that Backend and
 * registers UserInfoViewModel in its Koin before any screen exists, and tearDown closes it. The
 * list tests follow a page counter (pageIndex or page) that stands at 2 once the first page has
 * loaded and at 3 after the second. The tests wait on that counter before they check the rows.
 */
package com.ralterix.android.health.ui.activity

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.ralterix.android.health.adapter.BaseQuickAdAdapter
import com.ralterix.android.health.ui.fragment.DiscoverFragment
import com.ralterix.android.health.veiwmodel.UserInfoViewModel
import com.ralterix.android.repository.network.Backend
import com.ralterix.android.repository.network.api.model.DiscoverBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Discover tab and the article screens against the replacement backend (45 articles, 15 per category). */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend()
        // Registered before any screen is built, so the screens in each test can resolve
        // UserInfoViewModel from this Backend's Koin.
        backend.koin.loadModules(listOf(module { viewModel { UserInfoViewModel() } }))
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun discoverTabPagesArticlesWithAdRowsAndOpensOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DiscoverFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitUntil { fragment.pageIndex == 2 }
        val rows = fragment.mAdapter.data
        // After the first page there are 10 articles (the second page brings the count to 20) plus
        // 3 ad rows, which makes 13 rows, and the first ad sits at index 3.
        assertEquals(13, rows.size)
        assertTrue(rows[3] is BaseQuickAdAdapter.AdItem)

        fragment.onLoadMore()
        waitUntil { fragment.pageIndex == 3 }
        assertEquals(20, fragment.mAdapter.data.count { it is DiscoverBean })
        // A pull refresh reloads page one, so the counter drops back to 2 and the appended second
        // page is gone, leaving 13 rows again.
        pull(fragment.mDataBinding.refreshLayout)
        waitUntil { fragment.pageIndex == 2 }
        assertEquals(13, fragment.mAdapter.data.size)

        // Row 0 is an article. Tapping it starts DiscoverDetailActivity and passes the row's bean
        // as the "discoverBean" extra, which must equal the row.
        fragment.mDataBinding.contentList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DiscoverDetailActivity::class.java.name, started.component!!.className)
        assertEquals(rows[0], started.getSerializableExtra("discoverBean"))
    }

    @Test
    fun articleListLoadsOnceAndRefreshReplacesPageOne() {
        val activity = Robolectric.buildActivity(DiscoverListActivity::class.java).setup().get()
        waitUntil { activity.pageIndex == 2 }
        // The sleep and the looper idle give any second first-page load time to run. A counter
        // still at 2 with 10 rows shows the list loaded only once.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, activity.pageIndex)
        assertEquals(10, activity.mAdapter.data.size)

        activity.onLoadMore()
        waitUntil { activity.pageIndex == 3 }
        assertEquals(20, activity.mAdapter.data.size)
        pull(activity.mDataBinding.refreshLayout)
        waitUntil { activity.pageIndex == 2 }
        assertEquals(10, activity.mAdapter.data.size)
    }

    @Test
    fun articleDetailShowsTitleAndPageAndBackGoesBackThenCloses() {
        // The detail page URL comes from the bean's id, so id 7 must load /article/html/7 on the
        // server.
        val bean = DiscoverBean(7, "血压知识：如何正确测量（十六字）", "", 1)
        val intent = Intent(RuntimeEnvironment.getApplication(), DiscoverDetailActivity::class.java).putExtra("discoverBean", bean)
        val activity = Robolectric.buildActivity(DiscoverDetailActivity::class.java, intent).setup().get()
        val title = activity.mDataBinding.tvTitle
        assertEquals(bean.title, title.text.toString())
        // Dividing the text size by scaledDensity turns pixels back into sp, and the expected
        // value is 20sp.
        assertEquals(20f, title.textSize / activity.resources.displayMetrics.scaledDensity, 0.01f)
        assertEquals(backend.server.baseUrl() + "/article/html/7", shadowOf(activity.webView).lastLoadedUrl)

        // While the WebView can go back, the back arrow steps back in the WebView and the screen
        // stays open.
        shadowOf(activity.webView).setCanGoBack(true)
        activity.mDataBinding.ivBack.performClick()
        assertEquals(1, shadowOf(activity.webView).goBackInvocations)
        assertFalse(activity.isFinishing)
        // Time passes between the two taps on the back arrow, so the second tap counts. Once the
        // WebView can no longer go back, the arrow finishes the screen.
        SystemClock.sleep(600)
        shadowOf(activity.webView).setCanGoBack(false)
        activity.mDataBinding.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun knowledgeClassroomPagesOneCategoryToTheEnd() {
        // Category 2 holds 15 articles. The first page brings 10 and the second brings the
        // remaining 5.
        val intent = Intent(RuntimeEnvironment.getApplication(), KnowledgeClassroomActivity::class.java).putExtra("category", 2)
        val activity = Robolectric.buildActivity(KnowledgeClassroomActivity::class.java, intent).setup().get()
        waitUntil { activity.page == 2 }
        assertEquals(10, activity.adapter.data.size)

        activity.onLoadMore()
        waitUntil { activity.page == 3 }
        assertEquals(15, activity.adapter.data.size)
        assertTrue(activity.adapter.data.all { it.category == 2 })
        // The second page came back short, so load-more reports End and requests no further page.
        assertEquals(LoadMoreStatus.End, activity.adapter.loadMoreModule.loadMoreStatus)
    }
}
