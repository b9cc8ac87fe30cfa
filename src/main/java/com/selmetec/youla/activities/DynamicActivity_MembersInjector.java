/*
 * Static helpers that each assign one dependency directly into a DynamicActivity field. They cover
 * the limits and VAS flow interactors, A/B config, schedulers, categories, the user service and
 * the product location repository. None of them is wrapped in Lazy, so each instance is passed in
 * ready to use. Because the assignments come from another class, those fields must remain visible
 * within this package.
 */
package com.selmetec.youla.activities;

import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.location.ProductLocationRepository;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class DynamicActivity_MembersInjector {

  /**
   * Each injector simply overwrites its field, so calling one again replaces the earlier instance.
   */
  public static void injectLimitsFlowInteractor(
      DynamicActivity instance, LimitsFlowInteractor limitsFlowInteractor) {
    instance.limitsFlowInteractor = limitsFlowInteractor;
  }

  public static void injectVasFlowInteractor(
      DynamicActivity instance, VasFlowInteractor vasFlowInteractor) {
    instance.vasFlowInteractor = vasFlowInteractor;
  }

  public static void injectAbConfigProvider(
      DynamicActivity instance, AbConfigProvider abConfigProvider) {
    instance.abConfigProvider = abConfigProvider;
  }

  /**
   * The activity receives a SchedulersFactory from here instead of creating one itself.
   */
  public static void injectSchedulersFactory(
      DynamicActivity instance, SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  public static void injectCategoryInteractor(
      DynamicActivity instance, CategoryInteractor categoryInteractor) {
    instance.categoryInteractor = categoryInteractor;
  }

  public static void injectUserService(DynamicActivity instance, UserService userService) {
    instance.userService = userService;
  }

  /**
   * This assignment is the last of the seven; like the others, it does no null check.
   */
  public static void injectProductLocationRepository(
      DynamicActivity instance, ProductLocationRepository productLocationRepository) {
    instance.productLocationRepository = productLocationRepository;
  }
}
