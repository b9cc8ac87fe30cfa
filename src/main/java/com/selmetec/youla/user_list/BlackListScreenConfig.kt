/*
 * Supplies the blacklist variant of UserListScreenConfig, with Dagger injecting its initializer
 * and side effect; the title is the black_list string resource.
 */
package com.selmetec.youla.user_list

import com.selmetec.youla.user_list.domain.initializer.BlackListLogicInitializer
import com.selmetec.youla.user_list.domain.sideffect.BlackListLogicSideEffect
import javax.inject.Inject

internal class BlackListScreenConfig @Inject constructor(
    override val logicInitializer: BlackListLogicInitializer,
    override val logicSideEffect: BlackListLogicSideEffect
) : UserListScreenConfig {

    override val screenTitleResId = R.string.black_list
}
