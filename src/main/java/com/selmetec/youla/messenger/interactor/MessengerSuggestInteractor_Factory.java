/*
 * Produces MessengerSuggestInteractor instances from a Gson provider. Each get() asks the provider
 * for a Gson and builds a new interactor. The factory keeps no instance, even though its
 * annotation records the singleton scope.
 */
package com.selmetec.youla.messenger.interactor;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MessengerSuggestInteractor_Factory implements Factory<MessengerSuggestInteractor> {
  private final Provider<Gson> gsonProvider;

  private MessengerSuggestInteractor_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MessengerSuggestInteractor get() {
    // Whether interactors share one Gson is decided by the scoping of the supplied provider, not
    // by this factory.
    return newInstance(gsonProvider.get());
  }

  public static MessengerSuggestInteractor_Factory create(Provider<Gson> gsonProvider) {
    return new MessengerSuggestInteractor_Factory(gsonProvider);
  }

  public static MessengerSuggestInteractor newInstance(Gson gson) {
    return new MessengerSuggestInteractor(gson);
  }
}
