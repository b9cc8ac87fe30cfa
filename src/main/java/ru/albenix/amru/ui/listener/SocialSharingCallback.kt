/*
 * Callback that shares content to the chosen SocialType using a mutable parameter map.
 */
package ru.albenix.amru.ui.listener

interface SocialSharingCallback {

    fun share(socialType: SocialType, parameters: MutableMap<String, String>)
}
