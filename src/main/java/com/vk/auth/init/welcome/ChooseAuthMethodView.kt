/*
 * Start screen view contract, adding nothing beyond AuthView.
 */
package com.vk.auth.init.welcome

import com.vk.auth.base.AuthView

internal interface ChooseAuthMethodView : AuthView
