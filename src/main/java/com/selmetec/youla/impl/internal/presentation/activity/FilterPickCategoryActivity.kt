/*
 * Hosts the category picker screen in the same way as the filter screen: the router is attached
 * for the activity's lifetime, UI events go to FilterPickCategoryViewModel and its route events go
 * to the router. On a fresh start, the injected BundleFactory wraps the FilterPickCategoryInitData
 * from the intent into a Bundle, which is posted as a BaseUiEvent.Init. Back presses become
 * BaseUiEvent.Back events instead of finishing the activity directly.
 */
package com.selmetec.youla.impl.internal.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.selmetec.youla.base.utils.BundleFactory
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.impl.internal.domain.router.FilterPickCategoryRouter
import com.selmetec.youla.impl.internal.presentation.view_model.FilterPickCategoryViewModel
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import dagger.android.HasAndroidInjector
import javax.inject.Inject

internal class FilterPickCategoryActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FilterPickCategoryViewModel>
    @Inject
    lateinit var bundleFactory: BundleFactory
    @Inject
    lateinit var router: FilterPickCategoryRouter

    private lateinit var viewModel: FilterPickCategoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        router.attachActivity(this)
        viewModel =
            ViewModelRequest(viewModelFactory, FilterPickCategoryViewModel::class.java).of(this)
        disposables += uiEvents.subscribe(viewModel)
        disposables += viewModel.getRouteEvents().subscribe(router)
        if (savedInstanceState == null) {
            // API 33 added the type-safe getParcelableExtra overload, and older versions use the
            // deprecated one. In either case a missing extra makes !! throw.
            val initData = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(
                    FilterPickCategoryInitData::class.simpleName,
                    FilterPickCategoryInitData::class.java
                )!!
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<FilterPickCategoryInitData>(FilterPickCategoryInitData::class.simpleName)!!
            }
            // The view model receives the init data as a Bundle, not as the parcelable itself.
            postEvent(BaseUiEvent.Init(bundleFactory.create(initData)))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        postEvent(BaseUiEvent.Back())
    }

    override fun onDestroy() {
        router.detachActivity()
        super.onDestroy()
    }
}

internal fun createFilterPickCategoryIntent(
    context: Context,
    initData: FilterPickCategoryInitData
): Intent {
    return Intent(context, FilterPickCategoryActivity::class.java)
        .putExtra(FilterPickCategoryInitData::class.simpleName, initData)
}
