// Stand-in for the maker's UI kit link click helper (com.vk.core.view.components.text.links.VkClickableLinksDelegate): remembers how many
// text lines are visible, so links on hidden lines are not clickable; callers here only set that limit.
package com.vk.core.view.components.text.links

class VkClickableLinksDelegate {

    /** Lines from this index on are hidden; Int.MAX_VALUE shows all. */
    var visibleLines: Int = Int.MAX_VALUE
        private set

    fun setVisibleLines(lines: Int) {
        visibleLines = lines
    }
}
