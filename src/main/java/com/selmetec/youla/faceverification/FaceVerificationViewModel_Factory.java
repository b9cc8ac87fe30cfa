/*
 * Assembles FaceVerificationViewModel objects from five collaborators: a status lookup interactor,
 * a face rebind interactor, a schedulers factory, analytics and a source of status changes. The
 * factory stores a provider for each. get() resolves all five in constructor order and builds a
 * fresh view model, while newInstance() does the same construction from instances a caller already
 * holds.
 */
package com.selmetec.youla.faceverification;

import com.selmetec.youla.faceverification.analytics.FaceVerificationAnalytics;
import com.selmetec.youla.faceverification.domain.interactor.FaceRebindInteractor;
import com.selmetec.youla.faceverification.domain.interactor.FaceVerificationStatusChangesProvider;
import com.selmetec.youla.faceverification.domain.interactor.GetFaceVerificationStatusInteractor;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * An empty scope marker means this binding is unscoped: no instance is reused, and each get() call
 * yields a separate view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaceVerificationViewModel_Factory implements Factory<FaceVerificationViewModel> {
  private final Provider<GetFaceVerificationStatusInteractor> statusInteractorProvider;

  private final Provider<FaceRebindInteractor> faceRebindInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<FaceVerificationAnalytics> analyticsProvider;

  /**
   * This field is the provider of a FaceVerificationStatusChangesProvider, and that object is
   * passed to the view model as an ordinary dependency.
   */
  private final Provider<FaceVerificationStatusChangesProvider> statusChangesProvider;

  public FaceVerificationViewModel_Factory(
      Provider<GetFaceVerificationStatusInteractor> statusInteractorProvider,
      Provider<FaceRebindInteractor> faceRebindInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<FaceVerificationAnalytics> analyticsProvider,
      Provider<FaceVerificationStatusChangesProvider> statusChangesProvider) {
    this.statusInteractorProvider = statusInteractorProvider;
    this.faceRebindInteractorProvider = faceRebindInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.statusChangesProvider = statusChangesProvider;
  }

  @Override
  public FaceVerificationViewModel get() {
    // All five providers are called on every invocation, so the cost of building each dependency,
    // or any exception it throws, is paid at this point.
    return newInstance(statusInteractorProvider.get(), faceRebindInteractorProvider.get(), schedulersFactoryProvider.get(), analyticsProvider.get(), statusChangesProvider.get());
  }

  public static FaceVerificationViewModel_Factory create(
      Provider<GetFaceVerificationStatusInteractor> statusInteractorProvider,
      Provider<FaceRebindInteractor> faceRebindInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<FaceVerificationAnalytics> analyticsProvider,
      Provider<FaceVerificationStatusChangesProvider> statusChangesProvider) {
    return new FaceVerificationViewModel_Factory(statusInteractorProvider, faceRebindInteractorProvider, schedulersFactoryProvider, analyticsProvider, statusChangesProvider);
  }

  /**
   * Parameters follow the view model's constructor order, with the schedulers factory third,
   * between the two interactors and the analytics.
   */
  public static FaceVerificationViewModel newInstance(
      GetFaceVerificationStatusInteractor statusInteractor,
      FaceRebindInteractor faceRebindInteractor, SchedulersFactory schedulersFactory,
      FaceVerificationAnalytics analytics,
      FaceVerificationStatusChangesProvider statusChangesProvider) {
    return new FaceVerificationViewModel(statusInteractor, faceRebindInteractor, schedulersFactory, analytics, statusChangesProvider);
  }
}
