/*
 * Declares a dagger.android subcomponent for ReplyBroadcastReceiver and binds its factory into the
 * class-keyed map of injector factories, so that receiver can be member-injected.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.notification.ReplyBroadcastReceiver;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = com.selmetec.youla.di.modules.ReceiverBuilderModule_ReplyBroadcastReceiver.ReplyBroadcastReceiverSubcomponent.class
)
public abstract class ReceiverBuilderModule_ReplyBroadcastReceiver {
  private ReceiverBuilderModule_ReplyBroadcastReceiver() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(ReplyBroadcastReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReplyBroadcastReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface ReplyBroadcastReceiverSubcomponent extends AndroidInjector<ReplyBroadcastReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReplyBroadcastReceiver> {}
  }
}
