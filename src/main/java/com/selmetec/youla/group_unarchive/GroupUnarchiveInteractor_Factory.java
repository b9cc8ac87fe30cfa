/*
 * Builds GroupUnarchiveInteractor instances for Dagger from six providers kept for the factory's
 * lifetime. create only wraps the providers in a new factory. get asks each provider for a value
 * on every call and passes the six values to newInstance, which calls the interactor constructor.
 * Whether two interactors share a repository, account manager or mapper depends on how each
 * provider is scoped, not on this class.
 */
package com.selmetec.youla.group_unarchive;

import com.selmetec.youla.group_unarchive.mappers.ArchiveProductMapper;
import com.selmetec.youla.models.YAdapterItemFactory;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.repositories.GroupUnarchiveRepository;
import com.selmetec.youla.repository.text.TextRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupUnarchiveInteractor_Factory implements Factory<GroupUnarchiveInteractor> {
  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<GroupUnarchiveRepository> groupUnarchiveRepositoryProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<ArchiveProductMapper> archiveProductMapperProvider;

  /**
   * The YAdapterItemFactory provider is named throwableItemFactoryProvider here and in every
   * method below, and it supplies the sixth and last constructor argument.
   */
  private final Provider<YAdapterItemFactory> throwableItemFactoryProvider;

  public GroupUnarchiveInteractor_Factory(
      Provider<TextRepository> textRepositoryProvider,
      Provider<GroupUnarchiveRepository> groupUnarchiveRepositoryProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<ArchiveProductMapper> archiveProductMapperProvider,
      Provider<YAdapterItemFactory> throwableItemFactoryProvider) {
    this.textRepositoryProvider = textRepositoryProvider;
    this.groupUnarchiveRepositoryProvider = groupUnarchiveRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.abConfigProvider = abConfigProvider;
    this.archiveProductMapperProvider = archiveProductMapperProvider;
    this.throwableItemFactoryProvider = throwableItemFactoryProvider;
  }

  @Override
  public GroupUnarchiveInteractor get() {
    // Every call resolves all six providers again, so each get returns a new interactor. Java
    // evaluates the arguments left to right, so the text repository provider is queried first and
    // the item factory provider last.
    return newInstance(
        textRepositoryProvider.get(),
        groupUnarchiveRepositoryProvider.get(),
        accountManagerProvider.get(),
        abConfigProvider.get(),
        archiveProductMapperProvider.get(),
        throwableItemFactoryProvider.get());
  }

  public static GroupUnarchiveInteractor_Factory create(
      Provider<TextRepository> textRepositoryProvider,
      Provider<GroupUnarchiveRepository> groupUnarchiveRepositoryProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<ArchiveProductMapper> archiveProductMapperProvider,
      Provider<YAdapterItemFactory> throwableItemFactoryProvider) {
    // Nothing is resolved here. The providers are stored as given and first used when get runs,
    // and a null provider only fails at that point.
    return new GroupUnarchiveInteractor_Factory(
        textRepositoryProvider,
        groupUnarchiveRepositoryProvider,
        accountManagerProvider,
        abConfigProvider,
        archiveProductMapperProvider,
        throwableItemFactoryProvider);
  }

  public static GroupUnarchiveInteractor newInstance(TextRepository textRepository,
      GroupUnarchiveRepository groupUnarchiveRepository, YAccountManager accountManager,
      AbConfigProvider abConfigProvider, ArchiveProductMapper archiveProductMapper,
      YAdapterItemFactory throwableItemFactory) {
    // Lets a caller that already holds the six values build the interactor without providers. The
    // argument order must match the GroupUnarchiveInteractor constructor exactly.
    return new GroupUnarchiveInteractor(textRepository, groupUnarchiveRepository, accountManager, abConfigProvider, archiveProductMapper, throwableItemFactory);
  }
}
