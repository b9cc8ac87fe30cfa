/*
 * Chooses which screen configuration the user-list activity runs by reading InitialParams from the
 * launching intent and mapping its screen type to one config. Providers are injected, so only the
 * selected config and its dependencies get constructed. ActivityScope keeps that single choice for
 * the activity's lifetime.
 */
package com.selmetec.youla.user_list.di

import android.os.Build
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.user_list.BlackListScreenConfig
import com.selmetec.youla.user_list.FollowersScreenConfig
import com.selmetec.youla.user_list.FollowingsScreenConfig
import com.selmetec.youla.user_list.UserListScreenConfig
import com.selmetec.youla.user_list.domain.model.InitialParams
import com.selmetec.youla.user_list.domain.model.UserListScreenType
import com.selmetec.youla.user_list.presentation.UserListActivity
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
internal class UserListInternalModule {

    @Provides
    @ActivityScope
    fun provideUserListScreenConfig(
        userListActivity: UserListActivity,
        blackListScreenConfigProvider: Provider<BlackListScreenConfig>,
        followersScreenConfigProvider: Provider<FollowersScreenConfig>,
        followingsScreenConfigProvider: Provider<FollowingsScreenConfig>
    ): UserListScreenConfig {
        // The extra key is the class's simple name. Both branches assert non-null, so launching
        // without InitialParams throws. The typed overload exists only from API 33 (TIRAMISU).
        val initialParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            userListActivity.intent.getParcelableExtra(InitialParams::class.simpleName, InitialParams::class.java)!!
        } else {
            userListActivity.intent.getParcelableExtra<InitialParams>(InitialParams::class.simpleName)!!
        }

        return when (initialParams.screenType) {
            UserListScreenType.BLACK_LIST -> blackListScreenConfigProvider.get()
            UserListScreenType.FOLLOWERS -> followersScreenConfigProvider.get()
            UserListScreenType.FOLLOWINGS -> followingsScreenConfigProvider.get()
        }
    }
}
