/*
 * Dagger factory that builds a CarouselServiceMasterInteractor from an ActionFacade. create() only
 * wraps the provider. get() pulls a facade from it and passes it to newInstance, which generated
 * code can also call directly with a facade it already holds.
 */
package com.selmetec.youla.feed.mapper;

import com.selmetec.youla.base.common.action.domain.factory.ActionFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CarouselServiceMasterInteractor_Factory implements Factory<CarouselServiceMasterInteractor> {
  private final Provider<ActionFacade> actionFacadeProvider;

  public CarouselServiceMasterInteractor_Factory(Provider<ActionFacade> actionFacadeProvider) {
    this.actionFacadeProvider = actionFacadeProvider;
  }

  @Override
  public CarouselServiceMasterInteractor get() {
    // Each call builds a new interactor. Whether the facade is shared depends on the provider
    // passed in.
    return newInstance(actionFacadeProvider.get());
  }

  public static CarouselServiceMasterInteractor_Factory create(
      Provider<ActionFacade> actionFacadeProvider) {
    return new CarouselServiceMasterInteractor_Factory(actionFacadeProvider);
  }

  public static CarouselServiceMasterInteractor newInstance(ActionFacade actionFacade) {
    return new CarouselServiceMasterInteractor(actionFacade);
  }
}
