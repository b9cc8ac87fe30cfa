/*
 * Builds AutoAnswersRepository objects from three dependencies: the network api, the mapper for
 * received auto-answers and the mapper for input sent back. create stores one provider per
 * dependency. Each get resolves all three providers and passes them to newInstance, which calls
 * the constructor, so every get yields a new repository. Whether the api and mappers are shared
 * between repositories depends only on the providers.
 */
package com.selmetec.youla.autoanswers.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AutoAnswersRepository_Factory implements Factory<AutoAnswersRepository> {
  private final Provider<AutoAnswersApi> apiProvider;

  private final Provider<AutoAnswerMapper> mapperProvider;

  private final Provider<AutoAnswerInputMapper> inputMapperProvider;

  private AutoAnswersRepository_Factory(Provider<AutoAnswersApi> apiProvider,
      Provider<AutoAnswerMapper> mapperProvider,
      Provider<AutoAnswerInputMapper> inputMapperProvider) {
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
    this.inputMapperProvider = inputMapperProvider;
  }

  @Override
  public AutoAnswersRepository get() {
    // All three dependencies are resolved eagerly, in constructor order, before the repository is
    // built.
    return newInstance(apiProvider.get(), mapperProvider.get(), inputMapperProvider.get());
  }

  public static AutoAnswersRepository_Factory create(Provider<AutoAnswersApi> apiProvider,
      Provider<AutoAnswerMapper> mapperProvider,
      Provider<AutoAnswerInputMapper> inputMapperProvider) {
    return new AutoAnswersRepository_Factory(apiProvider, mapperProvider, inputMapperProvider);
  }

  /**
   * Lets callers build a repository from ready-made objects without going through providers.
   */
  public static AutoAnswersRepository newInstance(AutoAnswersApi api, AutoAnswerMapper mapper,
      AutoAnswerInputMapper inputMapper) {
    return new AutoAnswersRepository(api, mapper, inputMapper);
  }
}
