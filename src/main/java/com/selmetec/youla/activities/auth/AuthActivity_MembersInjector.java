package com.selmetec.youla.activities.auth;

import com.selmetec.youla.loader.AppInitInteractor;
import com.selmetec.youla.network.AbConfigProvider;

import dagger.MembersInjector;

/**
 * Writes the injected values straight into the fields, so those fields cannot be private.
 */
public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  public static void injectAppInitInteractor(AuthActivity instance, AppInitInteractor appInitInteractor) {
    instance.appInitInteractor = appInitInteractor;
  }

  public static void injectAbConfigProvider(AuthActivity instance, AbConfigProvider abConfigProvider) {
    instance.abConfigProvider = abConfigProvider;
  }
}
