package com.selmetec.youla.di.modules;

import android.view.LayoutInflater;

import com.selmetec.youla.fragments.chats.ChatSimilarProductsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatSimilarFragmentModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  /**
   * Asks the module for an inflater for the given fragment. A null result throws instead of being
   * injected.
   */
  public static LayoutInflater provideLayoutInflater(ChatSimilarFragmentModule instance,
      ChatSimilarProductsFragment fragment) {
    return Preconditions.checkNotNull(instance.provideLayoutInflater(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
