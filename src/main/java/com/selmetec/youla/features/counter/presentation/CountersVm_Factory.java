/*
 * Dagger factory that builds a CountersVm from a CountersInteractor provider. create wraps the
 * provider, and get resolves it on each call and passes the result to newInstance, which calls the
 * constructor.
 */
package com.selmetec.youla.features.counter.presentation;

import com.selmetec.youla.domain.interactor.CountersInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountersVm_Factory implements Factory<CountersVm> {
  private final Provider<CountersInteractor> countersInteractorProvider;

  private CountersVm_Factory(Provider<CountersInteractor> countersInteractorProvider) {
    this.countersInteractorProvider = countersInteractorProvider;
  }

  @Override
  public CountersVm get() {
    // Every get returns a new view model around whatever the provider yields at that moment.
    return newInstance(countersInteractorProvider.get());
  }

  public static CountersVm_Factory create(Provider<CountersInteractor> countersInteractorProvider) {
    return new CountersVm_Factory(countersInteractorProvider);
  }

  public static CountersVm newInstance(CountersInteractor countersInteractor) {
    return new CountersVm(countersInteractor);
  }
}
