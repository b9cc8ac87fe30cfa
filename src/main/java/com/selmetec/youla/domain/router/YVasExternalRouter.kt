/*
 * Declares a single routing call taking an Android Context and an Action.
 */
package com.selmetec.youla.domain.router

import android.content.Context

import com.selmetec.youla.actions.Action

interface YVasExternalRouter {
    fun createCasaIntentWithAction(context: Context, action: Action)
}
