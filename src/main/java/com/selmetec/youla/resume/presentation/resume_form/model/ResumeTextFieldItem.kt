/*
 * Adapter item holding a single string value.
 */
package com.selmetec.youla.resume.presentation.resume_form.model

import com.selmetec.youla.presentation.model.AdapterItem

data class ResumeTextFieldItem(
    val value: String,
) : AdapterItem {

    /**
     * This check and contentsTheSame both return true for any item, so a diff never sees a new
     * value as a change.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = true

    override fun contentsTheSame(item: AdapterItem): Boolean = true
}
