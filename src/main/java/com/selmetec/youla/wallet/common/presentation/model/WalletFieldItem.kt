/*
 * Models the rows of a wallet form list as a closed set of variants, each with a title, a typed
 * value and an error text. An adapter tells rows apart through itemsTheSame, which matches a
 * per-variant key. It decides whether to redraw through contentsTheSame, which compares every
 * property by data-class equality.
 */
package com.selmetec.youla.wallet.common.presentation.model

import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.presentation.model.AdapterItem

/**
 * V is String for text-bearing rows and Boolean for Radio; errorValue defaults to empty for
 * variants that never set it.
 */
sealed class WalletFieldItem<V>(
    open val title: String,
    open val value: V,
    open val errorValue: String = "",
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
        val editHint: String? = null,
    ) : WalletFieldItem<String>(
        title = title,
        value = value,
        errorValue = errorValue,
    ) {
        override fun contentsTheSame(item: AdapterItem): Boolean = item is Edit && item == this
        /**
         * Edit rows are keyed by alias, so two Edit rows sharing an alias count as the same row
         * even if their titles differ.
         */
        override fun itemsTheSame(item: AdapterItem): Boolean = item is Edit && item.alias == alias
    }

    data class Clickable(
        override val title: String,
        override val value: String,
        override val errorValue: String,
        val alias: String,
        val isHasError: Boolean,
        val showArrowIcon: Boolean,
        val isEnabled: Boolean,
    ) : WalletFieldItem<String>(
        title = title,
        value = value,
        errorValue = errorValue,
    ) {
        override fun contentsTheSame(item: AdapterItem): Boolean =
            item is Clickable && item == this

        /**
         * Clickable rows are keyed by title rather than alias, so a changed title makes the
         * adapter see a new row.
         */
        override fun itemsTheSame(item: AdapterItem): Boolean =
            item is Clickable && item.title == title
    }

    data class Radio(
        override val title: String,
        override val value: Boolean,
        val alias: String,
    ) : WalletFieldItem<Boolean>(
        title = title,
        value = value,
    ) {
        override fun contentsTheSame(item: AdapterItem): Boolean =
            item is Radio && item == this

        override fun itemsTheSame(item: AdapterItem): Boolean =
            item is Radio && item.title == title
    }

    data class Text(
        override val title: String,
        val textStyle: TextStyle = TextStyle.BODY_1,
        val textColor: Int = R.color.text_primary
    ) : WalletFieldItem<String>(
        title = title,
        value = "",
    ) {
        /**
         * Text always passes an empty value, so equality covers only title, style and colour.
         */
        override fun contentsTheSame(item: AdapterItem): Boolean = item == this
        override fun itemsTheSame(item: AdapterItem): Boolean =
            item is Text && item.title == title
    }
}
