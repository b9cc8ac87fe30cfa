/*
 * Maps a moderation block to its adapter item. A null rule hides the rule, gives an empty ruleText
 * and a null ruleUrl.
 */
package com.selmetec.youla.product.island.presentation.mapper

import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.presentation.adapter.ProductModerationAdapterItem

fun ProductBlock.Moderation.toModeration() = ProductModerationAdapterItem(
    description = description,
    isRuleVisible = rule != null,
    ruleText = rule?.text ?: "",
    ruleUrl = rule?.url
)
