/*
 * Binds an editable requisites field and reports typing to the shared processor. A TextWatcher
 * sends an event after every change. It sends a FieldValue event only when an enabled field's text
 * differs from the bound value. The watcher and a focus listener are added on attach and removed
 * on detach. bind resets the label, hints, phone formatting, text, input type and length limit on
 * every call, because holders are recycled between items.
 */
package com.selmetec.youla.wallet.requisites.fields.edit

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YPayloadViewHolder
import com.selmetec.youla.design.component.LabelEditTextComponent
import com.selmetec.youla.activities.email.TextWatcherAdapter
import com.selmetec.youla.base.utils.ktx.doOnAttachToWindow
import com.selmetec.youla.base.utils.ktx.doOnDetachFromWindow
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.models.WalletUIEvent
import com.selmetec.youla.wallet.requisites.fields.WalletRequisitesItem
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale
import org.reactivestreams.Processor
import com.selmetec.youla.design.component.phone_input_field.PhoneTextWatcher

class WalletRequisitesEditViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>
) : YPayloadViewHolder<WalletRequisitesItem.Edit>(parent.inflate(R.layout.item_requisites_edit), processor, 401) {
    private val editComponent: LabelEditTextComponent = itemView.findViewById(R.id.edit_et)
    
    private val countryLazy = lazy { Locale.getDefault().country }
    
    private val phoneUtilLazy = lazy { PhoneNumberUtil.createInstance(itemView.context) }

    /**
     * Formats phone input as the user types, using the formatter for region "RU" and the default
     * locale's country. It is built on first access. bind reads phoneTextWatcher in both branches,
     * so the first bind of any field creates it.
     */
    private val phoneWatcherLazy = lazy { PhoneTextWatcher(phoneUtil.getAsYouTypeFormatter("RU"), this.countryCode) }
    private var textWatcher: TextWatcher? = object: TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable) {
            // This may also fire for the text that bind sets when an attached holder is rebound.
            processor.onNext(WalletUIEvent.EditAfterTextChanged(holderItem.alias, editComponent.text.toString()))
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Comparing with the bound value skips the change made when bind sets item.value, so
            // FieldValue events come from edits on enabled fields that differ from the bound
            // value.
            if (holderItem.isEnabled && holderItem.value != editComponent.text.toString()) {
                processor.onNext(WalletUIEvent.Requisites.FieldValue(holderItem.alias, editComponent.text.toString()))
            }
        }
    }
    /**
     * Stored as one instance so the same listener can be removed on detach.
     */
    private var focusChangeListener: View.OnFocusChangeListener? = View.OnFocusChangeListener { v, newFocus -> onFocusChanged(this@WalletRequisitesEditViewHolder, v, newFocus) }

    init {
        editComponent.setOnFocusChangeKeyboardReactionType(LabelEditTextComponent.OnFocusChangeKeyboardReactionType.MANUALLY)
        // Listeners are only registered while the view is attached
        itemView.doOnAttachToWindow {
            focusChangeListener?.let { editComponent.addFocusChangeListener(it) }
            textWatcher?.let { editComponent.addTextChangedListener(it) }
        }
        itemView.doOnDetachFromWindow {
            focusChangeListener?.let { editComponent.removeFocusChangeListener(it) }
            textWatcher?.let { editComponent.removeTextChangedListener(it) }
        }
    }

    private fun onFocusChanged(holder: WalletRequisitesEditViewHolder, v: View?, newFocus: Boolean) {
        if (newFocus && holder.holderItem.isEnabled && !holder.holderItem.value.isBlank()) {
            holder.editComponent.setCursorEndPosition()
        }
    }

    private val countryCode: String
        get() = countryLazy.value

    private val phoneUtil: PhoneNumberUtil
        get() = phoneUtilLazy.value

    private val phoneTextWatcher: TextWatcher
        get() = phoneWatcherLazy.value

    override fun bind(item: WalletRequisitesItem.Edit) {
        editComponent.setLabel(item.title)
        editComponent.setErrorHint(item.errorValue)
        editComponent.setEditHint(item.editHint)
        editComponent.isEditEnabled = item.isEnabled

        when (item.inputType) {
            InputType.TYPE_CLASS_PHONE -> {
                // Removing before adding keeps a single copy of the phone watcher when a phone
                // field is rebound. The else branch strips it from a holder that showed a phone
                // field before.
                editComponent.removeTextChangedListener(phoneTextWatcher)
                editComponent.addTextChangedListener(phoneTextWatcher)
            }
            else -> editComponent.removeTextChangedListener(phoneTextWatcher)
        }

        // Clearing the filters before setting the text stops a limit left from a previous item
        // from cutting item.value. This item's limit is applied only after the text is in place.
        editComponent.filters = arrayOf()
        editComponent.text = item.value
        editComponent.isHasError = item.isHasError
        editComponent.inputType = item.inputType

        // A negative maxLength means no limit: -1 leaves the filters empty, while 20 caps the text
        // at 20 characters.
        if (item.maxLength >= 0) {
            editComponent.filters = arrayOf(InputFilter.LengthFilter(item.maxLength))
        }
    }
}
