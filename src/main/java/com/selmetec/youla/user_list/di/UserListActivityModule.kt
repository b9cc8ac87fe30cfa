/*
 * Generates an activity-scoped Dagger subcomponent that injects UserListActivity, with
 * UserListFragmentModule installed so the fragment's injector exists inside it.
 */
package com.selmetec.youla.user_list.di

import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.user_list.presentation.UserListActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class UserListActivityModule {

    // Activity

    @ActivityScope
    @ContributesAndroidInjector(modules = [UserListFragmentModule::class])
    internal abstract fun contributeUserListActivity(): UserListActivity
}
