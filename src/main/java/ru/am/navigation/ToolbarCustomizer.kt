/*
 * Applies a NavigationBuilder's toolbar settings to an appcompat Toolbar in a fixed sequence:
 * title, subtitle, logo, navigation icon, then menu. For title, subtitle and logo, a nonzero
 * resource id takes precedence over the plain value. Navigation clicks go to the builder's own
 * listener if it has one, otherwise to the backListener passed in. The menu is rebuilt when it is
 * null, its size differs from the built actions, or any item id is not in those actions; otherwise
 * only the item click listener is reattached.
 */
package ru.am.navigation

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Menu
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import ru.am.kutils.getColorCompat
import ru.am.kutils.getDrawableCompat
import ru.am.kutils.tintCompat
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.menu.MenuActions

internal class ToolbarCustomizer(
	private val builder: NavigationBuilder<*>,
	private val backListener: View.OnClickListener
) {
	fun customize(toolbar: Toolbar) {
		setupTitle(toolbar)
		setupSubtitle(toolbar)
		setupLogo(toolbar)
		setupNavigationIcon(toolbar)
		setupMenu(toolbar)
	}

	private fun setupTitle(toolbar: Toolbar) {
		// A resource id of 0 counts as unset. For example, toolbarTitleRes = 0 falls through to
		// the plain toolbarTitle.
		if (builder.toolbarTitleRes != 0)
			toolbar.setTitle(builder.toolbarTitleRes)
		else
			toolbar.setTitle(builder.toolbarTitle)
	}

	private fun setupSubtitle(toolbar: Toolbar) {
		if (builder.toolbarSubtitleRes != 0)
			toolbar.setSubtitle(builder.toolbarSubtitleRes)
		else
			toolbar.setSubtitle(builder.toolbarSubtitle)
	}

	private fun setupLogo(toolbar: Toolbar) {
		if (builder.toolbarLogoRes != 0)
			toolbar.setLogo(builder.toolbarLogoRes)
		else
			toolbar.setLogo(builder.toolbarLogo)
	}

	private fun setupNavigationIcon(toolbar: Toolbar) {
		// Navigation icon type 2 means the toolbar has no navigation icon
		if (builder.toolbarNavigationIcon != 2) {
			toolbar.navigationIcon = createIconDrawable(toolbar.context)
			// The lambda reads builder.onNavigationClickListener on each click rather than at
			// setup time.
			toolbar.setNavigationOnClickListener {
				(builder.onNavigationClickListener ?: backListener).onClick(it)
			}
		} else {
			// Clearing both the icon and the handler means a toolbar that is customized again
			// keeps no earlier icon or listener.
			toolbar.navigationIcon = null
			toolbar.setNavigationOnClickListener(null)
		}
	}

	private fun setupMenu(toolbar: Toolbar) {
		// The actions are built once here and used both for the match check and for dispatching
		// clicks.
		val actions = builder.menuActions.build()
		// For example, a menu with 3 items whose ids are all in a 3-action set is kept as is.
		if (toolbar.menu == null
			|| toolbar.menu.size() != actions.size()
			|| !toolbar.menu.containsAll(actions)
		) {
			setupNewMenu(toolbar)
		} else {
			toolbar.setOnMenuItemClickListener {
				actions.onMenuItemClick(it)
			}
		}

		// The overflow icon is tinted on both paths, including when the menu was rebuilt.
		toolbar.overflowIcon?.let { it.tintCompat(toolbar.context.getColorCompat(R.color.blue)) }
	}

	private fun setupNewMenu(toolbar: Toolbar) {
		toolbar.menu?.clear()
		// With no menu resources the menu is only cleared, and no item click listener is set here.
		if (builder.menuRes.isNotEmpty()) {
			val actions = builder.menuActions.build()
			builder.menuRes.forEach { toolbar.inflateMenu(it) }
			toolbar.setOnMenuItemClickListener { actions.onMenuItemClick(it) }
		}
	}

	private fun createIconDrawable(context: Context): Drawable? {
		// A custom icon resource is used untinted. Otherwise the icon comes from the type and is
		// tinted with R.color.blue.
		return if (builder.toolbarNavigationIconRes == 0) {
			createIconDrawable(context, navigationIconFromType(builder.toolbarNavigationIcon), R.color.blue)
		} else {
			createIconDrawable(context, builder.toolbarNavigationIconRes, 0)
		}
	}

	private fun createIconDrawable(context: Context, @DrawableRes iconRes: Int, @ColorRes tintColorRes: Int): Drawable? {
		// mutate() keeps the tint from changing other drawables loaded from the same resource.
		return context.getDrawableCompat(iconRes)?.mutate()?.also {
			if (tintColorRes != 0) {
				it.tintCompat(context.getColorCompat(tintColorRes))
			}
		}
	}

	/**
	 * Type 2 is filtered out by the caller, so only 0 and 1 are expected here.
	 */
	private fun navigationIconFromType(navIconType: Int) = when (navIconType) {
		0 -> builder.icToolbarBack
		1 -> builder.icToolbarClose
		else -> throw IllegalArgumentException("There is no icon for nav icon type: $navIconType")
	}

	/**
	 * This checks only that every menu item id is in the actions; the caller pairs it with the
	 * size comparison.
	 */
	private fun Menu.containsAll(menuActions: MenuActions): Boolean {
		(0 until size()).forEach {
			val item = getItem(it)
			if (!menuActions.contains(item.itemId)) return false
		}
		return true
	}
}
