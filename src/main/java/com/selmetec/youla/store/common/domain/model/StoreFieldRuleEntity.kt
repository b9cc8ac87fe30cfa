/*
 * Holds a store edit field's labels, options and rules, and derives a bottom hint, an array item
 * limit and input length filters from those rules.
 */
package com.selmetec.youla.store.common.domain.model

import android.text.InputFilter

import com.selmetec.youla.base.utils.ktx.orValue
import com.selmetec.youla.store.LIMITATION_RULE_TYPES

class StoreFieldRuleEntity(
        val name: String = "",
        val label: String = "",
        val hint: String = "",
        val placeHolder: String = "",
        val options: List<StoreOptionEntity> = emptyList(),
        val rules: List<RuleEntity> = emptyList()
)

/**
 * Only the first rule whose type is in LIMITATION_RULE_TYPES is checked. If that rule is any type
 * other than MAX_LENGTH, the hint is empty even when a MAX_LENGTH rule comes later.
 */
internal fun StoreFieldRuleEntity.prepareBottomHint(): String =
    rules.firstOrNull { it.type in LIMITATION_RULE_TYPES }
        ?.run { if (type == StoreRuleType.MAX_LENGTH) { errorText } else  "" }
        ?: ""

internal fun StoreFieldRuleEntity.prepareArrayMaxCount(): Int =
    rules.firstOrNull { it.type == StoreRuleType.MAX_LENGTH_ARRAY }?.value.orValue(0)

internal fun StoreFieldRuleEntity.prepareLimitFilter(): List<InputFilter> =
        mutableListOf<InputFilter>()
            .apply {
                rules.firstOrNull { it.type in LIMITATION_RULE_TYPES }
                    ?.let { rule ->
                        when (rule.type) {
                            // A MAX_LENGTH rule must carry a value here, because a null one makes
                            // !! throw NullPointerException.
                            StoreRuleType.MAX_LENGTH -> rule.value!!
                                .run { add(InputFilter.LengthFilter(this)) }
                            else -> {}
                        }
                    }
            }
