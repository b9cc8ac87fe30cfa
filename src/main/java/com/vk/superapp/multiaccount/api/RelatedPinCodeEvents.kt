/*
 * Sealed event set, so a when over it needs no else branch.
 */
package com.vk.superapp.multiaccount.api

sealed interface RelatedPinCodeEvents {

    data object RelatedPinCodeChangedEvent : RelatedPinCodeEvents

    data object UnsupportedEvent : RelatedPinCodeEvents
}
