package com.ralterix.android.health.ui.activity

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import app.health.handler.BindingClickListener
import com.ralterix.android.health.R
import com.ralterix.android.health.appModule
import com.ralterix.android.health.dialog.AddRecordTipDialog
import com.ralterix.android.repository.network.Backend
import data.BloodOxygenRepository
import data.BloodPressureRepository
import data.BloodSugarRepository
import data.LoginRepository
import events.RefreshBloodPressureOxygenEvent
import events.RefreshBloodPressureSugarEvent
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import result.Success

/** The add-record screens against the replacement backend, logged in as a guest. */
@RunWith(RobolectricTestRunner::class)
class AddRecordTest {
    private lateinit var backend: Backend
    private val events = mutableListOf<Any>()

    @Subscribe
    fun onSugar(event: RefreshBloodPressureSugarEvent) { events += event }

    @Subscribe
    fun onOxygen(event: RefreshBloodPressureOxygenEvent) { events += event }

    @Before
    fun setUp() {
        backend = Backend()
        backend.koin.loadModules(listOf(appModule))
        runBlocking { backend.koin.get<LoginRepository>().guestLogin() }
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        backend.close()
    }

    /** The text of the gallery's cell under its centre. */
    private fun centre(gallery: RecyclerView?): String {
        val mid = gallery!!.width / 2
        return (0 until gallery.childCount).map(gallery::getChildAt).single { it.left <= mid && mid < it.right }.let { (it as TextView).text.toString() }
    }

    @Test
    fun bloodPressureWheelPickClassifiesAndSaveStoresPostsAndCloses() {
        val activity = Robolectric.buildActivity(AddBloodPressureRecordActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.binding
        assertEquals("正常", binding.tvAddBloodPressureRecordStatusName.text.toString())
        assertEquals(listOf("119", "79"), listOf(R.id.lhcv_systolic, R.id.lhcv_diastolic).map { centre(activity.findViewById(it)) })
        BindingClickListener(binding, activity, 0).didSelectItem(binding.systolicPicker, 145 - 20)
        assertEquals(145, activity.defaultSystolicPick)
        assertEquals("轻度高血压", binding.tvAddBloodPressureRecordStatusName.text.toString())

        binding.tvAddBloodPressureRecordSave.performClick()
        waitUntil { activity.isFinishing }
        assertTrue(events.single() is RefreshBloodPressureSugarEvent)
        val stored = runBlocking { backend.koin.get<BloodPressureRepository>().list(hashMapOf("page" to "1", "pageSize" to "10")) }
        val record = (stored as Success).data.list.single()
        assertEquals("145" to "79", record.sbp_num to record.dbp_num)
    }

    @Test
    fun bloodPressureBandsFromTheServerDecideTheStatusAtTheirEdges() {
        val activity = Robolectric.buildActivity(AddBloodPressureRecordActivity::class.java).setup().get()
        fun status(sbp: Int, dbp: Int): String {
            activity.evaluate(sbp, dbp)
            return activity.binding.tvAddBloodPressureRecordStatusName.text.toString()
        }
        assertEquals("正常", status(119, 79))
        assertEquals("正常高值", status(120, 79))
        assertEquals("正常高值", status(119, 80)) // a diastolic band as high as the systolic one wins
        assertEquals("轻度高血压", status(159, 99))
        assertEquals("重度高血压", status(180, 60))
        assertEquals("偏低", status(80, 70))
    }

    @Test
    fun standardsIconsShowTheServersBands() {
        fun bandsShown(): Int {
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            val list = (dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as RecyclerView
            return list.adapter!!.itemCount
        }
        val pressure = Robolectric.buildActivity(AddBloodPressureRecordActivity::class.java).setup().get()
        pressure.findViewById<View>(2131298548)!!.performClick()
        assertEquals(7, bandsShown())
        val sugar = Robolectric.buildActivity(AddBloodSugarRecordActivity::class.java).setup().get()
        sugar.findViewById<View>(R.id.tv_add_blood_sugar_measure_unit)!!.performClick()
        assertEquals(4, bandsShown())
    }

    @Test
    fun bloodSugarTabsSetTheStateAndSaveStoresItsFlags() {
        val activity = Robolectric.buildActivity(AddBloodSugarRecordActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.mDataBinding
        assertEquals("4.5", centre(activity.findViewById(R.id.lhcv_add_blood_pressure_record_custom_wheel)))
        BindingClickListener(binding, activity, 2).didSelectItem(binding.cwpAddBloodSugarRecordCustomWheel, 60)
        assertEquals(7.0, activity.initialValue, 0.0)
        assertEquals("偏高", binding.tvAddBloodSugarRecordStatus.text.toString())
        binding.tvAddBloodSuagrAfterMeal.performClick()
        assertEquals(1, activity.measureType)
        assertEquals("正常", binding.tvAddBloodSugarRecordStatus.text.toString())
        binding.tvAddBloodSugarYesDiabetic.performClick()
        assertEquals(1, activity.diabeticState)

        binding.tvAddBloodSugarRecordSave.performClick()
        waitUntil { activity.isFinishing }
        assertTrue(events.single() is RefreshBloodPressureSugarEvent)
        val stored = runBlocking { backend.koin.get<BloodSugarRepository>().list(hashMapOf("page" to "1", "pageSize" to "10", "isAfterMeal" to "")) }
        val record = (stored as Success).data.list.single()
        assertEquals(Triple("7.0", 1, 1), Triple(record.mmol_num, record.is_after_meal, record.is_diabetes))
    }

    @Test
    fun bloodSugarBandsFromTheServerDecideTheStatusAtTheirEdges() {
        val activity = Robolectric.buildActivity(AddBloodSugarRecordActivity::class.java).setup().get()
        val binding = activity.mDataBinding
        fun status(value: Double): String {
            activity.classifyBloodSugar(value)
            return binding.tvAddBloodSugarRecordStatus.text.toString() + " " + binding.tvAddBloodSugarRecordStatusDesc.text
        }
        assertEquals("低血糖 " + activity.getString(R.string.text_add_blood_sugar_status_desc_low, "2.8"), status(2.7))
        assertEquals("偏低", status(2.8).substringBefore(' '))
        assertEquals("正常", status(6.1).substringBefore(' '))
        assertEquals("偏高", status(6.2).substringBefore(' '))
        activity.diabeticState = 1
        assertEquals("低血糖 " + activity.getString(R.string.text_add_blood_sugar_status_desc_low, "3.9"), status(3.8))
        activity.measureType = 1
        assertEquals("正常", status(7.8).substringBefore(' '))
        assertEquals("偏高", status(7.9).substringBefore(' '))
    }

    @Test
    fun tipDialogOpensTheOxygenScreenWhichClassifiesAndSaves() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = AddRecordTipDialog()
        dialog.show(host.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        dialog.dialog!!.findViewById<android.view.View>(2131296398)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AddBloodOxygenRecordActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertTrue(dialog.dialog == null || !dialog.dialog!!.isShowing)

        val activity = Robolectric.buildActivity(AddBloodOxygenRecordActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val status = activity.findViewById<TextView>(R.id.tv_add_blood_oxygen_record_status)!!
        assertEquals("98" to "正常", centre(activity.findViewById(R.id.lhcv_add_blood_oxygen_record)) to status.text.toString())
        AddBloodOxygenRecordActivity.applyStatus(activity, 1)
        assertEquals("偏低", status.text.toString())
        activity.findViewById<android.view.View>(R.id.tv_add_blood_oxygen_record_save)!!.performClick()
        waitUntil { activity.isFinishing }
        assertTrue(events.single() is RefreshBloodPressureOxygenEvent)
        val stored = runBlocking { backend.koin.get<BloodOxygenRepository>().list(hashMapOf("page" to "1", "pageSize" to "10")) }
        assertEquals("98", (stored as Success).data.list.single().rate)
    }
}
