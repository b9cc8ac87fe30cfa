package ru.am.navigation.builder

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.am.navigation.menu.MenuActions

/**
 * Describes a screen's layout and toolbar: title, subtitle, logo, navigation icon and menu. Every setter
 * returns the concrete builder, so calls chain. A resource id, when not 0, wins over the plain value.
 * Navigation icon types: 0 back, 1 close, 2 none.
 */
abstract class NavigationBuilder<T : NavigationBuilder<T>>(
    private val layoutFactory: LayoutFactory,
    private val settings: NavigationSettings
) : NavigationSettings by settings {

    var toolbarTitleRes: Int = 0
        private set
    var toolbarTitle: CharSequence? = null
        private set
    var toolbarSubtitleRes: Int = 0
        private set
    var toolbarSubtitle: CharSequence? = null
        private set
    var toolbarLogoRes: Int = 0
        private set
    var toolbarLogo: Drawable? = null
        private set
    var toolbarNavigationIcon: Int = 0
        private set
    var toolbarNavigationIconRes: Int = 0
        private set
    var onNavigationClickListener: View.OnClickListener? = null
        private set
    val menuRes: MutableList<Int> = mutableListOf()
    val menuActions: MenuActions.Builder = MenuActions.Builder()

    abstract fun getThis(): T

    open fun layoutFactory(): LayoutFactory = layoutFactory

    fun settings(): NavigationSettings = settings

    fun toolbarTitleRes(@StringRes titleRes: Int): T {
        toolbarTitleRes = titleRes
        return getThis()
    }

    fun toolbarTitle(title: CharSequence?): T {
        toolbarTitleRes = 0
        toolbarTitle = title
        return getThis()
    }

    fun toolbarSubtitleRes(@StringRes subtitleRes: Int): T {
        toolbarSubtitleRes = subtitleRes
        return getThis()
    }

    fun toolbarSubtitle(subtitle: CharSequence?): T {
        toolbarSubtitleRes = 0
        toolbarSubtitle = subtitle
        return getThis()
    }

    fun toolbarLogoRes(@DrawableRes logoRes: Int): T {
        toolbarLogoRes = logoRes
        return getThis()
    }

    fun toolbarLogo(logo: Drawable?): T {
        toolbarLogoRes = 0
        toolbarLogo = logo
        return getThis()
    }

    fun toolbarNavigationIcon(type: Int): T {
        toolbarNavigationIcon = type
        return getThis()
    }

    fun toolbarNavigationIconRes(@DrawableRes iconRes: Int): T {
        toolbarNavigationIconRes = iconRes
        return getThis()
    }

    fun setNavigationClickListener(listener: View.OnClickListener?): T {
        onNavigationClickListener = listener
        return getThis()
    }

    /**
     * Adds a menu resource to inflate and the actions of its items.
     */
    fun menuRes(@MenuRes res: Int, vararg items: MenuActions.MenuActionItem): T {
        menuRes.add(res)
        items.forEach { menuActions.action(it.id, it.action) }
        return getThis()
    }

    /**
     * Adds a menu resource at the given place among those already added, with the actions of its
     * items.
     */
    fun menuRes(index: Int, @MenuRes res: Int, vararg items: MenuActions.MenuActionItem): T {
        menuRes.add(index, res)
        items.forEach { menuActions.action(it.id, it.action) }
        return getThis()
    }

    /**
     * Adds a menu resource whose item actions are already gathered.
     */
    fun menuRes(@MenuRes res: Int, actions: MenuActions): T {
        menuRes.add(res)
        menuActions.append(actions)
        return getThis()
    }
}
