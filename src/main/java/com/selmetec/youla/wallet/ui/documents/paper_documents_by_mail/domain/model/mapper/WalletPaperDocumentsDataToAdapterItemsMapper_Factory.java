/*
 * Produces WalletPaperDocumentsDataToAdapterItemsMapper objects for Dagger, each built from a
 * ResourceProvider and a YPhoneValidator. get() resolves both providers at call time and passes
 * them to newInstance, so every call yields a separate mapper. create() just stores the providers.
 */
package com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.domain.model.mapper;

import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.YPhoneValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletPaperDocumentsDataToAdapterItemsMapper_Factory implements Factory<WalletPaperDocumentsDataToAdapterItemsMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<YPhoneValidator> phoneValidatorProvider;

  public WalletPaperDocumentsDataToAdapterItemsMapper_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<YPhoneValidator> phoneValidatorProvider) {
    this.resourceProvider = resourceProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
  }

  @Override
  public WalletPaperDocumentsDataToAdapterItemsMapper get() {
    // The providers are resolved in argument order, the resource provider first and then the phone
    // validator, matching the mapper constructor's parameters.
    return newInstance(resourceProvider.get(), phoneValidatorProvider.get());
  }

  public static WalletPaperDocumentsDataToAdapterItemsMapper_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<YPhoneValidator> phoneValidatorProvider) {
    return new WalletPaperDocumentsDataToAdapterItemsMapper_Factory(resourceProvider, phoneValidatorProvider);
  }

  // This is the direct construction path for callers that already hold ready instances, with no
  // provider lookup.
  public static WalletPaperDocumentsDataToAdapterItemsMapper newInstance(
      ResourceProvider resourceProvider, YPhoneValidator phoneValidator) {
    return new WalletPaperDocumentsDataToAdapterItemsMapper(resourceProvider, phoneValidator);
  }
}
