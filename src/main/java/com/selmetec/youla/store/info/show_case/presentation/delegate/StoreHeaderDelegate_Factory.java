/*
 * Produces StoreHeaderDelegate objects, each holding a SchedulersFactory. The provider passed to
 * create() is kept unresolved until get(), which fetches a schedulers factory and passes it to
 * newInstance(). Nothing is cached between calls, so each get() builds a distinct delegate.
 */
package com.selmetec.youla.store.info.show_case.presentation.delegate;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreHeaderDelegate_Factory implements Factory<StoreHeaderDelegate> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private StoreHeaderDelegate_Factory(Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public StoreHeaderDelegate get() {
    // The schedulers factory is fetched on every call, so a provider that returns different
    // objects yields delegates with different schedulers.
    return newInstance(schedulersFactoryProvider.get());
  }

  public static StoreHeaderDelegate_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new StoreHeaderDelegate_Factory(schedulersFactoryProvider);
  }

  public static StoreHeaderDelegate newInstance(SchedulersFactory schedulersFactory) {
    return new StoreHeaderDelegate(schedulersFactory);
  }
}
