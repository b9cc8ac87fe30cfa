/*
 * Supplies EmailTextsLoadInteractor instances to Dagger from three stored providers: the user
 * service provider, the text repository and the push image loader. create stores the providers
 * without calling them. Each get resolves them, and newInstance passes the values to the
 * constructor in that fixed order. A change to the constructor's parameter list must therefore be
 * made in get, create and newInstance alike.
 */
package com.selmetec.youla.base.push.domain.interactor.load;

import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.texts.api.data.TextRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so each get builds a new interactor instead of reusing one.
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
public final class EmailTextsLoadInteractor_Factory implements Factory<EmailTextsLoadInteractor> {
  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<PushImageLoader> pushImageLoaderProvider;

  private EmailTextsLoadInteractor_Factory(Provider<UserServiceProvider> userServiceProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<PushImageLoader> pushImageLoaderProvider) {
    this.userServiceProvider = userServiceProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.pushImageLoaderProvider = pushImageLoaderProvider;
  }

  @Override
  public EmailTextsLoadInteractor get() {
    // The three providers are called in argument order on every request, so an unscoped dependency
    // is also rebuilt for each new interactor.
    return newInstance(userServiceProvider.get(), textRepositoryProvider.get(), pushImageLoaderProvider.get());
  }

  public static EmailTextsLoadInteractor_Factory create(
      Provider<UserServiceProvider> userServiceProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<PushImageLoader> pushImageLoaderProvider) {
    return new EmailTextsLoadInteractor_Factory(userServiceProvider, textRepositoryProvider, pushImageLoaderProvider);
  }

  public static EmailTextsLoadInteractor newInstance(UserServiceProvider userServiceProvider,
      TextRepository textRepository, PushImageLoader pushImageLoader) {
    return new EmailTextsLoadInteractor(userServiceProvider, textRepository, pushImageLoader);
  }
}
