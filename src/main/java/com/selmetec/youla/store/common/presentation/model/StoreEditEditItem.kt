/*
 * A text or phone input row in the store editor. It carries the label, the hints, the lines, the
 * text and an optional error or warning. The adapter matches rows by slug and compares their
 * content field by field.
 */
package com.selmetec.youla.store.common.presentation.model

import android.text.InputFilter
import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.domain.models.FieldWarningEntity

data class StoreEditEditItem(
    val slug: String = "",
    val error: FieldError? = null,
    val warning: FieldWarningEntity? = null,
    val bottomHint: CharSequence = "",
    val editHint: String = "",
    val label: String = "",
    val filters: List<InputFilter> = listOf(),
    val text: String = "",
    val linesCount: Int = 1,
    val maxLinesCount: Int = 1,
    val type: StoreEditInputType = StoreEditInputType.TEXT
) : AdapterItem {

    enum class StoreEditInputType {
        PHONE, TEXT
    }

    /**
     * Computed once when the item is built, and again for each copy(). It is true when either an
     * error or a warning is present.
     */
    val hasModerationReason: Boolean = error != null || warning != null

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is StoreEditEditItem && slug == item.slug
    }

    // Filters are not part of the content comparison
    override fun contentsTheSame(item: AdapterItem): Boolean {
        // The derived hasModerationReason needs no check of its own, because the error and warning
        // it comes from are compared here; so two items that differ only in filters report the
        // same content.
        return if (item !is StoreEditEditItem) false else
            slug == item.slug && warning == item.warning && error == item.error && bottomHint == item.bottomHint && editHint == item.editHint && label == item.label && text == item.text && linesCount == item.linesCount && maxLinesCount == item.maxLinesCount && type == item.type
    }
}
