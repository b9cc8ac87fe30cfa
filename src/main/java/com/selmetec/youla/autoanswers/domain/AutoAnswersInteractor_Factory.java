/*
 * Assembles an AutoAnswersInteractor from eight dependencies: the auto-answers repository, the
 * category repository, mappers for week days, categories and events, and the item-values,
 * options-values and adapter-item mappers from this package. create stores one Provider per
 * dependency. get resolves each of them and passes the results to newInstance, which calls the
 * interactor constructor with the arguments in the same order. The constructor is private, so
 * instances of this factory only come from create.
 */
package com.selmetec.youla.autoanswers.domain;

import com.selmetec.youla.autoanswers.data.AutoAnswerCategoryMapper;
import com.selmetec.youla.autoanswers.data.AutoAnswerEventMapper;
import com.selmetec.youla.autoanswers.data.AutoAnswerWeekDayMapper;
import com.selmetec.youla.autoanswers.data.AutoAnswersRepository;
import com.selmetec.youla.categories.api.data.CategoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoAnswersInteractor_Factory implements Factory<AutoAnswersInteractor> {
  /**
   * The eight provider fields are set once in the constructor and never reassigned. They are read
   * only when get is called, so no dependency is resolved while the factory is merely being
   * created.
   */
  private final Provider<AutoAnswersRepository> autoAnswersRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<AutoAnswerWeekDayMapper> weekDayMapperProvider;

  private final Provider<AutoAnswerCategoryMapper> categoryMapperProvider;

  private final Provider<AutoAnswerEventMapper> eventMapperProvider;

  private final Provider<AutoAnswerItemValuesMapper> itemValuesMapperProvider;

  private final Provider<AutoAnswerOptionsValuesMapper> optionsValuesMapperProvider;

  private final Provider<AutoAnswerAdapterItemMapper> adapterItemMapperProvider;

  private AutoAnswersInteractor_Factory(
      Provider<AutoAnswersRepository> autoAnswersRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AutoAnswerWeekDayMapper> weekDayMapperProvider,
      Provider<AutoAnswerCategoryMapper> categoryMapperProvider,
      Provider<AutoAnswerEventMapper> eventMapperProvider,
      Provider<AutoAnswerItemValuesMapper> itemValuesMapperProvider,
      Provider<AutoAnswerOptionsValuesMapper> optionsValuesMapperProvider,
      Provider<AutoAnswerAdapterItemMapper> adapterItemMapperProvider) {
    this.autoAnswersRepositoryProvider = autoAnswersRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.weekDayMapperProvider = weekDayMapperProvider;
    this.categoryMapperProvider = categoryMapperProvider;
    this.eventMapperProvider = eventMapperProvider;
    this.itemValuesMapperProvider = itemValuesMapperProvider;
    this.optionsValuesMapperProvider = optionsValuesMapperProvider;
    this.adapterItemMapperProvider = adapterItemMapperProvider;
  }

  @Override
  public AutoAnswersInteractor get() {
    // Providers are queried left to right in constructor order, the repository first and the
    // adapter-item mapper last. If any provider's get throws, no interactor is built and the
    // providers after it are not called.
    return newInstance(autoAnswersRepositoryProvider.get(), categoryRepositoryProvider.get(), weekDayMapperProvider.get(), categoryMapperProvider.get(), eventMapperProvider.get(), itemValuesMapperProvider.get(), optionsValuesMapperProvider.get(), adapterItemMapperProvider.get());
  }

  public static AutoAnswersInteractor_Factory create(
      Provider<AutoAnswersRepository> autoAnswersRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AutoAnswerWeekDayMapper> weekDayMapperProvider,
      Provider<AutoAnswerCategoryMapper> categoryMapperProvider,
      Provider<AutoAnswerEventMapper> eventMapperProvider,
      Provider<AutoAnswerItemValuesMapper> itemValuesMapperProvider,
      Provider<AutoAnswerOptionsValuesMapper> optionsValuesMapperProvider,
      Provider<AutoAnswerAdapterItemMapper> adapterItemMapperProvider) {
    return new AutoAnswersInteractor_Factory(autoAnswersRepositoryProvider, categoryRepositoryProvider, weekDayMapperProvider, categoryMapperProvider, eventMapperProvider, itemValuesMapperProvider, optionsValuesMapperProvider, adapterItemMapperProvider);
  }

  /**
   * newInstance takes ready-made dependencies rather than providers, so a caller that already
   * holds the objects can build an interactor without going through get. Its argument order
   * mirrors the interactor constructor, so a change to that constructor means changing the fields,
   * the constructor here, get, create and newInstance together.
   */
  public static AutoAnswersInteractor newInstance(AutoAnswersRepository autoAnswersRepository,
      CategoryRepository categoryRepository, AutoAnswerWeekDayMapper weekDayMapper,
      AutoAnswerCategoryMapper categoryMapper, AutoAnswerEventMapper eventMapper,
      AutoAnswerItemValuesMapper itemValuesMapper,
      AutoAnswerOptionsValuesMapper optionsValuesMapper,
      AutoAnswerAdapterItemMapper adapterItemMapper) {
    return new AutoAnswersInteractor(autoAnswersRepository, categoryRepository, weekDayMapper, categoryMapper, eventMapper, itemValuesMapper, optionsValuesMapper, adapterItemMapper);
  }
}
