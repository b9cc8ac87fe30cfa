/*
 * Supplies the NativeAdManagerFactory that the module's provideNativeAdRepositoryFactory builds
 * from six inputs: the Application, an RxFilterManager, SharedPreferences, an AbConfigProvider, an
 * AdMobPlacementFactory and a MyUserInfoProvider. The class stores one provider per input and
 * defers every lookup to get(). As a result, constructing it touches none of those services. The
 * static proxy performs the same construction for callers that already hold the six instances.
 * Both routes apply one null check to the module's result.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.nativead.manager.NativeAdManagerFactory;
import com.selmetec.youla.nativead.placement.AdMobPlacementFactory;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.providers.MyUserInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideNativeAdRepositoryFactoryFactory implements Factory<NativeAdManagerFactory> {
  private final FeedModule module;

  /**
   * Like the other five providers, it is asked for its instance only inside get(), once per call.
   */
  private final Provider<Application> appProvider;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<AdMobPlacementFactory> adMobPlacementFactoryProvider;

  private final Provider<MyUserInfoProvider> userInfoProvider;

  public FeedModule_ProvideNativeAdRepositoryFactoryFactory(FeedModule module, Provider<Application> appProvider, Provider<RxFilterManager> rxFilterManagerProvider, Provider<SharedPreferences> spProvider, Provider<AbConfigProvider> abConfigProvider, Provider<AdMobPlacementFactory> adMobPlacementFactoryProvider, Provider<MyUserInfoProvider> userInfoProvider) {  
    this.module = module;
    this.appProvider = appProvider;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.spProvider = spProvider;
    this.abConfigProvider = abConfigProvider;
    this.adMobPlacementFactoryProvider = adMobPlacementFactoryProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override 
  public NativeAdManagerFactory get() {  
    // Arguments are evaluated left to right, so the Application is requested first and the
    // MyUserInfoProvider last. A null from the module method throws NullPointerException with the
    // shown message.
    return Preconditions.checkNotNull(
        module.provideNativeAdRepositoryFactory(appProvider.get(), rxFilterManagerProvider.get(), spProvider.get(), abConfigProvider.get(), adMobPlacementFactoryProvider.get(), userInfoProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only forwards to the constructor; no argument is checked here.
   */
  public static FeedModule_ProvideNativeAdRepositoryFactoryFactory create(FeedModule module, Provider<Application> appProvider, Provider<RxFilterManager> rxFilterManagerProvider, Provider<SharedPreferences> spProvider, Provider<AbConfigProvider> abConfigProvider, Provider<AdMobPlacementFactory> adMobPlacementFactoryProvider, Provider<MyUserInfoProvider> userInfoProvider) {  
    return new FeedModule_ProvideNativeAdRepositoryFactoryFactory(module, appProvider, rxFilterManagerProvider, spProvider, abConfigProvider, adMobPlacementFactoryProvider, userInfoProvider);
  }

  /** Proxies {@link FeedModule#provideNativeAdRepositoryFactory}. */
  public static NativeAdManagerFactory provideNativeAdRepositoryFactory(FeedModule instance, Application app, RxFilterManager rxFilterManager, SharedPreferences sp, AbConfigProvider abConfigProvider, AdMobPlacementFactory adMobPlacementFactory, MyUserInfoProvider userInfoProvider) {  
    // Applies the same null rule as get(). The caller must pass resolved instances in the module's
    // parameter order.
    return Preconditions.checkNotNull(
        instance.provideNativeAdRepositoryFactory(app, rxFilterManager, sp, abConfigProvider, adMobPlacementFactory, userInfoProvider), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
