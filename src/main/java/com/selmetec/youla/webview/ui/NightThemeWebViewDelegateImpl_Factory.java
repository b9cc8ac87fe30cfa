/*
 * Supplies NightThemeWebViewDelegateImpl instances to Dagger. Each get() call reads a ThemeStorage
 * from the stored provider and hands it to newInstance, which runs the constructor. Nothing is
 * cached, so every call creates a new delegate.
 */
package com.selmetec.youla.webview.ui;

import com.selmetec.youla.presentation.provider.ThemeStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NightThemeWebViewDelegateImpl_Factory implements Factory<NightThemeWebViewDelegateImpl> {
  private final Provider<ThemeStorage> themeStorageProvider;

  private NightThemeWebViewDelegateImpl_Factory(Provider<ThemeStorage> themeStorageProvider) {
    this.themeStorageProvider = themeStorageProvider;
  }

  @Override
  public NightThemeWebViewDelegateImpl get() {
    // The theme storage is resolved per call, not when the factory is built.
    return newInstance(themeStorageProvider.get());
  }

  public static NightThemeWebViewDelegateImpl_Factory create(
      Provider<ThemeStorage> themeStorageProvider) {
    return new NightThemeWebViewDelegateImpl_Factory(themeStorageProvider);
  }

  public static NightThemeWebViewDelegateImpl newInstance(ThemeStorage themeStorage) {
    return new NightThemeWebViewDelegateImpl(themeStorage);
  }
}
