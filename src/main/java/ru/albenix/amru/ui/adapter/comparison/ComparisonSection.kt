/*
 * Collapsible group header for comparison rows, usable as a sticky header.
 */
package ru.albenix.amru.ui.adapter.comparison

import com.brandongogetap.stickyheaders.exposed.StickyHeader

data class ComparisonSection(val title: String, var isExpanded: Boolean) : StickyHeader
