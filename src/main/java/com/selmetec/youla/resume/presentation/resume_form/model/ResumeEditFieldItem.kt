/*
 * Adapter item for an editable form field, keyed by string, carrying its value, label, hint,
 * error, input filters and Android input type.
 */
package com.selmetec.youla.resume.presentation.resume_form.model

import android.text.InputFilter
import android.text.InputType
import com.selmetec.youla.presentation.model.AdapterItem

data class ResumeEditFieldItem(
    val key: String,
    val label: String,
    val value: String = "",
    val editHint: String,
    val error: String? = null,
    val inputFilters: List<InputFilter> = emptyList(),
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
) : AdapterItem {

    /**
     * Any non-null error counts, even an empty string.
     */
    val hasError = error != null

    /**
     * Builds a new array on each call, the shape Android's setFilters takes.
     */
    fun getInputFiltersArray(): Array<InputFilter> {
        return inputFilters.toTypedArray()
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return (item is ResumeEditFieldItem) && key == item.key
    }

    /**
     * Data-class equality includes inputFilters and inputType, so a change to either alone counts
     * as changed content.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return (item is ResumeEditFieldItem) && this == item
    }
}
