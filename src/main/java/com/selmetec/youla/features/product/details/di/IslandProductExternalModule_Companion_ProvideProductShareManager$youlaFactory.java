/*
 * Dagger factory for the ProductShareManager binding declared in the companion of
 * IslandProductExternalModule. get fetches a ProductShareManagerFactory from its provider and
 * hands it to the static provideProductShareManager$youla, which forwards to the module's method
 * and checks the result.
 */
package com.selmetec.youla.features.product.details.di;

import com.selmetec.youla.features.product.details.domain.island.ProductShareManagerFactory;
import com.selmetec.youla.product.island.dependencies.ProductShareManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
public final class IslandProductExternalModule_Companion_ProvideProductShareManager$youlaFactory implements Factory<ProductShareManager> {
  /**
   * Resolved only in get, so the share manager factory is fetched when a manager is requested, not
   * when this factory is created.
   */
  private final Provider<ProductShareManagerFactory> productShareManagerFactory;

  private IslandProductExternalModule_Companion_ProvideProductShareManager$youlaFactory(
      Provider<ProductShareManagerFactory> productShareManagerFactory) {
    this.productShareManagerFactory = productShareManagerFactory;
  }

  @Override
  public ProductShareManager get() {
    // The factory keeps no instance, so each get call invokes the module method again.
    return provideProductShareManager$youla(productShareManagerFactory.get());
  }

  public static IslandProductExternalModule_Companion_ProvideProductShareManager$youlaFactory create(
      Provider<ProductShareManagerFactory> productShareManagerFactory) {
    return new IslandProductExternalModule_Companion_ProvideProductShareManager$youlaFactory(productShareManagerFactory);
  }

  public static ProductShareManager provideProductShareManager$youla(
      ProductShareManagerFactory productShareManagerFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(IslandProductExternalModule.Companion.provideProductShareManager$youla(productShareManagerFactory));
  }
}
