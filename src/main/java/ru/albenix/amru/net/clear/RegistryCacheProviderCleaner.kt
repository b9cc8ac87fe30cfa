/*
 * On run, cleans the target; a target that is not a LoggedCacheProvider throws ClassCastException.
 */
package ru.albenix.amru.net.clear

class RegistryCacheProviderCleaner(private val target: Any) : Runnable {
    override fun run() {
        (target as LoggedCacheProvider).clean()
    }
}
