/*
 * Supplies the store id String, marked with StoreQualifier, by passing the current StoreActivity
 * from its provider to StoreModule.INSTANCE on each get().
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.store.common.presentation.activity.StoreActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreQualifier")
@DaggerGenerated
public final class StoreModule_ProvideStoreIdFactory implements Factory<String> {
  private final Provider<StoreActivity> activityProvider;

  private StoreModule_ProvideStoreIdFactory(Provider<StoreActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideStoreId(activityProvider.get());
  }

  public static StoreModule_ProvideStoreIdFactory create(
      Provider<StoreActivity> activityProvider) {
    return new StoreModule_ProvideStoreIdFactory(activityProvider);
  }

  /**
   * The activity is the only input, so the id depends on that activity at the moment of the call.
   * A null id from the module throws NullPointerException rather than reaching consumers.
   */
  public static String provideStoreId(StoreActivity activity) {
    return Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.provideStoreId(activity));
  }
}
