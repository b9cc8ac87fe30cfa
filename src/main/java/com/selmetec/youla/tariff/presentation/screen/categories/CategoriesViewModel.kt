/*
 * Turns screen events into interactor calls and publishes loaded category lists as states. Init
 * picks the interactor from a bundle string and starts the load, whose results reach
 * statesFlowable on the main scheduler; back and select events go to that same interactor. Init
 * must come before any other event, since the interactor is set only there.
 */
package com.selmetec.youla.tariff.presentation.screen.categories

import androidx.lifecycle.ViewModel
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.domain.CategoriesEvent
import com.selmetec.youla.tariff.domain.interactors.CategoriesInteractor
import com.selmetec.youla.tariff.domain.interactors.CategoriesInteractorFactory
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber
import javax.inject.Inject

class CategoriesViewModel @Inject constructor(
    private val categoriesInteractorFactory: CategoriesInteractorFactory,
    private val schedulersFactory: SchedulersFactory
) : ViewModel(), Consumer<UIEvent> {

    /**
     * A PublishProcessor keeps no last value, so a subscriber sees only the states emitted after
     * it subscribes.
     */
    private val statesProcessor: PublishProcessor<CategoriesState> = PublishProcessor.create()
    private lateinit var categoriesInteractor: CategoriesInteractor
    private val disposables = CompositeDisposable()

    val statesFlowable: Flowable<CategoriesState>
        get() = statesProcessor

    private fun load() {
        // Loading runs on the work scheduler and results arrive on main; an error is only logged
        // and emits no state.
        disposables += categoriesInteractor.getCategories()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(::emitState, ::logError)
    }

    private fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }

    private fun emitState(items: List<CategoriesItem>) {
        val state = CategoriesState(items)
        statesProcessor.onNext(state)
    }

    override fun onCleared() {
        // Disposes the pending load so no state is emitted after the model is cleared.
        disposables.clear()

        super.onCleared()
    }

    override fun accept(categoriesUiEvent: UIEvent) {
        when(categoriesUiEvent) {
            is BaseUiEvent.Init -> {
                categoriesInteractor = categoriesInteractorFactory.get(categoriesUiEvent.bundle.getString("y_extra_key_interactor_type")!!)
                load()
            }
            is BaseUiEvent.NavigationBack -> {
                categoriesInteractor.sendCategoriesEvent(BaseUiEvent.NavigationBack())
            }
            is CategoriesUiEvent.Select -> {
                categoriesInteractor.sendCategoriesEvent(CategoriesEvent.CategorySelected(categoriesUiEvent.meta))
            }

        }
    }

}
