/*
 * Static helpers that write an AnalyticsSender and an AM directly into the matching fields of an
 * AmProxy. Each helper sets one field.
 */
package com.selmetec.youla.proxy;

import com.selmetec.youla.amru.AnalyticsSender;

import ru.am.entry.AM;

public final class AmProxy_MembersInjector {
  public static void injectAnalyticsSender(AmProxy instance, AnalyticsSender analyticsSender) {
    instance.analyticsSender = analyticsSender;
  }

  public static void injectAm(AmProxy instance, AM am) {
    instance.am = am;
  }
}
