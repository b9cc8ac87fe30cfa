/*
 * Flattens a Showed info block into the parcelable arguments that the bottom sheet fragment reads.
 */
package com.selmetec.youla.infoblock.impl.internal.presentation

import com.selmetec.youla.infoblock.api.InfoBlock
import com.selmetec.youla.infoblock.api.InfoBlockAlertArgs

/**
 * A missing style yields null icons, and a missing action icon becomes 0.
 */
internal fun InfoBlock.Showed.map(): InfoBlockAlertArgs =
    InfoBlockAlertArgs(
        title = title,
        description = description,
        iconRes = style?.iconRes,
        iconUrl = style?.iconUrl,
        actionText = action.text,
        actionIcon = action.iconRes ?: 0,
        url = action.url,
        feature = feature,
        kind = kind,
    )
