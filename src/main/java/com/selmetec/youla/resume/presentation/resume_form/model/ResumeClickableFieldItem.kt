/*
 * Adapter item for a tappable form field identified by its key, with optional title, subtitle,
 * hint and error.
 */
package com.selmetec.youla.resume.presentation.resume_form.model

import com.selmetec.youla.presentation.model.AdapterItem

/**
 * A plain class, so contentsTheSame compares every constructor field by hand.
 */
class ResumeClickableFieldItem(
    val key: String,
    val title: String? = null,
    val subtitle: String? = null,
    val label: String,
    val hint: String? = null,
    val error: String? = null,
) : AdapterItem {

    /**
     * Any non-null error counts, even an empty string.
     */
    val hasError = error != null
    /**
     * True whenever title is null or blank; for example, a title of "  " gives true.
     */
    val hasHint = title.isNullOrBlank()

    override fun itemsTheSame(item: AdapterItem): Boolean {
        return (item is ResumeClickableFieldItem) && item.key == key
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return (item is ResumeClickableFieldItem) && item.key == key && item.title == title &&
            item.subtitle == subtitle && item.label == label && item.hint == hint && item.error == error
    }
}
