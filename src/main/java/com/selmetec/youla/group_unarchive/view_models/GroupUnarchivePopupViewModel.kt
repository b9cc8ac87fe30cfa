/*
 * Drives the group unarchive popup. It loads the list through the interactor, publishes view
 * states on a BehaviorProcessor, and sends a navigation event once loading succeeds. Requests pass
 * through the schedulers factory transform and are held in one CompositeDisposable, which is
 * cleared with the ViewModel. Analytics calls record the popup being accepted and the cancel
 * action.
 */
package com.selmetec.youla.group_unarchive.view_models

import androidx.lifecycle.ViewModel
import com.selmetec.youla.analitycs.GroupUnarchiveAnalytics
import com.selmetec.youla.group_unarchive.GroupUnarchiveInteractor
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class GroupUnarchivePopupViewModel @Inject constructor(
  private val groupUnarchiveInteractor: GroupUnarchiveInteractor,
  private val schedulersFactory: SchedulersFactory,
  private val groupUnarchiveAnalytics: GroupUnarchiveAnalytics
) : ViewModel() {

  private val routeEventsProcessor: PublishProcessor<RouteEvent> = PublishProcessor.create()
  /**
   * A BehaviorProcessor replays its latest state, so a view that subscribes after loading has
   * started still receives it.
   */
  private val processor: BehaviorProcessor<GroupUnarchiveViewState> = BehaviorProcessor.create()
  private val disposables: CompositeDisposable = CompositeDisposable()

  fun routeEvents(): Flowable<RouteEvent> = routeEventsProcessor

  fun getEvent(): Flowable<GroupUnarchiveViewState> {
    return processor
  }

  fun showListUnarchive() {
    // The state built with true is emitted before the request starts; successComplete or
    // showThrowable replaces it when the request ends.
    processor.onNext(GroupUnarchiveViewState(true))

    disposables.add(
      groupUnarchiveInteractor.loadList()
        .transform(schedulersFactory)
        .subscribe(
          { successComplete() },
          { showThrowable(it) }
        )
    )
  }

  fun acceptShowPopup() {
    disposables.add(
      groupUnarchiveInteractor.acceptShowPopup()
        .transform(schedulersFactory)
        .subscribe()
    )
    groupUnarchiveAnalytics.showPopupGroupUnarchive()
  }

  fun cancelPopup() {
    groupUnarchiveAnalytics.clickRemindLateGroupUnarchive()
  }

  override fun onCleared() {
    // clear() disposes pending requests, so no callback emits after the ViewModel is gone.
    disposables.clear()
    super.onCleared()
  }

  private fun successComplete() {
    processor.onNext(GroupUnarchiveViewState())
    routeEventsProcessor.onNext(RouteEvent.GroupUnarchiveScreen)
  }

  private fun showThrowable(throwable: Throwable) {
    processor.onNext(
      GroupUnarchiveViewState(
        false,
        false,
        throwable
      )
    )
  }
}
