/*
 * Enumerates the story states an avatar border can show as singleton objects, plus Custom, which
 * carries its own decoration instead of a predefined style.
 */
package com.vk.avatar.api.border

sealed class AvatarBorderState {

    object StorySeen : AvatarBorderState()

    object StorySeenWide : AvatarBorderState()

    object StoryNew : AvatarBorderState()

    object StoryNewOrange : AvatarBorderState()

    object StoryNewPurple : AvatarBorderState()

    object StoryError : AvatarBorderState()

    object StoryPromo : AvatarBorderState()

    object StoryLive : AvatarBorderState()

    object StoryUpload : AvatarBorderState()

    object StoryGarlandPurple : AvatarBorderState()

    object StoryGarlandBlue : AvatarBorderState()

    object StoryContainerLoading : AvatarBorderState()

    object StoryNewBestFriends : AvatarBorderState()

    object None : AvatarBorderState()

    /**
     * Unlike the other states, each Custom is a distinct instance, so equality is by reference.
     */
    class Custom(val decoration: VKAvatarBorderDecoration) : AvatarBorderState()
}
