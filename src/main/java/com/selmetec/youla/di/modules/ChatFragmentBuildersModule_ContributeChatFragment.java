/*
 * Registers ChatFragment for injection by attaching the subcomponent below under the installing
 * component and mapping its factory by the fragment's class.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.di.MapFragmentModule;
import com.selmetec.youla.messenger.ui.chat.ChatFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Builder of fragment {@link ChatFragment}
 */
@Module(subcomponents = ChatFragmentBuildersModule_ContributeChatFragment.ChatFragmentSubcomponent.class)
public abstract class ChatFragmentBuildersModule_ContributeChatFragment {
    private ChatFragmentBuildersModule_ContributeChatFragment() {}

    /**
     * The key must match the fragment's exact runtime class for the dispatcher to find this
     * factory.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ChatFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatFragmentSubcomponent.Factory builder);

    /**
     * MapFragmentModule's bindings are added only to ChatFragment's graph, alongside everything
     * the parent provides.
     */
    @Subcomponent(modules = MapFragmentModule.class)
    public interface ChatFragmentSubcomponent extends AndroidInjector<ChatFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChatFragment> {
        }
    }
}
