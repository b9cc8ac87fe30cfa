/*
 * Decides, per adapter position, whether a RecyclerView item's add, move or change animation runs,
 * based on which positions share a grouping value and how those groups shift between layouts. The
 * two record overrides collect one Dot per holder (pre-layout position to post-layout position, -1
 * for a missing end) into pendingDots. The first animateAdd, animateMove or animateChange call of
 * a pass runs processDots once, which groups the dots and stores an AnimationType per target
 * position. Each animate override then finishes its holder at once when that type is NotAnimated,
 * and otherwise defers to DefaultItemAnimator. runPendingAnimations closes the pass: it keeps this
 * pass's non-removed dots as previousDots, so the next pass can compare each item's old group with
 * its new one, and resets the state.
 */
package com.selmetec.youla.feed.island_decoration

import android.util.SparseIntArray
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.features.feed.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

/**
 * groupingInfo maps a position to its grouping value; when it is null or returns null, a
 * non-removed dot gets a single-position group and is treated as ungrouped.
 */
class IslandItemAnimator(private val groupingInfo: ((Int) -> Any?)? = null) : DefaultItemAnimator() {
    /**
     * Non-removed dots of the last completed pass; a current dot finds its earlier state by
     * matching its from against an entry's to.
     */
    private var previousDots = mutableListOf<Dot>()
    private var pendingDots = mutableListOf<Dot>()
    private var dotsProcessed = false
    /**
     * Target position to AnimationType ordinal; positions without an entry read as Animated, and
     * every removed dot shares the key -1.
     */
    private val animationTypes = SparseIntArray()

    init {
        this.addDuration = 500L
        this.moveDuration = 200L
    }

    companion object {
        private fun isRemovedDot(dot: Dot) = dot.to == -1

        /**
         * Removed dots keep only their old position, so they are placed and sorted by from.
         */
        private fun getDotPosition(c: Dot): Int {
            return if (c.to == -1) c.from else c.to
        }

        /**
         * A removed item has no current position to pass to groupingInfo, so it reuses the group
         * value it had in the previous pass, or null if that pass did not record it.
         */
        private fun resolveGroupingValue(c: Dot, animator: IslandItemAnimator): Any? {
            if (isRemovedDot(c)) {
                return animator.previousDots.firstOrNull { it.to == c.from }?.group?.value
            }

            return animator.groupingInfo?.invoke(c.to)
        }
    }

    /**
     * Runs after the pre-layout records, so a target already present came from
     * recordPreLayoutInformation; a position seen only after layout becomes an added dot with from
     * -1.
     */
    private fun addDotIfMissing(to: Int) {
        if (to in pendingDots.map { it.to }) return
        pendingDots.add(Dot(-1, to))
    }

    private fun addMoveDot(from: Int, to: Int) {
        pendingDots.add(Dot(from, to))
    }

    /**
     * Forces processDots on the first query of a pass; positions it never classified default to
     * Animated.
     */
    private fun getAnimationType(toPosition: Int): AnimationType {
        processDots()
        return AnimationType.values()[animationTypes.get(toPosition, AnimationType.Animated.ordinal)]
    }

    /**
     * Reports a move whose target lies inside the span of another moving dot travelling the other
     * way. Example: dot 1→4 against dot 5→3, where 4 lies in 3..5 and the directions are +1 and
     * -1, so this returns true. A stationary dot counts as moved with direction 0, so a move
     * landing on its position also conflicts.
     */
    private fun hasConflictingDot(dot: Dot): Boolean {
        val dir = dot.direction
        val min = min(dot.from, dot.to)
        val max = max(dot.from, dot.to)
        pendingDots.forEach { c ->
            if (c != dot && c.isMoved) {
                val cmin = min(c.from, c.to)
                val cmax = max(c.from, c.to)

                if (cmin <= dot.to && dot.to <= cmax) {
                    if (dir != c.direction) {
                        return true
                    }

                    if (min < cmin && max > cmax) {
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * Walks each position from dot.from toward dot.to, excluding dot.to, looking for another moved
     * dot that starts there. That dot forms a chain when it moves the other way, stops short of
     * this dot's target, or has a chain itself. Example: dot 1→4 with dot 2→3: at position 2 both
     * move +1 but 4 > 3, so this returns true.
     */
    private fun hasChainedDot(dot: Dot): Boolean {
        if (!dot.isMoved) {
            return false
        }

        var pos = dot.from
        val dir = dot.direction
        if (dir == 0) {
            return false
        }

        while (pos != dot.to) {
            val next = pos + dir

            pendingDots.firstOrNull {
                it != dot && it.from == pos && it.isMoved
            }?.also { c ->
                if (dir != c.direction) return true

                if (dir > 0) {
                    if (dot.to > c.to) return true
                } else {
                    if (dot.to < c.to) return true
                }

                // Recursion only follows same-direction dots that reach at least as far as this
                // dot's target.
                if (hasChainedDot(c))
                    return true
            }

            pos = next
        }

        return false
    }

    /**
     * Resolves grouping values, assigns Group spans, then walks the dots in position order with
     * one reused AnimationStep to fill animationTypes. Flags in the shared CrossStepInfo, raised
     * by earlier dots, demote types chosen for later ones, so the sort order decides who is
     * affected.
     */
    private fun processDots() {
        if (dotsProcessed) return
        dotsProcessed = true

        if (pendingDots.size > 1) {
            pendingDots.sortBy { if (it.to == -1) it.from else it.to }
        }

        // Dots without a grouping value get a single-position group here, which also makes the run
        // scan below skip them.
        pendingDots.forEach { c ->
            c.groupingValue = resolveGroupingValue(c, this)
            if (c.groupingValue == null) {
                c.group = Group(
                    from = getDotPosition(c),
                    to = getDotPosition(c),
                    value = c.groupingValue
                )
            }
        }

        // Run scan. Example: sorted values A, A, B, null at positions 0..3 give Group(0,1,A),
        // Group(2,2,B) and, from the step above, Group(3,3,null).
        var pos = 0
        while (true) {
            while (pos < pendingDots.size
                && (isRemovedDot(pendingDots[pos]) || !pendingDots[pos].group.isUnset)
            ) {
                pos += 1
            }

            if (pos >= pendingDots.size) break;

            val groupValue = pendingDots[pos].groupingValue

            var groupEnd = pos
            // Removed dots are not skipped here: one with the same value inside a run joins its
            // group, one with another value ends the run, and one outside every run keeps the
            // unset group.
            while (groupEnd < pendingDots.size
                && pendingDots[groupEnd].groupingValue == groupValue
            ) {
                groupEnd += 1
            }
            // The loop stops one past the run, so step back to its last index.
            groupEnd -= 1

            val group = Group(
                from = getDotPosition(pendingDots[pos]),
                to = getDotPosition(pendingDots[groupEnd]),
                value = groupValue
            )

            for (i in pos..groupEnd) pendingDots[i].group = group
            pos = groupEnd + 1
        }

        var info = CrossStepInfo()
        // One AnimationStep is re-pointed at each dot, so all steps share the same info object.
        var stepRef: AnimationStep? = null

        pendingDots.forEach { c ->
            if (animationTypes.indexOfKey(c.to) >= 0) {
                return@forEach
            }

            // Null for added dots, since previousDots holds no dot ending at -1, and for items the
            // previous pass did not record.
            val prevDot: Dot? = previousDots.firstOrNull { it.to == c.from }
            if (stepRef != null) {
                stepRef!!.prev = prevDot
                stepRef!!.next = c
            } else {
                stepRef = AnimationStep(prevDot, c, info)
            }
            val step = stepRef!!

            when {
                // The item is ungrouped now, or is a removed item outside any run.
                step.hasGroupChange() -> {
                    when {
                        // An added ungrouped item gets Animated, subject to flags already set.
                        step.isAdded -> {
                            step.applyAnimation(true)
                            info.singletonCountChange = true
                        }
                        step.isRemoved -> {
                            step.applyAnimation(false)
                            info.singletonCountChange = true
                        }
                        else -> {
                            // A move by an item that was ungrouped before animates only if it
                            // neither chains with nor lands against other moves; an item that left
                            // a multi-position group never animates.
                            val isPrevSingle = step.prev?.group?.isSinglePosition ?: true
                            val animate = isPrevSingle
                                    && !hasChainedDot(step.next)
                                    && !hasConflictingDot(step.next)

                            step.applyAnimation(animate)
                            if (!animate) {
                                info.inGroupCountAddChange = true
                            }

                            // Members of the group the item left, from its old position on, are
                            // frozen as NotAnimated.
                            if (!isPrevSingle) {
                                step.prev?.group?.value?.also { prevValue ->
                                    pendingDots.forEach { cd ->
                                        if (cd.group.value == prevValue && cd.to >= c.from) {
                                            animationTypes.put(cd.to, AnimationType.NotAnimated.ordinal)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                step.isAdded -> {
                    // When the group already held other items, this one gets InGroupAnimated and
                    // the flag then makes every later resolved type NotAnimated; otherwise the
                    // whole group is new and each member gets Animated, subject to earlier flags.
                    if (pendingDots.any { it.group.value == step.next.group.value && !it.isAdded }) {
                        step.applyAnimation(true)

                        info.inGroupCountAddChange = true
                    } else {
                        pendingDots.forEach { cd ->
                            if (cd.group.value == step.next.group.value) {
                                animationTypes.put(cd.to, info.resolveAnimationType(AnimationType.Animated).ordinal)
                            }
                        }
                    }
                }

                step.isRemoved -> {
                    // If the group keeps other items, this item and members from its old position
                    // on are NotAnimated; if all members are removed, each gets Animated, subject
                    // to earlier flags.
                    if (pendingDots.any { it.group.value == step.next.group.value && !it.isRemoved }) {
                        step.applyAnimation(false)
                        info.inGroupCountRemChange = true

                        pendingDots.forEach { cd ->
                            if (cd.group.value == step.next.group.value && cd.to >= c.from) {
                                animationTypes.put(cd.to, AnimationType.NotAnimated.ordinal)
                            }
                        }
                    } else {
                        pendingDots.forEach { cd ->
                            if (cd.group.value == step.next.group.value) {
                                animationTypes.put(
                                    cd.to,
                                    info.resolveAnimationType(AnimationType.Animated).ordinal
                                )
                            }
                        }
                    }
                }

                // The whole group shifts as one block, so every member gets Animated, subject to
                // earlier flags.
                step.isUnconflicted() -> {
                    pendingDots.forEach { cd ->
                        if (cd.group.value == step.next.group.value) {
                            animationTypes.put(
                                cd.to,
                                info.resolveAnimationType(AnimationType.Animated).ordinal
                            )
                        }
                    }
                }

                else -> {
                    // A moved item in a group whose members shift unevenly: InGroupAnimated only
                    // if it kept its previous group value; otherwise it is NotAnimated, as are
                    // members of its old group past its old position and of its new group past its
                    // new position.
                    step.applyAnimation(step.shouldAnimate())
                    if (!step.shouldAnimate()) {
                        step.prev?.group?.value?.also { prevValue ->
                            pendingDots.forEach { cd ->
                                if (cd.group.value == prevValue) {
                                    if (cd.to > c.from) {
                                        animationTypes.put(
                                            cd.to,
                                            AnimationType.NotAnimated.ordinal
                                        )
                                    }
                                }
                            }
                        }

                        pendingDots.forEach { cd ->
                            if (cd.group.value == step.next.group.value) {
                                if (cd.to > c.to) {
                                    animationTypes.put(
                                        cd.to,
                                        AnimationType.NotAnimated.ordinal
                                    )
                                }
                            }
                        }
                    } else if (info.singletonCountChange) {
                        // After an ungrouped item was added or removed this pass, an in-group
                        // animation instead freezes every pending position.
                        pendingDots.forEach { cd ->
                            animationTypes.put(cd.to, AnimationType.NotAnimated.ordinal)
                        }

                        // This return leaves processDots itself, not just the lambda, so no later
                        // dot is classified.
                        return
                    }
                }
            }
        }
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        val d = getAnimationType(holder.adapterPosition)
        // The tag holds true only for the full Animated type; InGroupAnimated items still animate
        // but carry false.
        holder.itemView.setTag(R.id.island_animation_flag, d.isAnimated)
        if (!d.isAnimatedOrInGroup) {
            dispatchAddFinished(holder)
            return true
        }

        return super.animateAdd(holder)
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        // Classified by the old holder's position, and both holders get the same type.
        val d = getAnimationType(oldHolder.adapterPosition)
        oldHolder.itemView.setTag(R.id.island_animation_flag, d.isAnimated)
        newHolder?.itemView?.setTag(R.id.island_animation_flag, d.isAnimated)

        if (!d.isAnimatedOrInGroup) {
            dispatchChangeFinished(oldHolder, true)
            // A holder reused for both states is reported finished only once.
            if (newHolder != null && newHolder !== oldHolder) {
                dispatchChangeFinished(newHolder, false)
            }
            return true
        }

        super.animateChange(oldHolder, newHolder, fromX, fromY, toX, toY)
        return true
    }

    override fun animateMove(
        holder: RecyclerView.ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        val d = getAnimationType(holder.adapterPosition)
        holder.itemView.setTag(R.id.island_animation_flag, d.isAnimated)
        if (!d.isAnimatedOrInGroup) {
            dispatchMoveFinished(holder)
            return true
        }

        super.animateMove(holder, fromX, fromY, toX, toY)
        return true
    }

    /**
     * Removals never animate; each removed holder is finished as soon as it arrives.
     */
    override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean {
        dispatchRemoveFinished(holder)
        return true
    }

    override fun recordPostLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder
    ): ItemHolderInfo {
        addDotIfMissing(viewHolder.adapterPosition)

        val info = super.recordPostLayoutInformation(state, viewHolder)

        return info
    }

    override fun recordPreLayoutInformation(
        state: RecyclerView.State,
        viewHolder: RecyclerView.ViewHolder,
        changeFlags: Int,
        payloads: MutableList<Any>
    ): ItemHolderInfo {
        // When oldPosition is -1 the dot is treated as staying in place; an adapterPosition of -1
        // makes it a removed dot.
        addMoveDot(
            if (viewHolder.oldPosition == -1) viewHolder.adapterPosition else viewHolder.oldPosition,
            viewHolder.adapterPosition
        )

        val info = super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads)

        return info
    }

    /**
     * Clears the old list and swaps, so this pass's dots become previousDots and the emptied list
     * collects the next pass.
     */
    override fun runPendingAnimations() {
        previousDots.clear()
        previousDots = pendingDots.also {
            pendingDots = previousDots
        }
        // Without removed dots, an added dot, whose from is -1, can never match a previous dot.
        previousDots.removeAll { it.to == -1 }
        dotsProcessed = false
        animationTypes.clear()

        super.runPendingAnimations()
    }

    /**
     * groupingValue and group are filled in by processDots.
     */
    private class Dot(val from: Int, val to: Int) {
        var groupingValue: Any? = null
        var group: Group = Group.unset

        val distance: Int get() = abs(to - from)

        val direction: Int get() = (to - from).sign

        val isAdded: Boolean get() = from == -1

        val isRemoved: Boolean get() = to == -1

        /**
         * Stationary items, with from equal to to, also count as moved.
         */
        val isMoved: Boolean get() = !isAdded && !isRemoved

        override fun toString(): String {
            return "$from..$to($group)"
        }
    }

    private inner class AnimationStep(
        var prev: Dot?,
        var next: Dot,
        private val stepInfo: CrossStepInfo
    ) {
        val isAdded get() = next.isAdded

        val isRemoved get() = next.isRemoved

        /**
         * Chooses InGroupAnimated over Animated: the item is in a multi-position group and is
         * either newly added or had the same group value in the previous pass.
         */
        fun shouldAnimate(): Boolean {
            if (next.group.isSinglePosition) {
                return false
            }

            if (next.isAdded) {
                return true
            }

            return prev?.group?.value == next.group.value
        }

        fun hasGroupChange(): Boolean {
            return next.group.isSinglePosition || next.group.isUnset
        }

        /**
         * Example: with inGroupCountAddChange already set, applyAnimation(true) still stores
         * NotAnimated.
         */
        fun applyAnimation(animate: Boolean) {
            val at = when {
                animate -> when {
                    shouldAnimate() -> AnimationType.InGroupAnimated
                    else -> AnimationType.Animated
                }
                else -> AnimationType.NotAnimated
            }

            animationTypes.put(next.to, stepInfo.resolveAnimationType(at).ordinal)
        }

        /**
         * False once any member of this group is added, removed, or moves another direction or
         * distance; members 2→4 and 3→5 pass, 2→4 and 3→4 do not.
         */
        fun isUnconflicted(): Boolean {
            val g = next.group.value
            return !pendingDots.any {
                it.group.value == g && !(it.isMoved && it.direction == next.direction && it.distance == next.distance)
            }
        }
    }

    private class Group(private val from: Int, private val to: Int, val value: Any?) {
        val isSinglePosition: Boolean get() = from == to

        val isUnset: Boolean get() = from == Int.MAX_VALUE && to == 0

        /**
         * Groups with a null value, and the unset group, equal nothing, not even themselves;
         * others compare by value alone.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                other !is Group -> false
                value == null || isUnset -> false
                else -> value == other.value
            }
        }

        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }

        override fun toString(): String {
            return if (isUnset) "unset" else "$from..$to($value)"
        }

        companion object {
            val unset = Group(Int.MAX_VALUE, 0, null)
        }
    }

    private data class CrossStepInfo(
        var singletonCountChange: Boolean = false,
        var inGroupCountAddChange: Boolean = false,
        var inGroupCountRemChange: Boolean = false
    ) {
        /**
         * singletonCountChange or inGroupCountRemChange demotes only InGroupAnimated to
         * NotAnimated; inGroupCountAddChange demotes every type.
         */
        fun resolveAnimationType(result: AnimationType): AnimationType {
            when {
                singletonCountChange -> if (result == AnimationType.InGroupAnimated)
                    return AnimationType.NotAnimated
            }

            when {
                inGroupCountRemChange -> if (result == AnimationType.InGroupAnimated)
                    return AnimationType.NotAnimated
            }

            when {
                inGroupCountAddChange -> return AnimationType.NotAnimated
            }

            return result
        }
    }

    private enum class AnimationType {
        NotAnimated,
        InGroupAnimated,
        Animated;

        val isAnimated: Boolean get() = this == Animated
        /**
         * Decides whether DefaultItemAnimator runs; isAnimated only feeds the view tag.
         */
        val isAnimatedOrInGroup: Boolean get() = this != NotAnimated
    }
}
