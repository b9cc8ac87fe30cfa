/*
 * Assembles VkTokenStateInteractor, the type that VkBindingViewModel_Factory requests, from the
 * auth API, a provider of current user info and a VkTokenStateMapper. The three providers stay
 * unread until get(), which resolves them in that order and hands them to newInstance, the one
 * place the constructor is called. No instance is cached, so each get() yields a new interactor.
 */
package com.selmetec.youla.auth.vkbinding.interactor;

import com.selmetec.youla.auth.data.api.AuthApi;
import com.selmetec.youla.auth.vkbinding.mapper.VkTokenStateMapper;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VkTokenStateInteractor_Factory implements Factory<VkTokenStateInteractor> {
  /**
   * AddVkTokenInteractor_Factory uses the same AuthApi type. Whether the two interactors share one
   * API object depends on that API's own binding.
   */
  private final Provider<AuthApi> authApiProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider;

  private final Provider<VkTokenStateMapper> vkTokenStateMapperProvider;

  private VkTokenStateInteractor_Factory(Provider<AuthApi> authApiProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider,
      Provider<VkTokenStateMapper> vkTokenStateMapperProvider) {
    this.authApiProvider = authApiProvider;
    this.currentUserInfoProviderProvider = currentUserInfoProviderProvider;
    this.vkTokenStateMapperProvider = vkTokenStateMapperProvider;
  }

  @Override
  public VkTokenStateInteractor get() {
    // Resolution follows constructor order: API, then user info, then mapper.
    return newInstance(authApiProvider.get(), currentUserInfoProviderProvider.get(), vkTokenStateMapperProvider.get());
  }

  public static VkTokenStateInteractor_Factory create(Provider<AuthApi> authApiProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider,
      Provider<VkTokenStateMapper> vkTokenStateMapperProvider) {
    return new VkTokenStateInteractor_Factory(authApiProvider, currentUserInfoProviderProvider, vkTokenStateMapperProvider);
  }

  /**
   * Can be called directly when the three objects are already at hand, bypassing the providers.
   */
  public static VkTokenStateInteractor newInstance(AuthApi authApi,
      CurrentUserInfoProvider currentUserInfoProvider, VkTokenStateMapper vkTokenStateMapper) {
    return new VkTokenStateInteractor(authApi, currentUserInfoProvider, vkTokenStateMapper);
  }
}
