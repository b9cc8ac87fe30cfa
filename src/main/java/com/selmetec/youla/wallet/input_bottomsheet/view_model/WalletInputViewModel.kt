/*
 * Drives a text-input bottom sheet. An Init event reads a WalletInputBundle from the Bundle, keeps
 * its validation pattern and posts the first DialogInput state. Text, clear and accept events then
 * replace that state with a copy and post it again. Accept checks the text on the work scheduler
 * and, back on main, either sends the value with its screen type or shows the error state. Before
 * Init, text and clear events change nothing.
 */
package com.selmetec.youla.wallet.input_bottomsheet.view_model

import android.os.Build
import android.os.Bundle
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.wallet.common.domain.model.WalletServiceEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletViewState.DialogInput
import com.selmetec.youla.wallet.input_bottomsheet.model.WalletInputBundle
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

private const val EMPTY = ""

class WalletInputViewModel @Inject constructor(
    private val schedulersFactory: SchedulersFactory,
) : BaseVm<DialogInput>() {

    /**
     * Set only from the restored bundle; while it is null, any non-blank input passes.
     */
    private var validationPattern: String? = null
    /**
     * The last posted screen state; each handler replaces it with a copy and posts that copy.
     */
    private var dialogInput: DialogInput? = null

    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> restoreFromBundle(event.bundle)
            is WalletUIEvent.Input.OnTextChanged -> updateInputText(event.input)
            is WalletUIEvent.Input.AcceptClick -> validateAndSubmit(event.input)
            is WalletUIEvent.Input.ClearClick -> clearInput()
        }
    }

    private fun validateAndSubmit(input: String) {
        disposables.set(
            "validate",
            Single.defer { Single.just(input) }
                .map { it.matchesPattern() }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribeBy(
                    onSuccess = { isValid ->
                        if (isValid) {
                            // A valid value leaves the sheet state as it is; screenType is null if
                            // no bundle was restored.
                            postEvent(
                                WalletServiceEvent.InputValueReceived(
                                    inputValue = input,
                                    screenType = dialogInput?.screenType
                                )
                            )
                        } else {
                            // Keeping the rejected text lets the redrawn sheet show what was typed
                            // next to the error.
                            dialogInput = dialogInput?.copy(
                                hasError = true,
                                inputValue = input
                            )
                            dialogInput?.let { postViewState(it) }
                        }
                    }
                )
        )
    }

    /**
     * Resets the text and the error flag together; before Init there is no state, so nothing is
     * posted.
     */
    private fun clearInput() {
        dialogInput = dialogInput?.copy(
            inputValue = EMPTY,
            hasError = false
        )
        dialogInput?.let { postViewState(it) }
    }

    private fun restoreFromBundle(bundle: Bundle) {
        // API 33 (Tiramisu) added the class-typed getParcelable, and older versions use the
        // untyped one. The key is the class's simple name, "WalletInputBundle".
        val walletInputBundle: WalletInputBundle? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(WalletInputBundle::class.simpleName, WalletInputBundle::class.java)
        } else {
            bundle.getParcelable(WalletInputBundle::class.simpleName)
        }

        walletInputBundle?.run {
            this@WalletInputViewModel.validationPattern = this.validationPattern

            DialogInput(
                title = title,
                description = description,
                hint = hint,
                error = errorMessage,
                hasError = false,
                inputValue = inputValue,
                inputType = inputType,
                maxLength = maxLength,
                buttonText = buttonText,
                screenType = valueType
            ).also {
                dialogInput = it
                postViewState(it)
            }
        }
    }

    private fun updateInputText(currentInput: String) {
        // Acts only while an error is shown. The first keystroke after a failed accept clears it:
        // state ("12", error) followed by typing "123" posts ("123", no error). Other keystrokes
        // leave the stored inputValue unchanged.
        dialogInput?.takeIf { it.hasError }?.let {
            dialogInput = it.copy(
                inputValue = currentInput,
                hasError = false
            )
            postViewState(dialogInput!!)
        }
    }

    // Without a pattern any non-blank input is accepted
    private fun String.matchesPattern(): Boolean {
        // Regex.matches must cover the whole string, so the pattern \d{10} rejects both "12345"
        // and "1234567890x". Blank text fails before any pattern is tried.
        return this.isNotBlank() && (validationPattern?.let { Regex(it).matches(this) } ?: this.isNotBlank())
    }
}
