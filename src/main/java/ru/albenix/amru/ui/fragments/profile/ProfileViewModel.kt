/*
 * Each getter reads the registry's user settings or authorizer on every access and caches nothing,
 * so invalidating a binding shows current values.
 */
package ru.albenix.amru.ui.fragments.profile

import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.service.IAuthorizer

class ProfileViewModel {

    val avatarUrl: String?
        get() = Registry.registry().userSettings.avatar

    val name: String
        get() = Registry.registry().userSettings.name

    val phone: String
        get() = Registry.registry().userSettings.phone

    val email: String
        get() = Registry.registry().userSettings.email

    val authorizer: IAuthorizer
        get() = Registry.registry().authorizer

}
