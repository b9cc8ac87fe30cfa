package com.selmetec.youla.di.modules

import android.view.LayoutInflater

import com.selmetec.youla.fragments.chats.ChatSimilarProductsFragment

class ChatSimilarFragmentModule {

    /**
     * Hands out the fragment's own inflater instead of creating a new one.
     */
    fun provideLayoutInflater(fragment: ChatSimilarProductsFragment): LayoutInflater {
        return fragment.layoutInflater
    }

}
