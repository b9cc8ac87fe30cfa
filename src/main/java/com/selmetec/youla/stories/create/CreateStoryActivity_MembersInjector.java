/*
 * Static setters that fill five non-private fields of a CreateStoryActivity: a view-model factory,
 * router, image loader, image picker and stories repository. Each stores its argument without a
 * null check and touches no other field, so they can be applied in any order.
 */
package com.selmetec.youla.stories.create;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.image_picker.ImagePicker;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.stories.StoriesRepository;

public final class CreateStoryActivity_MembersInjector {
  /**
   * Typed to CreateStoryViewModel, the model built by CreateStoryViewModel_Factory in this
   * package.
   */
  public static void injectViewModelFactory(CreateStoryActivity instance,
      ViewModelFactory<CreateStoryViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppRouter(CreateStoryActivity instance, YAppRouter appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectImageLoader(CreateStoryActivity instance, ImageLoaderProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectImagePicker(CreateStoryActivity instance, ImagePicker imagePicker) {
    instance.imagePicker = imagePicker;
  }

  /**
   * Receives the concrete StoriesRepository class, not an interface.
   */
  public static void injectStoriesRepository(CreateStoryActivity instance,
      StoriesRepository storiesRepository) {
    instance.storiesRepository = storiesRepository;
  }
}
