/*
 * Builds VkLinkingInteractor objects from three dependencies: current user info, the A/B config
 * provider and a SharedPreferences instance. create stores one provider for each. Every get call
 * resolves all three in constructor order and hands them to newInstance, which calls the
 * constructor. Nothing is cached, so each get yields a new interactor.
 */
package com.selmetec.youla.profileconfirmation.vk_linking;

import android.content.SharedPreferences;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that the SharedPreferences argument is bound under the
 * DefaultSharedPreferences qualifier. The component must therefore supply that particular
 * preferences binding and not any unqualified SharedPreferences. The empty scope metadata means
 * the interactor itself carries no scope.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.DefaultSharedPreferences")
@DaggerGenerated
public final class VkLinkingInteractor_Factory implements Factory<VkLinkingInteractor> {
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  /**
   * This provider supplies the preferences bound under the DefaultSharedPreferences qualifier, not
   * some other preferences file.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private VkLinkingInteractor_Factory(Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.abConfigProvider = abConfigProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public VkLinkingInteractor get() {
    // All three providers are resolved on each call, in the same order as the constructor
    // parameters. Reordering the arguments here would mismatch the constructor only if two
    // parameters shared a type, and none do.
    return newInstance(currentUserInfoProvider.get(), abConfigProvider.get(), preferencesProvider.get());
  }

  public static VkLinkingInteractor_Factory create(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<AbConfigProvider> abConfigProvider, Provider<SharedPreferences> preferencesProvider) {
    return new VkLinkingInteractor_Factory(currentUserInfoProvider, abConfigProvider, preferencesProvider);
  }

  public static VkLinkingInteractor newInstance(CurrentUserInfoProvider currentUserInfoProvider,
      AbConfigProvider abConfigProvider, SharedPreferences preferences) {
    return new VkLinkingInteractor(currentUserInfoProvider, abConfigProvider, preferences);
  }
}
