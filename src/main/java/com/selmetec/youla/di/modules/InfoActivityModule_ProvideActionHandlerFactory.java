/*
 * Creates the ProxyActionHandler that the info activity graph exposes under the InfoActivityQ
 * qualifier, built from the app router and the current BaseActivity. Unlike the init activity's
 * handler factory, this one also needs an activity instance, so the handler is tied to whichever
 * BaseActivity the graph binds.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.activities.BaseActivity;
import com.selmetec.youla.proxy.ProxyActionHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata means the provides method is unscoped, so each get() through an unwrapped
 * factory yields a new handler.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.pam.InfoActivityQ")
@DaggerGenerated
public final class InfoActivityModule_ProvideActionHandlerFactory implements Factory<ProxyActionHandler> {
  private final InfoActivityModule module;

  private final Provider<YAppRouter> routerProvider;

  private final Provider<BaseActivity> activityProvider;

  public InfoActivityModule_ProvideActionHandlerFactory(InfoActivityModule module,
      Provider<YAppRouter> routerProvider, Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ProxyActionHandler get() {
    // The router is resolved before the activity, and both are passed straight to the module
    // method.
    return provideActionHandler(module, routerProvider.get(), activityProvider.get());
  }

  public static InfoActivityModule_ProvideActionHandlerFactory create(InfoActivityModule module,
      Provider<YAppRouter> routerProvider, Provider<BaseActivity> activityProvider) {
    return new InfoActivityModule_ProvideActionHandlerFactory(module, routerProvider, activityProvider);
  }

  public static ProxyActionHandler provideActionHandler(InfoActivityModule instance,
      YAppRouter router, BaseActivity activity) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideActionHandler(router, activity));
  }
}
