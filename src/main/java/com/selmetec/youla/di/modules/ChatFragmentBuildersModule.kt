/*
 * Gives ChatFragment an injector subcomponent with MapFragmentModule installed, so map bindings
 * reach the chat screen without entering the parent graph.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.di.MapFragmentModule
import com.selmetec.youla.messenger.ui.chat.ChatFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class ChatFragmentBuildersModule {

    @ContributesAndroidInjector(modules = [MapFragmentModule::class])
    abstract fun contributeChatFragment(): ChatFragment
}
