package tasks

import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.health.common.CalendarDialogs
import com.ralterix.android.health.adapter.BloodSugarTypeAdapter
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewActivity
import com.ralterix.android.health.ui.fragment.WhxmBloodPressureFragment
import com.ralterix.android.health.ui.fragment.WhxmBloodSugarFragment
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.health.veiwmodel.uploadRecords
import com.ralterix.android.health.veiwmodel.uploadSugar
import data.BloodPressureRepository
import data.BloodSugarRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import result.Success
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.Continuation

/*
 * The Whxm home cards' tasks: today's date label, the newest record with its level (icons and
 * colours by the fragments' colour helpers) and the type/add/test buttons.
 */

private fun todayLabel(): String = SimpleDateFormat("MM月dd日", Locale.getDefault()).format(System.currentTimeMillis())

/** The newest record of the signed-in user: page 1 of one row. */
private fun newestPage() = hashMapOf("page" to "1", "pageSize" to "1")

/** Colours the level icons: the reading's level solid, the others translucent. */
private fun tintLevels(icons: List<ImageView>, level: Int, solid: (Int) -> Int, translucent: (Int) -> Int) {
    icons.forEachIndexed { index, icon ->
        icon.imageTintList = ColorStateList.valueOf(if (index == level) solid(index) else translucent(index))
    }
}

/** Relabels the card's date, so a refresh after midnight shows the new day. */
class LoadBloodPressureDateTask(private val fragment: WhxmBloodPressureFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.mustBloodPressureDate.text = todayLabel()
    }
}

/** Fills the card with the newest blood pressure reading, or "--" when there is none. */
class LoadBloodPressureRecordsTask(private val fragment: WhxmBloodPressureFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.bloodPressureViewModel.value as BloodPressureViewModel
        val result = viewModel.uploadRecords(newestPage())
        if (result !is Success) return
        val binding = fragment.binding
        val record = result.data.list.firstOrNull()
        if (record == null) {
            binding.mustBloodPressureSbp.text = "--"
            binding.mustBloodPressureDbp.text = "--"
            binding.mustBloodPressureStatus.text = "--"
            return
        }
        val level = record.status.coerceIn(0, 5)
        val color = WhxmBloodPressureFragment.getBloodPressureColor(fragment, level)
        binding.mustBloodPressureSbp.text = record.sbp_num ?: "--"
        binding.mustBloodPressureDbp.text = record.dbp_num ?: "--"
        binding.mustBloodPressureStatus.text = record.status_name ?: ""
        binding.mustBloodPressureStatus.setTextColor(color)
        binding.mustBloodPressureTime.text = record.created_time ?: ""
        binding.mustBloodPressureDesc.text = when (record.status) {
            0 -> "您的血压偏低，如有不适，请尽快联系医生"
            1 -> "您今天的血压状态很好，尽量保持哟"
            2 -> "您的血压略高，如有不适，请尽快联系医生"
            3, 4, 5 -> "您的血压偏高，如有不适，请尽快联系医生"
            else -> "若数据准确，请及时就医"
        }
        tintLevels(
            listOf(binding.mustBloodPressureLevel1, binding.mustBloodPressureLevel2, binding.mustBloodPressureLevel3,
                binding.mustBloodPressureLevel4, binding.mustBloodPressureLevel5, binding.mustBloodPressureLevel6),
            level,
            { WhxmBloodPressureFragment.getBloodPressureColor(fragment, it) },
            { WhxmBloodPressureFragment.getBloodPressureTranslucentColor(fragment, it) },
        )
    }
}

/** 0 the blood pressure standards dialog, 1 add a record, 2 the blood pressure test. */
class PressureClickTask(private val fragment: WhxmBloodPressureFragment, private val code: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (code) {
            0 -> {
                val viewModel = fragment.bloodPressureViewModel.value as BloodPressureViewModel
                viewModel.viewModelScope.launch {
                    val result = viewModel.getKoin().get<BloodPressureRepository>().statusList()
                    if (result is Success && fragment.isAdded) {
                        CalendarDialogs.show(fragment.requireActivity(), result.data?.list.orEmpty())
                    }
                }
            }
            1 -> fragment.startActivity(Intent(fragment.activity, AddBloodPressureRecordActivity::class.java))
            else -> fragment.startActivity(Intent(fragment.activity, BloodPressureTestNewActivity::class.java))
        }
    }
}

/** Relabels the card's date, so a refresh after midnight shows the new day. */
class LoadBloodSugarDateTask(private val fragment: WhxmBloodSugarFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.mustBloodSugarDate.text = todayLabel()
    }
}

/**
 * Fills the card with the newest blood sugar reading: value, status (in its level colour), when
 * it was taken, and the three level icons (0 and 1 low, 2 normal, higher high).
 */
class LoadBloodSugarRecordsTask(private val fragment: WhxmBloodSugarFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.bloodSugarViewModel.value as BloodSugarViewModel
        val result = viewModel.uploadSugar(newestPage())
        if (result !is Success) return
        val binding = fragment.binding
        val record = result.data.list.firstOrNull()
        if (record == null) {
            binding.mustBloodSugarMmol.text = "--"
            binding.mustCardFirstTip.text = ""
            return
        }
        binding.mustBloodSugarMmol.text = record.mmol_num ?: "--"
        binding.mustCardFirstTip.text = record.status_name ?: ""
        binding.mustCardFirstTip.setTextColor(WhxmBloodSugarFragment.getBloodSugarColor(fragment, record.status))
        binding.mustCardFirstTv.text = record.created_time ?: ""
        val level = when (record.status) {
            0, 1 -> 0
            2 -> 1
            else -> 2
        }
        // Icon i stands for the colour of status i + 1 (1 low, 2 normal, 3 high).
        tintLevels(
            listOf(binding.mustBloodSugarLevel1, binding.mustBloodSugarLevel2, binding.mustBloodSugarLevel3),
            level,
            { WhxmBloodSugarFragment.getBloodSugarColor(fragment, it + 1) },
            { WhxmBloodSugarFragment.getBloodSugarTranslucentColor(fragment, it + 1) },
        )
    }
}

/** 0 the blood sugar standards dialog, any other code adds a record. */
class SugarClickTask(private val fragment: WhxmBloodSugarFragment, private val code: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (code) {
            0 -> {
                val viewModel = fragment.bloodSugarViewModel.value as BloodSugarViewModel
                viewModel.viewModelScope.launch {
                    val result = viewModel.getKoin().get<BloodSugarRepository>().statusList()
                    if (result is Success && fragment.isAdded) {
                        CalendarDialogs.show(fragment.requireActivity(), result.data?.list.orEmpty(), BloodSugarTypeAdapter())
                    }
                }
            }
            else -> fragment.startActivity(Intent(fragment.activity, AddBloodSugarRecordActivity::class.java))
        }
    }
}
