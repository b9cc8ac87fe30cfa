/*
 * Registers a dagger.android subcomponent for P2pReceiver. Its factory is bound into a multibound
 * map keyed by the P2pReceiver class, and that map is where an injector for the receiver is looked
 * up.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.p2p.receiver.P2pReceiver;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = com.selmetec.youla.di.modules.ReceiverBuilderModule_P2pReceiver.P2pReceiverSubcomponent.class
)
public abstract class ReceiverBuilderModule_P2pReceiver {
  private ReceiverBuilderModule_P2pReceiver() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(P2pReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(P2pReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface P2pReceiverSubcomponent extends AndroidInjector<P2pReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<P2pReceiver> {}
  }
}
