/*
 * Binds an editable row: the title, separators and colors come from the item, and the EditText is
 * filled and subscribed to text changes. Each distinct edit resets the colors to the defaults,
 * reformats the text as a phone number when the item asks for it, writes the shown text back into
 * the item and sends it with the field id to the events processor. bind clears the previous
 * subscription before it adds a new one, and the delegate calls clear when the holder is recycled.
 */
package com.selmetec.youla.presentation.adapters.row

import android.annotation.SuppressLint
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.setCursorEndPosition
import com.selmetec.youla.base.utils.ktx.showKeyboard
import com.selmetec.youla.core.R
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.presentation.utils.YPhoneValidator
import com.selmetec.youla.utils.ktx.textChanges
import io.reactivex.disposables.CompositeDisposable
import org.reactivestreams.Processor

class RowEditVh(
    view: View,
    private val events: Processor<UIEvent, UIEvent>,
) : RecyclerView.ViewHolder(view) {

    private lateinit var item: YAdapterItem.RowEditItem

    private val rootView = view
    private val disposables = CompositeDisposable()

    private val topSeparatorView: View = view.findViewById(R.id.top_separator_view)
    private val bottomSeparatorView: View = view.findViewById(R.id.bottom_separator_view)
    private val titleView: TextView = view.findViewById(R.id.title_tv)
    private val valueEditText: EditText = view.findViewById(R.id.value_et)

    /**
     * These defaults come from design resources; bind replaces both with the item's
     * defaultTextColor and defaultHintColor before any edit uses them.
     */
    private var linkColor: Int = view.context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.text_link)
    private var hintColor: Int = view.context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.text_hint)
    /**
     * Created only on first use, that is, when a phone item is first bound.
     */
    private val phoneValidator: YPhoneValidator by lazy {
        YPhoneValidator(rootView.context)
    }

    // False only while formatPhoneText sets the formatted text, so that change is not formatted again
    private var formatToggle = true

    @SuppressLint("CheckResult", "ResourceAsColor")
    fun bind(item: YAdapterItem.RowEditItem) {
        this.item = item
        topSeparatorView.isVisible = item.isTopSeparatorVisible
        bottomSeparatorView.isVisible = item.isBottomSeparatorVisible
        linkColor = rootView.context.getColorCompat(item.defaultTextColor)
        hintColor = rootView.context.getColorCompat(item.defaultHintColor)
        // Dropped before the field is refilled, so the old subscription, which still holds the
        // previous item, cannot write this text into that item or send it under its field id.
        disposables.clear()

        topSeparatorView.isVisible = item.isTopSeparatorVisible
        bottomSeparatorView.isVisible = item.isBottomSeparatorVisible
        titleView.setTitleText(item.titleText)
        valueEditText.bindValueField(item)

        valueEditText.setTextColor(
            ContextCompat.getColor(
                rootView.context,
                when {
                    item.hasError -> item.errorTextColor
                    else -> item.valueTextColor
                }
            )
        )
        valueEditText.setHintTextColor(
            ContextCompat.getColor(
                rootView.context,
                when {
                    item.hasError -> item.errorTextColor
                    else -> item.hintColor
                }
            )
        )
        // Focus is a one-time request: resetting the flag on the item stops later rebinds from
        // moving the cursor and reopening the keyboard.
        if (item.hasFocus) {
            valueEditText.setCursorEndPosition()
            valueEditText.showKeyboard()
            item.hasFocus = false
        }
    }

    private fun EditText.bindValueField(item: YAdapterItem.RowEditItem) {
        if (item.withPhoneValidator) {
            // Phone items get a numeric keyboard with a Done key and start from the formatted
            // value; other items get plain text with a Search key.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            imeOptions = EditorInfo.IME_ACTION_DONE

            setText(phoneValidator.formatIfCan(item.valueText))
        } else {
            inputType = InputType.TYPE_CLASS_TEXT
            imeOptions = EditorInfo.IME_ACTION_SEARCH

            setText(item.valueText)
        }
        disposables.add(
            textChanges
                .map { it.newText }
                .distinctUntilChanged()
                .subscribe {
                    // Typing drops the error coloring: the text goes back to the default colors
                    // until the next bind applies hasError again.
                    setTextColor(linkColor)
                    setHintTextColor(hintColor)

                    formatPhoneText(this, it)
                    // The item keeps the text shown, formatted by formatPhoneText.
                    val shownText = text.toString()
                    item.valueText = shownText
                    events.onNext(LegacyYUIEvent.BaseParam(item.fieldId, shownText))
                }
        )
    }

    fun clear() {
        disposables.clear()
    }

    private fun formatPhoneText(view: EditText, it: String) {
        if (!item.withPhoneValidator) return

        if (formatToggle) {
            formatToggle = false
            view.setText(phoneValidator.formatIfCan(it))
            view.setCursorEndPosition()
        }
        // Reset after both the outer and the nested pass, so the next user edit is formatted
        // again.
        formatToggle = true
    }

    private fun TextView.setTitleText(text: String) {
        this.text = text
    }
}
