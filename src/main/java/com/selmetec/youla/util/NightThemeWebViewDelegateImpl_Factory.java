/*
 * Dagger factory that builds NightThemeWebViewDelegateImpl from a ThemeStorage taken from an
 * injected provider; the component calls create once, then get whenever it needs an instance.
 */
package com.selmetec.youla.util;

import com.selmetec.youla.interfaces.ui.ThemeStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NightThemeWebViewDelegateImpl_Factory implements Factory<NightThemeWebViewDelegateImpl> {
  private final Provider<ThemeStorage> themeStorageProvider;

  public NightThemeWebViewDelegateImpl_Factory(Provider<ThemeStorage> themeStorageProvider) {
    this.themeStorageProvider = themeStorageProvider;
  }

  @Override
  public NightThemeWebViewDelegateImpl get() {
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
