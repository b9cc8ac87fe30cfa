// Stand-in for the maker's API SDK validation lock (com.vk.api.sdk.utils.VKValidationLocker, the maker's own SDK): the captcha screen signals it
// when the user answered or left, waking whatever waits on the lock.
package com.vk.api.sdk.utils

object VKValidationLocker {

    private val lock = Object()

    fun signal() {
        synchronized(lock) { lock.notifyAll() }
    }
}
