/*
 * Produces a new ViewModelFactory for any ViewModel type T each time get() is called.
 */
package com.selmetec.youla.di;

import androidx.lifecycle.ViewModel;

import com.selmetec.youla.di.factory.ViewModelFactory;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory_Factory<T extends ViewModel> implements Factory<ViewModelFactory<T>> {
  private final Provider<T> provider;

  public ViewModelFactory_Factory(Provider<T> provider) {
    this.provider = provider;
  }

  @Override
  public ViewModelFactory<T> get() {
    // The provider itself is handed over, not a value from it, so no view model is created when
    // get() runs. Creation is left to whoever later calls the provider.
    return newInstance(provider);
  }

  public static <T extends ViewModel> ViewModelFactory_Factory<T> create(Provider<T> provider) {
    return new ViewModelFactory_Factory<T>(provider);
  }

  public static <T extends ViewModel> ViewModelFactory<T> newInstance(Provider<T> provider) {
    return new ViewModelFactory<T>(provider);
  }
}
