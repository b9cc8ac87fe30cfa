/*
 * Yields a ProductNativeAdViewModel from the module's provideProductNativeAdViewModel, feeding it
 * card analytics and a NativeAdManagerFactory. Both come from providers that are read only when
 * get() runs. The static proxy accepts them as plain instances instead. On either path, a null
 * view model from the module throws NullPointerException.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.analitycs.ProductCardNativeAdAnalytics;
import com.selmetec.youla.nativead.manager.NativeAdManagerFactory;
import com.selmetec.youla.vm.ProductNativeAdViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideProductNativeAdViewModelFactory implements Factory<ProductNativeAdViewModel> {
  private final FeedModule module;

  private final Provider<ProductCardNativeAdAnalytics> analyticsProvider;

  private final Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider;

  public FeedModule_ProvideProductNativeAdViewModelFactory(FeedModule module, Provider<ProductCardNativeAdAnalytics> analyticsProvider, Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider) {  
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.nativeAdManagerFactoryProvider = nativeAdManagerFactoryProvider;
  }

  @Override 
  public ProductNativeAdViewModel get() {  
    // Analytics is requested before the ad manager factory. Each call invokes the module method
    // again, and this class keeps nothing between calls.
    return Preconditions.checkNotNull(
        module.provideProductNativeAdViewModel(analyticsProvider.get(), nativeAdManagerFactoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeedModule_ProvideProductNativeAdViewModelFactory create(FeedModule module, Provider<ProductCardNativeAdAnalytics> analyticsProvider, Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider) {  
    // Plain forwarder to the constructor; the two providers are stored unchecked.
    return new FeedModule_ProvideProductNativeAdViewModelFactory(module, analyticsProvider, nativeAdManagerFactoryProvider);
  }

  /** Proxies {@link FeedModule#provideProductNativeAdViewModel}. */
  public static ProductNativeAdViewModel provideProductNativeAdViewModel(FeedModule instance, ProductCardNativeAdAnalytics cardNativeAdAnalytics, NativeAdManagerFactory adManagerFactory) {  
    // Same as get() but with instances the caller supplies. The parameter names differ from the
    // fields' names, but the order matches.
    return Preconditions.checkNotNull(
        instance.provideProductNativeAdViewModel(cardNativeAdAnalytics, adManagerFactory), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
