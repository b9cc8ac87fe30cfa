/*
 * Helpers over the image-error set in StoreValidationErrors.
 */
package com.selmetec.youla.store.domain.models

import com.selmetec.youla.domain.model.field.FieldError
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Returns null when no error has this id; otherwise returns the result of removing the first
 * match.
 */
internal fun CopyOnWriteArraySet<FieldError>.removeById(id: String): Boolean? {
    val item = this.firstOrNull { id == it.id }
    return if (item != null) remove(item) else null
}

internal fun CopyOnWriteArraySet<FieldError>.collectNonBlankIds(): List<String> {
    // After the filter every id is non-null, so the empty-string fallback only satisfies the type.
    return filter { !it.id.isNullOrBlank() }
        .map { it.id ?: "" }
}
