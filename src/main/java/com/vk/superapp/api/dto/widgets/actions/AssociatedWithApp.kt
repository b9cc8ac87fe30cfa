/*
 * Lets an object expose the id of the app it belongs to.
 */
package com.vk.superapp.api.dto.widgets.actions

interface AssociatedWithApp {
    val associatedAppId: Long
}
