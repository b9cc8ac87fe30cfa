/*
 * Gives access to a delegate of type T, which may be null.
 */
package com.vk.avatar.api.container

interface AvatarViewContainer<T : AvatarViewDelegate> {
    val delegate: T?
}
