/*
 * Receives the three user outcomes of a selector: a method type chosen, restore requested, or
 * closed.
 */
package com.vk.method.selector.api

import com.vk.auth.smartflow.api.data.VerificationMethodTypes

interface MethodSelectorCallback {
    fun onTypeClick(type: VerificationMethodTypes)
    fun onRestoreClick()
    fun onCloseClick()
}
