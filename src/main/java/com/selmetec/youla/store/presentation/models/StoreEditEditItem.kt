/*
 * Describes one editable text field on the store-edit screen, keyed by slug. Its list identity
 * comes from the slug, and its contents are compared through a hand-written equals that ignores
 * the input filters. As a result, a new filter list alone never counts as a content change.
 */
package com.selmetec.youla.store.presentation.models

import android.text.InputFilter
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.FieldError
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

data class StoreEditEditItem(
    val slug: String,
    val error: FieldError?,
    val bottomHint: CharSequence,
    val editHint: String,
    val label: String,
    val filters: List<InputFilter>,
    val text: String
) : AdapterItem {

    override val meta: AdapterItemMeta
        get() = ITEM_META_EMPTY

    /**
     * Set at construction from error, so it cannot disagree with error, and comparing it in equals
     * adds no new case.
     */
    val hasError = error != null

    /**
     * Derived from the slug's hash, so an item keeps its id while its text or error changes.
     */
    override val stableId: Long
        get() = slug.hashCode().toLong()

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is StoreEditEditItem && this == item

    // filters are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StoreEditEditItem

        if (slug != other.slug) return false
        if (error != other.error) return false
        if (bottomHint != other.bottomHint) return false
        if (editHint != other.editHint) return false
        if (label != other.label) return false
        if (text != other.text) return false
        return hasError == other.hasError
    }

    /**
     * Hashes the same fields that equals compares, and in the same order, so equal items always
     * give equal hashes.
     */
    override fun hashCode(): Int {
        var result = slug.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + bottomHint.hashCode()
        result = 31 * result + editHint.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + hasError.hashCode()
        return result
    }

    /**
     * Rows match by slug, so a change to the text or the error rebinds the existing row instead of
     * replacing it.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is StoreEditEditItem && slug == item.slug

    override fun shouldCompareContents(): Boolean = true
}
