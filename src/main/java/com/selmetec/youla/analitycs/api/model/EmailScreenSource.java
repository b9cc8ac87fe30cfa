/*
 * Lists the codes 310 to 315 that record which screen opened the email flow.
 * EmailStat.getSourceScreen turns them into analytics strings and falls back to the profile
 * settings name.
 */
package com.selmetec.youla.analitycs.api.model;

import androidx.annotation.IntDef;

@IntDef({EmailScreenSource.PROFILE_SETTINGS,
        EmailScreenSource.INFO_MAIN,
        EmailScreenSource.INFO_PROFILE,
        EmailScreenSource.PUSH,
        EmailScreenSource.WEBVIEW_POST,
        EmailScreenSource.BRANCH})
public @interface EmailScreenSource {
    int PROFILE_SETTINGS = 310;
    int INFO_MAIN        = 311;
    int INFO_PROFILE     = 312;
    int PUSH             = 313;
    int WEBVIEW_POST     = 314;
    int BRANCH           = 315;
}
