/*
 * Contract for starting a route from a Context and an optional Action.
 */
package com.selmetec.youla.providers

import android.content.Context

import com.selmetec.youla.actions.Action

interface YVasExternalRouter {
    fun createCasaIntentWithAction(context: Context, action: Action?)
}
