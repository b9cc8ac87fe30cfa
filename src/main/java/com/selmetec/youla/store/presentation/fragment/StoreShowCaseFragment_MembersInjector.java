/*
 * Sets the dependencies of a StoreShowCaseFragment by assigning its fields directly: an image
 * loader provider, a schedulers factory, a work executor, a stories router and two view-model
 * factories. The methods keep no state of their own, so the order of calls does not matter. Each
 * one overwrites its field with whatever is passed, including null.
 */
package com.selmetec.youla.store.presentation.fragment;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.store.presentation.view_model.StoreShowCaseViewModel;
import com.selmetec.youla.stories.StoriesExternalRouter;
import com.selmetec.youla.stories.singlepreview.SinglePreviewViewModel;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import java.util.concurrent.Executor;

public final class StoreShowCaseFragment_MembersInjector {
  public static void injectImageLoaderProvider(StoreShowCaseFragment instance,
      ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

  public static void injectSchedulersFactory(StoreShowCaseFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  public static void injectWorkExecutor(StoreShowCaseFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  public static void injectStoriesExternalRouter(StoreShowCaseFragment instance,
      StoriesExternalRouter storiesExternalRouter) {
    instance.storiesExternalRouter = storiesExternalRouter;
  }

  public static void injectViewModelFactory(StoreShowCaseFragment instance,
      ViewModelFactory<StoreShowCaseViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * This factory is typed for SinglePreviewViewModel from the stories package. It is separate from
   * the StoreShowCaseViewModel factory set by injectViewModelFactory, so the fragment holds two
   * independent view-model factories.
   */
  public static void injectStoriesViewModelFactory(StoreShowCaseFragment instance,
      ViewModelFactory<SinglePreviewViewModel> storiesViewModelFactory) {
    instance.storiesViewModelFactory = storiesViewModelFactory;
  }
}
