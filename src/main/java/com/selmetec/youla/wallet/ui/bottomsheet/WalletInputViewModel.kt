/*
 * Holds the state of the single-value input dialog and checks the submitted text against an
 * optional regex. Init builds the first DialogInput state from a WalletInputBundle. Typing and
 * clear then copy that state and post it again. On accept, the text is checked on the work
 * scheduler and the result is handled on main: valid input ends in a CloseInput event carrying the
 * text, and invalid input re-posts the state with the error flag set. Until Init finds a bundle,
 * viewState stays null, and typing, clear and a failed check post nothing.
 */
package com.selmetec.youla.wallet.ui.bottomsheet

import android.os.Bundle
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.wallet.WalletViewState
import com.selmetec.youla.wallet.domain.WalletServiceEvent
import com.selmetec.youla.wallet.models.WalletUIEvent
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class WalletInputViewModel @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
) : BaseVm<WalletViewState.DialogInput>() {

    /**
     * This is the last posted state, and every later update is made as a copy of it.
     */
    private var viewState: WalletViewState.DialogInput? = null
    /**
     * A null pattern means any non-blank input is accepted.
     */
    private var validationPattern: String? = null

    override fun accept(event: com.selmetec.youla.presentation.events.UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> handleInit(event.bundle)
            is WalletUIEvent.Input.Typing -> handleTyping(event.input)
            is WalletUIEvent.Input.ClickAccept -> validateInput(event.input)
            is WalletUIEvent.Input.ClickClear -> clearInput()
        }
    }

    private fun handleInit(bundle: Bundle) {
        bundle
            .getParcelable<WalletInputBundle>(WalletInputBundle::class.simpleName)
            ?.let { data ->
                validationPattern = data.validationPattern

                viewState = WalletViewState.DialogInput(
                    title = data.title,
                    description = data.description,
                    hint = data.hint,
                    error = data.errorMessage,
                    hasError = false,
                    inputValue = data.inputValue,
                    inputType = data.inputType,
                    maxLength = data.maxLength,
                    buttonText = data.buttonText,
                )

                viewState?.let { state -> postViewState(state) }
            }
    }

    /**
     * A state is posted only while an error is showing, to clear it on the first keystroke. At
     * other times the stored inputValue is left as it was.
     */
    private fun handleTyping(currentInput: String) {
        viewState?.let { viewState ->
            if (viewState.hasError) {
                this.viewState = viewState.copy(
                    hasError = false,
                    inputValue = currentInput
                )

                this.viewState?.let { state -> postViewState(state) }
            }
        }
    }

    private fun validateInput(input: String) {
        // The check runs on the work scheduler and its result is handled on main, so postEvent and
        // postViewState are called from main.
        disposables["validate"] = createInputSource(input)
            .map { value -> value.isValidInput() }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribeBy(onSuccess = { isValid ->
                when (isValid) {
                    // CloseInput carries the raw input as typed, not trimmed.
                    true -> postEvent(WalletServiceEvent.CloseInput(input))
                    else -> {
                        // hasError is always true here, since this branch runs only when isValid
                        // is false.
                        viewState = viewState?.copy(hasError = !isValid, inputValue = input)

                        viewState?.let { state -> postViewState(state) }
                    }
                }
            })
    }

    private fun createInputSource(input: String) = Single.defer { Single.just(input) }

    private fun clearInput() {
        viewState = viewState?.copy(
            hasError = false,
            inputValue = ""
        )

        viewState?.let { state -> postViewState(state) }
    }

    private fun String.isValidInput(): Boolean {
        return when {
            // Blank text such as "" or "   " fails before the pattern is checked.
            isBlank() -> false
            else -> validationPattern?.let { pattern -> matches(pattern.toRegex()) } ?: true
        }
    }
}
