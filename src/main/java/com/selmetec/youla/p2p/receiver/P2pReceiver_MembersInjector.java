/*
 * Fills the two dependency fields of a P2pReceiver that already exists, using providers passed in
 * through create. The providers are stored unchanged and are asked for values only when
 * injectMembers runs. That method sets the activity manager first and the interactor second, each
 * by direct field assignment. The static inject methods let a caller set a single field without
 * building an injector.
 */
package com.selmetec.youla.p2p.receiver;

import com.selmetec.youla.p2p.interactor.P2pInteractor;
import com.selmetec.youla.p2p.util.P2pActivityManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class P2pReceiver_MembersInjector implements MembersInjector<P2pReceiver> {
  private final Provider<P2pActivityManager> p2pActivityManagerProvider;

  private final Provider<P2pInteractor> p2pInteractorProvider;

  private P2pReceiver_MembersInjector(
      Provider<P2pActivityManager> p2pActivityManagerProvider,
      Provider<P2pInteractor> p2pInteractorProvider) {
    this.p2pActivityManagerProvider = p2pActivityManagerProvider;
    this.p2pInteractorProvider = p2pInteractorProvider;
  }

  public static MembersInjector<P2pReceiver> create(
      Provider<P2pActivityManager> p2pActivityManagerProvider,
      Provider<P2pInteractor> p2pInteractorProvider) {
    return new P2pReceiver_MembersInjector(p2pActivityManagerProvider, p2pInteractorProvider);
  }

  @Override
  public void injectMembers(P2pReceiver instance) {
    // Each injectMembers call asks both providers again, so injecting the same receiver twice can
    // assign different objects unless the bindings behind the providers return a shared instance.
    injectP2pActivityManager(instance, p2pActivityManagerProvider.get());
    injectP2pInteractor(instance, p2pInteractorProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.p2p.receiver.P2pReceiver.p2pActivityManager")
  public static void injectP2pActivityManager(P2pReceiver instance,
      P2pActivityManager p2pActivityManager) {
    instance.p2pActivityManager = p2pActivityManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.p2p.receiver.P2pReceiver.p2pInteractor")
  public static void injectP2pInteractor(P2pReceiver instance, P2pInteractor p2pInteractor) {
    instance.p2pInteractor = p2pInteractor;
  }
}
