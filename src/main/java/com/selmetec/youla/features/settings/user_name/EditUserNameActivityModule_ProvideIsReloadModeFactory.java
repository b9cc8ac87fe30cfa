/*
 * Supplies the reload-mode flag for injection by delegating to EditUserNameActivityModule. Each
 * get resolves the activity from its provider and asks the module's provideIsReloadMode for the
 * value, boxing it as a Boolean. Nothing is cached between calls.
 */
package com.selmetec.youla.features.settings.user_name;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditUserNameActivityModule_ProvideIsReloadModeFactory implements Factory<Boolean> {
  private final EditUserNameActivityModule module;

  private final Provider<EditUserNameActivity> activityProvider;

  private EditUserNameActivityModule_ProvideIsReloadModeFactory(
      EditUserNameActivityModule module, Provider<EditUserNameActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    return provideIsReloadMode(module, activityProvider.get());
  }

  public static EditUserNameActivityModule_ProvideIsReloadModeFactory create(
      EditUserNameActivityModule module, Provider<EditUserNameActivity> activityProvider) {
    return new EditUserNameActivityModule_ProvideIsReloadModeFactory(module, activityProvider);
  }

  /**
   * Static form that takes the module and the activity directly, so it can be used without a
   * provider.
   */
  public static boolean provideIsReloadMode(EditUserNameActivityModule instance,
      EditUserNameActivity activity) {
    return instance.provideIsReloadMode(activity);
  }
}
