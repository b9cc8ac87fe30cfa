@file:JvmName("DynamicIslandDecorationConfiguratorKt")

package com.selmetec.youla.feed.island_decoration

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * The builder appends rules to a list in order. That order is the order they run in, so later
 * rules take precedence over earlier ones.
 */
fun buildDynamicIslandDecoration(
    @ColorInt cornerFillColor: Int,
    builder: MutableList<Pair<DynamicIslandDecorationConfigurator.Selector, IslandDecorationConfigurator.Modifier>>.() -> Unit,
): RecyclerView.ItemDecoration {
    val rules = mutableListOf<Pair<DynamicIslandDecorationConfigurator.Selector, IslandDecorationConfigurator.Modifier>>()
    // Runs once at build time. The configurator keeps this same list and does not copy it.
    builder.invoke(rules)

    val decorationConfig = DynamicIslandDecorationConfigurator(rules, cornerFillColor)
    return IslandDecoration(decorationConfig)
}

/**
 * Matches exactly the positions this selector rejects.
 */
fun DynamicIslandDecorationConfigurator.Selector.inverse(): DynamicIslandDecorationConfigurator.Selector {
    return InverseSelector(this)
}

fun MutableList<Pair<DynamicIslandDecorationConfigurator.Selector, IslandDecorationConfigurator.Modifier>>.onAll(
    modifier: IslandDecorationConfigurator.Modifier,
) {
    onSelector(AllSelector(), modifier)
}

fun MutableList<Pair<DynamicIslandDecorationConfigurator.Selector, IslandDecorationConfigurator.Modifier>>.onViewTypes(
    vararg viewTypes: Int,
    modifier: IslandDecorationConfigurator.Modifier,
) {
    val selector = ViewTypeSelector(viewTypes.toList())
    onSelector(selector, modifier)
}

/**
 * Covers every view type except the ones listed, for example all items except headers.
 */
fun MutableList<Pair<DynamicIslandDecorationConfigurator.Selector, IslandDecorationConfigurator.Modifier>>.onAllExceptViewTypes(
    vararg viewTypes: Int,
    modifier: IslandDecorationConfigurator.Modifier,
) {
    val selector = ViewTypeSelector(viewTypes.toList()).inverse()
    onSelector(selector, modifier)
}

/**
 * Every helper above funnels through here, appending one rule at the end of the list.
 */
fun MutableList<Pair<DynamicIslandDecorationConfigurator.Selector, IslandDecorationConfigurator.Modifier>>.onSelector(
    selector: DynamicIslandDecorationConfigurator.Selector,
    modifier: IslandDecorationConfigurator.Modifier,
) {
    add(selector to modifier)
}
