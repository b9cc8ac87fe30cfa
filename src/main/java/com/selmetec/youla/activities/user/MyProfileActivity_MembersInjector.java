/*
 * Static setters that let the dependency injector write MyProfileActivity's alert manager and
 * CountersVm factory directly into its fields, which must be visible to this package.
 */
package com.selmetec.youla.activities.user;

import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.vm.CountersVm;

public final class MyProfileActivity_MembersInjector {
  public static void injectAppAlertManager(
      MyProfileActivity instance, AppAlertManager appAlertManager) {
    instance.appAlertManager = appAlertManager;
  }

  public static void injectCountersVmFactory(
      MyProfileActivity instance, ViewModelFactory<CountersVm> countersVmFactory) {
    instance.countersVmFactory = countersVmFactory;
  }
}
