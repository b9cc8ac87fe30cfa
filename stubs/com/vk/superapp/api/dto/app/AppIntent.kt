// Stand-in for the maker's SuperApp SDK reason a mini app gives for writing to the user from a community
// (com.vk.superapp.api.dto.app.AppIntent), from its callers: the intent's API name and, for subscriptions, the subscription id.
package com.vk.superapp.api.dto.app

data class AppIntent(val name: String, val subscribeId: Int? = null) {

    companion object {
        /** The names, comma separated, as the API takes them. */
        @JvmStatic
        fun getIntentNames(intents: List<AppIntent>): String = intents.joinToString(",") { it.name }

        /** The subscription ids of the intents that have one. */
        @JvmStatic
        fun getSubscribeIds(intents: List<AppIntent>): List<Int> = intents.mapNotNull { it.subscribeId }

        /** Pairs the names with the ids in order; a name without an id at its place gets none. */
        @JvmStatic
        fun listOf(names: List<String>, subscribeIds: List<Int>): List<AppIntent> =
            names.mapIndexed { index, name -> AppIntent(name, subscribeIds.getOrNull(index)) }
    }
}
