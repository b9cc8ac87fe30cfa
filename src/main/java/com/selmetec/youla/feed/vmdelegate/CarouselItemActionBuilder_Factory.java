/*
 * Dagger factory that builds a CarouselItemActionBuilder from an ActionFacade supplied by a
 * provider. get() reads the provider and passes the facade to newInstance, which calls the
 * constructor, so every get() returns a new builder. create() wraps a provider in a new factory.
 */
package com.selmetec.youla.feed.vmdelegate;

import com.selmetec.youla.base.common.action.domain.factory.ActionFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CarouselItemActionBuilder_Factory implements Factory<CarouselItemActionBuilder> {
  private final Provider<ActionFacade> actionFacadeProvider;

  public CarouselItemActionBuilder_Factory(Provider<ActionFacade> actionFacadeProvider) {
    this.actionFacadeProvider = actionFacadeProvider;
  }

  @Override
  public CarouselItemActionBuilder get() {
    // The facade is fetched again on each call; whether it is shared depends on the provider's
    // scope.
    return newInstance(actionFacadeProvider.get());
  }

  public static CarouselItemActionBuilder_Factory create(
      Provider<ActionFacade> actionFacadeProvider) {
    return new CarouselItemActionBuilder_Factory(actionFacadeProvider);
  }

  public static CarouselItemActionBuilder newInstance(ActionFacade actionFacade) {
    return new CarouselItemActionBuilder(actionFacade);
  }
}
