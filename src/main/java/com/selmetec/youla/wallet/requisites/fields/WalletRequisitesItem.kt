/*
 * Defines the rows of the wallet requisites form as a sealed hierarchy: category header, editable
 * text field, radio toggle and clickable field. Each kind sets its own identity rule in
 * itemsTheSame and compares content through data-class equality in contentsTheSame. asPayload
 * wraps the item with a kind code for WalletRequisitesDiffCallback.
 */
package com.selmetec.youla.wallet.requisites.fields

import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ItemPayload

/**
 * V is the value type: String for the text kinds and Boolean for Radio. errorValue defaults to
 * empty for kinds that pass none.
 */
sealed class WalletRequisitesItem<V>  (
        open val title: String,
        open val value: V,
        open val errorValue: String = ""
) : AdapterItem {
    data class Edit(
            override val title: String,
            override val value: String,
            override val errorValue: String,
            val alias: String,
            val isHasError: Boolean,
            val isEnabled: Boolean,
            val maxLength: Int,
            val editorAction: Int = EditorInfo.IME_ACTION_NEXT,
            val inputType: Int = InputType.TYPE_CLASS_TEXT,
            val editHint: String? = null
    ) : WalletRequisitesItem<String>(title, value, errorValue) {

        fun asPayload() = ItemPayload(this, PAYLOAD_EDIT)

        override fun itemsTheSame(item: AdapterItem): Boolean {
            // Edit rows are matched by alias, not title, so two fields with equal titles but
            // different aliases stay separate rows.
            return item is Edit && item.alias == alias
        }

        override fun contentsTheSame(item: AdapterItem): Boolean {
            // Data-class equality compares every constructor property, so a change in any of them
            // (value, isHasError, maxLength and so on) marks the row as changed.
            return item is Edit && item == this
        }
    }

    data class Radio(
            override val title: String,
            override val value: Boolean,
            val expandableAliases: List<String>
    ) : WalletRequisitesItem<Boolean>(title, value) {

        fun asPayload() = ItemPayload(this, PAYLOAD_RADIO)

        override fun itemsTheSame(item: AdapterItem): Boolean {
            // Radio rows are matched by title alone, so two radios with the same title count as
            // one row.
            return item is Radio && item.title == title
        }

        override fun contentsTheSame(item: AdapterItem): Boolean {
            return item is Radio && item == this
        }
    }

    /**
     * A header that carries only a title. Its value is always an empty string.
     */
    data class Category(
            override val title: String
    ) : WalletRequisitesItem<String>(title, "") {
        fun asPayload() = ItemPayload(this, PAYLOAD_CATEGORY)

        override fun itemsTheSame(item: AdapterItem): Boolean {
            return item is Category && item.title == title
        }

        override fun contentsTheSame(item: AdapterItem): Boolean {
            return item is Category && item == this
        }
    }

    data class Clickable(
        override val title: String,
        override val value: String,
        override val errorValue: String,
        val alias: String,
        val isHasError: Boolean,
        val showArrowIcon: Boolean,
        val isEnabled : Boolean
    ) : WalletRequisitesItem<String>(title, value, errorValue) {

        fun asPayload() = ItemPayload(this, PAYLOAD_CLICKABLE)

        override fun itemsTheSame(item: AdapterItem): Boolean {
            // Clickable rows are matched by title even though they also carry an alias.
            return item is Clickable && item.title == title
        }

        override fun contentsTheSame(item: AdapterItem): Boolean {
            return item is Clickable && item == this
        }
    }

    /**
     * Each kind gets its own code, from 400 to 403, and that code travels in its payload.
     */
    companion object {
        const val PAYLOAD_CATEGORY = 400
        const val PAYLOAD_EDIT = 401
        const val PAYLOAD_RADIO = 402
        const val PAYLOAD_CLICKABLE = 403
    }
}
