/*
 * Builds VasPromotionViewModel for Dagger injection from six dependencies: the flow interactor,
 * schedulers, support helper, resources, error reporting and A/B config. create() stores one
 * provider per dependency, and get() resolves all six and passes them to newInstance, which calls
 * the view model's constructor directly. Nothing is cached here, so each get() produces a separate
 * view model with freshly resolved dependencies.
 */
package com.selmetec.youla.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.support.api.SupportHelper;
import com.selmetec.youla.utils.timber.ErrorReportHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasPromotionViewModel_Factory implements Factory<VasPromotionViewModel> {
  /**
   * There is one provider per constructor argument. All six fields are final and assigned once in
   * the private constructor, so a factory instance always resolves from the same providers.
   */
  private final Provider<VasFlowInteractor> interactorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<ErrorReportHolder> errorReportHolderProvider;

  private final Provider<AbConfigProvider> abConfigProviderProvider;

  private VasPromotionViewModel_Factory(Provider<VasFlowInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<ErrorReportHolder> errorReportHolderProvider,
      Provider<AbConfigProvider> abConfigProviderProvider) {
    this.interactorProvider = interactorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.errorReportHolderProvider = errorReportHolderProvider;
    this.abConfigProviderProvider = abConfigProviderProvider;
  }

  @Override
  public VasPromotionViewModel get() {
    // Resolves the providers in declaration order, from the interactor through the A/B config.
    // That call order also fixes the order in which any side effects of those providers happen.
    // The argument order must stay aligned with newInstance's parameters.
    return newInstance(interactorProvider.get(), schedulersFactoryProvider.get(), supportHelperProvider.get(), resourceProviderProvider.get(), errorReportHolderProvider.get(), abConfigProviderProvider.get());
  }

  public static VasPromotionViewModel_Factory create(
      Provider<VasFlowInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<ErrorReportHolder> errorReportHolderProvider,
      Provider<AbConfigProvider> abConfigProviderProvider) {
    return new VasPromotionViewModel_Factory(interactorProvider, schedulersFactoryProvider, supportHelperProvider, resourceProviderProvider, errorReportHolderProvider, abConfigProviderProvider);
  }

  /**
   * Lets code that already holds resolved dependencies build the view model without providers.
   * get() also routes through here, so both paths share one construction call.
   */
  public static VasPromotionViewModel newInstance(VasFlowInteractor interactor,
      SchedulersFactory schedulers, SupportHelper supportHelper,
      ResourceProvider resourceProvider, ErrorReportHolder errorReportHolder,
      AbConfigProvider abConfigProvider) {
    return new VasPromotionViewModel(interactor, schedulers, supportHelper, resourceProvider, errorReportHolder, abConfigProvider);
  }
}
