/*
 * Supplies a Boolean reload-mode flag. It takes the EditUserNameActivity from its provider and
 * passes it to EditUserNameActivityModule.provideIsReloadMode. The empty scope and qualifier
 * metadata describe an unscoped, unqualified binding, and this factory caches nothing. Each get()
 * therefore asks for the activity and calls the module again.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.user.EditUserNameActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditUserNameActivityModule_ProvideIsReloadModeFactory implements Factory<Boolean> {
  private final EditUserNameActivityModule module;

  /**
   * The activity is read lazily at get() time, not when the factory is built.
   */
  private final Provider<EditUserNameActivity> activityProvider;

  public EditUserNameActivityModule_ProvideIsReloadModeFactory(EditUserNameActivityModule module,
      Provider<EditUserNameActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean from the static helper is autoboxed to Boolean to fit
    // Factory<Boolean>.
    return provideIsReloadMode(module, activityProvider.get());
  }

  public static EditUserNameActivityModule_ProvideIsReloadModeFactory create(
      EditUserNameActivityModule module, Provider<EditUserNameActivity> activityProvider) {
    return new EditUserNameActivityModule_ProvideIsReloadModeFactory(module, activityProvider);
  }

  /**
   * Returns a primitive boolean and, unlike the object-returning provider above, applies no null
   * check.
   */
  public static boolean provideIsReloadMode(EditUserNameActivityModule instance,
      EditUserNameActivity activity) {
    return instance.provideIsReloadMode(activity);
  }
}
