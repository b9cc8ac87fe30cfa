/*
 * Supplies a LayoutInflater by passing the current ChatSimilarProductsFragment to
 * ChatSimilarFragmentModule, which derives the inflater from it. get() fetches the fragment and
 * delegates to the static provideLayoutInflater, which refuses a null result.
 */
package com.selmetec.youla.di.modules;

import javax.inject.Provider;

import android.view.LayoutInflater;

import com.selmetec.youla.fragments.chats.ChatSimilarProductsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatSimilarFragmentModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final ChatSimilarFragmentModule module;

  private final Provider<ChatSimilarProductsFragment> fragmentProvider;

  public ChatSimilarFragmentModule_ProvideLayoutInflaterFactory(ChatSimilarFragmentModule module, Provider<ChatSimilarProductsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LayoutInflater get() {
    // The fragment comes from its provider on each call, so the inflater is tied to whichever
    // fragment instance the provider returns then.
    return provideLayoutInflater(module, fragmentProvider.get());
  }

  public static ChatSimilarFragmentModule_ProvideLayoutInflaterFactory create(ChatSimilarFragmentModule module, Provider<ChatSimilarProductsFragment> fragmentProvider) {
    return new ChatSimilarFragmentModule_ProvideLayoutInflaterFactory(module, fragmentProvider);
  }

  public static LayoutInflater provideLayoutInflater(ChatSimilarFragmentModule instance,
      ChatSimilarProductsFragment fragment) {
    // A null inflater from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLayoutInflater(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
