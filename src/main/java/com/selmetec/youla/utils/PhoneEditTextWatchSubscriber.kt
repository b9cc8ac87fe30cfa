/*
 * Reformats a phone EditText as the user types and republishes each result as a ChangePhone event.
 * subscribeChange listens to distinct text changes. Each change is formatted by the validator,
 * written back with the cursor at the end, and then emitted through a PublishProcessor that
 * getEvents and events expose. Because it is a PublishProcessor, subscribers receive only events
 * emitted after they subscribe.
 */
package com.selmetec.youla.utils

import android.widget.EditText
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.presentation.utils.YPhoneValidator
import com.selmetec.youla.models.events.PhoneUIEvent
import com.selmetec.youla.utils.ktx.getTextChanges
import com.selmetec.youla.base.utils.ktx.setCursorEndPosition
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor

class PhoneEditTextWatchSubscriber(private val view: EditText, private val phoneValidator: YPhoneValidator) {

    /**
     * Reentry guard: setText fires another text change, and that change is ignored while this flag
     * is true.
     */
    private var isUpdatingText = false

    private val eventsProcessor = PublishProcessor.create<UIEvent>()

    /**
     * The caller owns the returned Disposable; formatting continues until it is disposed.
     */
    fun subscribeChange(): Disposable =

            view.getTextChanges()
                    .distinctUntilChanged()
                    .subscribe(TextChangeHandler())

    fun getEvents() : Flowable<UIEvent> {
        return eventsProcessor
    }

    /** Property form of getEvents() for callers that read it as a property. */
    val events: Flowable<UIEvent> @JvmName("eventsProperty") get() = getEvents()

    private inner class TextChangeHandler : Consumer<YUIEvent.TextChange> {

        @Throws(Exception::class)
        override fun accept(textChange: YUIEvent.TextChange) {
            if (!isUpdatingText) {
                isUpdatingText = true
                val validationResultStr = phoneValidator.formatIfCanWithCheckRegion(textChange.newText)

                view.setText(validationResultStr)

                view.setCursorEndPosition()
                // Every edit emits ChangePhone once, with the field's current text; the nested
                // change from setText emits nothing.
                isUpdatingText = false
                eventsProcessor.onNext(PhoneUIEvent.ChangePhone(view.text.toString()))
            }
        }
    }
}
