/*
 * Concrete NavigationBuilder whose getThis returns the builder itself as its own type parameter.
 */
package ru.am.navigation.builder

import ru.am.navigation.layoutfactory.LayoutFactory

class CustomLayoutNavigationBuilder(
	layoutFactory: LayoutFactory,
	settings: NavigationSettings
) : NavigationBuilder<CustomLayoutNavigationBuilder>(layoutFactory, settings) {
	override fun getThis() = this
}
