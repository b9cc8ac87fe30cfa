/*
 * Binds one editable row: a title, an EditText value and two separators, with the value shown as a
 * formatted phone number when the item asks for phone validation. Text and hint take the error
 * color while the item has an error. Each distinct edit resets them to the item's default colors,
 * writes the shown text back into the item and sends it to the events processor. bind must run
 * before any edit, since the subscriber reads the lateinit item. The single CompositeDisposable is
 * cleared at each bind and by clear(), so a recycled holder stops feeding its previous item.
 */
package com.selmetec.youla.adapters.viewholders

import android.annotation.SuppressLint
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.utils.YPhoneValidator
import com.selmetec.youla.utils.ktx.getTextChanges
import com.selmetec.youla.base.utils.ktx.setCursorEndPosition
import com.selmetec.youla.base.utils.ktx.showKeyboard

import io.reactivex.disposables.CompositeDisposable

import org.reactivestreams.Processor

/**
 * events receives one BaseParam, carrying the item's fieldId and the shown text, for each distinct
 * text change of the value field.
 */
class RowEditVh(
        private val view: View,
        private val events: Processor<UIEvent, UIEvent>): RecyclerView.ViewHolder(view) {

    private val topSeparator = view.findViewById<View>(R.id.v_separator_top)
    private val bottomSeparator = view.findViewById<View>(R.id.separator)
    private val titleTv = view.findViewById<TextView>(R.id.tv_title)
    private val valueEt = view.findViewById<EditText>(R.id.tv_value)
    /**
     * After bind this holds a resolved color int, not a resource id; the subscriber applies it on
     * the first edit.
     */
    @ColorRes
    private var defaultTextColor = R.color.accent
    @ColorRes
    private var defaultHintColor = R.color.hint_color
    private val phoneValidator: YPhoneValidator by lazy { YPhoneValidator(view.context) }
    /**
     * True while a change comes from the user; formatIfNeed lowers it around its own setText so
     * the nested change is not formatted again.
     */
    private var isManualEdition = true
    private lateinit var item: YAdapterItem.RowEditItem
    private var disposable = CompositeDisposable()

    @SuppressLint("CheckResult", "ResourceAsColor")
    fun bind(item: YAdapterItem.RowEditItem){
        this.item = item

        topSeparator.isVisible = item.isTopSeparatorVisible
        bottomSeparator.isVisible = item.isBottomSeparatorVisible
        defaultTextColor = ContextCompat.getColor(view.context, item.defaultTextColor)
        defaultHintColor = ContextCompat.getColor(view.context, item.defaultHintColor)
        // Drops the previous subscription before setValue adds a new one; otherwise edits here
        // would also go to the old item.
        disposable.clear()
        topSeparator.isVisible = item.isTopSeparatorVisible
        bottomSeparator.isVisible = item.isBottomSeparatorVisible
        setTitle(item.titleText)
        setValue(item)
        // The error color wins for both text and hint until the first edit resets them to the
        // defaults.
        val textColor = if (item.hasError) item.errorTextColor else item.valueTextColor
        valueEt.setTextColor(ContextCompat.getColor(view.context, textColor))
        val hintColor = if (item.hasError) item.errorTextColor else item.hintColor
        valueEt.setHintTextColor(ContextCompat.getColor(view.context, hintColor))

        // hasFocus is one-shot: it is reset on the item so a later rebind does not move the cursor
        // or open the keyboard again.
        if (item.hasFocus){
            valueEt.setCursorEndPosition()
            valueEt.showKeyboard()
            item.hasFocus = false
        }
    }

    private fun setTitle(text: String) {
        titleTv.text = text
    }

    private fun setValue(item: YAdapterItem.RowEditItem) {
        if (item.withPhoneValidator){
            valueEt.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            valueEt.imeOptions = EditorInfo.IME_ACTION_DONE
            valueEt.setText(phoneValidator.formatIfCan(item.valueText))

        } else {
            valueEt.inputType = InputType.TYPE_CLASS_TEXT
            valueEt.imeOptions = EditorInfo.IME_ACTION_SEARCH
            valueEt.setText(item.valueText)
        }

        // Subscribes after setText, so the value just filled in is not sent as a user edit through
        // this new subscription.
        disposable.add(valueEt.getTextChanges()
                .map { it.newText }
                .distinctUntilChanged()
                .subscribe { newText ->
                    valueEt.setTextColor(defaultTextColor)
                    valueEt.setHintTextColor(defaultHintColor)
                    formatIfNeed(valueEt, newText)
                    // Read after formatting, so the item and the event carry the formatted text
                    // rather than the raw input.
                    val shownText = valueEt.text.toString()
                    item.valueText = shownText
                    events.onNext(YUIEvent.BaseParam(item.fieldId, shownText))
                })
    }

    private fun formatIfNeed(view: EditText, text: String) {
        if (item.withPhoneValidator){
            if (isManualEdition){
                isManualEdition = false
                view.setText(phoneValidator.formatIfCan(text))
                view.setCursorEndPosition()
            }
            // The flag ends true on every path. A call nested inside the setText above finds it
            // false and skips.
            isManualEdition = true
        }
    }

    /**
     * Stops the text subscription, for example when the view is recycled, so no events arrive for
     * a stale item.
     */
    fun clear() {
        disposable.clear()
    }
}
