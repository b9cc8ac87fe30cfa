/*
 * Produces the AddProductCallSettingsMapper binding by calling provideAddProductCallSettingsMapper
 * on AddProductModuleBindsModule directly, not on its Companion object. get resolves the AB config
 * at once and wraps the two variant mapper providers in Lazy. Building either variant is deferred
 * until the module method asks for it. Each get call repeats this work, and nothing is cached
 * here.
 */
package com.selmetec.youla.product.di;

import com.selmetec.youla.callssettings.add_product.AddProductCallSettingsMapper;
import com.selmetec.youla.callssettings.add_product.AddProductCallSettingsMapperA;
import com.selmetec.youla.callssettings.add_product.AddProductCallSettingsMapperB;
import com.selmetec.youla.config.api.AbConfigProvider;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddProductModuleBindsModule_ProvideAddProductCallSettingsMapperFactory implements Factory<AddProductCallSettingsMapper> {
  private final Provider<AbConfigProvider> abConfigProvider;

  // Passed to the module method only as a Lazy and never resolved by this class itself; the same
  // holds for mapperBProvider.
  private final Provider<AddProductCallSettingsMapperA> mapperAProvider;

  private final Provider<AddProductCallSettingsMapperB> mapperBProvider;

  public AddProductModuleBindsModule_ProvideAddProductCallSettingsMapperFactory(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<AddProductCallSettingsMapperA> mapperAProvider,
      Provider<AddProductCallSettingsMapperB> mapperBProvider) {
    this.abConfigProvider = abConfigProvider;
    this.mapperAProvider = mapperAProvider;
    this.mapperBProvider = mapperBProvider;
  }

  @Override
  public AddProductCallSettingsMapper get() {
    // Each call builds fresh Lazy wrappers, so a variant cached inside one Lazy is not reused by
    // the next get.
    return provideAddProductCallSettingsMapper(abConfigProvider.get(), DoubleCheck.lazy(mapperAProvider), DoubleCheck.lazy(mapperBProvider));
  }

  public static AddProductModuleBindsModule_ProvideAddProductCallSettingsMapperFactory create(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<AddProductCallSettingsMapperA> mapperAProvider,
      Provider<AddProductCallSettingsMapperB> mapperBProvider) {
    return new AddProductModuleBindsModule_ProvideAddProductCallSettingsMapperFactory(abConfigProvider, mapperAProvider, mapperBProvider);
  }

  public static AddProductCallSettingsMapper provideAddProductCallSettingsMapper(
      AbConfigProvider abConfigProvider, Lazy<AddProductCallSettingsMapperA> mapperA,
      Lazy<AddProductCallSettingsMapperB> mapperB) {
    // Static call on the module class. checkNotNullFromProvides turns a null result into an
    // exception instead of handing it to consumers.
    return Preconditions.checkNotNullFromProvides(AddProductModuleBindsModule.provideAddProductCallSettingsMapper(abConfigProvider, mapperA, mapperB));
  }
}
