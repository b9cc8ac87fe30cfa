/*
 * Builds an RxFilterManagerImpl from an RxLocationManager, a YAccountManager and a
 * ColumnModeProvider via ManagerModule.provideRxFilterManager. The factory is typed on
 * RxFilterManagerImpl itself, the class the module method returns, and it makes a fresh module
 * call on each get().
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.filters.RxFilterManagerImpl;
import com.selmetec.youla.filters.data.provider.ColumnModeProvider;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.network.YAccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideRxFilterManagerFactory implements Factory<RxFilterManagerImpl> {
  private final ManagerModule module;

  private final Provider<RxLocationManager> rxLocationManagerProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  /**
   * Holds a Provider of ColumnModeProvider; get() unwraps it once and the module method receives
   * the result as columnMode.
   */
  private final Provider<ColumnModeProvider> columnModeProvider;

  public ManagerModule_ProvideRxFilterManagerFactory(ManagerModule module,
      Provider<RxLocationManager> rxLocationManagerProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<ColumnModeProvider> columnModeProvider) {
    this.module = module;
    this.rxLocationManagerProvider = rxLocationManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.columnModeProvider = columnModeProvider;
  }

  @Override
  public RxFilterManagerImpl get() {
    // Arguments are fetched in order: location manager, account manager, then column mode; a
    // provider that throws stops the later ones and the module call.
    return provideRxFilterManager(module, rxLocationManagerProvider.get(), accountManagerProvider.get(), columnModeProvider.get());
  }

  public static ManagerModule_ProvideRxFilterManagerFactory create(ManagerModule module,
      Provider<RxLocationManager> rxLocationManagerProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<ColumnModeProvider> columnModeProvider) {
    return new ManagerModule_ProvideRxFilterManagerFactory(module, rxLocationManagerProvider, accountManagerProvider, columnModeProvider);
  }

  public static RxFilterManagerImpl provideRxFilterManager(ManagerModule instance,
      RxLocationManager rxLocationManager, YAccountManager yAccountManager,
      ColumnModeProvider columnMode) {
    // A null from the module is turned into a NullPointerException carrying this message, so get()
    // never returns null.
    return Preconditions.checkNotNull(instance.provideRxFilterManager(rxLocationManager, yAccountManager, columnMode), "Cannot return null from a non-@Nullable @Provides method");
  }
}
