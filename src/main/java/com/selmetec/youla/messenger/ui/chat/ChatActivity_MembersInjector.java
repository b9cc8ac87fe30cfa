/*
 * Fills the chat activity's fragment injector field. injectMembers asks the provider for an
 * instance at each call and passes it to the static setter, which writes the field directly.
 */
package com.selmetec.youla.messenger.ui.chat;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public ChatActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectSupportFragmentInjector(ChatActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    // Plain field assignment, so the field must be visible to this package and is replaced on
    // every injection.
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
