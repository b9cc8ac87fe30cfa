/*
 * Turns an InfoBlockDto from the data layer into a displayable InfoBlock.Showed of kind
 * INFO_BLOCK. Missing style fields become nulls, and the action icon is picked from a fixed table.
 */
package com.selmetec.youla.infoblock.impl.internal.domain.mapper

import com.selmetec.youla.infoblock.api.InfoBlock
import com.selmetec.youla.infoblock.api.InfoBlockKind
import com.selmetec.youla.infoblock.impl.R
import com.selmetec.youla.infoblock.impl.internal.data.InfoBlockDto

internal fun InfoBlockDto.map(): InfoBlock {
    // The two gradient ends are read into locals so the smart cast below works. A gradient is
    // built only when both ends are present. If either end is null, the gradient is dropped and
    // backgroundColor, which may also be null, is all that remains.
    val gradientStart = style?.gradientStart
    val gradientEnd = style?.gradientEnd
    // For the action icon, only the exact string "vk" maps to a drawable. Any other value,
    // including null, leaves iconRes null, which later becomes the 0 actionIcon.
    return InfoBlock.Showed(
        title = title,
        description = content,
        action = InfoBlock.Showed.Action(
            iconRes = when (action.icon) {
                "vk" -> R.drawable.ic_vk_solid_24
                else -> null
            },
            text = action.text,
            url = action.url,
        ),
        feature = feature,
        style = InfoBlock.Showed.Style(
            iconUrl = style?.iconUrl,
            backgroundColor = style?.backgroundColor,
            backgroundGradient =
            if (gradientStart != null && gradientEnd != null)
                InfoBlock.Showed.Style.BackgroundGradient(
                    gradientStart = gradientStart,
                    gradientEnd = gradientEnd)
            else null
        ),
        kind = InfoBlockKind.INFO_BLOCK,
    )
}
