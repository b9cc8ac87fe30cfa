/*
 * Gives the ad SDK a new NativeAdActionsMenu each time it asks for one.
 */
package com.selmetec.youla.adverts.impl.internal.presentation

import com.my.target.common.menu.Menu
import com.my.target.common.menu.MenuFactory

class NativeAdActionsMenuFactory : MenuFactory {

    override fun createMenu(): Menu = NativeAdActionsMenu()
}
