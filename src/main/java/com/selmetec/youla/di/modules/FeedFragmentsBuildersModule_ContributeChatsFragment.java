/*
 * Declares a subcomponent for injecting ChatsFragment and attaches it to the module. Its nested
 * Factory creates an injector per fragment instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.chats.ChatsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module which provides factory for {@link ChatsFragment}
 */
@dagger.Module(subcomponents = FeedFragmentsBuildersModule_ContributeChatsFragment.ChatsFragmentSubcomponent.class)
public abstract class FeedFragmentsBuildersModule_ContributeChatsFragment {
   /**
    * The private constructor means the class is never instantiated.
    */
   private FeedFragmentsBuildersModule_ContributeChatsFragment() {
   }

   /**
    * With no modules, the subcomponent relies entirely on the parent's bindings.
    */
   @Subcomponent
   public interface ChatsFragmentSubcomponent extends AndroidInjector<ChatsFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<ChatsFragment> {
      }
   }
}
