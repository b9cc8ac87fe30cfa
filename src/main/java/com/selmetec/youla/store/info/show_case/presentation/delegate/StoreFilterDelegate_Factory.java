/*
 * Produces StoreFilterDelegate objects bound to an RxFilterManager. create() stores the manager's
 * provider without calling it. get() asks that provider for a manager and passes it to
 * newInstance(), so each delegate receives whatever manager the provider returns at that moment,
 * and the factory keeps no delegate.
 */
package com.selmetec.youla.store.info.show_case.presentation.delegate;

import com.selmetec.youla.filters.api.data.RxFilterManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreFilterDelegate_Factory implements Factory<StoreFilterDelegate> {
  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private StoreFilterDelegate_Factory(Provider<RxFilterManager> rxFilterManagerProvider) {
    this.rxFilterManagerProvider = rxFilterManagerProvider;
  }

  @Override
  public StoreFilterDelegate get() {
    // No instance is cached: two get() calls give two separate delegates, each with its own
    // provider lookup.
    return newInstance(rxFilterManagerProvider.get());
  }

  public static StoreFilterDelegate_Factory create(
      Provider<RxFilterManager> rxFilterManagerProvider) {
    return new StoreFilterDelegate_Factory(rxFilterManagerProvider);
  }

  public static StoreFilterDelegate newInstance(RxFilterManager rxFilterManager) {
    return new StoreFilterDelegate(rxFilterManager);
  }
}
