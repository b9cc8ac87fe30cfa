/*
 * A list-adapter row holding a string value, with its url data carried in a meta object that
 * defaults to empty strings.
 */
package com.selmetec.youla.resume.presentation.resume_form.model

import com.selmetec.youla.models.AdapterItem

data class ResumeLegalFieldItem(
        val value: String,
        override val meta: ResumeLegalFieldItemMeta = ResumeLegalFieldItemMeta()
) : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean = true

    override fun contentsTheSame(item: AdapterItem): Boolean = true
}
