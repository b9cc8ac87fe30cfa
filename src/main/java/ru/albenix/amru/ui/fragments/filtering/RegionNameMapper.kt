/*
 * Stateless function object that turns a region into its name.
 */
package ru.albenix.amru.ui.fragments.filtering

import ru.albenix.amru.model.Region

internal object RegionNameMapper : (Region) -> String {
    override fun invoke(region: Region): String = region.name
}
