/*
 * A Log whose log method has an empty body, so every message passed to it is dropped.
 */
package ru.albenix.amru.net.clear

import ru.albenix.amru.service.Log

class RegistryFavoritesLog : Log {
    override fun log(message: String) {}
}
