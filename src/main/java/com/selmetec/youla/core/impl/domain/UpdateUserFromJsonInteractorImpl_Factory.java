/*
 * Creates UpdateUserFromJsonInteractorImpl objects around a Gson instance. create keeps the Gson
 * provider, and each get() reads it and passes it to newInstance, which constructs a new
 * interactor.
 */
package com.selmetec.youla.core.impl.domain;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateUserFromJsonInteractorImpl_Factory implements Factory<UpdateUserFromJsonInteractorImpl> {
  private final Provider<Gson> gsonProvider;

  private UpdateUserFromJsonInteractorImpl_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UpdateUserFromJsonInteractorImpl get() {
    // Gson is looked up on every call, so whether separate interactors share one Gson depends on
    // how that binding is scoped.
    return newInstance(gsonProvider.get());
  }

  public static UpdateUserFromJsonInteractorImpl_Factory create(Provider<Gson> gsonProvider) {
    return new UpdateUserFromJsonInteractorImpl_Factory(gsonProvider);
  }

  public static UpdateUserFromJsonInteractorImpl newInstance(Gson gson) {
    return new UpdateUserFromJsonInteractorImpl(gson);
  }
}
