/*
 * Turns store field rules into Android input filters, keeping only length limits.
 */
package com.selmetec.youla.store.common.presentation.mapper

import android.text.InputFilter

import com.selmetec.youla.store.common.domain.model.RuleEntity
import com.selmetec.youla.store.common.domain.model.StoreRuleType

import javax.inject.Inject

class RuleEntityToInputFilterMapper @Inject constructor() {

    fun map(from : List<RuleEntity>) : List<InputFilter> {
        // Rules of any other type, or with a null value, are dropped. Duplicates stay, so limits
        // of 50 and 30 give two LengthFilters, and an empty list gives none.
        return from
                .filter { it.type == StoreRuleType.MAX_LENGTH && it.value != null }
                .mapNotNull { it.value }
                .map { InputFilter.LengthFilter(it) }
    }
}
