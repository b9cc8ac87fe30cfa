/*
 * Supplies the NativeAdAnalyticDelegate registered under the
 * ProductSimilarNativeAdAnalyticsDelegate qualifier. It passes a NativeAdAnalyticDelegateFactory,
 * read from its provider, into ProductModule.provideSimilarNativeAdAnalyticDelegate. Callers
 * either build an instance with create and call get, or call the static method with a factory they
 * already hold, and both routes end in the same null-checked module call.
 */
package com.selmetec.youla.product.di;

import com.selmetec.youla.nativead.NativeAdAnalyticDelegate;
import com.selmetec.youla.nativead.NativeAdAnalyticDelegateFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata("com.selmetec.youla.product.di.qualifier.ProductSimilarNativeAdAnalyticsDelegate")
@DaggerGenerated
public final class ProductModule_ProvideSimilarNativeAdAnalyticDelegateFactory implements Factory<NativeAdAnalyticDelegate> {
  private final ProductModule module;

  private final Provider<NativeAdAnalyticDelegateFactory> nativeAdAnalyticDelegateFactoryProvider;

  public ProductModule_ProvideSimilarNativeAdAnalyticDelegateFactory(ProductModule module,
      Provider<NativeAdAnalyticDelegateFactory> nativeAdAnalyticDelegateFactoryProvider) {
    this.module = module;
    this.nativeAdAnalyticDelegateFactoryProvider = nativeAdAnalyticDelegateFactoryProvider;
  }

  @Override
  public NativeAdAnalyticDelegate get() {
    // Each call reads the provider again and reruns the module method. Nothing is cached, so this
    // class does not apply the ActivityScope recorded in the metadata itself.
    return provideSimilarNativeAdAnalyticDelegate(module, nativeAdAnalyticDelegateFactoryProvider.get());
  }

  public static ProductModule_ProvideSimilarNativeAdAnalyticDelegateFactory create(ProductModule module,
      Provider<NativeAdAnalyticDelegateFactory> nativeAdAnalyticDelegateFactoryProvider) {
    return new ProductModule_ProvideSimilarNativeAdAnalyticDelegateFactory(module, nativeAdAnalyticDelegateFactoryProvider);
  }

  public static NativeAdAnalyticDelegate provideSimilarNativeAdAnalyticDelegate(
      ProductModule instance, NativeAdAnalyticDelegateFactory nativeAdAnalyticDelegateFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // null delegate is handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideSimilarNativeAdAnalyticDelegate
        (nativeAdAnalyticDelegateFactory));
  }
}
