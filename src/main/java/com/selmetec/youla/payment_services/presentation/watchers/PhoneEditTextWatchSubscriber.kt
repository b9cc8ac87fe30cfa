package com.selmetec.youla.payment_services.presentation.watchers

import android.widget.EditText
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.payment_services.presentation.model.PhoneUIEvent
import com.selmetec.youla.presentation.utils.YPhoneValidator
import com.selmetec.youla.utils.ktx.getTextChanges
import com.selmetec.youla.base.utils.ktx.setCursorEndPosition
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor

class PhoneEditTextWatchSubscriber(
    private val view: EditText,
    private val phoneValidator: YPhoneValidator,
    private val events: PublishProcessor<UIEvent>
) {

    /**
     * setText below changes the text again. This flag stops that nested change from being
     * reformatted or reported.
     */
    private var suppressChange = false

    fun subscribeChange(): Disposable =
        view.getTextChanges()
            .distinctUntilChanged()
            .subscribe(::onTextChanged)

    private fun onTextChanged(textChanged: YUIEvent.TextChange) {
        if (!suppressChange) {
            suppressChange = true
            view.setText(phoneValidator.formatIfCanWithCheckRegion(textChanged.newText))
            view.setCursorEndPosition()
            // Only the outer call clears the flag and reports the text now shown, once per edit.
            suppressChange = false
            events.onNext(PhoneUIEvent.ChangePhone(view.text.toString()))
        }
    }

}
