/*
 * Supplies UserLoadInteractor instances to Dagger from three providers: the user service provider,
 * the push image loader and MyUserIdProvider. create only stores them. Each get resolves all three
 * in that order and passes the values to newInstance, which calls the constructor with the same
 * ordering.
 */
package com.selmetec.youla.base.push.domain.interactor.load;

import com.selmetec.youla.domain.provider.MyUserIdProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * With no scope recorded nothing is cached, and each get yields a separate interactor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserLoadInteractor_Factory implements Factory<UserLoadInteractor> {
  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<PushImageLoader> pushImageLoaderProvider;

  private final Provider<MyUserIdProvider> myUserIdProvider;

  private UserLoadInteractor_Factory(Provider<UserServiceProvider> userServiceProvider,
      Provider<PushImageLoader> pushImageLoaderProvider,
      Provider<MyUserIdProvider> myUserIdProvider) {
    this.userServiceProvider = userServiceProvider;
    this.pushImageLoaderProvider = pushImageLoaderProvider;
    this.myUserIdProvider = myUserIdProvider;
  }

  @Override
  public UserLoadInteractor get() {
    // Every get resolves the push image loader provider, so this interactor shares a loader with
    // other interactors only if that binding is scoped elsewhere in the graph.
    return newInstance(userServiceProvider.get(), pushImageLoaderProvider.get(), myUserIdProvider.get());
  }

  public static UserLoadInteractor_Factory create(
      Provider<UserServiceProvider> userServiceProvider,
      Provider<PushImageLoader> pushImageLoaderProvider,
      Provider<MyUserIdProvider> myUserIdProvider) {
    return new UserLoadInteractor_Factory(userServiceProvider, pushImageLoaderProvider, myUserIdProvider);
  }

  public static UserLoadInteractor newInstance(UserServiceProvider userServiceProvider,
      PushImageLoader pushImageLoader, MyUserIdProvider myUserIdProvider) {
    return new UserLoadInteractor(userServiceProvider, pushImageLoader, myUserIdProvider);
  }
}
