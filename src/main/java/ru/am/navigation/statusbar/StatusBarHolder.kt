/*
 * Forwards StatusBarOwner calls to an owner that can be replaced or cleared. With no owner, the
 * height is 0, both flags are false, and setStatusBarLight does nothing.
 */
package ru.am.navigation.statusbar

class StatusBarHolder : StatusBarOwner {

    private var originOwner: StatusBarOwner? = null

    fun setOriginOwner(originOwner: StatusBarOwner?) {
        this.originOwner = originOwner
    }

    override fun getStatusBarHeight(): Int {
        return originOwner?.getStatusBarHeight() ?: 0
    }

    override fun isStatusBarTranslucent(): Boolean {
        return originOwner?.isStatusBarTranslucent() ?: false
    }

    override fun isStatusBarLight(): Boolean {
        return originOwner?.isStatusBarLight() ?: false
    }

    override fun setStatusBarLight(light: Boolean) {
        originOwner?.setStatusBarLight(light)
    }

}
