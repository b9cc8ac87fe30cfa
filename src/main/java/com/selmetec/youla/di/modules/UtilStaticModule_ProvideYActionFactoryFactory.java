/*
 * Supplies a YActionFactory by resolving one FilterCreator and passing it to the static
 * UtilStaticModule.provideYActionFactory. The factory keeps only that provider and repeats the
 * lookup on each get call.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.filters.FilterCreator;
import com.selmetec.youla.utils.yaction.YActionFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilStaticModule_ProvideYActionFactoryFactory
    implements Factory<YActionFactory> {
  private final Provider<FilterCreator> filterCreatorProvider;

  public UtilStaticModule_ProvideYActionFactoryFactory(
      Provider<FilterCreator> filterCreatorProvider) {
    this.filterCreatorProvider = filterCreatorProvider;
  }

  @Override
  public YActionFactory get() {
    // The FilterCreator is fetched at call time, not at construction, so the provider may be wired
    // before its own dependencies exist.
    return provideYActionFactory(filterCreatorProvider.get());
  }

  public static UtilStaticModule_ProvideYActionFactoryFactory create(
      Provider<FilterCreator> filterCreatorProvider) {
    return new UtilStaticModule_ProvideYActionFactoryFactory(filterCreatorProvider);
  }

  public static YActionFactory provideYActionFactory(FilterCreator filterCreator) {
    // A null result throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        UtilStaticModule.provideYActionFactory(filterCreator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
