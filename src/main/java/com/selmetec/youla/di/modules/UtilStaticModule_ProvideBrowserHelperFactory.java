/*
 * Produces a BrowserHelper from the Application through the static
 * UtilStaticModule.provideBrowserHelper. The factory keeps only the application provider. Its
 * static method wraps the module call in a null check, so a null helper fails at injection time
 * rather than later at use.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.presentation.utils.BrowserHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilStaticModule_ProvideBrowserHelperFactory implements Factory<BrowserHelper> {
  private final Provider<Application> applicationProvider;

  private UtilStaticModule_ProvideBrowserHelperFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BrowserHelper get() {
    // The application is resolved on every call, and the module method runs again each time,
    // because this unscoped factory stores nothing.
    return provideBrowserHelper(applicationProvider.get());
  }

  public static UtilStaticModule_ProvideBrowserHelperFactory create(Provider<Application> applicationProvider) {
    return new UtilStaticModule_ProvideBrowserHelperFactory(applicationProvider);
  }

  public static BrowserHelper provideBrowserHelper(Application application) {
    return Preconditions.checkNotNullFromProvides(UtilStaticModule.provideBrowserHelper(application));
  }
}
