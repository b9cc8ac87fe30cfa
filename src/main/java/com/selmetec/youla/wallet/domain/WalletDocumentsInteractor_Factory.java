/*
 * Supplies WalletDocumentsInteractor instances for Dagger from three providers: the active wallet
 * repository and two adapter-item mappers from the documents UI packages, one for paper document
 * data and one for EDI data. Each get() resolves all three in that order and builds a new
 * interactor; the static create() and newInstance() let component code work with providers or with
 * resolved objects respectively.
 */
package com.selmetec.youla.wallet.domain;

import com.selmetec.youla.wallet.data.WalletActiveRepository;
import com.selmetec.youla.wallet.ui.documents.edi_apply.domain.mapper.WalletEDIDataToAdapterItemsMapper;
import com.selmetec.youla.wallet.ui.documents.paper_documents_by_mail.domain.model.mapper.WalletPaperDocumentsDataToAdapterItemsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletDocumentsInteractor_Factory implements Factory<WalletDocumentsInteractor> {
  // Same WalletActiveRepository type the balance fill-up interactor uses, so both interactors sit
  // on the repository built from WalletApi alone.
  private final Provider<WalletActiveRepository> repositoryProvider;

  private final Provider<WalletPaperDocumentsDataToAdapterItemsMapper> paperDocumentsMapperProvider;

  private final Provider<WalletEDIDataToAdapterItemsMapper> ediDataMapperProvider;

  public WalletDocumentsInteractor_Factory(Provider<WalletActiveRepository> repositoryProvider,
      Provider<WalletPaperDocumentsDataToAdapterItemsMapper> paperDocumentsMapperProvider,
      Provider<WalletEDIDataToAdapterItemsMapper> ediDataMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.paperDocumentsMapperProvider = paperDocumentsMapperProvider;
    this.ediDataMapperProvider = ediDataMapperProvider;
  }

  @Override
  public WalletDocumentsInteractor get() {
    // The argument order of repository, paper mapper, then EDI mapper must track the constructor;
    // the two mappers have different types, so a swap fails to compile rather than binding the
    // wrong one.
    return newInstance(repositoryProvider.get(), paperDocumentsMapperProvider.get(), ediDataMapperProvider.get());
  }

  public static WalletDocumentsInteractor_Factory create(
      Provider<WalletActiveRepository> repositoryProvider,
      Provider<WalletPaperDocumentsDataToAdapterItemsMapper> paperDocumentsMapperProvider,
      Provider<WalletEDIDataToAdapterItemsMapper> ediDataMapperProvider) {
    return new WalletDocumentsInteractor_Factory(repositoryProvider, paperDocumentsMapperProvider, ediDataMapperProvider);
  }

  public static WalletDocumentsInteractor newInstance(WalletActiveRepository repository,
      WalletPaperDocumentsDataToAdapterItemsMapper paperDocumentsMapper,
      WalletEDIDataToAdapterItemsMapper ediDataMapper) {
    return new WalletDocumentsInteractor(repository, paperDocumentsMapper, ediDataMapper);
  }
}
