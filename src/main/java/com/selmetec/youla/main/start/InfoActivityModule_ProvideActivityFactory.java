/*
 * Dagger factory that supplies a BaseActivity by passing the InfoActivity from its provider
 * through InfoActivityModule.provideActivity. Sibling factories in this package, such as the
 * action-handler and clipboard-callback factories, take a Provider<BaseActivity>, a type this
 * factory implements.
 */
package com.selmetec.youla.main.start;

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
public final class InfoActivityModule_ProvideActivityFactory implements Factory<BaseActivity> {
  private final InfoActivityModule module;

  private final Provider<InfoActivity> infoActivityProvider;

  private InfoActivityModule_ProvideActivityFactory(InfoActivityModule module,
      Provider<InfoActivity> infoActivityProvider) {
    this.module = module;
    this.infoActivityProvider = infoActivityProvider;
  }

  @Override
  public BaseActivity get() {
    return provideActivity(module, infoActivityProvider.get());
  }

  public static InfoActivityModule_ProvideActivityFactory create(InfoActivityModule module,
      Provider<InfoActivity> infoActivityProvider) {
    return new InfoActivityModule_ProvideActivityFactory(module, infoActivityProvider);
  }

  /**
   * Throws when the module returns null, so callers never receive a null activity.
   */
  public static BaseActivity provideActivity(InfoActivityModule module,
      InfoActivity infoActivity) {
    return Preconditions.checkNotNullFromProvides(module.provideActivity(infoActivity));
  }
}
