/*
 * Maps a badge entity to an ExternalBadge, parsing its color strings into color ints.
 */
package com.selmetec.youla.messenger.ui.chat

import android.graphics.Color
import com.selmetec.youla.messenger.models.entity.BadgeEntity

fun BadgeEntity.toExternalBadge(): ProductBadge.ExternalBadge {
    // An empty entity gets -1 for both colors, so the resulting badge reports itself empty.
    return if (isEmpty()) {
        ProductBadge.ExternalBadge(
                colorBackground = -1,
                colorText = -1,
                title = title
        )
    } else {
        ProductBadge.ExternalBadge(
                colorBackground = Color.parseColor(colorBackground),
                colorText = Color.parseColor(colorText),
                title = title
        )
    }
}
