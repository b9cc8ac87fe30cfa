/*
 * Settings can only be created through the companion factories. Each property uses
 * Delegates.notNull, so reading one the init block did not set throws IllegalStateException.
 * emptySettings sets all five properties to 0.
 */
package ru.am.navigation.builder

import kotlin.properties.Delegates

class AmNavigationSettings private constructor(): NavigationSettings {
	override var toolbarId by Delegates.notNull<Int>()
	override var tabLayoutId by Delegates.notNull<Int>()
	override var progressId by Delegates.notNull<Int>()
	override var icToolbarBack by Delegates.notNull<Int>()
	override var icToolbarClose by Delegates.notNull<Int>()

	companion object {
		fun settings(initBlock: AmNavigationSettings.() -> Unit): AmNavigationSettings {
			val settings = AmNavigationSettings()
			settings.initBlock()
			return settings
		}

		fun emptySettings() = settings {
			toolbarId = 0
			tabLayoutId = 0
			progressId = 0
			icToolbarBack = 0
			icToolbarClose = 0
		}
	}
}
