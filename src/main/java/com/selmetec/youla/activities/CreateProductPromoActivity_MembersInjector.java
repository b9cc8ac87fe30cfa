/*
 * Static helpers that assign the router and the analytics object directly into
 * CreateProductPromoActivity's fields, which must therefore be visible within this package.
 */
package com.selmetec.youla.activities;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.analitycs.CreateProductPromoAnalytics;

public final class CreateProductPromoActivity_MembersInjector {

  /**
   * Each call overwrites the field with whatever instance it is given.
   */
  public static void injectAppRouter(CreateProductPromoActivity instance, YAppRouter appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectCreateProductPromoAnalytics(
      CreateProductPromoActivity instance,
      CreateProductPromoAnalytics createProductPromoAnalytics) {
    instance.createProductPromoAnalytics = createProductPromoAnalytics;
  }
}
