/*
 * Supplies the followers variant of UserListScreenConfig; its side effect type is shared with
 * followings, so only the initializer and title differ.
 */
package com.selmetec.youla.user_list

import com.selmetec.youla.user_list.domain.initializer.FollowersLogicInitializer
import com.selmetec.youla.user_list.domain.sideffect.UserSubscriptionsLogicSideEffect
import javax.inject.Inject

internal class FollowersScreenConfig @Inject constructor(
    override val logicInitializer: FollowersLogicInitializer,
    override val logicSideEffect: UserSubscriptionsLogicSideEffect
) : UserListScreenConfig {

    override val screenTitleResId = R.string.followers
}
