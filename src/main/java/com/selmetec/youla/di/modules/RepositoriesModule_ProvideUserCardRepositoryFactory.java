/*
 * Builds the UserCardRepository from a UserCardApi, a MyUserIdProvider and an AuthStatusProvider.
 * Each is taken from its provider and passed to the module's provideUserCardRepository, and a null
 * result is rejected. The binding carries Singleton scope metadata, but the factory does no
 * caching itself, so every direct get() reruns the module method. Sharing one repository relies on
 * the component wrapping this factory in its scoping provider.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.domain.provider.MyUserIdProvider;
import com.selmetec.youla.features.user_cards.data.UserCardApi;
import com.selmetec.youla.features.user_cards.data.UserCardRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoriesModule_ProvideUserCardRepositoryFactory implements Factory<UserCardRepository> {
  private final RepositoriesModule module;

  private final Provider<UserCardApi> userCardApiProvider;

  private final Provider<MyUserIdProvider> myUserIdProvider;

  private final Provider<AuthStatusProvider> authStatusProvider;

  private RepositoriesModule_ProvideUserCardRepositoryFactory(RepositoriesModule module,
      Provider<UserCardApi> userCardApiProvider, Provider<MyUserIdProvider> myUserIdProvider,
      Provider<AuthStatusProvider> authStatusProvider) {
    this.module = module;
    this.userCardApiProvider = userCardApiProvider;
    this.myUserIdProvider = myUserIdProvider;
    this.authStatusProvider = authStatusProvider;
  }

  @Override
  public UserCardRepository get() {
    // All three dependencies are resolved on every call, in argument order and each through its
    // own provider, before the module method runs.
    return provideUserCardRepository(module, userCardApiProvider.get(), myUserIdProvider.get(), authStatusProvider.get());
  }

  public static RepositoriesModule_ProvideUserCardRepositoryFactory create(RepositoriesModule module,
      Provider<UserCardApi> userCardApiProvider, Provider<MyUserIdProvider> myUserIdProvider,
      Provider<AuthStatusProvider> authStatusProvider) {
    return new RepositoriesModule_ProvideUserCardRepositoryFactory(module, userCardApiProvider, myUserIdProvider, authStatusProvider);
  }

  public static UserCardRepository provideUserCardRepository(RepositoriesModule module,
      UserCardApi userCardApi, MyUserIdProvider myUserIdProvider,
      AuthStatusProvider authStatusProvider) {
    // A null from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideUserCardRepository(userCardApi, myUserIdProvider, authStatusProvider));
  }
}
