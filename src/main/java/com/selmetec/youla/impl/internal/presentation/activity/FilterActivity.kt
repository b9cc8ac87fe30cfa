/*
 * Hosts the filter screen. On creation it attaches the injected router, gets the FilterViewModel
 * from the injected factory, sends UI events to the view model and sends the view model's route
 * events to the router. On a fresh start it posts an Init event with the FilterInitData read from
 * the launching intent. createFilterIntent writes that data under the same key the activity reads,
 * so the screen should be opened through it.
 */
package com.selmetec.youla.impl.internal.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.filters.api.presentation.FilterInitData
import com.selmetec.youla.impl.internal.domain.router.FilterRouter
import com.selmetec.youla.impl.internal.presentation.model.FilterUiEvent
import com.selmetec.youla.impl.internal.presentation.view_model.FilterViewModel
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import dagger.android.HasAndroidInjector
import javax.inject.Inject

internal class FilterActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FilterViewModel>
    @Inject
    lateinit var router: FilterRouter

    private lateinit var viewModel: FilterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The router is attached here and detached in onDestroy, so it holds the activity only
        // while the activity is alive.
        router.attachActivity(this)
        viewModel = ViewModelRequest(viewModelFactory, FilterViewModel::class.java).of(this)
        // Both subscriptions go into disposables and are in place before Init is posted below.
        disposables += uiEvents.subscribe(viewModel)
        disposables += viewModel.getRouteEvents().subscribe(router)
        // Init is posted only on a fresh start, not when the activity is recreated from saved
        // state.
        if (savedInstanceState == null) {
            val initData = if (Build.VERSION.SDK_INT >= 33) {
                // The key is the simple class name, FilterInitData. A missing extra makes !!
                // throw.
                intent.getParcelableExtra(FilterInitData::class.simpleName, FilterInitData::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<FilterInitData>(FilterInitData::class.simpleName)!!
            }
            postEvent(FilterUiEvent.Init(initData))
        }
    }

    override fun onDestroy() {
        router.detachActivity()
        super.onDestroy()
    }
}

internal fun createFilterIntent(context: Context, initData: FilterInitData): Intent {
    return Intent(context, FilterActivity::class.java)
        .putExtra(FilterInitData::class.simpleName, initData)
}
