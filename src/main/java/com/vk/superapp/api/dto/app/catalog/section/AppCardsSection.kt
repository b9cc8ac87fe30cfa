/*
 * A catalog section holding a list of app cards, with its type always set to APP_CARDS_TYPE
 * through the base constructor call.
 */
package com.vk.superapp.api.dto.app.catalog.section

import com.vk.superapp.api.dto.app.catalog.SectionHeader
import com.vk.superapp.api.dto.app.catalog.footer.SectionFooter

import kotlinx.parcelize.Parcelize

/**
 * Parcelize stores only the constructor properties; type is restored from the constant.
 */
@Parcelize
class AppCardsSection(
    override val id: Int,
    override val trackCode: String,
    override val header: SectionHeader?,
    override val footer: SectionFooter?,
    val appCards: List<AppCard>
) : AppsCatalogSection(APP_CARDS_TYPE, id, trackCode, header, footer)
