/*
 * Shows two kinds of history records, filled in by coroutine objects from the tasks packages that
 * receive this fragment and write into its public lists, filter fields and paging fields. initView
 * sets the header labels from binding.d and starts a data store load. loadRecords turns the year
 * and month of binding.d and binding.e into date strings and launches four independent coroutines
 * in the two view models' scopes, with no order between them. It runs from loadData and again on
 * every RefreshBloodPressureSugarEvent. Companion extensions pick text colours, gate actions on
 * login and VIP state, and open the export dialog with filtered records.
 */
package com.ralterix.android.health.ui.fragment

import tasks.BloodPressureRecordsCollector
import tasks.BloodSugarCalendarLoader
import tasks.BloodSugarRecordsCollector
import tasks.HistoryBindingClickHandler
import tasks.HistoryCalendarSelectListener
import tasks.HistoryClickHandler
import tasks.HistoryDependencyProvider
import tasks.ViewModelInitializer
import app.health.tasks.HistoryDataStoreLoader
import app.health.tasks.HistoryCalendarLoader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import utils.CalendarUtils
import events.RefreshBloodPressureSugarEvent
import helper.PermissionDialogHelper
import com.gyf.immersionbar.ImmersionBar
import ext.gone
import ext.setOnClick

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.ralterix.android.health.R
import com.ralterix.android.health.databinding.FragmentHistoryBinding
import com.ralterix.android.health.dialog.BloodPressureFilterDialog
import com.ralterix.android.health.dialog.BloodSugarFilterDialog
import com.ralterix.android.health.dialog.FileExportDialog
import com.ralterix.android.health.ui.BaseFragment
import com.ralterix.android.health.ui.activity.LoginActivity
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.repository.datastore.AppDataSourceImpl
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import com.ralterix.android.repository.network.api.model.BloodStatusBean

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HistoryFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so any code that reads it before that (listeners, loadRecords, the
     * ad methods) throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHistoryBinding

    private val viewModelDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelInitializer(this, 29))

    /**
     * HistoryDependencyProvider is shared by these lazies, and its index (0 to 3) picks what each
     * one yields; the getters below cast the value, so an index must stay matched to its cast.
     */
    private val userDataStore = lazy(LazyThreadSafetyMode.SYNCHRONIZED, HistoryDependencyProvider(this, 0))
    private val appDataSource = lazy(LazyThreadSafetyMode.SYNCHRONIZED, HistoryDependencyProvider(this, 1))

    /**
     * Paging starts at 1, not 0.
     */
    var currentPage: Int = 1
    val pageSize: Int = 10

    val bloodPressureRecords = mutableListOf<BloodStatusBean>()
    /**
     * Starts at -1 and is passed unchanged to FileExportDialog by exportBloodPressure.
     */
    var bloodPressureFilterIndex: Int = -1

    private val bloodPressureViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, HistoryDependencyProvider(this, 2))

    var bloodSugarSelectedIndex = -1
    val bloodSugarRecords = mutableListOf<BloodStatusBean>()
    var bloodSugarFilterIndex: Int = -1

    private val bloodSugarViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, HistoryDependencyProvider(this, 3))

    var bloodPressureFilterDialog: BloodPressureFilterDialog? = null
    /**
     * Holds the record values kept by an export: a record goes into the export only if its value
     * is in this list.
     */
    var bloodPressureFilterValues = mutableListOf<Int>()

    var bloodSugarFilterDialog: BloodSugarFilterDialog? = null
    var bloodSugarFilterValues = mutableListOf<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        // Moves the view down by the status bar height, read from ImmersionBar, so it is not drawn
        // under the status bar.
        binding.s.updateLayoutParams<ConstraintLayout.LayoutParams> { topMargin = ImmersionBar.getStatusBarHeight(requireContext()) }


        // Destructures an IntArray through component1 to component3; only year and month are read
        // below.
        var (year, month, day) = binding.d.run {
            intArrayOf(curYear, curMonth, curDay)
        }

        // Both labels get the same year/month text, built from binding.d's values.
        binding.o.run { text = "${year}年/${CalendarUtils.formatMonth(month)}月" }
        binding.p.run { text = "${year}年/${CalendarUtils.formatMonth(month)}月" }

        // Runs in lifecycleScope, so the load is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch(block = HistoryDataStoreLoader(this@HistoryFragment, null))
    }



    override fun loadAd() {
        // showAd makes the same call and also sets the container visible again after hideAd.
        PermissionDialogHelper.loadFeedAd(requireActivity(),
            binding.f, null,28)
    }

    override fun loadData() {
        loadRecords()
    }

    override fun showAd() {
        binding.f.visibility = View.VISIBLE
        PermissionDialogHelper.loadFeedAd(requireActivity(),
            binding.f, null,28)
    }

    override fun hideAd() {
        binding.f.gone()

        // Removing the child views as well as hiding the container means the next showAd loads a
        // fresh ad.
        binding.f.removeAllViews()
    }
    override fun useEventBus(): Boolean {
        return true
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * MAIN delivery matters because loadRecords reads the views in binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshBloodPressureSugarEvent(event: RefreshBloodPressureSugarEvent) {
        loadRecords()
    }

    override fun bindListeners() {
        // HistoryClickHandler gets the fragment and can reach its state, while
        // HistoryBindingClickHandler gets only the binding; in both, the index picks the action,
        // so each index must stay with its view.
        binding.n.setOnClick(HistoryClickHandler(this, 1))

        binding.m.setOnClick(HistoryBindingClickHandler(binding, 3))

        binding.k.setOnClick(HistoryClickHandler(this, 2))

        binding.q.setOnClick(HistoryBindingClickHandler(binding, 4))

        binding.g.setOnClick(HistoryBindingClickHandler(binding, 5))


        binding.h.setOnClick(HistoryBindingClickHandler(binding, 6))

        // binding.d uses listener index 1 and binding.e uses index 0.
        binding.d.setOnCalendarSelectListener(HistoryCalendarSelectListener(this, binding, 1))

        binding.b.setOnClick(HistoryClickHandler(this, 3))

        binding.l.setOnClick(HistoryClickHandler(this, 4))

        binding.r.setOnClick(HistoryBindingClickHandler(binding, 0))


        binding.i.setOnClick(HistoryBindingClickHandler(binding, 1))


        binding.j.setOnClick(HistoryBindingClickHandler(binding, 2))

        binding.e.setOnCalendarSelectListener(HistoryCalendarSelectListener(this, binding, 0))

        binding.c.setOnClick(HistoryClickHandler(this, 0))
    }



    fun loadRecords() {
        // 获取当前选中的年月
        val year = binding.d.curYear
        val month = binding.d.curMonth
        val date = CalendarUtils.formatYearMonth(year,month)

        // Runs in the view model's scope, so the work is tied to the view model and not to the
        // fragment's view.
        getBloodPressureViewModel().viewModelScope.launch(block = HistoryCalendarLoader(this@HistoryFragment,date,null))

        // 调用血糖的日历
        val year2 = binding.e.curYear
        val month2 = binding.e.curMonth
        val date2 = CalendarUtils.formatYearMonth(year2,month2)

        getBloodSugarViewModel().viewModelScope.launch(block = BloodSugarCalendarLoader(this@HistoryFragment,date2,null))

        val viewModelScope = getBloodPressureViewModel().viewModelScope
        val dispatcher = Dispatchers.IO
        // Both record collectors run on Dispatchers.IO, while the two calendar loaders above run
        // on the scope's default dispatcher.
        viewModelScope.launch(dispatcher, block = BloodPressureRecordsCollector(this@HistoryFragment, null))


        getBloodSugarViewModel().viewModelScope.launch(dispatcher, block = BloodSugarRecordsCollector(this@HistoryFragment, null))
    }



    fun getBloodPressureViewModel(): BloodPressureViewModel {
        // The cast throws ClassCastException if the provider's value is not a
        // BloodPressureViewModel.
        return bloodPressureViewModel.value as BloodPressureViewModel
    }


    fun getBloodSugarViewModel(): BloodSugarViewModel {
        return bloodSugarViewModel.value as BloodSugarViewModel
    }

    /** The user store behind the fragment's lazy, for HistoryDataStoreLoader. */
    fun getUserDataStore(): UserDataStoreImpl {
        return userDataStore.value as UserDataStoreImpl
    }
    companion object {
        @JvmStatic
        fun HistoryFragment.resolveColor(key: String?, flag: Int): Int {
            // A non-empty key wins over flag; Color.parseColor throws IllegalArgumentException on
            // a string it cannot parse, for example "#FF0000" parses but "red1" does not.
            if (!key.isNullOrEmpty()) return Color.parseColor(key)
            // Example: key null and flag 2 gives bloodTextLevel1; flag 0 gives bloodTextLevel0;
            // flags 3 to 6 and any other value give textRed.
            return when (flag) {
                0 -> ContextCompat.getColor(requireContext(), R.color.bloodTextLevel0)
                1, 2 -> ContextCompat.getColor(requireContext(), R.color.bloodTextLevel1)
                3, 4, 5, 6 -> ContextCompat.getColor(requireContext(), R.color.textRed)
                else -> ContextCompat.getColor(requireContext(), R.color.textRed)
            }
        }
        @JvmStatic
        fun HistoryFragment.checkLoginOrRedirect(): Boolean {
            val flag = (userDataStore.value as UserDataStoreImpl).isGuest()
            // A null from isGuest() counts as guest, so the user is sent to LoginActivity and the
            // caller gets true, meaning it should stop.
            if (flag == null || flag) {
                val loginIntent = Intent(getActivity(), LoginActivity::class.java)
                startActivity(loginIntent)
                return true
            }
            return false
        }
        @JvmStatic
        fun HistoryFragment.isVip(): Boolean {
            val isVipFlag = (userDataStore.value as UserDataStoreImpl).isVip()
            // Either source is enough on its own. A null from vipFlag() counts as not VIP.
            return isVipFlag == true || (appDataSource.value as AppDataSourceImpl).vipFlag()?.toInt() == 1
        }

        @JvmStatic
        fun HistoryFragment.exportBloodPressure() {
            val pressureRecords = mutableListOf<BloodStatusBean>()
            // With filter values [1, 3], only records whose value is 1 or 3 are kept; with no
            // filter values, the dialog gets an empty record list.
            if (bloodPressureFilterValues.isNotEmpty()) {
                pressureRecords.addAll(this.bloodPressureRecords.filter { it.value in bloodPressureFilterValues })
            }
            // Type 0 for pressure; the slot that the sugar export fills with
            // bloodSugarSelectedIndex gets a fixed -1 here.
            FileExportDialog(
                requireActivity(),
                0,
                this.bloodPressureFilterIndex,
                this.bloodPressureFilterValues,
                -1,
                pressureRecords
            ).show()
        }

        @JvmStatic
        fun HistoryFragment.exportBloodSugar() {
            val sugarRecords = mutableListOf<BloodStatusBean>()
            // Same rule as exportBloodPressure, applied to the sugar list and its own filter
            // values.
            if (bloodSugarFilterValues.isNotEmpty()) {
                sugarRecords.addAll(this.bloodSugarRecords.filter { it.value in bloodSugarFilterValues })
            }
            // Type 1 for sugar, with bloodSugarSelectedIndex passed in.
            FileExportDialog(
                requireActivity(),
                1,
                bloodSugarFilterIndex,
                bloodSugarFilterValues,
                bloodSugarSelectedIndex,
                sugarRecords
            ).show()
        }

        const val defaultValue = 0

        /** resolveColor in the call form of the loaders (a null status counts as unknown). */
        @JvmStatic
        @JvmName("resolveColorOf")
        fun resolveColor(fragment: HistoryFragment, key: String?, flag: Int?): Int = fragment.resolveColor(key, flag ?: -1)
    }
}
