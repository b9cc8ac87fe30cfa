/*
 * Produces a ProfileRepository by fetching six collaborators from their providers and handing them
 * to the module's provideProfileRepository, which builds the repository. A null from the module is
 * rejected. create stores the module and the providers once. Because no scope is recorded and the
 * factory keeps no instance, each get() resolves every dependency again and calls the module
 * again. The static provideProfileRepository lets callers that already hold resolved values reach
 * the module directly, bypassing the providers.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.adverts.api.data.RbAdvertisementMapper;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.features.own_profile.data.InfoBlockApi;
import com.selmetec.youla.features.own_profile.data.ProfileRepository;
import com.selmetec.youla.features.own_profile.presentation.MyProfileScreenFactory;
import com.selmetec.youla.features.user.data.UserApi;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoriesModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  /**
   * The module instance whose provideProfileRepository does the actual construction; every get()
   * call shares it.
   */
  private final RepositoriesModule module;

  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<InfoBlockApi> infoBlockApiProvider;

  private final Provider<MyProfileScreenFactory> myProfileScreenFactoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RbAdvertisementMapper> rbAdvertisementMapperProvider;

  private RepositoriesModule_ProvideProfileRepositoryFactory(RepositoriesModule module,
      Provider<UserServiceProvider> userServiceProvider, Provider<UserApi> userApiProvider,
      Provider<InfoBlockApi> infoBlockApiProvider,
      Provider<MyProfileScreenFactory> myProfileScreenFactoryProvider, Provider<Gson> gsonProvider,
      Provider<RbAdvertisementMapper> rbAdvertisementMapperProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.userApiProvider = userApiProvider;
    this.infoBlockApiProvider = infoBlockApiProvider;
    this.myProfileScreenFactoryProvider = myProfileScreenFactoryProvider;
    this.gsonProvider = gsonProvider;
    this.rbAdvertisementMapperProvider = rbAdvertisementMapperProvider;
  }

  @Override
  public ProfileRepository get() {
    // Java evaluates the arguments left to right, so the providers are resolved in parameter
    // order. If one throws, the later ones are never asked and no repository is built.
    return provideProfileRepository(module, userServiceProvider.get(), userApiProvider.get(), infoBlockApiProvider.get(), myProfileScreenFactoryProvider.get(), gsonProvider.get(), rbAdvertisementMapperProvider.get());
  }

  public static RepositoriesModule_ProvideProfileRepositoryFactory create(RepositoriesModule module,
      Provider<UserServiceProvider> userServiceProvider, Provider<UserApi> userApiProvider,
      Provider<InfoBlockApi> infoBlockApiProvider,
      Provider<MyProfileScreenFactory> myProfileScreenFactoryProvider, Provider<Gson> gsonProvider,
      Provider<RbAdvertisementMapper> rbAdvertisementMapperProvider) {
    return new RepositoriesModule_ProvideProfileRepositoryFactory(module, userServiceProvider, userApiProvider, infoBlockApiProvider, myProfileScreenFactoryProvider, gsonProvider, rbAdvertisementMapperProvider);
  }

  /**
   * Takes resolved values rather than providers, so a caller that already holds all six
   * dependencies can build a repository without creating the factory.
   */
  public static ProfileRepository provideProfileRepository(RepositoriesModule module,
      UserServiceProvider userServiceProvider, UserApi userApi, InfoBlockApi infoBlockApi,
      MyProfileScreenFactory profileScreenFactory, Gson gson,
      RbAdvertisementMapper rbAdvertisementMapper) {
    // A null returned by the module method becomes a NullPointerException here instead of a null
    // injected into consumers.
    return Preconditions.checkNotNullFromProvides(module.provideProfileRepository(userServiceProvider, userApi, infoBlockApi, profileScreenFactory, gson, rbAdvertisementMapper));
  }
}
