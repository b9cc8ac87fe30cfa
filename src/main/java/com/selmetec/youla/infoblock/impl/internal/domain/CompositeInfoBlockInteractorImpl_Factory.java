/*
 * Supplies CompositeInfoBlockInteractorImpl objects to Dagger by combining an
 * InfoBlockInteractorImpl and a VkSoftMigrationInteractorImpl. The two interactor factories in
 * this package implement Factory for exactly those types, so they can be passed straight to
 * create. get resolves the general interactor first and the VK one second, then newInstance hands
 * both to the constructor.
 */
package com.selmetec.youla.infoblock.impl.internal.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompositeInfoBlockInteractorImpl_Factory implements Factory<CompositeInfoBlockInteractorImpl> {
  private final Provider<InfoBlockInteractorImpl> infoBlockInteractorProvider;

  private final Provider<VkSoftMigrationInteractorImpl> vkSoftMigrationInteractorProvider;

  private CompositeInfoBlockInteractorImpl_Factory(
      Provider<InfoBlockInteractorImpl> infoBlockInteractorProvider,
      Provider<VkSoftMigrationInteractorImpl> vkSoftMigrationInteractorProvider) {
    this.infoBlockInteractorProvider = infoBlockInteractorProvider;
    this.vkSoftMigrationInteractorProvider = vkSoftMigrationInteractorProvider;
  }

  @Override
  public CompositeInfoBlockInteractorImpl get() {
    // Each call asks both providers again, so whether the two interactors are shared across
    // composites depends on those providers' scopes.
    return newInstance(infoBlockInteractorProvider.get(), vkSoftMigrationInteractorProvider.get());
  }

  public static CompositeInfoBlockInteractorImpl_Factory create(
      Provider<InfoBlockInteractorImpl> infoBlockInteractorProvider,
      Provider<VkSoftMigrationInteractorImpl> vkSoftMigrationInteractorProvider) {
    return new CompositeInfoBlockInteractorImpl_Factory(infoBlockInteractorProvider, vkSoftMigrationInteractorProvider);
  }

  public static CompositeInfoBlockInteractorImpl newInstance(
      InfoBlockInteractorImpl infoBlockInteractor,
      VkSoftMigrationInteractorImpl vkSoftMigrationInteractor) {
    return new CompositeInfoBlockInteractorImpl(infoBlockInteractor, vkSoftMigrationInteractor);
  }
}
