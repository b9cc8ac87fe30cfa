/*
 * Dagger factory that obtains a ClipboardCallback from InfoActivityModule.provideProxyCallback,
 * given the BaseActivity from its provider. It is unscoped, so each get() resolves the activity
 * again and asks the module anew.
 */
package com.selmetec.youla.main.start;

import com.selmetec.youla.domain.provider.ClipboardCallback;
import com.selmetec.youla.presentation.activity.BaseActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.pam.InfoActivityQ")
@ScopeMetadata
public final class InfoActivityModule_ProvideProxyCallbackFactory implements Factory<ClipboardCallback> {
  private final InfoActivityModule module;

  private final Provider<BaseActivity> activityProvider;

  private InfoActivityModule_ProvideProxyCallbackFactory(InfoActivityModule module,
      Provider<BaseActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ClipboardCallback get() {
    return provideProxyCallback(module, activityProvider.get());
  }

  public static InfoActivityModule_ProvideProxyCallbackFactory create(InfoActivityModule module,
      Provider<BaseActivity> activityProvider) {
    return new InfoActivityModule_ProvideProxyCallbackFactory(module, activityProvider);
  }

  /**
   * Callable without a provider; a null return from the module is rejected with an exception.
   */
  public static ClipboardCallback provideProxyCallback(InfoActivityModule module,
      BaseActivity activity) {
    return Preconditions.checkNotNullFromProvides(module.provideProxyCallback(activity));
  }
}
