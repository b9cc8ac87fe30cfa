/*
 * Wraps a user stack from the explore-widgets DTOs with its own type tag, and footer-list items
 * hold this wrapper as their optional footer.
 */
package com.vk.superapp.api.generated.apps.dto

import com.google.gson.annotations.SerializedName
import com.vk.superapp.api.generated.exploreWidgets.dto.ExploreWidgetsUserStack

data class AppsMiniappsCatalogItemPayloadGamesUserStack(
    @SerializedName("type")
    val type: AppsMiniappsCatalogItemPayloadGamesUserStack.Type,
    @SerializedName("payload")
    val payload: ExploreWidgetsUserStack
) {
    /**
     * A nested enum that holds the single tag this wrapper carries.
     */
    enum class Type(
        val value: String
    ) {
        @SerializedName("games_user_stack")
        GAMES_USER_STACK("games_user_stack")
    }
}
