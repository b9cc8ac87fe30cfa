/*
 * Supplies the followings variant of UserListScreenConfig, reusing the followers side effect type
 * and differing only in initializer and title resource.
 */
package com.selmetec.youla.user_list

import com.selmetec.youla.user_list.domain.initializer.FollowingsLogicInitializer
import com.selmetec.youla.user_list.domain.sideffect.UserSubscriptionsLogicSideEffect
import javax.inject.Inject

internal class FollowingsScreenConfig @Inject constructor(
    override val logicInitializer: FollowingsLogicInitializer,
    override val logicSideEffect: UserSubscriptionsLogicSideEffect
) : UserListScreenConfig {

    override val screenTitleResId = R.string.followings
}
