/*
 * Loads nationalities from ResumeRepository and records the user's pick. Init reads the current
 * key and starts a load. A result becomes a state whose items mark the entry matching selectedKey,
 * and a failure becomes a dummy state that a retry click reloads. A Loading event is posted before
 * and after each load. Picking an entry sends an UpdateField action for "nationality" to
 * ResumeDataStore, then routes back.
 */
package com.selmetec.youla.resume.presentation.nationality

import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.resume.data.ResumeRepository
import com.selmetec.youla.resume.domain.ResumeDataStore
import com.selmetec.youla.resume.domain.model.Resume
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class NationalityViewModel @Inject constructor(
    private val resumeRepository: ResumeRepository,
    private val schedulersFactory: SchedulersFactory,
    private val resumeDataStore: ResumeDataStore,
    private val yAdapterItemFactory: YAdapterItemFactory
) : BaseVm<NationalityViewState>() {
    /**
     * -1 means nothing is selected, because only an item with key -1 would match it.
     */
    private var selectedKey: Int = -1

    private fun loadNationalities() {
        // The request runs on the work scheduler and is delivered on main; its disposable is added
        // to disposables.
        disposables += resumeRepository.getNationalities()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe(::onLoadingStarted)
            .doAfterTerminate(::onLoadingFinished)
            .subscribe(
                ::onNationalitiesLoaded,
                ::onLoadError
            )
    }

    private fun onLoadingStarted(disposable: Disposable) {
        postEvent(Loading(true))
    }

    private fun onLoadingFinished() {
        postEvent(Loading(false))
    }

    private fun onNationalitiesLoaded(items: List<Resume.Nationality>) {
        // For example, with selectedKey 3 and loaded keys 1 and 3, only the second item is created
        // with selected true.
        postViewState(NationalityViewState(items.map {
            NationalityViewState.NationalityItem(it.key, it.name, selectedKey == it.key)
        }))
    }

    private fun onLoadError(error: Throwable) {
        postViewState(
            NationalityViewState(
                dummy = yAdapterItemFactory.getEmptyItem(error)
            )
        )
    }

    override fun accept(uiEvent: UIEvent?) {
        when (uiEvent) {
            is BaseUiEvent.Init -> {
                // A bundle without the key yields -1, so no item is marked as selected.
                selectedKey = uiEvent.bundle.getInt(ARG_NATIONALITY_KEY, -1).orValue(-1)
                loadNationalities()
            }
            is BaseUiEvent.Back ->
                postEvent(BaseRouteEvent.Back())
            is YUIEvent.DummyActionBtnClick -> loadNationalities()
            is NationalityUiEvent.NationalitySelected -> {
                // The choice goes into the shared ResumeDataStore before navigating back; the
                // fragment turns the Back route into onBackPressed.
                resumeDataStore.sendAction(
                    ResumeDataStore.Action.UpdateField(
                        "nationality",
                        Resume.Nationality(uiEvent.key, uiEvent.name)
                    )
                )
                postEvent(BaseRouteEvent.Back())
            }
        }
    }
}
