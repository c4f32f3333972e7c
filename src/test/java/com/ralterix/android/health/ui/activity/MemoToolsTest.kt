/*
 * Tests the travel memo screens, the memo tab's banner, the medicine log with a photo, the
 * glucometer links, the blood sugar device screen, and the screen light and clock pages. Most
 * tests run with no Backend. The memo tests go through the memo store that
 * TraveMemoViewModel.loadMemos reads back. The tap helper moves the main looper's clock past the
 * click guard before each click and runs the work the click posts. The next helper builds
 * whichever activity the previous screen started, passing along the same intent. Only the medicine
 * test opens a Backend, and it signs in as a guest first.
 */
package com.ralterix.android.health.ui.activity

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.ralterix.android.health.R
import com.ralterix.android.health.appModule
import com.ralterix.android.health.bean.TravelMemoBean
import com.ralterix.android.health.ui.fragment.MemoFragment
import com.ralterix.android.health.veiwmodel.TraveMemoViewModel
import com.ralterix.android.repository.network.Backend
import common.JsonPrefsStore
import data.LoginRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import vip.VipStateHolder
import java.io.File

/** Travel memos, the memo tab, the medicine log, the glucometer list and device screen, screen light and clock. */
@RunWith(RobolectricTestRunner::class)
class MemoToolsTest {
    /** Taps [view] after the click guard's interval has passed on the screen's clock. */
    private fun tap(view: View?) {
        // The looper's clock moves 600 ms forward before the click so the guard does not drop a
        // tap made right after an earlier one. Idling after the click runs the work the click
        // posted.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        view!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Takes the intent that from started last, checks its target class, and builds that activity
     * from the same intent, so extras such as the memo being edited carry over.
     */
    private inline fun <reified T : android.app.Activity> next(from: android.app.Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun memoStoreRoundTrip() {
        val memos = listOf(TravelMemoBean("行李", "护照", 1L, 2L), TravelMemoBean("酒店", "两晚", 3L, 0L))
        // The memos are saved as JSON and must parse back equal, every field and the order
        // included.
        JsonPrefsStore.save(Gson().toJson(memos))
        assertEquals(memos, TraveMemoViewModel.loadMemos())
    }

    @Test
    fun memoAddEditViewAndDelete() {
        val list = Robolectric.buildActivity(TravelMemoActivity::class.java).setup().get()
        tap(list.mDataBinding.tvMemoAdd)
        val add = next<TravelMemoAddActivity>(list)
        assertEquals("新增备忘录", add.binding.tvTitle.text.toString())
        // Saving with an empty title is refused with a toast before anything is stored.
        tap(add.binding.tvMemoSave)
        assertEquals("请输入备忘录标题", ShadowToast.getTextOfLatestToast())
        add.binding.etTitle.setText("行李")
        add.binding.etContent.setText("护照")
        tap(add.binding.tvMemoSave)
        assertTrue(add.isFinishing)
        // Once the add screen finishes, the list shows the new memo. Only TravelMemoBean rows are
        // counted.
        assertEquals(listOf("行李"), list.mAdapter.data.filterIsInstance<TravelMemoBean>().map { it.title })

        val row = list.mDataBinding.rvMemo.findViewHolderForAdapterPosition(0)!!.itemView
        tap(row.findViewById(R.id.ll_memo_edit))
        val edit = next<TravelMemoAddActivity>(list)
        assertEquals("编辑备忘录", edit.binding.tvTitle.text.toString())
        assertEquals("护照", edit.binding.etContent.text.toString())
        edit.binding.etContent.setText("护照和签证")
        tap(edit.binding.tvMemoSave)
        // An edit replaces the stored memo instead of adding a second one, so the store holds
        // exactly one memo with the new content.
        assertEquals(listOf("护照和签证"), TraveMemoViewModel.loadMemos().map { (it as TravelMemoBean).content })

        // Tapping the row body, not its edit control, opens the read-only view.
        tap(list.mDataBinding.rvMemo.findViewHolderForAdapterPosition(0)!!.itemView)
        val view = next<TravelMemoQueryActivity>(list)
        assertEquals("查看备忘录", view.binding.tvTitle.text.toString())
        assertEquals("护照和签证", view.binding.tvMemoContent.text.toString())

        // Delete removes the memo from the list and from the store.
        tap(list.mDataBinding.rvMemo.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ll_memo_delete))
        assertEquals(0, list.mAdapter.data.size)
        assertEquals(0, TraveMemoViewModel.loadMemos().size)
    }

    @Test
    fun memoTabShowsItsBannerOnlyWithoutVip() {
        // VipStateHolder is shared state, so it is set before the fragment is added in order to
        // hide the banner from the start.
        VipStateHolder.isVip = true
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = MemoFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(View.GONE, fragment.mDataBinding.flAd.visibility)
        VipStateHolder.isVip = false
        // Pausing and resuming makes the tab check VIP again, so the banner shows after VIP is
        // switched off.
        controller.pause().resume()
        assertEquals(View.VISIBLE, fragment.mDataBinding.flAd.visibility)
    }

    @Test
    fun medicineRecordWithPhotoIsSavedListedAndDeleted() {
        // The Backend is closed by use even if an assertion fails. The guest login gives the save
        // a signed-in user.
        Backend().use { backend ->
            backend.koin.loadModules(listOf(appModule))
            runBlocking { backend.koin.get<LoginRepository>().guestLogin() }
            val activity = Robolectric.buildActivity(AddMedicineRecordActivity::class.java).setup().get()
            tap(activity.mDataBinding.ivMedicine)
            // The photo tap opens the picture selector. The test then calls the selector's result
            // listener itself, with a LocalMedia whose realPath is a temp file.
            assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity",
                shadowOf(activity).nextStartedActivity.component!!.className)
            val photo = File.createTempFile("medicine", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            SelectorProviders.getInstance().selectorConfig.onResultCallListener
                .onResult(arrayListOf(LocalMedia().apply { realPath = photo.path }))
            assertEquals(photo.path, activity.imagePath)

            activity.mDataBinding.etName.setText("二甲双胍")
            activity.mDataBinding.etTime.setText("08:30")
            tap(activity.mDataBinding.stvSave)
            waitUntil { activity.mAdapter.data.size == 1 }
            val record = activity.mAdapter.data[0]
            // The saved record's image is a server URL under /upload/, so the photo was uploaded
            // before the record was stored.
            assertTrue(record.image!!.startsWith(backend.server.baseUrl() + "/upload/"))
            assertEquals("08:30", record.service_time)
            // Pending main-thread work runs before the row's view is looked up.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)

            val row = activity.mDataBinding.rvMedicine.findViewHolderForAdapterPosition(0)!!.itemView
            // A long press asks for confirmation, and only the positive button deletes the record.
            row.findViewById<View>(R.id.scl_medicine)!!.performLongClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            waitUntil { activity.mAdapter.data.isEmpty() }
        }
    }

    @Test
    fun glucometerButtonsOpenTheirLinks() {
        val activity = Robolectric.buildActivity(GlucometerActivity::class.java).setup().get()
        // The first row's two buttons open ACTION_VIEW intents whose data are that row's firstLink
        // and secondLink.
        val row = activity.mDataBinding.rvGlucometer.findViewHolderForAdapterPosition(0)!!.itemView
        tap(row.findViewById(R.id.stv_use_device))
        val first = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, first.action)
        assertEquals(activity.mAdapter.data[0].firstLink, first.dataString)
        tap(row.findViewById(R.id.stv_report))
        assertEquals(activity.mAdapter.data[0].secondLink, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun sugarDeviceRetriesWhileAttemptsRemainThenShowsNoDevice() {
        val activity = Robolectric.buildActivity(BloodSugarDeviceActivity::class.java).setup().get()
        // The empty text is checked after idling, once the screen's initial work has run.
        ShadowLooper.idleMainLooper()
        val binding = activity.mDataBinding
        assertEquals("暂无可用设备", binding.emptyText.text.toString())
        // Each tap before the last attempt keeps the retry button and hides the no-device view.
        // With maxConnectAttempts of 3, for example, two taps keep retrying and the third uses up
        // the attempts.
        repeat(activity.maxConnectAttempts - 1) {
            assertEquals(View.VISIBLE, binding.stvBsDeviceConnect.visibility)
            tap(binding.stvBsDeviceConnect)
        }
        assertEquals(View.GONE, binding.llBsNoDevice.visibility)
        tap(binding.stvBsDeviceConnect)
        assertEquals(View.GONE, binding.stvBsDeviceConnect.visibility)
        assertEquals(View.VISIBLE, binding.llBsNoDevice.visibility)
    }

    @Test
    fun screenLightFlipsAndClockGoesBack() {
        val context = RuntimeEnvironment.getApplication()
        // The screen is started through its companion start, and the intent that start built is
        // the one the activity gets.
        ScreenLightActivity.Companion.start(context)
        val intent = shadowOf(context).nextStartedActivity
        val light = Robolectric.buildActivity(ScreenLightActivity::class.java, intent).setup().get()
        // The switch hides itself and shows the off label, and tapping the label brings the switch
        // back.
        tap(light.binding.ivLightSwitch)
        assertEquals(View.GONE, light.binding.ivLightSwitch.visibility)
        assertEquals(View.VISIBLE, light.binding.tvLightOff.visibility)
        tap(light.binding.tvLightOff)
        assertEquals(View.VISIBLE, light.binding.ivLightSwitch.visibility)
        tap(light.binding.btnBack)
        assertTrue(light.isFinishing)

        val clock = Robolectric.buildActivity(ClockActivity::class.java).setup().get()
        // The clock screen closes from this view as well.
        tap(clock.binding.mustBackAny)
        assertTrue(clock.isFinishing)
    }
}
