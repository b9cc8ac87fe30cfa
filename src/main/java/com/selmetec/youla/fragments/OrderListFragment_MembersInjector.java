/*
 * Static setters that assign each dependency to OrderListFragment's package-visible fields, one
 * setter for each of its four @Inject fields. They must run before onActivityCreated and
 * loadOrders use the repository, schedulers and image loader.
 */
package com.selmetec.youla.fragments;

import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.interactor.OrderInteractor;
import com.selmetec.youla.repository.order.OrderRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class OrderListFragment_MembersInjector {
  public static void injectOrderInteractor(OrderListFragment instance,
      OrderInteractor orderInteractor) {
    instance.orderInteractor = orderInteractor;
  }

  public static void injectSchedulersFactory(OrderListFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  public static void injectOrderRepository(OrderListFragment instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }

  public static void injectImageLoader(OrderListFragment instance, ImageLoaderProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
