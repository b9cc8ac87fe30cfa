/*
 * Parcelable catalog card pairing an app with its background image and colors, optional texts and
 * panel, and a track code.
 */
package com.vk.superapp.api.dto.app.catalog.section

import android.os.Parcelable
import com.vk.external.miniapp.net.app.WebImage
import com.vk.superapp.api.dto.app.catalog.SectionAppItem
import com.vk.superapp.api.dto.app.catalog.SectionTitle
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppCard(
    val app: SectionAppItem,
    val backgroundImage: WebImage,
    val backgroundColor: List<Int>,
    val title: SectionTitle?,
    val subtitle: SectionTitle?,
    val panel: Panel?,
    val sectionTrackCode: String,
) : Parcelable {

    /**
     * Optional card panel; unlike the card's own texts, its title and subtitle are non-null.
     */
    @Parcelize
    data class Panel(
        val title: SectionTitle,
        val subtitle: SectionTitle,
        val backgroundColor: List<Int>,
        val arrowColor: List<Int>,
    ) : Parcelable

}
