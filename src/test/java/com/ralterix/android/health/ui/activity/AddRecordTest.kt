/*
 * Checks the blood pressure, blood sugar and blood oxygen add screens against Backend, a
 * replacement server. Before each test its Koin gets the app module loaded and a guest is logged
 * in. The test class subscribes itself to the default EventBus, so every refresh event a save
 * posts lands in events, and each save test expects exactly one. centre reads what a wheel shows
 * from the child under the gallery's midpoint, and pressures reads the stored pressure records
 * back. For each measure, the status named on the screen is compared case by case with the status
 * the server stores for the same values.
 */
package com.ralterix.android.health.ui.activity

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import app.health.handler.BindingClickListener
import app.health.handler.OxygenValueSelectListener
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
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket

/** The add-record screens against the replacement backend, logged in as a guest. */
@RunWith(RobolectricTestRunner::class)
class AddRecordTest {
    private lateinit var backend: Backend
    /**
     * JUnit creates a new instance for each test method, so this list starts empty in every test.
     */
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
        // Registered last in setUp and unregistered first in tearDown, so the subscription never
        // outlives this test instance.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        backend.close()
    }

    /** The text of the gallery's cell under its centre. */
    private fun centre(gallery: RecyclerView?): String {
        // Uses the gallery's laid-out width, so it only works after the activity is visible and
        // laid out, which is why its callers use visible() and idle the looper.
        val mid = gallery!!.width / 2
        // single fails if no child, or more than one, spans the midpoint; the left edge is
        // inclusive and the right one exclusive, so a boundary at the midpoint belongs to exactly
        // one cell.
        return (0 until gallery.childCount).map(gallery::getChildAt).single { it.left <= mid && mid < it.right }.let { (it as TextView).text.toString() }
    }

    /**
     * A getter, so each read fetches up to 50 records afresh from the server.
     */
    private val pressures get() = runBlocking { backend.koin.get<BloodPressureRepository>().list(hashMapOf("page" to "1", "pageSize" to "50")) as Success }.data.list

    @Test
    fun bloodPressureWheelPickClassifiesAndSaveStoresPostsAndCloses() {
        val activity = Robolectric.buildActivity(AddBloodPressureRecordActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.binding
        // The initial pick, 119/79, is already classified before any selection is made.
        assertEquals("正常", binding.tvAddBloodPressureRecordStatusName.text.toString())
        assertEquals(listOf("119", "79"), listOf(R.id.lhcv_systolic, R.id.lhcv_diastolic).map { centre(activity.findViewById(it)) })
        // Index 125 is 145 − 20, since the systolic picker's index is the value minus 20; the 0
        // pairs the listener with that picker.
        BindingClickListener(binding, activity, 0).didSelectItem(binding.systolicPicker, 145 - 20)
        assertEquals(145, activity.defaultSystolicPick)
        assertEquals("轻度高血压", binding.tvAddBloodPressureRecordStatusName.text.toString())

        binding.tvAddBloodPressureRecordSave.performClick()
        // Saving is asynchronous, and the activity finishes only once the store call has returned.
        waitUntil { activity.isFinishing }
        assertTrue(events.single() is RefreshBloodPressureSugarEvent)
        val record = pressures.single()
        // The record keeps the untouched diastolic 79 and the status computed on the screen.
        assertEquals(Triple("145", "79", "轻度高血压"), Triple(record.sbp_num, record.dbp_num, record.status_name))
    }

    @Test
    fun bloodPressureBandsFromTheServerDecideTheStatusAtTheirEdgesAsTheServerDoes() {
        val activity = Robolectric.buildActivity(AddBloodPressureRecordActivity::class.java).setup().get()
        // Pairs such as 90/59 and 90/60 sit on either side of a band edge, and 119/110 shows that
        // a high diastolic alone can decide the band.
        val cases = listOf(
            Triple(89, 70, "偏低"), Triple(90, 59, "偏低"), Triple(90, 60, "正常"), Triple(119, 79, "正常"),
            Triple(120, 79, "正常高值"), Triple(119, 80, "正常高值"), Triple(139, 89, "正常高值"), Triple(140, 60, "轻度高血压"),
            Triple(159, 99, "轻度高血压"), Triple(160, 99, "中度高血压"), Triple(179, 109, "中度高血压"), Triple(180, 60, "重度高血压"),
            Triple(119, 110, "重度高血压"), Triple(230, 150, "重度高血压"), Triple(139, 59, "偏低"), Triple(89, 89, "偏低"),
            Triple(140, 59, "请及时就医"), Triple(89, 90, "请及时就医"), // crossed: one value high, the other low
        )
        for ((sbp, dbp, name) in cases) {
            // evaluate is called directly, bypassing the pickers, and updates the status text.
            activity.evaluate(sbp, dbp)
            assertEquals("$sbp/$dbp", name, activity.binding.tvAddBloodPressureRecordStatusName.text.toString())
            // Each pair is also stored, so the server classifies it on its own.
            assertTrue(runBlocking { backend.koin.get<BloodPressureRepository>().store("$sbp", "$dbp") } is Success)
        }
        val stored = pressures.associate { "${it.sbp_num}/${it.dbp_num}" to it.status_name }
        // All 18 sbp/dbp keys are distinct, so comparing the two maps checks that the server's
        // status matches the screen's for every case.
        assertEquals(cases.associate { "${it.first}/${it.second}" to it.third }, stored)
    }

    @Test
    fun standardsIconsShowTheServersBandsWithoutWaitingOnTheTap() {
        // Waits for a dialog that is not the latest one from before the tap, so a dialog from an
        // earlier tap is never counted.
        fun bandsShown(icon: View): Int {
            val before = ShadowDialog.getLatestDialog()
            icon.performClick()
            waitUntil { ShadowDialog.getLatestDialog() !== before }
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            // Follows the dialog's layout, where the list is the first child of the root view; a
            // change to that layout must be mirrored here.
            val list = (dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as RecyclerView
            return list.adapter!!.itemCount
        }
        // Builds each add screen and takes its standards icon, in the order pressure, sugar,
        // oxygen, which matches the expected counts.
        val icons = listOf(
            Robolectric.buildActivity(AddBloodPressureRecordActivity::class.java).setup().get().findViewById<View>(2131298548)!!,
            Robolectric.buildActivity(AddBloodSugarRecordActivity::class.java).setup().get().findViewById(R.id.tv_add_blood_sugar_measure_unit)!!,
            Robolectric.buildActivity(AddBloodOxygenRecordActivity::class.java).setup().get().findViewById(R.id.iv_add_blood_oxygen_record_standard)!!,
        )
        // The counts 7, 4 and 2 are the bands each dialog lists for its measure.
        assertEquals(listOf(7, 4, 2), icons.map { bandsShown(it) })

        // A server that takes the request and does not answer: each tap still returns at once.
        val port = backend.server.port()
        backend.server.stop()
        // A bound ServerSocket that never accepts lets connections wait in its backlog without any
        // reply; reuseAddress lets it bind the port just freed, and use closes it afterwards.
        ServerSocket().apply { reuseAddress = true; bind(InetSocketAddress(InetAddress.getLoopbackAddress(), port)) }.use {
            SystemClock.sleep(1000) // past the taps' double-click guard
            for (icon in icons) {
                val start = System.currentTimeMillis()
                icon.performClick()
                // Each tap must return within two seconds even though its request gets no answer,
                // so the tap does not wait on the network.
                assertTrue(System.currentTimeMillis() - start < 2000)
            }
        }
    }

    @Test
    fun bloodSugarTabsSetTheStateAndSaveStoresItsFlags() {
        val activity = Robolectric.buildActivity(AddBloodSugarRecordActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = activity.mDataBinding
        // 4.5 is the sugar wheel's starting centre.
        assertEquals("4.5", centre(activity.findViewById(R.id.lhcv_add_blood_pressure_record_custom_wheel)))
        // The assertions tie index 1 to 1.1, which falls in the lowest band.
        OxygenValueSelectListener(activity, 1).onItemSelected(1) // the picker's type for this screen
        assertEquals(1.1, activity.initialValue, 0.0)
        assertEquals("低血糖", binding.tvAddBloodSugarRecordStatus.text.toString())
        // Index 60 gives 7.0, which is 偏高 with the fasting default; after a meal the same value is
        // 正常, because the after-meal band for non-diabetics reaches 7.8.
        BindingClickListener(binding, activity, 2).didSelectItem(binding.cwpAddBloodSugarRecordCustomWheel, 60)
        assertEquals(7.0, activity.initialValue, 0.0)
        assertEquals("偏高", binding.tvAddBloodSugarRecordStatus.text.toString())
        binding.tvAddBloodSuagrAfterMeal.performClick()
        // measureType 1 is the after-meal flag, stored later as is_after_meal.
        assertEquals(1, activity.measureType)
        assertEquals("正常", binding.tvAddBloodSugarRecordStatus.text.toString())
        binding.tvAddBloodSugarYesDiabetic.performClick()
        assertEquals(1, activity.diabeticState)

        binding.tvAddBloodSugarRecordSave.performClick()
        waitUntil { activity.isFinishing }
        assertTrue(events.single() is RefreshBloodPressureSugarEvent)
        val stored = runBlocking { backend.koin.get<BloodSugarRepository>().list(hashMapOf("page" to "1", "pageSize" to "10", "isAfterMeal" to "")) }
        val record = (stored as Success).data.list.single()
        // The value, both flags and the status all come back exactly as they were set on the
        // screen.
        assertEquals(listOf("7.0", 1, 1, "正常"), listOf(record.mmol_num, record.is_after_meal, record.is_diabetes, record.status_name))
    }

    @Test
    fun bloodSugarBandsFromTheServerDecideTheStatusAtTheirEdgesAsTheServerDoes() {
        val activity = Robolectric.buildActivity(AddBloodSugarRecordActivity::class.java).setup().get()
        val binding = activity.mDataBinding
        // value, after a meal, diabetic, status
        val cases = listOf(
            listOf(2.7, 0, 0, "低血糖"), listOf(2.8, 0, 0, "偏低"), listOf(3.8, 0, 0, "偏低"), listOf(3.9, 0, 0, "正常"),
            listOf(6.1, 0, 0, "正常"), listOf(6.2, 0, 0, "偏高"), listOf(3.8, 0, 1, "低血糖"), listOf(3.9, 0, 1, "正常"),
            listOf(6.1, 0, 1, "正常"), listOf(6.2, 0, 1, "偏高"), listOf(3.8, 1, 0, "低血糖"), listOf(3.9, 1, 0, "正常"),
            listOf(7.8, 1, 0, "正常"), listOf(7.9, 1, 0, "偏高"), listOf(7.8, 1, 1, "正常"), listOf(8.3, 1, 1, "偏高"),
            listOf(3.8, 1, 1, "低血糖"),
        )
        // Sets the flags directly, classifies, then stores the same inputs; for example, 3.8
        // fasting is 偏低 for a non-diabetic but 低血糖 for a diabetic.
        for ((value, afterMeal, diabetic, name) in cases) {
            // The case lists hold mixed types, so each element is cast back before use.
            activity.measureType = afterMeal as Int
            activity.diabeticState = diabetic as Int
            activity.classifyBloodSugar(value as Double)
            assertEquals("$value $afterMeal $diabetic", name, binding.tvAddBloodSugarRecordStatus.text.toString())
            assertTrue(runBlocking { backend.koin.get<BloodSugarRepository>().store("$value", "$afterMeal", "$diabetic") } is Success)
        }
        // The last case, 3.8 after a meal for a diabetic, leaves the low description carrying the
        // 3.9 lower edge.
        assertEquals(activity.getString(R.string.text_add_blood_sugar_status_desc_low, "3.9"), binding.tvAddBloodSugarRecordStatusDesc.text.toString()) // the last case's
        val stored = runBlocking { backend.koin.get<BloodSugarRepository>().list(hashMapOf("page" to "1", "pageSize" to "50", "isAfterMeal" to "")) as Success }
        // Keys join the value and both flags, for example "2.7, 0, 0", so mmol_num must come back
        // as the same text as the Double.
        assertEquals(cases.associate { it.take(3).joinToString() to it[3] },
            stored.data.list.associate { listOf(it.mmol_num, it.is_after_meal, it.is_diabetes).joinToString() to it.status_name })
    }

    @Test
    fun tipDialogOpensTheOxygenScreenWhichClassifiesAndSaves() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The dialog is shown on a plain host activity so that the activity it starts can be read
        // from the host.
        val dialog = AddRecordTipDialog()
        dialog.show(host.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping this entry must start the oxygen add screen and dismiss the dialog.
        dialog.dialog!!.findViewById<android.view.View>(2131296398)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AddBloodOxygenRecordActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        // Once dismissed the dialog may be null, so either a null or a hidden dialog passes.
        assertTrue(dialog.dialog == null || !dialog.dialog!!.isShowing)

        val activity = Robolectric.buildActivity(AddBloodOxygenRecordActivity::class.java).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val status = activity.findViewById<TextView>(R.id.tv_add_blood_oxygen_record_status)!!
        // The wheel starts centred on 98, which is already classified.
        assertEquals("98" to "正常", centre(activity.findViewById(R.id.lhcv_add_blood_oxygen_record)) to status.text.toString())
        activity.findViewById<android.view.View>(R.id.tv_add_blood_oxygen_record_save)!!.performClick()
        waitUntil { activity.isFinishing }
        assertTrue(events.single() is RefreshBloodPressureOxygenEvent)
        // The index is the rate minus 70, so 94 is index 24; each rate is also stored so that the
        // server's status can be compared.
        val shown = listOf(94, 95, 100).associate { rate -> // the band edges, as the gallery reports them
            OxygenValueSelectListener(activity, 0).onItemSelected(rate - 70)
            assertTrue(runBlocking { backend.koin.get<BloodOxygenRepository>().store("$rate") } is Success)
            "$rate" to status.text.toString()
        }
        assertEquals(mapOf("94" to "偏低", "95" to "正常", "100" to "正常"), shown)
        val stored = runBlocking { backend.koin.get<BloodOxygenRepository>().list(hashMapOf("page" to "1", "pageSize" to "10")) as Success }
        // The expected map adds the 98 saved from the screen, so the list must hold exactly these
        // four rates.
        assertEquals(shown + ("98" to "正常"), stored.data.list.associate { it.rate to it.status_name })
    }
}
