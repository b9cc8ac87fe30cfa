/*
 * Hosts the auto-answers flow. onCreate gets the view model from the injected factory, attaches
 * the router, subscribes the router to route events and only then sends Init, so the first
 * navigation already reaches an attached router. onDestroy detaches the router before the base
 * teardown runs.
 */
package com.selmetec.youla.autoanswers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selmetec.youla.autoanswers.ui.AutoAnswersRouter
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class AutoAnswersActivity : BaseActivity(), HasAndroidInjector {
    @Inject
    lateinit var router: AutoAnswersRouter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AutoAnswersViewModel>
    private lateinit var viewModel: AutoAnswersViewModel

    private fun subscribeRouteEvents() {
        disposables += viewModel.getRouteEvents()
            .subscribe(router::accept)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelRequest(viewModelFactory, AutoAnswersViewModel::class.java).of(this)
        router.attachActivity(this)
        subscribeRouteEvents()

        // Init carries the saved state when restoring, otherwise the launch extras, and falls back
        // to Bundle.EMPTY when both are null.
        viewModel.accept(
            BaseUiEvent.Init(
                savedInstanceState ?: intent.extras ?: Bundle.EMPTY
            )
        )
    }

    override fun onDestroy() {
        router.detachActivity()
        super.onDestroy()
    }
}

/**
 * Builds an explicit Intent with no extras, so on a first launch Init receives Bundle.EMPTY.
 */
fun createAutoAnswersActivity(context: Context): Intent {
    return Intent(context, AutoAnswersActivity::class.java)
}
