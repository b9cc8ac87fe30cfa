/*
 * Holds a url and its placeholder for the row, both empty by default.
 */
package com.selmetec.youla.resume.presentation.resume_form.model

import com.selmetec.youla.models.list.AdapterItemMeta

data class ResumeLegalFieldItemMeta(
        val url: String = "",
        val urlPlaceholder: String = ""
) : AdapterItemMeta
