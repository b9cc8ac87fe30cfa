/*
 * Binds a Message item to a multi-line labelled edit field and reports user edits as text-change
 * events on the shared processor. The item's text, length limit and error flag are pushed into the
 * field in bind. A listenForChanges flag keeps that programmatic update from being echoed back as
 * user input. A handler registered for payload id 344 lets a CreateAutoAnswerMessagePayload rebind
 * the row with a new item.
 */
package com.selmetec.youla.autoanswers.ui.createscreen.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import com.selmetec.youla.autoanswers.R
import com.selmetec.youla.autoanswers.ui.AutoAnswersUiEvent
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.design.component.LabelEditTextComponent
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class CreateAutoAnswerMessageViewHolder(
    parent: ViewGroup,
    processor : Processor<UIEvent, UIEvent>
) : YViewHolder<CreateAutoAnswerItem.Message>(parent.inflate(R.layout.item_create_auto_answer_message), processor){

    /**
     * The root of the inflated layout must itself be a LabelEditTextComponent, or this cast throws
     * when the holder is created.
     */
    private val editComponent = itemView as LabelEditTextComponent

    /**
     * Flag is needed for skipping functions of [TextWatcher] calling.
     * Those functions should be called only when user fills new text in edit text field.
     */
    private var listenForChanges = true

    init {
        // The field is set up once per holder as a four-line, start-aligned, multi-line box, so
        // bind only has to change the data.
        editComponent.setComponentLines(4)
        editComponent.editTextComponent.isSingleLine = false
        editComponent.editTextComponent.gravity = Gravity.START

        editComponent.editTextComponent.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if (listenForChanges){
                    // Sends the whole current text on each change, not the delta, so the receiver
                    // can replace its stored value.
                    processor.onNext(AutoAnswersUiEvent.Input.RecyclerViewItemTextChange(s.toString()))
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // 344 is the id of CreateAutoAnswerMessagePayload
        registerHandler(344, this::bindFromPayload)
    }

    override fun bind(item: CreateAutoAnswerItem.Message) {
        // Turned off so that setting the text below does not fire afterTextChanged as a user edit.
        // It is turned back on after all fields are set.
        listenForChanges = false
        with(editComponent){
            filters = arrayOf(InputFilter.LengthFilter(item.maxLength))
            text = item.text
            isHasError = item.hasError
            setErrorHint(null)
        }
        listenForChanges = true
    }
}

private fun CreateAutoAnswerMessageViewHolder.bindFromPayload(payload: Payload){
    // Any payload routed here under id 344 must be a CreateAutoAnswerMessagePayload, or the cast
    // throws.
    bind((payload as CreateAutoAnswerMessagePayload).item)
}
