/*
 * Holds the flat row list for a sectioned comparison table and serves it as the data of a
 * sticky-header handler. Each category becomes a section header, followed by its field rows while
 * the section is expanded. Field rows for every section are built once into itemMap, so collapsing
 * and expanding only remove or reinsert those same objects. sectionPositions maps each section
 * title to its header index. It must be rebuilt after every change to items, which change() does.
 */
package ru.albenix.amru.ui.adapter.comparison

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler

import ru.am.kutils.removeRange
import ru.albenix.amru.service.FieldMapper
import ru.albenix.amru.ui.widgets.ComparisonContentView.ComparatorIterable

class Comparison(
        comparatorIterable: ComparatorIterable,
        fieldMapper: FieldMapper,
        sectionStateMap: Map<String, Boolean>
) : StickyHeaderHandler {

    val sections = comparatorIterable.iterateCategories().map {
        // The second argument is true unless the state map holds true for this title, so a missing
        // title counts the same as false.
        ComparisonSection(it, sectionStateMap[it] != true)
    }

    /**
     * Declaration order matters here. itemMap reads sections and items reads itemMap, so these
     * three must stay in this order.
     */
    val itemMap: Map<String, List<ComparisonItem>> = buildItemMap(comparatorIterable, fieldMapper)

    val items: ArrayList<Any> = buildItems()

    override fun getAdapterData(): ArrayList<Any> = items

    var sectionPositions = HashMap<String, Int>()
        private set

    init {
        sectionPositions = buildSectionPositions()
    }

    fun rebuildSectionPositions() {
        sectionPositions = buildSectionPositions()
    }

    private fun buildItemMap(
            comparatorIterable: ComparatorIterable,
            fieldMapper: FieldMapper)
            : Map<String, List<ComparisonItem>> {
        return sections.associate { section ->
            section.title to comparatorIterable.iterateFields(section.title)
                    .map { ComparisonItem(it, fieldMapper, section) }
        }
    }

    private fun buildItems(): ArrayList<Any> {
        return ArrayList<Any>().apply {
            sections.forEach { section ->
                add(section)
                // At build time an expanded section adds its header and its rows, and a collapsed
                // section adds only its header.
                if (section.isExpanded) addAll(itemMap[section.title]!!)
            }
        }
    }

    private fun buildSectionPositions(): HashMap<String, Int> = HashMap<String, Int>().apply {
        items.forEachIndexed { index, data ->
            if (data is ComparisonSection) {
                put(data.title, index)
            }
        }
    }

    fun getSectionPosition(itemPosition: Int): Int {
        // Throws ClassCastException for a header position, so callers must pass a field row.
        val item = items[itemPosition] as ComparisonItem
        return position(item.section)
    }

    /**
     * Разворачивает переданную секцию, добавляя к ней нужные элементы
     * @param section секция, которую надо развернуть
     * @return диапазон добавленных элементов
     */
    fun expand(section: ComparisonSection): IntRange {
        change {
            items.addAll(position(section) + 1, itemMap[section.title].orEmpty())
        }
        section.isExpanded = true
        return range(section)
    }

    /**
     * Сворачивает секцию, удаляя все её элементы
     * @param section секция, которую надо свернуть
     * @return диапазон удалённых элементов
     */
    fun collapse(section: ComparisonSection): IntRange {
        // The range is taken before removal, while positions still describe the expanded list. For
        // example, [A, a1, a2, B] gives 1..2 for A, and afterwards B sits at index 1.
        val range = range(section)
        change {
            items.removeRange(range)
        }
        section.isExpanded = false
        return range
    }

    private inline fun change(transform: () -> Unit) {
        transform()
        rebuildSectionPositions()
    }

    private fun range(section: ComparisonSection)
            = position(section) + 1..end(section)

    /**
     * A section ends one row before the next header, or at the last index for the final section. A
     * section with no rows gives an empty range such as 4..3.
     */
    private fun end(section: ComparisonSection)
            = (next(section)?.let(::position) ?: items.size) - 1

    private fun next(section: ComparisonSection): ComparisonSection?
            = sections.getOrNull(sections.indexOf(section) + 1)

    /**
     * An unknown title gives -1, which makes expand insert at index 0.
     */
    private fun position(section: ComparisonSection) = sectionPositions[section.title] ?: -1

    /**
     * Tests membership by equality against the sections list rather than by type.
     */
    fun isSection(position: Int) = sections.indexOf(items[position]) >= 0
}
