/*
 * Opens a user's profile given its id and whether it is a store.
 */
package com.selmetec.youla.reviews

interface ReviewsListExternalRouter {

    fun openProfile(userId: String, isStore: Boolean)

}
