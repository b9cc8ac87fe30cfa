/*
 * Supplies GetFaceVerificationStatusInteractor objects to Dagger from the same two inputs as the
 * rebind interactor's factory in this package: a FaceVerificationApi and a FaceStatusMapper. The
 * providers are stored by the constructor or by create and resolved on each get(). The results go
 * to newInstance, which calls the constructor in that order.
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
public final class GetFaceVerificationStatusInteractor_Factory implements Factory<GetFaceVerificationStatusInteractor> {
  private final Provider<FaceVerificationApi> faceVerificationApiProvider;

  private final Provider<FaceStatusMapper> faceStatusMapperProvider;

  public GetFaceVerificationStatusInteractor_Factory(
      Provider<FaceVerificationApi> faceVerificationApiProvider,
      Provider<FaceStatusMapper> faceStatusMapperProvider) {
    this.faceVerificationApiProvider = faceVerificationApiProvider;
    this.faceStatusMapperProvider = faceStatusMapperProvider;
  }

  @Override
  public GetFaceVerificationStatusInteractor get() {
    // No caching happens here, so every get() returns a new interactor built from fresh provider
    // results.
    return newInstance(faceVerificationApiProvider.get(), faceStatusMapperProvider.get());
  }

  public static GetFaceVerificationStatusInteractor_Factory create(
      Provider<FaceVerificationApi> faceVerificationApiProvider,
      Provider<FaceStatusMapper> faceStatusMapperProvider) {
    return new GetFaceVerificationStatusInteractor_Factory(faceVerificationApiProvider, faceStatusMapperProvider);
  }

  /**
   * get() uses this static entry point, and other code can also call it to build the interactor
   * directly from dependencies it has already resolved.
   */
  public static GetFaceVerificationStatusInteractor newInstance(
      FaceVerificationApi faceVerificationApi, FaceStatusMapper faceStatusMapper) {
    return new GetFaceVerificationStatusInteractor(faceVerificationApi, faceStatusMapper);
  }
}
