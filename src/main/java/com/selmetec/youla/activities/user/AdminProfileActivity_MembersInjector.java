/*
 * Writes the injected SupportLinkProvider straight into the activity's package-private field, so
 * it must share the activity's package.
 */
package com.selmetec.youla.activities.user;

import com.selmetec.youla.utils.support.SupportLinkProvider;

public final class AdminProfileActivity_MembersInjector {
    public static void injectSupportLinkProvider(AdminProfileActivity instance, SupportLinkProvider supportLinkProvider) {
        instance.supportLinkProvider = supportLinkProvider;
    }
}
