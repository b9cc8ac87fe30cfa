/*
 * Contract for dependency holders that release their resources in onDestroy.
 */
package com.vk.auth.oauth.deps

interface Deps {

    fun onDestroy()
}
