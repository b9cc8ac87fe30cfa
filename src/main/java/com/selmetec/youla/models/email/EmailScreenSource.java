/*
 * Lists the allowed screen source codes, 310 through 315. The IntDef lets lint flag any other int
 * passed where this annotation is used.
 */
package com.selmetec.youla.models.email;

import androidx.annotation.IntDef;

@IntDef({
        EmailScreenSource.PROFILE_SETTINGS,
        EmailScreenSource.INFO_MAIN,
        EmailScreenSource.INFO_PROFILE,
        EmailScreenSource.PUSH,
        EmailScreenSource.WEBVIEW_POST,
        EmailScreenSource.BRANCH
})
public @interface EmailScreenSource {

    int PROFILE_SETTINGS = 310;
    int INFO_MAIN = 311;
    int INFO_PROFILE = 312;
    int PUSH = 313;
    int WEBVIEW_POST = 314;
    int BRANCH = 315;
}
