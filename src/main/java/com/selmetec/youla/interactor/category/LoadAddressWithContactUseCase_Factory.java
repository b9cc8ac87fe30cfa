/*
 * Creates LoadAddressWithContactUseCase instances from a FieldModel, a field schema Rx loader, the
 * account manager and a schedulers factory. Each arrives through a Provider that is kept until get
 * is called. get resolves the four providers in declaration order and forwards the results to
 * newInstance, which calls the use case constructor. CreateProductInteractor_Factory takes this
 * use case as one of its inputs, so its get can call into this factory indirectly.
 */
package com.selmetec.youla.interactor.category;

import com.selmetec.youla.loader.FieldSchemaRxLoader;
import com.selmetec.youla.models.FieldModel;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.utils.rx.SchedulersFactory;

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
public final class LoadAddressWithContactUseCase_Factory implements Factory<LoadAddressWithContactUseCase> {
  // A FieldModel is requested through a Provider just like the service-type dependencies, so each
  // get call receives whatever that provider yields at that moment.
  private final Provider<FieldModel> fieldModelProvider;

  private final Provider<FieldSchemaRxLoader> fieldSchemaRxLoaderProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  // Only stores the providers. Nothing is resolved or checked at this point.
  public LoadAddressWithContactUseCase_Factory(Provider<FieldModel> fieldModelProvider,
      Provider<FieldSchemaRxLoader> fieldSchemaRxLoaderProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.fieldModelProvider = fieldModelProvider;
    this.fieldSchemaRxLoaderProvider = fieldSchemaRxLoaderProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public LoadAddressWithContactUseCase get() {
    // The FieldModel is resolved first and the schedulers factory last. An exception from any
    // provider stops the chain and returns no use case.
    return newInstance(fieldModelProvider.get(), fieldSchemaRxLoaderProvider.get(), accountManagerProvider.get(), schedulersFactoryProvider.get());
  }

  public static LoadAddressWithContactUseCase_Factory create(
      Provider<FieldModel> fieldModelProvider,
      Provider<FieldSchemaRxLoader> fieldSchemaRxLoaderProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new LoadAddressWithContactUseCase_Factory(fieldModelProvider, fieldSchemaRxLoaderProvider, accountManagerProvider, schedulersFactoryProvider);
  }

  // Matches the LoadAddressWithContactUseCase constructor's parameter order, so a change there
  // must be matched here and in get.
  public static LoadAddressWithContactUseCase newInstance(FieldModel fieldModel,
      FieldSchemaRxLoader fieldSchemaRxLoader, YAccountManager accountManager,
      SchedulersFactory schedulersFactory) {
    return new LoadAddressWithContactUseCase(fieldModel, fieldSchemaRxLoader, accountManager, schedulersFactory);
  }
}
