/*
 * Turns the PushProductListActivity into the qualified PushProductSource that the settings-holder
 * factory consumes. get() fetches the activity from its provider and lets the module's
 * provideSource derive the source, rejecting a null result.
 */
package com.selmetec.youla.features.push_product_list.di;

import com.selmetec.youla.features.push_product_list.presentation.PushProductListActivity;
import com.selmetec.youla.features.push_product_list.presentation.PushProductSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.features.push_product_list.di.PushProductListSourceQualifier")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushProductListModule_ProvideSourceFactory implements Factory<PushProductSource> {
  private final PushProductListModule module;

  // Sole input: the source is derived from whichever activity instance this provider supplies.
  private final Provider<PushProductListActivity> activityProvider;

  private PushProductListModule_ProvideSourceFactory(PushProductListModule module,
      Provider<PushProductListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PushProductSource get() {
    return provideSource(module, activityProvider.get());
  }

  // Stores the module and the provider only; the activity is not touched until get().
  public static PushProductListModule_ProvideSourceFactory create(PushProductListModule module,
      Provider<PushProductListActivity> activityProvider) {
    return new PushProductListModule_ProvideSourceFactory(module, activityProvider);
  }

  public static PushProductSource provideSource(PushProductListModule module,
      PushProductListActivity activity) {
    // A null from provideSource is turned into a NullPointerException, so the holder selection
    // never sees a null source.
    return Preconditions.checkNotNullFromProvides(module.provideSource(activity));
  }
}
