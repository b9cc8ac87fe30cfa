/*
 * Provides the NewFilter-qualified Boolean that FilterActivityModule derives from the
 * FilterActivity. The repository factory consumes a flag of this kind as its isFromStore argument.
 * The factory holds the module and an activity provider, and each get() asks the module afresh.
 */
package com.selmetec.youla.impl.di;

import com.selmetec.youla.impl.internal.presentation.activity.FilterActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.impl.di.qualifier.NewFilter")
@DaggerGenerated
public final class FilterActivityModule_ProvideIsFromStore$youlaFactory implements Factory<Boolean> {
  private final FilterActivityModule module;

  private final Provider<FilterActivity> activityProvider;

  private FilterActivityModule_ProvideIsFromStore$youlaFactory(
      FilterActivityModule module, Provider<FilterActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    // The activity is fetched on every call, so the flag reflects whatever activity instance the
    // provider yields at that moment.
    return provideIsFromStore$youla(module, activityProvider.get());
  }

  public static FilterActivityModule_ProvideIsFromStore$youlaFactory create(
      FilterActivityModule module, Provider<FilterActivity> activityProvider) {
    return new FilterActivityModule_ProvideIsFromStore$youlaFactory(module, activityProvider);
  }

  /**
   * Proxies {@link FilterActivityModule#provideIsFromStore$youla(FilterActivity)}.
   */
  public static boolean provideIsFromStore$youla(
      FilterActivityModule instance, FilterActivity activity) {
    // There is no null check here because the module returns a primitive boolean. get() boxes it
    // when returning.
    return instance.provideIsFromStore$youla(activity);
  }
}
