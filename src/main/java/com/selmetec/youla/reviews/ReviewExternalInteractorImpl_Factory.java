/*
 * Supplies ReviewExternalInteractorImpl for dependency injection from a SoldHelper provider and a
 * MessengerDao provider. The create method stores both providers in a factory, and get fetches a
 * helper and a DAO and gives them to newInstance, which calls the interactor constructor with the
 * helper first.
 */
package com.selmetec.youla.reviews;

import com.selmetec.youla.messenger.db.dao.MessengerDao;
import com.selmetec.youla.features.product.sold.SoldHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewExternalInteractorImpl_Factory implements Factory<ReviewExternalInteractorImpl> {
  private final Provider<SoldHelper> soldHelperProvider;

  private final Provider<MessengerDao> messengerDaoProvider;

  public ReviewExternalInteractorImpl_Factory(Provider<SoldHelper> soldHelperProvider,
      Provider<MessengerDao> messengerDaoProvider) {
    this.soldHelperProvider = soldHelperProvider;
    this.messengerDaoProvider = messengerDaoProvider;
  }

  @Override
  public ReviewExternalInteractorImpl get() {
    // The sold helper is resolved before the DAO because Java evaluates arguments left to right.
    // If the helper's provider throws, the DAO is never requested. Both are fetched anew on each
    // call.
    return newInstance(soldHelperProvider.get(), messengerDaoProvider.get());
  }

  public static ReviewExternalInteractorImpl_Factory create(
      Provider<SoldHelper> soldHelperProvider, Provider<MessengerDao> messengerDaoProvider) {
    return new ReviewExternalInteractorImpl_Factory(soldHelperProvider, messengerDaoProvider);
  }

  public static ReviewExternalInteractorImpl newInstance(SoldHelper soldHelper,
      MessengerDao messengerDao) {
    return new ReviewExternalInteractorImpl(soldHelper, messengerDao);
  }
}
