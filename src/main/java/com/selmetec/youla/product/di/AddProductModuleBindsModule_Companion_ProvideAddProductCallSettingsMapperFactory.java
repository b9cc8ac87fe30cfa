/*
 * Produces the AddProductCallSettingsMapper binding by delegating to the provide method on
 * AddProductModuleBindsModule.Companion. get resolves the AB config provider eagerly but wraps
 * both variant mapper providers as Lazy. A variant is therefore only built if the module method
 * calls get on its Lazy. No result is cached between get calls.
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
public final class AddProductModuleBindsModule_Companion_ProvideAddProductCallSettingsMapperFactory implements Factory<AddProductCallSettingsMapper> {
  // Resolved on every get call, before the module method runs.
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<AddProductCallSettingsMapperA> mapperAProvider;

  private final Provider<AddProductCallSettingsMapperB> mapperBProvider;

  public AddProductModuleBindsModule_Companion_ProvideAddProductCallSettingsMapperFactory(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<AddProductCallSettingsMapperA> mapperAProvider,
      Provider<AddProductCallSettingsMapperB> mapperBProvider) {
    this.abConfigProvider = abConfigProvider;
    this.mapperAProvider = mapperAProvider;
    this.mapperBProvider = mapperBProvider;
  }

  @Override
  public AddProductCallSettingsMapper get() {
    // DoubleCheck.lazy returns a Lazy that caches its first value. A new Lazy is made on each get
    // call, so that caching covers one call only and not later ones.
    return provideAddProductCallSettingsMapper(abConfigProvider.get(), DoubleCheck.lazy(mapperAProvider), DoubleCheck.lazy(mapperBProvider));
  }

  public static AddProductModuleBindsModule_Companion_ProvideAddProductCallSettingsMapperFactory create(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<AddProductCallSettingsMapperA> mapperAProvider,
      Provider<AddProductCallSettingsMapperB> mapperBProvider) {
    return new AddProductModuleBindsModule_Companion_ProvideAddProductCallSettingsMapperFactory(abConfigProvider, mapperAProvider, mapperBProvider);
  }

  public static AddProductCallSettingsMapper provideAddProductCallSettingsMapper(
      AbConfigProvider abConfigProvider, Lazy<AddProductCallSettingsMapperA> mapperA,
      Lazy<AddProductCallSettingsMapperB> mapperB) {
    // Calls through the Companion object. checkNotNullFromProvides throws if the method returns
    // null, so get never yields a null mapper.
    return Preconditions.checkNotNullFromProvides(AddProductModuleBindsModule.Companion.provideAddProductCallSettingsMapper(abConfigProvider, mapperA, mapperB));
  }
}
