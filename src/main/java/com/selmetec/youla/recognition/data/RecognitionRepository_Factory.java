/*
 * Creates RecognitionRepository objects for Dagger. The only dependency is a RecognitionApi, which
 * is fetched from the stored provider and passed to the constructor through newInstance.
 */
package com.selmetec.youla.recognition.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecognitionRepository_Factory implements Factory<RecognitionRepository> {
  private final Provider<RecognitionApi> recognitionApiProvider;

  public RecognitionRepository_Factory(Provider<RecognitionApi> recognitionApiProvider) {
    this.recognitionApiProvider = recognitionApiProvider;
  }

  @Override
  public RecognitionRepository get() {
    // Each call builds a new repository, and the provider decides whether the RecognitionApi is
    // shared.
    return newInstance(recognitionApiProvider.get());
  }

  public static RecognitionRepository_Factory create(
      Provider<RecognitionApi> recognitionApiProvider) {
    return new RecognitionRepository_Factory(recognitionApiProvider);
  }

  public static RecognitionRepository newInstance(RecognitionApi recognitionApi) {
    return new RecognitionRepository(recognitionApi);
  }
}
