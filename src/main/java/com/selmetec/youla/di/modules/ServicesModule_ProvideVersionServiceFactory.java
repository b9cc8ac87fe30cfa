/*
 * Builds a VersionService from a request manager, executors, shared preferences, the Application
 * and a UserService. get resolves the five providers and passes the values, in that same order, to
 * ServicesModule.provideVersionService. Nothing is cached, so each get call repeats all five
 * lookups and the module call.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.services.VersionService;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvideVersionServiceFactory
    implements Factory<VersionService> {
  private final ServicesModule module;

  private final Provider<YRequestManager> yRequestManagerProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<Application> appProvider;

  private final Provider<UserService> userServiceProvider;

  public ServicesModule_ProvideVersionServiceFactory(
      ServicesModule module,
      Provider<YRequestManager> yRequestManagerProvider,
      Provider<YExecutors> executorsProvider,
      Provider<SharedPreferences> spProvider,
      Provider<Application> appProvider,
      Provider<UserService> userServiceProvider) {
    this.module = module;
    this.yRequestManagerProvider = yRequestManagerProvider;
    this.executorsProvider = executorsProvider;
    this.spProvider = spProvider;
    this.appProvider = appProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public VersionService get() {
    // Java evaluates arguments left to right, so yRequestManagerProvider is asked first and
    // userServiceProvider last; if one provider throws, the providers after it are never asked.
    return provideVersionService(
        module,
        yRequestManagerProvider.get(),
        executorsProvider.get(),
        spProvider.get(),
        appProvider.get(),
        userServiceProvider.get());
  }

  /**
   * Same argument order as the constructor; both only store the providers without calling them, so
   * no dependency is resolved until get runs.
   */
  public static ServicesModule_ProvideVersionServiceFactory create(
      ServicesModule module,
      Provider<YRequestManager> yRequestManagerProvider,
      Provider<YExecutors> executorsProvider,
      Provider<SharedPreferences> spProvider,
      Provider<Application> appProvider,
      Provider<UserService> userServiceProvider) {
    return new ServicesModule_ProvideVersionServiceFactory(
        module,
        yRequestManagerProvider,
        executorsProvider,
        spProvider,
        appProvider,
        userServiceProvider);
  }

  /**
   * If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
   * with this message, so neither this method nor get ever returns null.
   */
  public static VersionService provideVersionService(
      ServicesModule instance,
      YRequestManager yRequestManager,
      YExecutors executors,
      SharedPreferences sp,
      Application app,
      UserService userService) {
    return Preconditions.checkNotNull(
        instance.provideVersionService(
            yRequestManager, executors, sp, app, userService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
