/*
 * Builds EmailActionDelegate objects: each get() resolves a PushLoadInteractorFactory from the
 * stored provider and passes it to a new delegate's constructor. create() only wraps the provider,
 * and newInstance() lets callers construct a delegate from an instance they already hold.
 */
package com.selmetec.youla.domain.factory.delegate;

import com.selmetec.youla.base.push.domain.interactor.factory.PushLoadInteractorFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmailActionDelegate_Factory implements Factory<EmailActionDelegate> {
  private final Provider<PushLoadInteractorFactory> pushLoadInteractorFactoryProvider;

  public EmailActionDelegate_Factory(
      Provider<PushLoadInteractorFactory> pushLoadInteractorFactoryProvider) {
    this.pushLoadInteractorFactoryProvider = pushLoadInteractorFactoryProvider;
  }

  @Override
  public EmailActionDelegate get() {
    // The provider is consulted on every call, so whether delegates share one
    // PushLoadInteractorFactory depends on how that provider was bound.
    return newInstance(pushLoadInteractorFactoryProvider.get());
  }

  public static EmailActionDelegate_Factory create(
      Provider<PushLoadInteractorFactory> pushLoadInteractorFactoryProvider) {
    return new EmailActionDelegate_Factory(pushLoadInteractorFactoryProvider);
  }

  public static EmailActionDelegate newInstance(
      PushLoadInteractorFactory pushLoadInteractorFactory) {
    return new EmailActionDelegate(pushLoadInteractorFactory);
  }
}
