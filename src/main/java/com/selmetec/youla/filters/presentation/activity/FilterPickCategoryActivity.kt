/*
 * Hosts category picking for filters, with the same wiring as the filter screen: UI events feed
 * FilterPickCategoryViewModel, and its route events drive FilterPickCategoryRouter. On a fresh
 * start, the FilterPickCategoryInitData extra is wrapped into a Bundle by BundleFactory and posted
 * as the Init event. The router is attached first in onCreate and detached in onDestroy.
 */
package com.selmetec.youla.filters.presentation.activity

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.filters.domain.router.FilterPickCategoryRouter
import com.selmetec.youla.filters.presentation.view_model.FilterPickCategoryViewModel
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.utils.BundleFactory
import com.selmetec.youla.utils.view_model.ViewModelRequest
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class FilterPickCategoryActivity : BaseActivity(), HasAndroidInjector {

    @Inject lateinit var viewModelFactory: ViewModelFactory<FilterPickCategoryViewModel>
    @Inject lateinit var router: FilterPickCategoryRouter
    @Inject lateinit var bundleFactory: BundleFactory

    private lateinit var viewModel: FilterPickCategoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        router.attachActivity(this)
        viewModel = ViewModelRequest(viewModelFactory, FilterPickCategoryViewModel::class.java).of(this)
        disposables += uiEvents.subscribe(viewModel)
        disposables += viewModel.getRouteEvents().subscribe(router)
        if (savedInstanceState == null) {
            val key = FilterPickCategoryInitData::class.simpleName
            val data = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(key, FilterPickCategoryInitData::class.java)
            } else {
                intent.getParcelableExtra<FilterPickCategoryInitData>(key)
            }
            // A missing extra still reaches bundleFactory, as null data.
            postEvent(BaseUiEvent.Init(bundleFactory.create(data)))
        }
    }

    override fun onDestroy() {
        router.detachActivity()
        super.onDestroy()
    }

    /**
     * Does not call super, so a back press never finishes the activity directly; it becomes a Back
     * event for the view model, which decides through its routes what happens next.
     */
    override fun onBackPressed() {
        postEvent(BaseUiEvent.Back())
    }
}
