/*
 * Supplies WalletPaperDocumentsDataToAdapterItemsMapper instances through three providers, one for
 * each constructor argument. get() resolves all three at call time and passes them to newInstance.
 * create builds the factory from providers alone.
 */
package com.selmetec.youla.wallet.documents.paper_documents_by_mail.domain.mapper;

import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.YPhoneValidator;
import com.selmetec.youla.wallet.common.utils.WalletFieldAdapterItemFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletPaperDocumentsDataToAdapterItemsMapper_Factory implements Factory<WalletPaperDocumentsDataToAdapterItemsMapper> {
  /**
   * Lookup is deferred: the resource, phone-validator and field-item providers are only asked in
   * get().
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<YPhoneValidator> phoneValidatorProvider;

  private final Provider<WalletFieldAdapterItemFactory> walletFieldAdapterItemFactoryProvider;

  public WalletPaperDocumentsDataToAdapterItemsMapper_Factory(
      Provider<ResourceProvider> resourceProvider,
      Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<WalletFieldAdapterItemFactory> walletFieldAdapterItemFactoryProvider) {
    this.resourceProvider = resourceProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.walletFieldAdapterItemFactoryProvider = walletFieldAdapterItemFactoryProvider;
  }

  /**
   * The three providers are called in constructor order, and a new mapper is built on every call.
   * Any sharing comes only from the providers themselves.
   */
  @Override
  public WalletPaperDocumentsDataToAdapterItemsMapper get() {
    return newInstance(resourceProvider.get(), phoneValidatorProvider.get(), walletFieldAdapterItemFactoryProvider.get());
  }

  /**
   * Stores the providers without resolving them, just like the public constructor.
   */
  public static WalletPaperDocumentsDataToAdapterItemsMapper_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<WalletFieldAdapterItemFactory> walletFieldAdapterItemFactoryProvider) {
    return new WalletPaperDocumentsDataToAdapterItemsMapper_Factory(resourceProvider, phoneValidatorProvider, walletFieldAdapterItemFactoryProvider);
  }

  /**
   * The direct construction path, taking already resolved objects. get() funnels through here, so
   * a change to the mapper's constructor signature needs matching changes here and in get().
   */
  public static WalletPaperDocumentsDataToAdapterItemsMapper newInstance(
      ResourceProvider resourceProvider, YPhoneValidator phoneValidator,
      WalletFieldAdapterItemFactory walletFieldAdapterItemFactory) {
    return new WalletPaperDocumentsDataToAdapterItemsMapper(resourceProvider, phoneValidator, walletFieldAdapterItemFactory);
  }
}
