/*
 * Collects the non-empty ids of field errors so images failing validation can be matched.
 */
package com.selmetec.youla.store.edit.gallery_text_block.domain.mapper

import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.domain.model.field.FieldError

fun Set<FieldError>.collectErrorImageIds(): List<String> = this.filter {
    it.id.isNotNullAndNotEmpty()
}.mapNotNull { it.id }
