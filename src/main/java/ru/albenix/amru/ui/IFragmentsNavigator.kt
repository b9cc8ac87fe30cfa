/*
 * A navigation contract: only the user-adverts screen must be implemented, and both advert screens
 * default to doing nothing.
 */
package ru.albenix.amru.ui

import ru.albenix.amru.model.Advert

interface IFragmentsNavigator {
    fun openUserAdvertsScreen()

    fun openSuccessAdvertCreation(advert: Advert) {}

    fun openCarPriceCertificate(advert: Advert) {}
}
