/*
 * Supplies StoriesPrefetchInteractor to the injector from five providers: the stories repository,
 * an image loader provider, content loading params, a resource provider and a video hosting
 * repository. get() resolves all five on every call and feeds them to newInstance, so each call
 * yields a new interactor. create() and the constructor only store the providers. newInstance lets
 * callers that already hold the resolved objects build an interactor directly.
 */
package com.selmetec.youla.stories;

import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.stories.content.StoryContentLoadingParamsProvider;
import com.selmetec.youla.stories.videostories.VideoHostingRepository;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoriesPrefetchInteractor_Factory implements Factory<StoriesPrefetchInteractor> {
	private final Provider<StoriesRepository> storiesRepositoryProvider;

	/**
	 * The provider yields an ImageLoaderProvider object, which newInstance receives under the
	 * shorter parameter name imageLoader.
	 */
	private final Provider<ImageLoaderProvider> imageLoaderProvider;

	private final Provider<StoryContentLoadingParamsProvider> loadingParamsProvider;

	/**
	 * Despite the field name, this is a Provider of ResourceProvider, not a ResourceProvider
	 * itself; call get() to reach the object.
	 */
	private final Provider<ResourceProvider> resourceProvider;

	private final Provider<VideoHostingRepository> videoHostingRepositoryProvider;

	public StoriesPrefetchInteractor_Factory(
			Provider<StoriesRepository> storiesRepositoryProvider,
			Provider<ImageLoaderProvider> imageLoaderProvider,
			Provider<StoryContentLoadingParamsProvider> loadingParamsProvider,
			Provider<ResourceProvider> resourceProvider,
			Provider<VideoHostingRepository> videoHostingRepositoryProvider) {
		this.storiesRepositoryProvider = storiesRepositoryProvider;
		this.imageLoaderProvider = imageLoaderProvider;
		this.loadingParamsProvider = loadingParamsProvider;
		this.resourceProvider = resourceProvider;
		this.videoHostingRepositoryProvider = videoHostingRepositoryProvider;
	}

	@Override
	public StoriesPrefetchInteractor get() {
		// Every provider is asked again on each call; whether the returned dependencies are shared
		// between interactors depends on those providers.
		return newInstance(storiesRepositoryProvider.get(), imageLoaderProvider.get(), loadingParamsProvider.get(), resourceProvider.get(), videoHostingRepositoryProvider.get());
	}

	public static StoriesPrefetchInteractor_Factory create(
			Provider<StoriesRepository> storiesRepositoryProvider,
			Provider<ImageLoaderProvider> imageLoaderProvider,
			Provider<StoryContentLoadingParamsProvider> loadingParamsProvider,
			Provider<ResourceProvider> resourceProvider,
			Provider<VideoHostingRepository> videoHostingRepositoryProvider) {
		return new StoriesPrefetchInteractor_Factory(storiesRepositoryProvider, imageLoaderProvider, loadingParamsProvider, resourceProvider, videoHostingRepositoryProvider);
	}

	public static StoriesPrefetchInteractor newInstance(StoriesRepository storiesRepository,
																											ImageLoaderProvider imageLoader,
																											StoryContentLoadingParamsProvider
																																paramsProvider,
																											ResourceProvider resourceProvider,
																											VideoHostingRepository
																																videoHostingRepository) {
		// Forwards the five dependencies unchanged and without checks, in the order the
		// constructor declares them.
		return new StoriesPrefetchInteractor(storiesRepository, imageLoader, paramsProvider,
						resourceProvider, videoHostingRepository);
	}

}
