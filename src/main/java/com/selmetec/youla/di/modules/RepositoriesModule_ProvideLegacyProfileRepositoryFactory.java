/*
 * Assembles the ProfileRepository binding from six dependencies plus the RepositoriesModule that
 * builds it. create only stores providers. Each get() resolves all six, in parameter order, and
 * passes them to RepositoriesModule.provideLegacyProfileRepository through the static helper,
 * which rejects a null result. The empty scope metadata marks the binding as unscoped.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.api.UserApi;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.repository.impl.ProfileRepository;
import com.selmetec.youla.repository.text.TextRepository;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.InfoBlockHelper;
import com.selmetec.youla.vm.MyProfileScreenFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: nothing keeps the repository, so each request through this factory calls the module
 * again and gets whatever it returns that time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoriesModule_ProvideLegacyProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final RepositoriesModule module;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<InfoBlockHelper> infoblockHelperProvider;

  private final Provider<MyProfileScreenFactory> screenFactoryProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  private RepositoriesModule_ProvideLegacyProfileRepositoryFactory(RepositoriesModule module,
      Provider<YAccountManager> accountManagerProvider, Provider<UserService> userServiceProvider,
      Provider<UserApi> userApiProvider, Provider<InfoBlockHelper> infoblockHelperProvider,
      Provider<MyProfileScreenFactory> screenFactoryProvider,
      Provider<TextRepository> textRepositoryProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
    this.userServiceProvider = userServiceProvider;
    this.userApiProvider = userApiProvider;
    this.infoblockHelperProvider = infoblockHelperProvider;
    this.screenFactoryProvider = screenFactoryProvider;
    this.textRepositoryProvider = textRepositoryProvider;
  }

  @Override
  public ProfileRepository get() {
    // Java evaluates arguments left to right, so the account manager is resolved first and the
    // text repository last. If any provider throws, the ones after it are never called and no
    // repository is built.
    return provideLegacyProfileRepository(module, accountManagerProvider.get(), userServiceProvider.get(), userApiProvider.get(), infoblockHelperProvider.get(), screenFactoryProvider.get(), textRepositoryProvider.get());
  }

  // Only stores the providers and resolves nothing. This lets the factory be wired before any
  // dependency instance exists.
  public static RepositoriesModule_ProvideLegacyProfileRepositoryFactory create(
      RepositoriesModule module, Provider<YAccountManager> accountManagerProvider,
      Provider<UserService> userServiceProvider, Provider<UserApi> userApiProvider,
      Provider<InfoBlockHelper> infoblockHelperProvider,
      Provider<MyProfileScreenFactory> screenFactoryProvider,
      Provider<TextRepository> textRepositoryProvider) {
    return new RepositoriesModule_ProvideLegacyProfileRepositoryFactory(module, accountManagerProvider, userServiceProvider, userApiProvider, infoblockHelperProvider, screenFactoryProvider, textRepositoryProvider);
  }

  public static ProfileRepository provideLegacyProfileRepository(RepositoriesModule instance,
      YAccountManager accountManager, UserService userService, UserApi userApi,
      InfoBlockHelper infoblockHelper, MyProfileScreenFactory screenFactory,
      TextRepository textRepository) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyProfileRepository(accountManager, userService, userApi, infoblockHelper, screenFactory, textRepository));
  }
}
