/*
 * Reads and edits lists of product sections by block type or id without changing the input list.
 * Lookups gather matching blocks across all sections in order, and edits return a new list with
 * copied sections. Replacing or deleting a single block by type scans every section, so the match
 * in the last matching section is used. When nothing matches, the same list is returned unchanged.
 */
package com.selmetec.youla.util

import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.domain.model.ProductSection
import com.selmetec.youla.utils.ktx.mutableListWithCapacity

internal inline fun <reified T> List<ProductSection>.getBlock(): T? {
    // find { true } returns the first collected block of type T, or null if there is none.
    return getBlocks<T>().find { true }
}

internal inline fun <reified T> List<ProductSection>.getBlockById(id: String): T? {
    // Collects every block of type T, casts each to ProductBlock to read its id, and returns the
    // first whose id equals the argument, or null.
    return getBlocks<T>().find { (it as ProductBlock).id == id }
}

internal inline fun <reified T> List<ProductSection>.getBlocks(): List<T> {
    val list = mutableListOf<T>()
    forEach {
        it.blocks.forEach { block ->
            if (block is T) {
                list += block
            }
        }
    }
    return list
}

internal inline fun <reified T : ProductBlock> List<ProductSection>.replaceBlock(block: T, id: String? = null): List<ProductSection> {
    var blockI = -1
    var elementI = -1

    // The search goes on through all sections, so the last section with a match wins
    for (i in this.indices) {
        // With a null id any block of type T matches; within one section only the first match is
        // kept.
        val index = this[i].blocks.indexOfFirst { it is T && (id == null || id == it.id) }
        if (index != -1) {
            blockI = i
            elementI = index
        }
    }

    if (blockI == -1 || elementI == -1) return this

    val list = toMutableList()

    val section = list[blockI]
    val updatedBlocks = section.blocks.toMutableList()
    updatedBlocks[elementI] = block
    list[blockI] = section.copy(blocks = updatedBlocks)

    return list
}

internal inline fun <reified T : ProductBlock> List<ProductSection>.deleteBlock(): List<ProductSection> {
    var blockI = -1
    var elementI = -1

    // The search goes on through all sections, so the last section with a match wins
    for (i in this.indices) {
        val index = this[i].blocks.indexOfFirst { it is T }
        if (index != -1) {
            blockI = i
            elementI = index
        }
    }

    if (blockI == -1 || elementI == -1) return this

    val list = toMutableList()

    val section = list[blockI]
    val updatedBlocks = section.blocks.toMutableList()
    updatedBlocks.removeAt(elementI)
    list[blockI] = section.copy(blocks = updatedBlocks)

    return list
}

/**
 * Removes every block whose id equals the given block's id from all sections; sections left empty
 * are kept in the result.
 */
internal fun List<ProductSection>.deleteBlock(deleteBlock: ProductBlock): List<ProductSection> {
    return mutableListWithCapacity<ProductSection>(size).apply {
        for (i in 0 until this@deleteBlock.size) {
            val section = this@deleteBlock[i]
            val blocks = mutableListWithCapacity<ProductBlock>(section.blocks.size)
            section.blocks.forEach { if (it.id != deleteBlock.id) { blocks.add(it) } }
            add(section.copy(blocks = blocks))
        }
    }
}

internal inline fun <reified T : ProductBlock> List<ProductSection>.deleteBlocks(): List<ProductSection> {
    val list = mutableListOf<ProductSection>()

    this.forEach { section ->
        val blocks = mutableListOf<ProductBlock>()

        section.blocks.forEach {
            if (it !is T) {
                blocks.add(it)
            }
        }

        // Unlike the id-based delete, this drops sections left with no blocks entirely.
        if (!blocks.isEmpty()) {
            list.add(section.copy(blocks = blocks))
        }
    }

    return list
}
