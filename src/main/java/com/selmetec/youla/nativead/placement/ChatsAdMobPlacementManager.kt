/*
 * Rotates through the chats placement ids from the A/B config, which are read once at construction
 * and never refreshed.
 */
package com.selmetec.youla.nativead.placement

import com.selmetec.youla.network.AbConfigProvider

internal class ChatsAdMobPlacementManager(abConfigProvider: AbConfigProvider) : AdMobPlacementManager {
    private val ids: List<String> = abConfigProvider.provideAbTestConfig().tests.advAppNativeChatsId ?: listOf()
    private var counter: Int = 0// счетчик объявлений на экране

    /**
     * Cycles by counter modulo size, e.g. three ids give 0, 1, 2, 0; an empty list yields "" and
     * leaves the counter unchanged.
     */
    override fun getPlacement(): String = if (ids.isEmpty()) "" else ids[counter++ % ids.size]
}
