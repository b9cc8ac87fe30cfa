/*
 * Static injector that assigns a SupportLinkProvider straight into the supportLinkProvider field
 * of a SupportActivity instance.
 */
package com.selmetec.youla;

import com.selmetec.youla.utils.support.SupportLinkProvider;

public final class SupportActivity_MembersInjector {
  public SupportActivity_MembersInjector() {  }

  public static void injectSupportLinkProvider(SupportActivity instance,
      SupportLinkProvider supportLinkProvider) {
    instance.supportLinkProvider = supportLinkProvider;
  }
}
