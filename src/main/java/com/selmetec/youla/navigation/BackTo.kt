/*
 * Immutable action whose only data is the target screen id string.
 */
package com.selmetec.youla.navigation

class BackTo(
    val screenId: String,
) : NavigationAction
