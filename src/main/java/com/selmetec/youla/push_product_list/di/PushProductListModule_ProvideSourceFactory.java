/*
 * Supplies the PushProductSource bound under PushProductListSourceQualifier by passing the
 * PushProductListActivity to PushProductListModule.provideSource. The activity is taken from its
 * provider on each get. The module's return value is checked for null before it is handed out.
 * This source is what the activity-scoped settings-holder binding resolves eagerly.
 */
package com.selmetec.youla.push_product_list.di;

import com.selmetec.youla.push_product_list.presentation.PushProductListActivity;
import com.selmetec.youla.push_product_list.presentation.PushProductSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.push_product_list.di.PushProductListSourceQualifier")
@DaggerGenerated
public final class PushProductListModule_ProvideSourceFactory implements Factory<PushProductSource> {
  private final PushProductListModule module;

  private final Provider<PushProductListActivity> activityProvider;

  public PushProductListModule_ProvideSourceFactory(PushProductListModule module,
      Provider<PushProductListActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PushProductSource get() {
    return provideSource(module, activityProvider.get());
  }

  public static PushProductListModule_ProvideSourceFactory create(PushProductListModule module,
      Provider<PushProductListActivity> activityProvider) {
    return new PushProductListModule_ProvideSourceFactory(module, activityProvider);
  }

  public static PushProductSource provideSource(PushProductListModule instance,
      PushProductListActivity activity) {
    // A null source from the module throws a NullPointerException instead of reaching the
    // settings-holder factory.
    return Preconditions.checkNotNullFromProvides(instance.provideSource(activity));
  }
}
