/*
 * Dagger module that gives ChatSimilarProductsFragment's graph the fragment's own LayoutInflater
 * instead of a separately created one.
 */
package com.selmetec.youla.di.modules

import android.view.LayoutInflater

import dagger.Module
import dagger.Provides

import com.selmetec.youla.fragments.chats.ChatSimilarProductsFragment

@Module
class ChatSimilarFragmentModule {

    @Provides
    fun provideLayoutInflater(fragment: ChatSimilarProductsFragment): LayoutInflater {
        return fragment.layoutInflater
    }

}
