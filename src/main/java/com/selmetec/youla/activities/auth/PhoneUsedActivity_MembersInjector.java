package com.selmetec.youla.activities.auth;

import com.selmetec.youla.features.auth.data.PhoneAuthApi;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class PhoneUsedActivity_MembersInjector {
  public static void injectPhoneAuthApi(PhoneUsedActivity instance, PhoneAuthApi phoneAuthApi) {
    instance.phoneAuthApi = phoneAuthApi;
  }

  public static void injectSchedulersFactory(PhoneUsedActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
