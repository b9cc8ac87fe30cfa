/*
 * Supplies StoriesApi instances to the injector from five providers: a URL provider, a request
 * manager, Gson and two story mappers. The constructor and create() store the providers without
 * resolving them. Each get() then resolves all five and passes them to newInstance, which calls
 * the StoriesApi constructor in the same argument order.
 */
package com.selmetec.youla.stories;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;
import com.selmetec.youla.stories.models.StoryGroupMapper;
import com.selmetec.youla.stories.models.StorySettingsMapper;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoriesApi_Factory implements Factory<StoriesApi> {
  /**
   * Held unresolved so that dependencies are looked up only when get() runs, not when the factory
   * is built.
   */
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<StoryGroupMapper> groupMapperProvider;

  private final Provider<StorySettingsMapper> settingsMapperProvider;

  public StoriesApi_Factory(
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<StoryGroupMapper> groupMapperProvider,
      Provider<StorySettingsMapper> settingsMapperProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.gsonProvider = gsonProvider;
    this.groupMapperProvider = groupMapperProvider;
    this.settingsMapperProvider = settingsMapperProvider;
  }

  @Override
  public StoriesApi get() {
    // Arguments are evaluated left to right, so the providers are asked in this order; if one
    // throws, the later ones are not called and no StoriesApi is built.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get(), gsonProvider.get(), groupMapperProvider.get(), settingsMapperProvider.get());
  }

  public static StoriesApi_Factory create(
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<StoryGroupMapper> groupMapperProvider,
      Provider<StorySettingsMapper> settingsMapperProvider) {
    return new StoriesApi_Factory(apiUrlProvider, requestManagerProvider, gsonProvider, groupMapperProvider, settingsMapperProvider);
  }

  public static StoriesApi newInstance(
      ApiUrlProvider apiUrlProvider,
      RequestManager requestManager,
      Gson gson,
      StoryGroupMapper groupMapper,
      StorySettingsMapper settingsMapper) {
    return new StoriesApi(apiUrlProvider, requestManager, gson, groupMapper, settingsMapper);
  }
}
