/*
 * Supplies a MarkerCreator from the static UtilStaticModule.provideMarkerCreator, so no module
 * object is kept. Each get() resolves the Application anew before the call.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.map.MarkerCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilStaticModule_ProvideMarkerCreatorFactory implements Factory<MarkerCreator> {
  private final Provider<Application> appProvider;

  public UtilStaticModule_ProvideMarkerCreatorFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public MarkerCreator get() {
    return provideMarkerCreator(appProvider.get());
  }

  public static UtilStaticModule_ProvideMarkerCreatorFactory create(
      Provider<Application> appProvider) {
    return new UtilStaticModule_ProvideMarkerCreatorFactory(appProvider);
  }

  public static MarkerCreator provideMarkerCreator(Application app) {
    // A null MarkerCreator from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(UtilStaticModule.provideMarkerCreator(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
