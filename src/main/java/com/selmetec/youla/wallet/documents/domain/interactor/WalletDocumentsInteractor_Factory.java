/*
 * Builds WalletDocumentsInteractor objects from a WalletActiveRepository, a
 * WalletEDIDataToAdapterItemsMapper and a WalletPaperDocumentsDataToAdapterItemsMapper. create()
 * fixes the three providers. get() queries them in that order and forwards the results to
 * newInstance(), which calls the interactor constructor with the same argument order. The static
 * newInstance() also serves callers that already hold the three objects.
 */
package com.selmetec.youla.wallet.documents.domain.interactor;

import com.selmetec.youla.wallet.common.data.repository.WalletActiveRepository;
import com.selmetec.youla.wallet.documents.edi_apply.domain.mapper.WalletEDIDataToAdapterItemsMapper;
import com.selmetec.youla.wallet.documents.paper_documents_by_mail.domain.mapper.WalletPaperDocumentsDataToAdapterItemsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: a new WalletDocumentsInteractor per get(), pairing WalletActiveRepository with the EDI
 * and paper-documents mappers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletDocumentsInteractor_Factory implements Factory<WalletDocumentsInteractor> {
  // This takes the same WalletActiveRepository type as WalletDocumentsLoadingInteractor_Factory,
  // so one repository provider can feed both interactors.
  private final Provider<WalletActiveRepository> repositoryProvider;

  // This provider feeds the constructor's EDI mapper argument. Its field name is generic, so only
  // the type shows which mapper it carries.
  private final Provider<WalletEDIDataToAdapterItemsMapper> mapperProvider;

  private final Provider<WalletPaperDocumentsDataToAdapterItemsMapper> paperDocumentsMapperProvider;

  private WalletDocumentsInteractor_Factory(Provider<WalletActiveRepository> repositoryProvider,
      Provider<WalletEDIDataToAdapterItemsMapper> mapperProvider,
      Provider<WalletPaperDocumentsDataToAdapterItemsMapper> paperDocumentsMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.paperDocumentsMapperProvider = paperDocumentsMapperProvider;
  }

  @Override
  public WalletDocumentsInteractor get() {
    return newInstance(repositoryProvider.get(), mapperProvider.get(), paperDocumentsMapperProvider.get());
  }

  public static WalletDocumentsInteractor_Factory create(
      Provider<WalletActiveRepository> repositoryProvider,
      Provider<WalletEDIDataToAdapterItemsMapper> mapperProvider,
      Provider<WalletPaperDocumentsDataToAdapterItemsMapper> paperDocumentsMapperProvider) {
    return new WalletDocumentsInteractor_Factory(repositoryProvider, mapperProvider, paperDocumentsMapperProvider);
  }

  // The two mapper parameters have different types, so swapping them fails to compile instead of
  // mixing EDI and paper-documents output.
  public static WalletDocumentsInteractor newInstance(WalletActiveRepository repository,
      WalletEDIDataToAdapterItemsMapper ediFieldsMapper,
      WalletPaperDocumentsDataToAdapterItemsMapper paperDocumentsMapper) {
    return new WalletDocumentsInteractor(repository, ediFieldsMapper, paperDocumentsMapper);
  }
}
