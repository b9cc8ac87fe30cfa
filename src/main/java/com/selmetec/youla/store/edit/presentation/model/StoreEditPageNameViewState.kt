/*
 * Immutable view state for editing a page name, holding ids, text, placeholder, an optional field
 * error, rules and a loading flag; every field has a default.
 */
package com.selmetec.youla.store.edit.presentation.model

import com.selmetec.youla.domain.model.field.FieldError
import com.selmetec.youla.domain.model.field.hasError
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.store.common.domain.model.RuleEntity

data class StoreEditPageNameViewState(
    val storeId: String = "",
    val pageId: String? = null,
    val name: String = "",
    val placeholder: String = "",
    val error: FieldError? = null,
    val rules: List<RuleEntity> = emptyList(),
    val isLoading: Boolean = false
) : ViewState {
    /**
     * Recomputed from error on each read through the hasError extension, so it cannot drift out of
     * step with error.
     */
    val hasError get() = error.hasError()
}
