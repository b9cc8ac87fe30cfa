/*
 * Binds a WalletFieldItem.Edit to a labelled input field and reports edits and focus loss to the
 * shared processor. The text watcher and focus listener are created once in the constructor. They
 * are registered on the field only while the view is attached, and removed on detach. Phone-type
 * items also get a formatting watcher on bind, and its phone utility is built lazily, so other
 * input types never create it.
 */
package com.selmetec.youla.wallet.common.presentation.view_holder

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.doOnAttachToWindow
import com.selmetec.youla.base.utils.ktx.doOnDetachFromWindow
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.activities.email.TextWatcherAdapter
import com.selmetec.youla.design.component.LabelEditTextComponent
import com.selmetec.youla.design.component.phone_input_field.PhoneTextWatcher
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.presentation.model.WalletFieldItem
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale
import org.reactivestreams.Processor

class WalletEditItemViewHolder(parent: ViewGroup, processor: Processor<UIEvent, UIEvent>) : YViewHolder<WalletFieldItem.Edit>(parent.inflate(R.layout.item_edit), processor) {

    internal val editText: LabelEditTextComponent = itemView.findViewById(R.id.edit_et)
    private val countryCode by lazy { defaultCountry() }
    private val phoneNumberUtil: PhoneNumberUtil by lazy { createPhoneNumberUtil() }
    private val phoneTextWatcher by lazy { createPhoneTextWatcher() }
    private var textWatcher: TextWatcher? = null
    private var focusChangeListener: View.OnFocusChangeListener? = null

    init {
        editText.setOnFocusChangeKeyboardReactionType(LabelEditTextComponent.OnFocusChangeKeyboardReactionType.MANUALLY)
        textWatcher = object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                // Sends the bound item's alias with the field's whole current text after every
                // change made while the watcher is registered.
                processor.onNext(
                    WalletUIEvent.EditAfterTextChanged(holderItem.alias, editText.text.toString())
                )
            }
        }
        focusChangeListener = View.OnFocusChangeListener { _, hasFocus -> onFocusChanged(this, processor, hasFocus) }
        // While the view is detached no listeners are on the field, so text that bind sets then
        // sends no EditAfterTextChanged event.
        itemView.doOnAttachToWindow { onAttached(this) }
        itemView.doOnDetachFromWindow { onDetached(this) }
    }

    override fun bind(item: WalletFieldItem.Edit) {
        editText.setLabel(item.title)
        editText.setErrorHint(item.errorValue)
        editText.setEditHint(item.editHint)
        editText.isEditEnabled = item.isEnabled
        // Removing before adding keeps at most one phone watcher when the holder is rebound to
        // phone items repeatedly.
        if (item.inputType == InputType.TYPE_CLASS_PHONE) {
            editText.removeTextChangedListener(phoneTextWatcher)
            editText.addTextChangedListener(phoneTextWatcher)
        } else {
            editText.removeTextChangedListener(phoneTextWatcher)
        }

        // Cleared before the value is set so that a length limit from the previously bound item is
        // not kept. The new limit is applied after the text.
        editText.filters = emptyArray()
        editText.text = item.value
        editText.isHasError = item.isHasError
        editText.inputType = item.inputType

        // Если задана максимальная длинна
        if (item.maxLength >= 0) {
            val filters = listOf<InputFilter>(InputFilter.LengthFilter(item.maxLength))
            editText.filters = filters.toTypedArray()
        }
    }

    private companion object {

        private fun onFocusChanged(holder: WalletEditItemViewHolder,
                                   processor: Processor<UIEvent, UIEvent>,
                                   hasFocus: Boolean) {
            if (hasFocus) {
                // Checks the bound item's value, not the field's current text, before moving the
                // cursor to the end.
                if (holder.holderItem.isEnabled && !holder.holderItem.value.isBlank()) {
                    holder.editText.setCursorEndPosition()
                }
            } else {
                // The event carries no alias or text, only the fact that a field lost focus.
                processor.onNext(WalletUIEvent.EditOnFocusChanged())
            }
        }

        private fun onAttached(holder: WalletEditItemViewHolder) {
            holder.focusChangeListener?.let { holder.editText.addFocusChangeListener(it) }
            holder.textWatcher?.let { holder.editText.addTextChangedListener(it) }
        }

        private fun onDetached(holder: WalletEditItemViewHolder) {
            holder.focusChangeListener?.let { holder.editText.removeFocusChangeListener(it) }
            holder.textWatcher?.let { holder.editText.removeTextChangedListener(it) }
        }

        private fun defaultCountry(): String = Locale.getDefault().country

        private fun WalletEditItemViewHolder.createPhoneTextWatcher(): PhoneTextWatcher {
            // The formatter is built for region "RU", while the watcher also receives the default
            // locale's country.
            return PhoneTextWatcher(phoneNumberUtil.getAsYouTypeFormatter("RU"), countryCode)
        }

        private fun WalletEditItemViewHolder.createPhoneNumberUtil(): PhoneNumberUtil {
            return PhoneNumberUtil.createInstance(itemView.context)
        }
    }
}
