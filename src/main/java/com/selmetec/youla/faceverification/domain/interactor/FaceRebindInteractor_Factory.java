/*
 * Supplies FaceRebindInteractor objects to Dagger, built from a FaceVerificationApi and a
 * FaceStatusMapper. The factory keeps one provider for each dependency, and create builds a
 * factory around the providers without resolving them. get() resolves both providers and forwards
 * the results to newInstance, which calls the constructor with the API first and the mapper
 * second.
 */
package com.selmetec.youla.faceverification.domain.interactor;

import com.selmetec.youla.faceverification.data.api.FaceVerificationApi;
import com.selmetec.youla.faceverification.domain.mapper.FaceStatusMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaceRebindInteractor_Factory implements Factory<FaceRebindInteractor> {
  /**
   * Storing the provider rather than the API defers resolution until get() runs.
   */
  private final Provider<FaceVerificationApi> faceVerificationApiProvider;

  private final Provider<FaceStatusMapper> faceStatusMapperProvider;

  public FaceRebindInteractor_Factory(Provider<FaceVerificationApi> faceVerificationApiProvider,
      Provider<FaceStatusMapper> faceStatusMapperProvider) {
    this.faceVerificationApiProvider = faceVerificationApiProvider;
    this.faceStatusMapperProvider = faceStatusMapperProvider;
  }

  @Override
  public FaceRebindInteractor get() {
    // Nothing is cached, so every get() builds a new interactor from whatever the providers return
    // at that moment.
    return newInstance(faceVerificationApiProvider.get(), faceStatusMapperProvider.get());
  }

  public static FaceRebindInteractor_Factory create(
      Provider<FaceVerificationApi> faceVerificationApiProvider,
      Provider<FaceStatusMapper> faceStatusMapperProvider) {
    return new FaceRebindInteractor_Factory(faceVerificationApiProvider, faceStatusMapperProvider);
  }

  public static FaceRebindInteractor newInstance(FaceVerificationApi faceVerificationApi,
      FaceStatusMapper faceStatusMapper) {
    return new FaceRebindInteractor(faceVerificationApi, faceStatusMapper);
  }
}
