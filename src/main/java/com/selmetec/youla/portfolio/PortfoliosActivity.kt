/*
 * Starts the portfolio list screen: it creates PortfolioListViewModel through the injected factory
 * and sends the view model's route events to the router on the main scheduler. It tells the view
 * model whether this is a fresh start, and only on a fresh start shows the full-screen loader. Any
 * route event hides that loader again.
 */
package com.selmetec.youla.portfolio

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.portfolio.domain.router.PortfoliosRouter
import com.selmetec.youla.portfolio.presentation.portfolios.PortfolioListViewModel
import com.selmetec.youla.presentation.activity.BaseActivity
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class PortfoliosActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    internal lateinit var portfoliosViewModelFactory: ViewModelFactory<PortfolioListViewModel>

    @Inject
    internal lateinit var router: PortfoliosRouter

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    private lateinit var portfoliosViewModel: PortfolioListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        portfoliosViewModel = ViewModelProvider(viewModelStore, portfoliosViewModelFactory).get(PortfolioListViewModel::class.java)
        // Each route event hides the loader before the router gets it. The subscription goes into
        // disposables, so the activity decides when it is cut.
        disposables += portfoliosViewModel.getRouteEvents()
            .observeOn(schedulersFactory.main)
            .doOnNext { hideFullScreenLoading() }
            .subscribe(router)
        // Android restores fragments when an activity is recreated, so an empty fragment list here
        // means the screen was not rebuilt from saved state.
        val isFirstStart = supportFragmentManager.fragments.isEmpty()
        portfoliosViewModel.initVm(isFirstStart)
        if (isFirstStart) {
            showFullScreenLoading()
        }
    }
}
