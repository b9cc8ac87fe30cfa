/*
 * Returns the popup interactor that matches the given type string.
 */
package com.selmetec.youla.domain.interactors

interface PopupInteractorFactory {
    fun get(type: String): PopupInteractor
}
