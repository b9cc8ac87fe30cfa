/*
 * Hands the SDK a fresh NativeAdActionsMenu on every createMenu call.
 */
package com.selmetec.youla.nativead.presentation

import com.my.target.common.menu.Menu
import com.my.target.common.menu.MenuFactory

class NativeAdActionsMenuFactory : MenuFactory {
    override fun createMenu(): Menu = NativeAdActionsMenu()
}
