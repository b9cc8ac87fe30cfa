/*
 * Hosts the lottery screen. After Dagger injection it gets a LotteryViewModel from the assisted
 * factory, pipes UI events into it and sends its route events to the injected router. It also acts
 * as the injector for its child fragments through dispatchingFragmentsInjector.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation

import android.os.Bundle
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.fragments.BaseFragment
import com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotteryRouter
import com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotteryViewModel
import com.selmetec.youla.utils.view_model.AssistedViewModelRequest
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class MainLotteryFragment : BaseFragment(),
    Injectable,
    HasAndroidInjector {

    @Inject
    lateinit var dispatchingFragmentsInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var router: LotteryRouter

    @Inject
    internal lateinit var viewModelFactory: LotteryViewModel.Factory

    /**
     * Коллбек, вызываемый при закрытии экрана
     * */
    var finishCallback: () -> Unit = {}

    private lateinit var viewModel: LotteryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory and router must already be injected by this point, or the lateinit
        // reads in subscribe() throw.
        subscribe()
    }

    private fun subscribe() {
        // The view model is obtained through the assisted factory and scoped to this fragment.
        viewModel = AssistedViewModelRequest(viewModelFactory, LotteryViewModel::class.java).of(this)
        disposables += uiEvents.subscribe(viewModel::accept)
        // The router consumes route events directly, so the view model never holds a reference to
        // it.
        disposables += viewModel.getRouteEvents().subscribe(router)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingFragmentsInjector
    }
}
