/*
 * Supplies the store ID string bound under StoreEditQualifier by resolving the current
 * StoreEditActivity and handing it to StoreModule.provideEditStoreId. Because the binding is
 * unscoped, every get call resolves the activity again and calls the module method again.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.common.presentation.activity.StoreEditActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreEditQualifier")
@DaggerGenerated
public final class StoreModule_ProvideEditStoreIdFactory implements Factory<String> {
  private final StoreModule module;

  /**
   * Held as a provider so the activity is looked up only when get runs, not when the factory is
   * built.
   */
  private final Provider<StoreEditActivity> activityProvider;

  public StoreModule_ProvideEditStoreIdFactory(StoreModule module,
      Provider<StoreEditActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideEditStoreId(module, activityProvider.get());
  }

  public static StoreModule_ProvideEditStoreIdFactory create(StoreModule module,
      Provider<StoreEditActivity> activityProvider) {
    return new StoreModule_ProvideEditStoreIdFactory(module, activityProvider);
  }

  public static String provideEditStoreId(StoreModule instance, StoreEditActivity activity) {
    // If the module returns a null ID, the call fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEditStoreId(activity));
  }
}
