/*
 * Supplies an AddProductCallSettingsMapper for dependency injection by delegating to
 * AddProductModule.Companion.provideAddProductCallSettingsMapper. The config provider is resolved
 * on each get(). The two mapper variants are handed over as Dagger Lazy wrappers, so a variant is
 * built only if the module method calls get on its wrapper. The static provide method is the
 * common path: get() uses it, and so can any caller that already holds the dependencies.
 */
package com.selmetec.youla.features.product.add_product.di;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.features.callssettings.presentation.add_product.AddProductCallSettingsMapper;
import com.selmetec.youla.features.callssettings.presentation.add_product.AddProductCallSettingsMapperA;
import com.selmetec.youla.features.callssettings.presentation.add_product.AddProductCallSettingsMapperB;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddProductModule_Companion_ProvideAddProductCallSettingsMapperFactory implements Factory<AddProductCallSettingsMapper> {
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<AddProductCallSettingsMapperA> mapperAProvider;

  private final Provider<AddProductCallSettingsMapperB> mapperBProvider;

  private AddProductModule_Companion_ProvideAddProductCallSettingsMapperFactory(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<AddProductCallSettingsMapperA> mapperAProvider,
      Provider<AddProductCallSettingsMapperB> mapperBProvider) {
    this.abConfigProvider = abConfigProvider;
    this.mapperAProvider = mapperAProvider;
    this.mapperBProvider = mapperBProvider;
  }

  @Override
  public AddProductCallSettingsMapper get() {
    // Each call builds new Lazy wrappers. A mapper instance is therefore reused only within one
    // returned mapper's wrapper, where the first get() creates the value and later calls return
    // it, and not across separate get() calls on this factory.
    return provideAddProductCallSettingsMapper(abConfigProvider.get(), DoubleCheck.lazy(mapperAProvider), DoubleCheck.lazy(mapperBProvider));
  }

  public static AddProductModule_Companion_ProvideAddProductCallSettingsMapperFactory create(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<AddProductCallSettingsMapperA> mapperAProvider,
      Provider<AddProductCallSettingsMapperB> mapperBProvider) {
    return new AddProductModule_Companion_ProvideAddProductCallSettingsMapperFactory(abConfigProvider, mapperAProvider, mapperBProvider);
  }

  public static AddProductCallSettingsMapper provideAddProductCallSettingsMapper(
      AbConfigProvider abConfigProvider, Lazy<AddProductCallSettingsMapperA> mapperA,
      Lazy<AddProductCallSettingsMapperB> mapperB) {
    // If the module method returns null, this check throws a NullPointerException, so null is
    // never injected.
    return Preconditions.checkNotNullFromProvides(AddProductModule.Companion.provideAddProductCallSettingsMapper(abConfigProvider, mapperA, mapperB));
  }
}
