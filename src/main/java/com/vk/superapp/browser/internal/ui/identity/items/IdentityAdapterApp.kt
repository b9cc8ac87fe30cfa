/*
 * List item that heads the identity list with a WebApiApplication, under the TYPE_APP_HEADER view
 * type.
 */
package com.vk.superapp.browser.internal.ui.identity.items

import com.vk.external.miniapp.net.app.WebApiApplication

class IdentityAdapterApp(val app: WebApiApplication) : IdentityAdapterItem(TYPE_APP_HEADER)
