/*
 * Calls HealthCallbackAdapter in the roles its constructors give it, each through the library
 * interface that would call it: Glide's transcoder, Gson's serialization context, two window-inset
 * listeners and a touched-span lookup. It then checks TopBarHeightSyncListener after a real layout
 * pass. Each block builds only what its library needs and checks one visible effect.
 */
package app.health.handler

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.text.SpannableString
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.arch.SwipeBackLayout
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.qmuiteam.qmui.util.QMUIWindowInsetHelper
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** HealthCallbackAdapter's library roles and TopBarHeightSyncListener, each called the way its library calls it. */
@RunWith(RobolectricTestRunner::class)
class LibraryRolesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun eachRoleDoesItsWorkWhenItsLibraryCallsIt() {
        // Glide's Bitmap-to-bytes transcoder: target = format, kind = quality; the bitmap is released.
        var recycled = false
        // A 4 by 3 ARGB_8888 bitmap takes 4 × 3 × 4 = 48 bytes, which is the size the resource
        // reports.
        val bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888)
        val resource = object : Resource<Bitmap> {
            override fun getResourceClass() = Bitmap::class.java
            override fun get() = bitmap
            override fun getSize() = 48
            override fun recycle() { recycled = true }
        }
        @Suppress("UNCHECKED_CAST")
        val transcoder = HealthCallbackAdapter(Bitmap.CompressFormat.PNG, 100) as ResourceTranscoder<Bitmap, ByteArray>
        assertTrue(transcoder.transcode(resource, Options())!!.get().isNotEmpty())
        assertTrue(recycled)

        // Gson: a tree serializer handed this context serializes through the TreeTypeAdapter's Gson.
        val tree = TreeTypeAdapter<Any>(null, null, Gson(), TypeToken.get(Any::class.java), null)
        val jsonContext = HealthCallbackAdapter(tree)
        // The serializer doubles each element and hands the list back to the context, so [1,2]
        // comes out as [2,4].
        val doubled = JsonSerializer<List<Int>> { src, _, ctx -> ctx.serialize(src.map { it * 2 }) }
        assertEquals("[2,4]", doubled.serialize(listOf(1, 2), null, jsonContext).toString())
        // Deserializing goes through the same context and turns the primitive 7 back into the Int
        // 7.
        assertEquals(7, jsonContext.deserialize(JsonPrimitive(7), Int::class.java))

        // androidx dispatches insets to a SwipeBackLayout child (kind 3): padded by the handler's type.
        val swipeBack = SwipeBackLayout(context).apply { setOnInsetsHandler { WindowInsetsCompat.Type.statusBars() } }
        val child = View(context)
        ViewCompat.setOnApplyWindowInsetsListener(child, HealthCallbackAdapter(swipeBack, 3))
        val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 24, 0, 0)).build()
        ViewCompat.dispatchApplyWindowInsets(child, insets)
        assertEquals(24, child.paddingTop)

        // QMUIWindowInsetHelper hands insets to its handler (kind 6): the collapsing bar keeps them.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val topBar = QMUICollapsingTopBarLayout(activity).apply { fitsSystemWindows = true }
        // The helper is registered for status bars with the adapter as its handler. After the
        // dispatch, the bar's last insets are the 24 px top inset.
        QMUIWindowInsetHelper.handleWindowInsets(topBar, WindowInsetsCompat.Type.statusBars(), HealthCallbackAdapter(topBar, 6), false, false, false)
        ViewCompat.dispatchApplyWindowInsets(topBar, insets)
        assertEquals(Insets.of(0, 24, 0, 0), LibraryInternals.lastInsets(topBar))

        // The pressed-span lookup finds QMUI's touchable span under a touch on the text, none beside it.
        val link = object : QMUITouchableSpan(0, 0, 0, 0) { override fun onSpanClick(widget: View) {} }
        val text = SpannableString("ab").apply { setSpan(link, 0, 2, 0) }
        // The view is measured and laid out at 200 by 100 so that its layout can map a touch
        // position to a character.
        val textView = TextView(context).apply { this.text = text; measure(200, 100); layout(0, 0, 200, 100) }
        val at = { x: Float -> MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1f, 0) }
        assertSame(link, HealthCallbackAdapter.findClickedSpan(textView, text, at(1f)))
        // At x 190 the touch lies past the two characters, so no span is found.
        assertNull(HealthCallbackAdapter.findClickedSpan(textView, text, at(190f)))

        // TopBarHeightSyncListener: after the first layout the text view takes the top bar's height.
        val bar = QMUITopBarLayout(activity)
        val label = TextView(activity)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0)
        // The bar gets a fixed height of 120 px, and the label starts at a height of 0.
        activity.setContentView(LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; addView(bar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120)); addView(label, params) })
        bar.viewTreeObserver.addOnGlobalLayoutListener(TopBarHeightSyncListener(bar, params, label, 0))
        // Idling runs the layout pass. That fires the global layout listener, which copies the
        // bar's height into the label's params.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(120, bar.height)
        assertEquals(bar.height, label.layoutParams.height)
    }
}
