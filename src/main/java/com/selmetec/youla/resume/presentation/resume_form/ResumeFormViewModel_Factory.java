/*
 * Builds ResumeFormViewModel instances whose SavedStateHandle is passed in at call time, while the
 * remaining six dependencies come from providers captured by create. get resolves each provider
 * afresh and forwards everything to newInstance, which calls the constructor directly. The class
 * implements no no-argument factory interface, because every instance needs that runtime handle.
 * ResumeFormViewModel_Factory_Impl wraps it to expose the ResumeFormViewModel.Factory interface.
 */
package com.selmetec.youla.resume.presentation.resume_form;

import androidx.lifecycle.SavedStateHandle;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.MediaUploadManagerProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.resume.domain.ResumeDataStore;
import com.selmetec.youla.resume.domain.provider.ResumeAnalyticsProvider;
import com.selmetec.youla.resume.presentation.mapper.ResumeFormViewStateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResumeFormViewModel_Factory {
  // There is one provider for each constructor dependency except the handle, which has none
  // because it is supplied per call.
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResumeDataStore> resumeDataStoreProvider;

  private final Provider<MediaUploadManagerProvider> mediaUploadManagerProvider;

  private final Provider<ResumeFormViewStateMapper> viewStateMapperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ResumeAnalyticsProvider> analyticsProvider;

  // Only stores the providers; none is resolved until get, so building this factory does no work
  // for any view model.
  private ResumeFormViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResumeDataStore> resumeDataStoreProvider,
      Provider<MediaUploadManagerProvider> mediaUploadManagerProvider,
      Provider<ResumeFormViewStateMapper> viewStateMapperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ResumeAnalyticsProvider> analyticsProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resumeDataStoreProvider = resumeDataStoreProvider;
    this.mediaUploadManagerProvider = mediaUploadManagerProvider;
    this.viewStateMapperProvider = viewStateMapperProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ResumeFormViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResumeDataStore> resumeDataStoreProvider,
      Provider<MediaUploadManagerProvider> mediaUploadManagerProvider,
      Provider<ResumeFormViewStateMapper> viewStateMapperProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ResumeAnalyticsProvider> analyticsProvider) {
    return new ResumeFormViewModel_Factory(schedulersFactoryProvider, resumeDataStoreProvider, mediaUploadManagerProvider, viewStateMapperProvider, resourceProvider, analyticsProvider);
  }

  // The parameter order mirrors the ResumeFormViewModel constructor, with the SavedStateHandle
  // first. Because it skips providers, it can build a view model from explicit values.
  public static ResumeFormViewModel newInstance(SavedStateHandle savedStateHandle,
      SchedulersFactory schedulersFactory, ResumeDataStore resumeDataStore,
      MediaUploadManagerProvider mediaUploadManagerProvider,
      ResumeFormViewStateMapper viewStateMapper, ResourceProvider resourceProvider,
      ResumeAnalyticsProvider analyticsProvider) {
    return new ResumeFormViewModel(savedStateHandle, schedulersFactory, resumeDataStore, mediaUploadManagerProvider, viewStateMapper, resourceProvider, analyticsProvider);
  }

  // The handle is the only per-call input. For example, two calls with different handles yield two
  // view models whose other six dependencies are whatever the providers return at each of those
  // calls.
  public ResumeFormViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, schedulersFactoryProvider.get(), resumeDataStoreProvider.get(), mediaUploadManagerProvider.get(), viewStateMapperProvider.get(), resourceProvider.get(), analyticsProvider.get());
  }
}
