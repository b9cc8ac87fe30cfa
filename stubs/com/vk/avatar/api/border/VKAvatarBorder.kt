// Stand-in for the maker's avatar library border model (com.vk.avatar.api.border.VKAvatarBorder), from its callers (the border mapper
// and repository): the crop and cutout paths of one avatar, the fill around it and its rings, in drawing order.
package com.vk.avatar.api.border

class VKAvatarBorder(
    val size: Float,
    val cropPathData: VKAvatarBorderPathData,
    val cutoutPathData: VKAvatarBorderPathData?,
    val solidFillBorderItem: VKAvatarBorderItem?,
    val items: List<VKAvatarBorderItem>,
)
