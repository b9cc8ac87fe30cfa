/*
 * Lists the three outline shapes a border can take.
 */
package com.vk.avatar.api.border

enum class AvatarBorderType {

    CIRCLE,
    SQUARE,
    HEXAGON,
}
