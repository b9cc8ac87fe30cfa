/*
 * Supplies a MarkerCreator by resolving the Application from its provider and passing it to
 * UtilModule.provideMarkerCreator. No result is kept, so each get call repeats the lookup and the
 * module call.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.map.MarkerCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideMarkerCreatorFactory
    implements Factory<MarkerCreator> {
  private final UtilModule module;

  private final Provider<Application> appProvider;

  public UtilModule_ProvideMarkerCreatorFactory(
      UtilModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public MarkerCreator get() {
    return provideMarkerCreator(module, appProvider.get());
  }

  public static UtilModule_ProvideMarkerCreatorFactory create(
      UtilModule module, Provider<Application> appProvider) {
    return new UtilModule_ProvideMarkerCreatorFactory(module, appProvider);
  }

  /**
   * When the module method returns null, a NullPointerException carrying the message is thrown
   * instead of returning it.
   */
  public static MarkerCreator provideMarkerCreator(
      UtilModule instance, Application app) {
    return Preconditions.checkNotNull(
        instance.provideMarkerCreator(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
