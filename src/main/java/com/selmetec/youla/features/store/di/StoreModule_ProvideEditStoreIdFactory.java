/*
 * Supplies the StoreEditQualifier-qualified store id String by passing the current
 * StoreEditActivity to StoreModule's provideEditStoreId.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.store.common.presentation.activity.StoreEditActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreEditQualifier")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoreModule_ProvideEditStoreIdFactory implements Factory<String> {
  // Resolved on each get(), not at construction, so the id comes from whichever activity the
  // provider returns at that moment.
  private final Provider<StoreEditActivity> activityProvider;

  private StoreModule_ProvideEditStoreIdFactory(Provider<StoreEditActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    // No result is cached; each request reads the id again.
    return provideEditStoreId(activityProvider.get());
  }

  public static StoreModule_ProvideEditStoreIdFactory create(
      Provider<StoreEditActivity> activityProvider) {
    return new StoreModule_ProvideEditStoreIdFactory(activityProvider);
  }

  public static String provideEditStoreId(StoreEditActivity activity) {
    // StoreModule.INSTANCE is the module's single object instance, so no module field is kept. A
    // null id fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.provideEditStoreId(activity));
  }
}
