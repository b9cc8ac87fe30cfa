/*
 * Static helpers that assign each of eight dependencies to the same-named field of a
 * SettingsActivity instance. Every method is a single field write with no check, so a null
 * argument is stored as null. The class has no state, and the calls do not depend on one another.
 * A caller must run each one before the activity reads the matching field.
 */
package com.selmetec.youla.activities.settings;

import com.selmetec.youla.analitycs.SettingsAnalytics;
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.repository.text.TextRepository;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.AuthUtils;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.support.SupportLinkProvider;

public final class SettingsActivity_MembersInjector {
  public static void injectTextRepository(SettingsActivity instance,
      TextRepository textRepository) {
    // Direct assignment from this package means the target field cannot be private.
    instance.textRepository = textRepository;
  }

  public static void injectSettingsAnalytics(SettingsActivity instance,
      SettingsAnalytics settingsAnalytics) {
    instance.settingsAnalytics = settingsAnalytics;
  }

  public static void injectSchedulersFactory(SettingsActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  public static void injectGeoCoderInteractor(SettingsActivity instance,
      GeoCoderInteractor geoCoderInteractor) {
    instance.geoCoderInteractor = geoCoderInteractor;
  }

  public static void injectSupportLinkProvider(SettingsActivity instance,
      SupportLinkProvider supportLinkProvider) {
    instance.supportLinkProvider = supportLinkProvider;
  }

  public static void injectUserService(SettingsActivity instance, UserService userService) {
    instance.userService = userService;
  }

  /**
   * Same pattern as the other methods: one unchecked write, with nothing returned.
   */
  public static void injectAuthUtils(SettingsActivity instance, AuthUtils authUtils) {
    instance.authUtils = authUtils;
  }

  public static void injectAbConfigProvider(SettingsActivity instance,
      AbConfigProvider abConfigProvider) {
    instance.abConfigProvider = abConfigProvider;
  }
}
