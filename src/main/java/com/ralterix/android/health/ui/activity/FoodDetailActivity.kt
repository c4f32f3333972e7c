/*
 * initData reads the "uuid" extra, empty when absent, and launches FoodDetailLoadCoroutine in
 * lifecycleScope, so the load is cancelled when the activity is destroyed.
 */
package com.ralterix.android.health.ui.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.health.handler.FoodDetailLoadCoroutine
import com.ralterix.android.health.databinding.ActivityFoodDetailBinding
import com.ralterix.android.health.ui.BaseActivity
import com.ralterix.android.health.veiwmodel.FoodViewModel
import kotlinx.coroutines.launch

/**
 * Details of one food (Intent extra "uuid", /food/detail) through FoodDetailLoadCoroutine; the
 * back icon closes the screen.
 */
class FoodDetailActivity : BaseActivity() {
    /**
     * The FoodViewModel comes from ViewModelProvider on first access, so it survives configuration
     * changes of this activity.
     */
    val viewModel: Lazy<FoodViewModel> = lazy { ViewModelProvider(this).get(FoodViewModel::class.java) }
    lateinit var mDataBinding: ActivityFoodDetailBinding

    override fun createContentView(): View {
        mDataBinding = ActivityFoodDetailBinding.inflate(layoutInflater)
        return mDataBinding.root
    }

    override fun initListener() {
        mDataBinding.ivBack.setOnClickListener { finish() }
    }

    override fun initData() {
        // A missing extra gives an empty uuid instead of null.
        val uuid = intent.getStringExtra("uuid") ?: ""
        lifecycleScope.launch { FoodDetailLoadCoroutine(this@FoodDetailActivity, uuid).load() }
    }
}
