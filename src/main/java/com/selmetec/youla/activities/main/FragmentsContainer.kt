/*
 * Keeps fragments in a home stack, a search stack and a map keyed by container index for fragments
 * that belong to neither stack. push uses the checks in FragmentsContainerKt to pick the place.
 * The poll and find methods take fragments back out, looking at the search stack before the home
 * stack. The reset, clear and release paths unmount and then release each fragment they drop.
 */
package com.selmetec.youla.activities.main

import com.selmetec.youla.fragments.main.mauntable.MauntableFragment
import java.util.LinkedList

class FragmentsContainer {

    private val homeStack = LinkedList<MauntableFragment>()
    private val searchStack = LinkedList<MauntableFragment>()
    private val nonStackCache = HashMap<Int, MauntableFragment>()
    /**
     * Set by every push that passes its first check, even when a duplicate is then refused; stays
     * -1 until then.
     */
    var lastPushedIDX = -1
        private set


    fun pollMain(): MauntableFragment? = homeStack.pollLast()

    fun push(item: MauntableFragment): Boolean {
        // Uncached or released fragments are refused before any state changes, so lastPushedIDX
        // keeps its old value.
        if (!item.isCached || item.isReleased) return false

        lastPushedIDX = item.containerIndex()
        return when {
            // Home is tested first. An index such as 2500 goes to the search stack, and any index
            // outside both lists replaces the cached fragment with that index.
            item.isHomeStack() -> addIfNotContains(homeStack, item)
            item.isSearchStack() -> addIfNotContains(searchStack, item)
            else -> {
                nonStackCache[item.containerIndex()] = item
                true
            }
        }
    }

    @Synchronized
    fun poll(): MauntableFragment? {
        return when {
            !searchStack.isEmpty() -> searchStack.pollLast()
            !homeStack.isEmpty() -> homeStack.pollLast()
            else -> null
        }
    }

    private fun addIfNotContains(stack: LinkedList<MauntableFragment>, item: MauntableFragment): Boolean {
        for (fragment in stack) {
            // Duplicates are judged by container index rather than identity.
            if (fragment.containerIndex() == item.containerIndex()) {
                return false
            }
        }
        return stack.add(item)
    }

    fun getByNavIdx(idx: Int): MauntableFragment? {
        return nonStackCache[idx]
    }

    fun pollHomeByIndex(navIndex: Int): MauntableFragment? {
        return findAndReset(navIndex, homeStack)
    }

    fun pollSearchByIndex(navIndex: Int): MauntableFragment? {
        return findAndReset(navIndex, searchStack)
    }

    fun searchStackIsEmpty(): Boolean {
        return searchStack.isEmpty()
    }

    fun findFirstSearchItemIdx(): Int {
        return if (searchStack.isEmpty()) -1 else searchStack.first.containerIndex()
    }

    fun findLastSearchItemIdx(): Int {
        return if (searchStack.isEmpty()) -1 else searchStack.last.containerIndex()
    }

    fun findLastHomeItemIdx(): Int {
        return if (homeStack.isEmpty()) -1 else homeStack.last.containerIndex()
    }

    fun find(idx: Int): MauntableFragment? {
        return find(idx, searchStack) ?: find(idx, homeStack)
    }

    fun findAndReset(idx: Int): MauntableFragment? {
        // If idx is not in the search stack, that whole stack is unmounted and released before the
        // home stack is searched.
        return findAndReset(idx, searchStack) ?: findAndReset(idx, homeStack)
    }

    private fun findAndReset(idx: Int, stack: LinkedList<MauntableFragment>): MauntableFragment? {
        // Pops down to the fragment with idx and releases each one above it. With [a1, b2, c3] and
        // idx 2, c3 is released, b2 is returned and [a1] is left. With no match the stack ends
        // empty and null is returned.
        var fragment = stack.pollLast()
        while (fragment != null && fragment.containerIndex() != idx) {
            fragment.unmount()
            fragment.release()
            fragment = stack.pollLast()
        }
        return fragment
    }

    private fun find(idx: Int, stack: LinkedList<MauntableFragment>): MauntableFragment? {
        var result: MauntableFragment? = null

        val iter = stack.iterator()

        // Removes every match without releasing it and returns the last one, which is nearest the
        // top.
        while (iter.hasNext()) {
            val f = iter.next()
            if (f.containerIndex() == idx) {
                result = f
                iter.remove()
            }
        }

        return result
    }

    /**
     * nonStackCache is left untouched, unlike in releaseAll.
     */
    fun clear() {
        releaseAndClear(searchStack)
        releaseAndClear(homeStack)
    }

    private fun releaseAndClear(stack: LinkedList<MauntableFragment>) {
        val iterator = stack.iterator()

        while (iterator.hasNext()) {
            val n = iterator.next()
            n.unmount()
            n.release()
            iterator.remove()
        }
    }

    fun releaseAll() {
        reverseRelease(searchStack)
        reverseRelease(homeStack)

        val iterator = nonStackCache.entries.iterator()

        while (iterator.hasNext()) {
            val n = iterator.next()
            n.value.unmount()
            n.value.release()
        }

        nonStackCache.clear()
    }

    private fun reverseRelease(stack: LinkedList<MauntableFragment>) {
        // Starts past the last element, so fragments are released from the top down.
        val iterator = stack.listIterator(stack.size)

        while (iterator.hasPrevious()) {
            val n = iterator.previous()
            n.unmount()
            n.release()
            iterator.remove()
        }
    }

}
