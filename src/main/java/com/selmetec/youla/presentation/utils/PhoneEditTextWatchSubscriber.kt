package com.selmetec.youla.presentation.utils

import android.widget.EditText
import com.selmetec.youla.base.utils.ktx.setCursorEndPosition
import com.selmetec.youla.presentation.events.PhoneUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.utils.ktx.getTextChanges
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor

class PhoneEditTextWatchSubscriber constructor(
    private val view: EditText,
    private val phoneValidator: YPhoneValidator
) {

    /**
     * Guards against formatting again when setText reports a change back into this method.
     */
    private var isTextUpdating = false
    private val eventsProcessor = PublishProcessor.create<UIEvent>()

    fun getEvents(): Flowable<UIEvent> = eventsProcessor

    /** Property form of getEvents() for callers that read it as a property. */
    val events: Flowable<UIEvent> @JvmName("eventsProperty") get() = getEvents()

    fun subscribeChange(): Disposable {
        return view
            .getTextChanges()
            .distinctUntilChanged()
            .subscribe { onTextChanged(it) }
    }

    private fun onTextChanged(change: YUIEvent.TextChange) {
        if (!isTextUpdating) {
            isTextUpdating = true
            // Formatting replaces the whole text, so the cursor is moved to the end afterwards.
            view.setText(phoneValidator.formatIfCanWithCheckRegion(change.newText))
            view.setCursorEndPosition()
            // Resets after the outer call, so the next user edit is formatted.
            isTextUpdating = false
            // Every edit is published once, with the text as shown, after formatting.
            eventsProcessor.onNext(PhoneUIEvent.ChangePhone(view.text.toString()))
        }
    }
}
