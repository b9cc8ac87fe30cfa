/*
 * Builds PromocodePushInteractor objects for Dagger. get asks the stored Provider for a
 * PromoCodeConsumer and hands it to newInstance, which wraps the constructor call. The public
 * constructor and create both just store the Provider. Nothing is cached, so each get yields a new
 * interactor.
 */
package com.selmetec.youla.base.push.domain.interactor.override;

import com.selmetec.youla.channels.PromoCodeConsumer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromocodePushInteractor_Factory implements Factory<PromocodePushInteractor> {
  private final Provider<PromoCodeConsumer> promoCodeConsumer;

  public PromocodePushInteractor_Factory(Provider<PromoCodeConsumer> promoCodeConsumer) {
    this.promoCodeConsumer = promoCodeConsumer;
  }

  @Override
  public PromocodePushInteractor get() {
    // The consumer is fetched at this point, so the interactor gets whatever lifetime the
    // consumer's own binding gives it, shared or new.
    return newInstance(promoCodeConsumer.get());
  }

  public static PromocodePushInteractor_Factory create(
      Provider<PromoCodeConsumer> promoCodeConsumer) {
    return new PromocodePushInteractor_Factory(promoCodeConsumer);
  }

  public static PromocodePushInteractor newInstance(PromoCodeConsumer promoCodeConsumer) {
    return new PromocodePushInteractor(promoCodeConsumer);
  }
}
