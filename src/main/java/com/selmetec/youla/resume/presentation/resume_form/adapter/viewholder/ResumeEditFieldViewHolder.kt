/*
 * Binds one editable resume form field to a LabelEditTextComponent and reports user edits and
 * focus changes to the shared processor. The init block wires the listeners once. bind and payload
 * updates write item data into the view inside runWithoutEvents, which lowers the ignoreEvents
 * flag so that changes made by code are not reported. While the view is attached, typed text
 * passes that flag check, is debounced and trimmed, and is sent on the main scheduler as an
 * after-text-changed event keyed by the item.
 */
package com.selmetec.youla.resume.presentation.resume_form.adapter.viewholder

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.doOnAttachToWindow
import com.selmetec.youla.base.utils.ktx.doOnDetachFromWindow
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.LabelEditTextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import com.selmetec.youla.resume.presentation.resume_form.adapter.ResumeEditItemPayload
import com.selmetec.youla.resume.presentation.resume_form.event.ResumeFormUiEvent
import com.selmetec.youla.resume.presentation.resume_form.model.ResumeEditFieldItem
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.ktx.afterTextChangedEvents
import java.util.concurrent.TimeUnit
import org.reactivestreams.Processor

class ResumeEditFieldViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>,
    private val schedulersFactory: SchedulersFactory
) : YViewHolder<ResumeEditFieldItem>(itemView, processor), DisposableDelegate by DisposableDelegateImpl() {
    /**
     * itemView must be a LabelEditTextComponent; the cast throws otherwise.
     */
    private val labelComponent: LabelEditTextComponent = itemView as LabelEditTextComponent
    /**
     * Despite its name, true means events are emitted; runWithoutEvents sets it false only while
     * its block runs.
     */
    private var ignoreEvents = true

    init {
        runWithoutEvents {
            itemView.apply {
                // clearAll runs on detach and a new subscription is added on each attach, so a
                // recycled view reports text only while attached.
                doOnDetachFromWindow { clearAll() }
                doOnAttachToWindow {
                    // The flag is checked when the text changes, before the 200 ms debounce, so a
                    // burst of typing collapses into one event carrying the last text.
                    disposables += labelComponent.afterTextChangedEvents()
                        .skipInitialValue()
                        .filter { it.isTextEventEnabled() }
                        .debounce(TEXT_EVENT_DEBOUNCE, TimeUnit.MILLISECONDS)
                        .map { it.toEditFieldEvent() }
                        .observeOn(schedulersFactory.main)
                        .doOnNext { processor.emitTextChanged(it) }
                        .subscribe()
                }
            }

            labelComponent.run {
                addFocusChangeListener { v, hasFocus ->
                    fun onFocusChanged() {
                        // Focus changes are reported only outside runWithoutEvents and while the
                        // holder has a valid adapter position.
                        if (ignoreEvents && adapterPosition != RecyclerView.NO_POSITION) {
                            processor.onNext(
                                ResumeFormUiEvent.EditFieldFocusChanged(
                                    hasFocus,
                                    holderItem.key,
                                    holderItem.value,
                                    adapterPosition
                                )
                            )
                        }

                        // Uses the bound item's value, not the current text, to decide whether to
                        // move the cursor to the end.
                        if (hasFocus && holderItem.value.isNotBlank()) {
                            labelComponent.setCursorEndPosition()
                        }
                    }

                    onFocusChanged()
                }

                setComponentMaxLines(1)
                editTextComponent.run {
                    setOnEditorActionListener { v, actionId, event ->
                        fun onEditorAction(): Boolean {
                            // On the Next action, focus moves to the view found below. True
                            // (consumed) is returned only when such a view exists but refuses
                            // focus; otherwise false leaves the default handling.
                            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                                val next = labelComponent.editTextComponent.focusSearch(View.FOCUS_DOWN)
                                if (next != null && !next.requestFocus(View.FOCUS_DOWN)) {
                                    return true
                                }
                            }

                            return false
                        }

                        onEditorAction()
                    }
                }
            }

            registerHandler(
                331
            ) {
                // The cast requires any payload delivered for this key to be a
                // ResumeEditItemPayload.
                applyPayload(it as ResumeEditItemPayload)
            }
        }
    }

    /**
     * Text set here reaches the stream while the flag is false, so it is filtered out and emits no
     * event.
     */
    override fun bind(item: ResumeEditFieldItem) = runWithoutEvents {
        labelComponent.apply {
            inputType = item.inputType
            text = item.value
            filters = item.inputFilters.toTypedArray()
            setEditHint(item.editHint)
            setLabel(item.label)
        }

        setErrorState(item.hasError, item.error)
    }

    /**
     * Partial update: refreshes the error state and text only and puts the cursor at the end,
     * without reporting the change.
     */
    private fun applyPayload(payload: ResumeEditItemPayload) = runWithoutEvents {
        setErrorState(payload.item.hasError, payload.item.error)
        labelComponent.run {
            text = payload.item.value
            setCursorEndPosition()
        }
    }

    private fun setErrorState(isHasError: Boolean, errorText: CharSequence?) {
        labelComponent.setErrorHint(errorText)
        labelComponent.isHasError = isHasError
    }

    private fun runWithoutEvents(block: () -> Unit) {
        ignoreEvents = false
        block()
        ignoreEvents = true
    }

    private fun YUIEvent.AfterTextChange.isTextEventEnabled() = ignoreEvents

    /**
     * The text is trimmed, so "  abc " is reported as "abc".
     */
    private fun YUIEvent.AfterTextChange.toEditFieldEvent() =
        ResumeFormUiEvent.EditFieldAfterTextChanged(editable.toString().trim(), holderItem.key)

    companion object {
        private const val TEXT_EVENT_DEBOUNCE = 200L

        private fun Processor<UIEvent, UIEvent>.emitTextChanged(changed: ResumeFormUiEvent.EditFieldAfterTextChanged) =
            onNext(changed)
    }
}
