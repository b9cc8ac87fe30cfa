/*
 * Supplies a ProductService to the Dagger graph by resolving a YRequestManager from its provider
 * and passing it to ServicesModule.provideProductService. No instance is stored, so every get call
 * repeats both the provider lookup and the module call.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.services.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvideProductServiceFactory implements Factory<ProductService> {
  private final ServicesModule module;

  private final Provider<YRequestManager> rManagerProvider;

  public ServicesModule_ProvideProductServiceFactory(
      ServicesModule module, Provider<YRequestManager> rManagerProvider) {
    this.module = module;
    this.rManagerProvider = rManagerProvider;
  }

  @Override
  public ProductService get() {
    return provideProductService(module, rManagerProvider.get());
  }

  public static ServicesModule_ProvideProductServiceFactory create(
      ServicesModule module, Provider<YRequestManager> rManagerProvider) {
    return new ServicesModule_ProvideProductServiceFactory(module, rManagerProvider);
  }

  /**
   * Static, so code already holding the module and a manager can build the service without a
   * factory; a null from the module method becomes a NullPointerException carrying the message.
   */
  public static ProductService provideProductService(
      ServicesModule instance, YRequestManager rManager) {
    return Preconditions.checkNotNull(
        instance.provideProductService(rManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
