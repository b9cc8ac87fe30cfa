/*
 * Dagger factory that builds UpdateUserFromJsonInteractor from a Gson. create() only stores the
 * Gson provider. get() asks it for a Gson on each call and passes it to newInstance, so every
 * get() yields a new interactor.
 */
package com.selmetec.youla.interactor.user;

import com.google.gson.Gson;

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
public final class UpdateUserFromJsonInteractor_Factory implements Factory<UpdateUserFromJsonInteractor> {
  private final Provider<Gson> gsonProvider;

  public UpdateUserFromJsonInteractor_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UpdateUserFromJsonInteractor get() {
    return newInstance(gsonProvider.get());
  }

  public static UpdateUserFromJsonInteractor_Factory create(Provider<Gson> gsonProvider) {
    return new UpdateUserFromJsonInteractor_Factory(gsonProvider);
  }

  // Builds the interactor directly from a Gson the caller already has, with no provider involved.
  // get() also goes through here.
  public static UpdateUserFromJsonInteractor newInstance(Gson gson) {
    return new UpdateUserFromJsonInteractor(gson);
  }
}
