/*
 * Analytics hooks fired when a story starts playing, split by context: another user's profile with
 * an owner id, the current user's profile, or the feed or onboarding with a search id and
 * position.
 */
package com.selmetec.youla.stories

interface StoriesAnalytics {
    fun storyStartPlayingOnAlienProfile(
            storyId: String,
            groupId: String?,
            order: Int,
            ownerId: String?,
            productId: String?)
    fun storyStartPlayingOnMyProfile(
            storyId: String,
            groupId: String?,
            order: Int,
            productId: String?)
    fun storyStartPlayingOnFeedOrOnboarding(
            storyId: String,
            groupId: String?,
            searchId: String?,
            position: Int,
            order: Int,
            ownerId: String?,
            productId: String?)
}
