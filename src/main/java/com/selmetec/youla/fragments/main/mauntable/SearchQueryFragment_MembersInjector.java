/*
 * Supplies a SearchQueryFragment with a view model container, a java.util.concurrent Executor for
 * work and an Rx schedulers factory, each by a plain field assignment.
 */
package com.selmetec.youla.fragments.main.mauntable;

import com.selmetec.youla.feed.factory.MainViewModelContainer;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import java.util.concurrent.Executor;

public final class SearchQueryFragment_MembersInjector {
  public static void injectVmContainer(SearchQueryFragment instance,
      MainViewModelContainer vmContainer) {
    instance.vmContainer = vmContainer;
  }

  /**
   * Any Executor implementation is accepted; the field type does not fix which thread runs the
   * work.
   */
  public static void injectWorkExecutor(SearchQueryFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  public static void injectSchedulersFactory(SearchQueryFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
