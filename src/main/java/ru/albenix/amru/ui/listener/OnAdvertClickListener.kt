/*
 * Callback for a click on an advert that passes the item and its list position.
 */
package ru.albenix.amru.ui.listener

import ru.albenix.amru.model.Advert

interface OnAdvertClickListener {

    fun onAdvertClick(advert: Advert, position: Int)
}
