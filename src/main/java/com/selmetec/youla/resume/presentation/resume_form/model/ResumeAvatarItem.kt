/*
 * Adapter item for the resume avatar, holding an optional image and optional upload progress, with
 * data-class equality used for diffing.
 */
package com.selmetec.youla.resume.presentation.resume_form.model

import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.design.component.circular_progress.ProgressInfo
import com.selmetec.youla.presentation.model.AdapterItem

data class ResumeAvatarItem(
    val image: FeatureImage? = null,
    val progressInfo: ProgressInfo? = null,
) : AdapterItem {

    /**
     * True only when image is non-null and its link is not blank; computed once at construction.
     */
    val isAvatarUpdated = !image?.link.isNullOrBlank()

    /**
     * Returns true for any item, even one of another type.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = true

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return (item is ResumeAvatarItem) && this == item
    }
}
