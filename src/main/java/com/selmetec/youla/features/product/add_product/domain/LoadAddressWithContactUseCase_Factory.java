/*
 * Builds LoadAddressWithContactUseCase from four dependencies: a FieldModel, a
 * FieldSchemaRxLoader, the YAccountManager and a SchedulersFactory. The factory only stores
 * providers when it is created, and nothing is resolved until get(). Each get() asks every
 * provider once and forwards the results to newInstance in constructor order. Because get() never
 * caches, two calls yield two use cases, and whether those share dependencies rests on the
 * providers' own scoping.
 */
package com.selmetec.youla.features.product.add_product.domain;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.features.dynamic.data.FieldSchemaRxLoader;
import com.selmetec.youla.features.dynamic.presentation.FieldModel;
import com.selmetec.youla.features.network.YAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadAddressWithContactUseCase_Factory implements Factory<LoadAddressWithContactUseCase> {
  /**
   * All four provider fields are final and set once in the private constructor. Outside code can
   * obtain a factory only through create.
   */
  private final Provider<FieldModel> fieldModelProvider;

  private final Provider<FieldSchemaRxLoader> fieldSchemaRxLoaderProvider;

  private final Provider<YAccountManager> yAccountManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private LoadAddressWithContactUseCase_Factory(Provider<FieldModel> fieldModelProvider,
      Provider<FieldSchemaRxLoader> fieldSchemaRxLoaderProvider,
      Provider<YAccountManager> yAccountManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.fieldModelProvider = fieldModelProvider;
    this.fieldSchemaRxLoaderProvider = fieldSchemaRxLoaderProvider;
    this.yAccountManagerProvider = yAccountManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public LoadAddressWithContactUseCase get() {
    // Arguments are evaluated left to right, so the field model is fetched first and the
    // schedulers factory last.
    return newInstance(fieldModelProvider.get(), fieldSchemaRxLoaderProvider.get(), yAccountManagerProvider.get(), schedulersFactoryProvider.get());
  }

  public static LoadAddressWithContactUseCase_Factory create(
      Provider<FieldModel> fieldModelProvider,
      Provider<FieldSchemaRxLoader> fieldSchemaRxLoaderProvider,
      Provider<YAccountManager> yAccountManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new LoadAddressWithContactUseCase_Factory(fieldModelProvider, fieldSchemaRxLoaderProvider, yAccountManagerProvider, schedulersFactoryProvider);
  }

  /**
   * Parameter order matches the use case constructor. Because all four types differ, swapping two
   * arguments would not compile.
   */
  public static LoadAddressWithContactUseCase newInstance(FieldModel fieldModel,
      FieldSchemaRxLoader fieldSchemaRxLoader, YAccountManager yAccountManager,
      SchedulersFactory schedulersFactory) {
    return new LoadAddressWithContactUseCase(fieldModel, fieldSchemaRxLoader, yAccountManager, schedulersFactory);
  }
}
