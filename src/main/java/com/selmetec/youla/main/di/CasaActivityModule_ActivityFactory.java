/*
 * Supplies the activity as a plain AppCompatActivity. get pulls the current CasaActivity from its
 * provider and passes it through the module's activity method, and the result is null-checked
 * before it is returned. No scope name is recorded, so this class caches nothing and each get call
 * repeats the lookup.
 */
package com.selmetec.youla.main.di;

import androidx.appcompat.app.AppCompatActivity;

import com.selmetec.youla.main.casa.CasaActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CasaActivityModule_ActivityFactory implements Factory<AppCompatActivity> {
  private final Provider<CasaActivity> activityProvider;

  private CasaActivityModule_ActivityFactory(Provider<CasaActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AppCompatActivity get() {
    return activity(activityProvider.get());
  }

  public static CasaActivityModule_ActivityFactory create(
      Provider<CasaActivity> activityProvider) {
    return new CasaActivityModule_ActivityFactory(activityProvider);
  }

  public static AppCompatActivity activity(CasaActivity activity) {
    return Preconditions.checkNotNullFromProvides(CasaActivityModule.INSTANCE.activity(activity));
  }
}
