/*
 * Hosts the filter screen by wiring a FilterViewModel between the activity's UI events and
 * FilterRouter. On a fresh start it sends the view model the FilterInitData that
 * createFilterIntent put in the intent. The router is attached at the start of onCreate, while
 * result registration is still allowed. It is detached in onDestroy before super runs.
 */
package com.selmetec.youla.filters.presentation.activity

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.filters.data.model.FilterInitData
import com.selmetec.youla.filters.domain.router.FilterRouter
import com.selmetec.youla.filters.presentation.model.FilterUiEvent
import com.selmetec.youla.filters.presentation.view_model.FilterViewModel
import com.selmetec.youla.utils.view_model.ViewModelRequest
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class FilterActivity : BaseActivity(), HasAndroidInjector {

    @Inject lateinit var viewModelFactory: ViewModelFactory<FilterViewModel>
    @Inject lateinit var router: FilterRouter
    private lateinit var viewModel: FilterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        router.attachActivity(this)
        viewModel = ViewModelRequest(viewModelFactory, FilterViewModel::class.java).of(this)
        disposables += uiEvents.subscribe(viewModel)
        // Route events from the view model drive the router attached above.
        disposables += viewModel.getRouteEvents().subscribe(router)
        if (savedInstanceState == null) {
            // The key is the class's simple name, the same key createFilterIntent writes with; a
            // missing extra yields null initData.
            val key = FilterInitData::class.simpleName
            // API 33 added the typed getParcelableExtra; older versions use the untyped one.
            val data = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(key, FilterInitData::class.java)
            } else {
                intent.getParcelableExtra<FilterInitData>(key)
            }
            postEvent(
                FilterUiEvent.Init(
                    initData = data
                )
            )
        }
    }

    override fun onDestroy() {
        router.detachActivity()
        super.onDestroy()
    }
}
