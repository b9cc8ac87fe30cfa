/*
 * Creates UserActionDelegate objects whose only dependency is a PushLoadInteractorFactory. get()
 * pulls that dependency from the stored provider and passes it to a new delegate. newInstance()
 * performs the same construction for code holding an instance, and create() just wraps the
 * provider.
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
public final class UserActionDelegate_Factory implements Factory<UserActionDelegate> {
  private final Provider<PushLoadInteractorFactory> pushLoadInteractorFactoryProvider;

  public UserActionDelegate_Factory(
      Provider<PushLoadInteractorFactory> pushLoadInteractorFactoryProvider) {
    this.pushLoadInteractorFactoryProvider = pushLoadInteractorFactoryProvider;
  }

  @Override
  public UserActionDelegate get() {
    // The dependency is resolved per call rather than at construction, so building this factory
    // never triggers creation of the interactor factory.
    return newInstance(pushLoadInteractorFactoryProvider.get());
  }

  public static UserActionDelegate_Factory create(
      Provider<PushLoadInteractorFactory> pushLoadInteractorFactoryProvider) {
    return new UserActionDelegate_Factory(pushLoadInteractorFactoryProvider);
  }

  public static UserActionDelegate newInstance(
      PushLoadInteractorFactory pushLoadInteractorFactory) {
    return new UserActionDelegate(pushLoadInteractorFactory);
  }
}
