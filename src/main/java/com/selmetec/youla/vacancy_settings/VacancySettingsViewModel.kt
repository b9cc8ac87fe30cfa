/*
 * Drives a settings screen with a single toggle for VK crossposting of vacancies. On Init it
 * either reposts a state restored from the bundle or loads texts and then settings, turning the
 * result into a data view state or, on failure, into a state holding only a dummy item. Toggling
 * only reposts the state with a new label. On Back the current toggle is compared with
 * savedVkCrossposting, is saved through the repository only when the two differ, and the screen
 * then navigates back.
 */
package com.selmetec.youla.vacancy_settings

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.models.events.Loading
import com.selmetec.youla.models.texts.VkWorkTexts
import com.selmetec.youla.repository.text.TextRepository
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.vacancy_settings.domain.VacancySettings
import com.selmetec.youla.vacancy_settings.domain.VacancySettingsRepository
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class VacancySettingsViewModel @Inject constructor(
    private val repository: VacancySettingsRepository,
    private val textRepository: TextRepository,
    private val schedulersFactory: SchedulersFactory,
    private val adapterItemFactory: YAdapterItemFactory,
    private val analytics: VacancySettingsAnalytics
) : BaseVm<VacancySettingsViewState>() {
    /**
     * Holds the texts from the last successful loadTexts; getSendVacancyText reads it to pick the
     * label.
     */
    private var texts: VkWorkTexts = VkWorkTexts()
    /**
     * Baseline value treated as already stored. It stays null until settings load or a data state
     * is restored, and saveAndExit compares against it to decide whether to save.
     */
    private var savedVkCrossposting: Boolean? = null

    override fun accept(uiEvent: UIEvent) {
        when (uiEvent) {
            is BaseUiEvent.Init -> {
                val b: VacancySettingsViewState? = uiEvent.bundle.getParcelable(VacancySettingsViewState::class.simpleName)
                // A missing state, or one with neither text nor dummy, means there is nothing to
                // restore, so settings are loaded again; a restored error state with a dummy is
                // reposted as is.
                if (b == null || b.isEmpty()) {
                    loadSettings()
                } else {
                    // Only a data state (non-empty text) restores the baseline. The bundle key
                    // wins; without it, the restored toggle itself becomes the baseline, so Back
                    // will not save it.
                    b.doIfData {
                        savedVkCrossposting = if (uiEvent.bundle.containsKey("savedVkCrossposting")) {
                            uiEvent.bundle.getBoolean("savedVkCrossposting")
                        } else {
                            b.vkCrosspostingEnabled
                        }
                    }
                    postViewState(b)
                }
            }
            is BaseUiEvent.Retry -> {
                loadSettings()
            }
            is BaseUiEvent.Back -> {
                saveAndExit()
            }
            is BaseUiEvent.SaveState -> {
                val bundle = uiEvent.bundle
                val state = currentViewState()
                // Uses the same key that Init reads, so the state survives the round trip through
                // the bundle.
                bundle.putParcelable(VacancySettingsViewState::class.simpleName, state)
                savedVkCrossposting?.let { bundle.putBoolean("savedVkCrossposting", it) }
            }
            is VacancySettingsUiEvent.ToggleVkCrossposting -> {
                val state = currentViewState()
                postViewState(
                    state.copy(
                        vkCrosspostingEnabled = uiEvent.isChecked,
                        text = getSendVacancyText(uiEvent.isChecked)
                    )
                )
            }
        }
    }

    private fun loadSettings() = disposables.plusAssign(
        loadTexts().flatMap {
            fetchSettings(it)
        }.subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe {
                // Loading(true) is posted on subscribe; doAfterTerminate posts Loading(false) once
                // the success or error handler has run.
                onLoadStarted(it)
            }
            .doAfterTerminate {
                onLoadFinished()
            }
            .subscribe(
                {
                    applySettings(it)
                },
                {
                    onLoadFailed(it)
                }
            )
    )

    private fun onLoadStarted(disposable: Disposable) {
        postEvent(Loading(true))
    }

    private fun loadTexts() = textRepository.getTexts(VkWorkTexts::class.java)
        .doOnSuccess { storeTexts(it) }

    private fun storeTexts(loadedTexts: VkWorkTexts) {
        texts = loadedTexts
    }

    private fun fetchSettings(texts: VkWorkTexts) = repository.getVacancySettings()

    private fun onLoadFinished() {
        postEvent(Loading(false))
    }

    private fun applySettings(settings: VacancySettings) {
        // The loaded value becomes the baseline that saveAndExit compares against.
        savedVkCrossposting = settings.vkCrosspostingEnabled
        postViewState(
            VacancySettingsViewState(
                vkCrosspostingEnabled = settings.vkCrosspostingEnabled,
                text = getSendVacancyText(settings.vkCrosspostingEnabled)
            )
        )
    }

    private fun onLoadFailed(e: Throwable) {
        val item = adapterItemFactory.getEmptyItem(e)
        // The error state has empty text, so after a restore doIfData skips it and
        // savedVkCrossposting stays unset.
        postViewState(VacancySettingsViewState(dummy = item))
    }

    private fun getSendVacancyText(vkCrosspostingEnabled: Boolean) = when {
        vkCrosspostingEnabled -> texts.userSettingsSendVacancyEnabledText
        else -> texts.userSettingsSendVacancyDisabledText
    }

    /**
     * Falls back to a default state (toggle off, empty text) when nothing has been posted yet.
     */
    private fun currentViewState() = viewStateProcessor.getValue() ?: VacancySettingsViewState()

    private fun saveAndExit() {
        val saved = savedVkCrossposting
        // Example: loaded true and toggled to false gives analytics with false, then a save of
        // false, then Back. A null baseline after a failed load just navigates back.
        if (saved != null && saved != currentViewState().vkCrosspostingEnabled) {
            analytics.clickSaveVacancyCrosspostingSetting(currentViewState().vkCrosspostingEnabled)
            disposables.plusAssign(
                Single.fromCallable {
                    // fromCallable reads the current toggle at subscribe time, on the work
                    // scheduler.
                    buildSettings()
                }.flatMapCompletable {
                    saveSettings(it)
                }.subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .doOnSubscribe {
                        onSaveStarted(it)
                    }
                    .doAfterTerminate {
                        onSaveFinished()
                    }
                    .subscribe(
                        {
                            navigateBack()
                        },
                        {
                            onSaveFailed(it)
                        }
                    )
            )
        } else {
            navigateBack()
        }
    }

    private fun buildSettings(): VacancySettings =
        VacancySettings(currentViewState().vkCrosspostingEnabled)

    private fun saveSettings(settings: VacancySettings) =
        repository.saveVacancySettings(settings)

    private fun onSaveStarted(disposable: Disposable) {
        postEvent(Loading(true))
    }

    private fun onSaveFinished() {
        postEvent(Loading(false))
    }

    /**
     * A failed save still closes the screen, right after the Error event is posted.
     */
    private fun onSaveFailed(e: Throwable) {
        postEvent(Error(e))
        navigateBack()
    }

    private fun navigateBack() {
        postEvent(BaseRouteEvent.Back())
    }

}
