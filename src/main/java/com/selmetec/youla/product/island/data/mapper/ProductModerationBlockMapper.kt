/*
 * Maps a moderation fragment to the domain moderation block. Rule and button are optional, and a
 * button whose action cannot be mapped becomes null through toProductActionButton.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductModeration
import com.selmetec.youla.product.island.domain.model.ProductBlock

private fun ProductModeration.Rule.toModerationRule() : ProductBlock.Moderation.Rule =
    ProductBlock.Moderation.Rule(text, url)

fun ProductModeration.toModeration() =
    ProductBlock.Moderation(
        id = id,
        description = description,
        rule = rule?.toModerationRule(),
        button = button?.productBlockButton?.toProductActionButton()
    )
