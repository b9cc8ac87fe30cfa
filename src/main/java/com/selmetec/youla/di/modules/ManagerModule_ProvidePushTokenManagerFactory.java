/*
 * Builds a PushTokenManager by gathering the Application, a YAccountManager, YExecutors, a
 * YRequestManager and an FcmTokenRepository from their providers and passing them to
 * ManagerModule.providePushTokenManager. Two of these inputs are the types that
 * ManagerModule_ProvideAccountManagerFactory and ManagerModule_ProvideRequestManagerFactory
 * produce, and YRequestManager's own factory also takes a YAccountManager. Every get() resolves
 * all five inputs and calls the module again.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.fcm.PushTokenManager;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.repository.fcm.FcmTokenRepository;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidePushTokenManagerFactory implements Factory<PushTokenManager> {
  private final ManagerModule module;

  private final Provider<Application> appProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  /**
   * Named executorsProvider here while the module method's parameter is yExecutors; both carry the
   * same YExecutors value.
   */
  private final Provider<YExecutors> executorsProvider;

  private final Provider<YRequestManager> requestManagerProvider;

  private final Provider<FcmTokenRepository> fcmTokenRepositoryProvider;

  public ManagerModule_ProvidePushTokenManagerFactory(ManagerModule module,
      Provider<Application> appProvider, Provider<YAccountManager> accountManagerProvider,
      Provider<YExecutors> executorsProvider, Provider<YRequestManager> requestManagerProvider,
      Provider<FcmTokenRepository> fcmTokenRepositoryProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.executorsProvider = executorsProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.fcmTokenRepositoryProvider = fcmTokenRepositoryProvider;
  }

  @Override
  public PushTokenManager get() {
    // Providers are asked in parameter order, so the account manager is obtained before the
    // request manager, and each is asked afresh on every get(); a provider that throws stops the
    // later ones.
    return providePushTokenManager(module, appProvider.get(), accountManagerProvider.get(), executorsProvider.get(), requestManagerProvider.get(), fcmTokenRepositoryProvider.get());
  }

  public static ManagerModule_ProvidePushTokenManagerFactory create(ManagerModule module,
      Provider<Application> appProvider, Provider<YAccountManager> accountManagerProvider,
      Provider<YExecutors> executorsProvider, Provider<YRequestManager> requestManagerProvider,
      Provider<FcmTokenRepository> fcmTokenRepositoryProvider) {
    return new ManagerModule_ProvidePushTokenManagerFactory(module, appProvider, accountManagerProvider, executorsProvider, requestManagerProvider, fcmTokenRepositoryProvider);
  }

  public static PushTokenManager providePushTokenManager(ManagerModule instance,
      Application app, YAccountManager accountManager, YExecutors yExecutors,
      YRequestManager requestManager, FcmTokenRepository fcmTokenRepository) {
    // A null from the module is turned into a NullPointerException with this message, so no null
    // push token manager is returned.
    return Preconditions.checkNotNull(instance.providePushTokenManager(app, accountManager, yExecutors, requestManager, fcmTokenRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
