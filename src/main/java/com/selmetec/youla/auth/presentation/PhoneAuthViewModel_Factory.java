/*
 * Supplies PhoneAuthViewModel instances to the dependency graph. It holds one provider per
 * constructor argument, and get() pulls a value from each and passes them to newInstance, which
 * calls the constructor. Its constructor is private, so create() is the only way to build the
 * factory. Nothing is cached here, so every get() yields a new view model; any sharing is decided
 * by whoever holds the factory.
 */
package com.selmetec.youla.auth.presentation;

import com.selmetec.youla.auth.data.interactor.AuthInteractor;
import com.selmetec.youla.auth.delegate.AuthDelegate;
import com.selmetec.youla.base.utils.BundleFactory;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.utils.YPhoneValidator;
import com.selmetec.youla.presentation.utils.permission.PermissionsManager;
import com.selmetec.youla.texts.api.data.TextRepository;
import com.selmetec.youla.auth.phone.YVerificationController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope and qualifier metadata mean the view model binding carries no scope annotation
 * and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhoneAuthViewModel_Factory implements Factory<PhoneAuthViewModel> {
  /**
   * Providers are read only inside get(), so a dependency is resolved when a view model is built,
   * not when the factory is created. Each provider may return a fresh or a shared object,
   * depending on its own binding.
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<BundleFactory> bundleFactoryProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AuthDelegate> authDelegateProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<YVerificationController> verificationControllerProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<YPhoneValidator> phoneValidatorProvider;

  /**
   * Callers go through create(), which passes the providers straight through in the order that the
   * PhoneAuthViewModel constructor expects.
   */
  private PhoneAuthViewModel_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<BundleFactory> bundleFactoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AuthDelegate> authDelegateProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<YVerificationController> verificationControllerProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<YPhoneValidator> phoneValidatorProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.bundleFactoryProvider = bundleFactoryProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.authDelegateProvider = authDelegateProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.verificationControllerProvider = verificationControllerProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
  }

  @Override
  public PhoneAuthViewModel get() {
    // Calls the nine providers left to right in constructor order. If any provider throws, no view
    // model is built and the exception reaches the caller.
    return newInstance(authInteractorProvider.get(), bundleFactoryProvider.get(), permissionsManagerProvider.get(), schedulersFactoryProvider.get(), authDelegateProvider.get(), resourceProviderProvider.get(), verificationControllerProvider.get(), textRepositoryProvider.get(), phoneValidatorProvider.get());
  }

  /**
   * Static entry point for wiring this factory. It stores the providers without calling them, so
   * building the factory resolves none of the dependencies.
   */
  public static PhoneAuthViewModel_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<BundleFactory> bundleFactoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AuthDelegate> authDelegateProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<YVerificationController> verificationControllerProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<YPhoneValidator> phoneValidatorProvider) {
    return new PhoneAuthViewModel_Factory(authInteractorProvider, bundleFactoryProvider, permissionsManagerProvider, schedulersFactoryProvider, authDelegateProvider, resourceProviderProvider, verificationControllerProvider, textRepositoryProvider, phoneValidatorProvider);
  }

  /**
   * Lets code that already holds the nine resolved objects build a view model without providers.
   * get() delegates here, so this is the single place in the class that calls the constructor.
   */
  public static PhoneAuthViewModel newInstance(AuthInteractor authInteractor,
      BundleFactory bundleFactory, PermissionsManager permissionsManager,
      SchedulersFactory schedulersFactory, AuthDelegate authDelegate,
      ResourceProvider resourceProvider, YVerificationController verificationController,
      TextRepository textRepository, YPhoneValidator phoneValidator) {
    return new PhoneAuthViewModel(authInteractor, bundleFactory, permissionsManager, schedulersFactory, authDelegate, resourceProvider, verificationController, textRepository, phoneValidator);
  }
}
