/*
 * Turns a UserListState into one of three view states for the user list: a loading marker, a
 * placeholder (dummy) item, or content rows. The checks run in a fixed priority of loading, error,
 * empty and then content, so a state that is both failed and empty shows the error placeholder.
 * Empty placeholders are picked by screen type and by whether the list belongs to the current
 * user. A failure while loading more pages does not replace the content; it is appended as a
 * trailing error item.
 */
package com.selmetec.youla.user_list.presentation

import com.selmetec.youla.base.design_resources.R as DesignR
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.user_list.R
import com.selmetec.youla.user_list.domain.model.UserItem
import com.selmetec.youla.user_list.domain.model.UserListScreenType
import com.selmetec.youla.user_list.domain.model.UserListState
import com.selmetec.youla.user_list.presentation.adapter.UserAdapterItem

import javax.inject.Inject

class UserListViewStateMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val emptyFactory: YAdapterItemFactory
) {
    /**
     * Loading returns before any other flag is read, so the isRefreshing value is not carried into
     * the Loading state.
     */
    fun map(state: UserListState): UserListViewState = with(state) {
        return@with when {
            state.isLoading -> UserListViewState.Loading()
            // Error is checked before isEmpty: with both error and isEmpty set, the factory's
            // error placeholder is shown, not the screen-specific empty item.
            state.error != null -> UserListViewState.Dummy(
                isRefreshing = state.isRefreshing,
                dummy = emptyFactory.getEmptyItem(state.error)
            )
            state.isEmpty -> UserListViewState.Dummy(
                isRefreshing = state.isRefreshing,
                dummy = createEmptyItem(state)
            )
            else -> UserListViewState.Content(
                items = state.users
                    .map(::toAdapterItem)
                    .toMutableList<AdapterItem>()
                    .apply {
                        // The already loaded users stay visible; a pagination error adds exactly
                        // one error item after the last user row.
                        if (state.loadingMoreError != null) {
                            add(
                                emptyFactory.getErrorItem(state.loadingMoreError)
                            )
                        }
                    },
                isRefreshing = state.isRefreshing,
                isLoadingMoreEnabled = state.isLoadingMoreEnabled
            )
        }
    }

    /**
     * The when expression on the screen type has no else branch, so by Kotlin's rules these
     * branches must cover every enum value. Adding a new screen type will not compile until it
     * gets a placeholder here.
     */
    private fun createEmptyItem(
        state: UserListState
    ) = when (state.initialParams.screenType) {
        UserListScreenType.BLACK_LIST -> EmptyDummyItem(
            imageRes = DesignR.drawable.pic_blacklist_empty,
            title = resourceProvider.getString(R.string.black_list_is_empty),
            description = resourceProvider.getString(R.string.black_list_is_empty_description)
        )
        // Followings and followers use a different description for the current user's own list
        // than for another user's list, chosen by isMyUser. The black list has only one text.
        UserListScreenType.FOLLOWINGS -> EmptyDummyItem(
            imageRes = DesignR.drawable.pic_following_empty,
            title = resourceProvider.getString(R.string.no_followings),
            description = resourceProvider.getString(
                if (state.isMyUser) {
                    R.string.no_followings_description
                } else {
                    R.string.no_followings_description_other
                }
            )
        )
        UserListScreenType.FOLLOWERS -> EmptyDummyItem(
            imageRes = DesignR.drawable.pic_followers_empty,
            title = resourceProvider.getString(R.string.no_followers),
            description = resourceProvider.getString(
                if (state.isMyUser) {
                    R.string.no_followers_description
                } else {
                    R.string.no_followers_description_other
                }
            )
        )
    }

    /**
     * Copies the five display fields one to one; isSubscribed keeps its null value.
     */
    private fun toAdapterItem(item: UserItem) = UserAdapterItem(
        id = item.id,
        avatarUrl = item.avatarUrl,
        name = item.name,
        isBlocked = item.isBlocked,
        isSubscribed = item.isSubscribed
    )
}
