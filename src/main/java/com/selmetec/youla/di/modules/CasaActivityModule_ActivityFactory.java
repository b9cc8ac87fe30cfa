/*
 * Exposes a CasaActivity as its AppCompatActivity supertype. get takes the activity from its
 * provider and passes it through the module's shared INSTANCE. The binding is unscoped, so each
 * request repeats the lookup. Dependencies that ask for AppCompatActivity therefore receive this
 * CasaActivity.
 */
package com.selmetec.youla.di.modules;

import androidx.appcompat.app.AppCompatActivity;

import com.selmetec.youla.activities.main.CasaActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CasaActivityModule_ActivityFactory implements Factory<AppCompatActivity> {
  private final Provider<CasaActivity> activityProvider;

  public CasaActivityModule_ActivityFactory(Provider<CasaActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AppCompatActivity get() {
    return activity(activityProvider.get());
  }

  public static AppCompatActivity activity(CasaActivity activity) {
    // The module result passes through checkNotNullFromProvides, so a null activity throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(CasaActivityModule.INSTANCE.activity(activity));
  }

  public static CasaActivityModule_ActivityFactory create(Provider<CasaActivity> activityProvider) {
    return new CasaActivityModule_ActivityFactory(activityProvider);
  }
}
