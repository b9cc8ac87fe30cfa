/*
 * Registers ChatActivity's injector subcomponent, which carries ChatActivity's fragment builder
 * bindings, and places its factory in the class-keyed map of activity injector factories.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.messenger.ui.chat.ChatActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBuildersModule_ContributeChatActivity.ChatActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeChatActivity {
  private ActivityBuildersModule_ContributeChatActivity() {}

  /**
   * Only ChatActivity itself matches this key; the lookup is by exact class.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(ChatActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatActivitySubcomponent.Factory builder);

  /**
   * Installing ChatFragmentBuildersModule here gives the fragment bindings it contributes access
   * to everything in the ChatActivity graph, and keeps them within that graph.
   */
  @Subcomponent(modules = ChatFragmentBuildersModule.class)
  public interface ChatActivitySubcomponent extends AndroidInjector<ChatActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChatActivity> {}
  }
}
