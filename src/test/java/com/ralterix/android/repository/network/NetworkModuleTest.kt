/*
 * Drives the repositories and a view model straight through Koin against the stub server, with no
 * UI. Each test builds its own Backend, through guest when a signed-in guest is needed, and stores
 * it in backend so tearDown closes it even when an assertion fails. ok unwraps a Result and turns
 * a Failure into an error carrying its message, so a failed call ends the test at that line.
 */
package com.ralterix.android.repository.network

import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.fetchRecords
import com.ralterix.android.health.veiwmodel.saveRecord
import data.BloodPressureRepository
import data.LoginRepository
import data.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.Failure
import result.Result
import result.Success

@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {
    private var backend: Backend? = null

    @After
    fun tearDown() {
        backend?.close()
    }

    private fun <T> Result<T>.ok(): T = when (this) {
        is Success -> data
        is Failure -> error("expected Success, got ${error.message}")
    }

    /**
     * serverKey goes to the stub server and appKey to the app's network module, so a test can give
     * the two sides different settings.
     */
    private fun guest(serverKey: String = "", appKey: String = serverKey): Backend {
        val b = Backend(serverKey, appKey).also { backend = it }
        runBlocking { b.koin.get<LoginRepository>().guestLogin().ok() }
        return b
    }

    @Test
    fun storedRecordsComeBackNewestFirstAndFiltered() = runBlocking {
        val repository = guest().koin.get<BloodPressureRepository>()
        // Two readings on consecutive days, the high one first; the listing returns the later one
        // at index 0, and the status filter [3] keeps only the 150 reading.
        repository.store("150", "95", "2026-03-03 08:00:00").ok()
        repository.store("110", "70", "2026-03-04 09:00:00").ok()

        val page = repository.list(hashMapOf("page" to "1", "pageSize" to "10")).ok()
        assertEquals(2, page.total)
        assertEquals("110", page.list[0].sbp_num)
        val high = repository.list(hashMapOf("page" to "1", "pageSize" to "10", "status" to "[3]")).ok()
        assertEquals(listOf("150"), high.list.map { it.sbp_num })
    }

    @Test
    fun viewModelCalendarAndStatisticsComeFromTheStoredRecords() = runBlocking {
        val repository = guest().koin.get<BloodPressureRepository>()
        repository.store("150", "95", "2026-03-03 08:00:00").ok()
        repository.store("110", "70", "2026-03-04 09:00:00").ok()
        repository.store("112", "72", "2026-04-01 09:00:00").ok()
        val viewModel = BloodPressureViewModel()

        // One entry per day of the month, 31 here, with info only on days holding a record: index
        // 2 is the 3rd with the 150/95 reading at status 3, and index 4 has none. saveRecord over
        // that month counts 2 records, 1 normal and 1 warning, leaving out the following month's
        // record.
        val days = viewModel.fetchRecords("2026-03").ok().list!!
        assertEquals(31, days.size)
        assertEquals(3, days[2].info!!.status)
        assertEquals("2026-03-03", days[2].info!!.to_date)
        assertNull(days[4].info)
        val counts = viewModel.saveRecord("2026-03-01", "2026-03-31").ok()
        assertEquals(listOf(2, 1, 1), listOf(counts.total_count, counts.normal_count, counts.warning_count))
    }

    @Test
    fun wrongSmsCodeIsRefusedAndTheRightOneSignsIn() = runBlocking {
        val b = Backend().also { backend = it }
        val login = b.koin.get<LoginRepository>()
        login.sendCode("13800138000").ok()
        // An x in front of the server's code makes one that cannot match; after the refusal
        // userInfo fails, showing no one is signed in.
        val wrong = login.phoneLogin("13800138000", "x" + b.server.smsCode("13800138000"))
        assertEquals("验证码错误", (wrong as Failure).error.message)
        assertTrue(b.koin.get<UserRepository>().userInfo() is Failure)

        login.phoneLogin("13800138000", b.server.smsCode("13800138000")).ok()
        assertEquals("13800138000", b.koin.get<UserRepository>().userInfo().ok().mobile)
    }

    @Test
    fun orderStaysUnpaidUntilTheBillingStandInPaysIt() = runBlocking {
        val b = guest()
        val user = b.koin.get<UserRepository>()
        val orderNo = user.orderCreate("1", "1").ok().orderNo!!
        user.payment(orderNo, "1").ok()
        assertFalse(user.userInfo().ok().is_vip)

        assertTrue(b.server.markPaid(orderNo))
        assertTrue(user.userInfo().ok().is_vip)
    }

    @Test
    fun encryptedAnswersAreDecrypted() = runBlocking {
        // Server and app share the same key here; in the next test only the app is given one, and
        // the status list must still parse to 7 entries.
        val b = guest("0123456789abcdef")
        assertEquals(7, b.koin.get<BloodPressureRepository>().statusList().ok().list.size)
    }

    @Test
    fun plainAnswersStillParseWhenTheAppHasAKey() = runBlocking {
        val b = guest("", "0123456789abcdef")
        assertEquals(7, b.koin.get<BloodPressureRepository>().statusList().ok().list.size)
    }
}
