/*
 * Pushes MVI state into view properties, recomputing each property only when the state fields it
 * reads have changed. A Builder, used on the state thread, registers one ComposeBinding per
 * compose call. In each binding, a Resolver reads and caches the selected fields, an optional
 * Skipper drops the update when any field is null, and a ChangeStrategy decides whether the
 * computed result differs from the property's current value. build() wraps the registered bindings
 * in an MviBinding, whose update feeds each new state through the bindings in registration order
 * until destroy clears them. Every method except destroy asserts that it runs on the state thread.
 */
package com.vk.mvi.core.view

import androidx.annotation.AnyThread
import com.vk.mvi.core.ViewProperty
import com.vk.mvi.core.ViewPropertyImpl
import com.vk.mvi.core.data.MviState
import com.vk.mvi.core.internal.executors.ThreadType
import com.vk.mvi.core.markers.StateThread

/**
 * Created by Builder.build, which passes in its own list of bindings as the listeners.
 */
class MviBinding<S> internal constructor(
    binds: List<(S) -> Unit>,
) {
    /**
     * Volatile so a null written by destroy on another thread becomes visible to the state thread;
     * null means destroyed, and every later update then does nothing.
     */
    @Volatile
    private var binds: List<(S) -> Unit>? = binds

    /**
     * Callable from any thread; it only drops the listener reference, so each bound property keeps
     * the value it last received.
     */
    @AnyThread
    fun destroy() {
        binds = null
    }

    /**
     * InternalState -thread
     */
    @StateThread
    fun update(state: S) {
        ThreadType.assert(ThreadType.STATE)
        // The field is read once per call, so a destroy that lands mid-loop does not stop the
        // listeners for the current state; the next update sees null and skips them all.
        binds?.forEach { bind -> bind(state) }
    }

    /**
     * Each compose call both registers a binding and returns the property that binding will write.
     */
    class Builder<State : MviState> internal constructor() {

        /**
         * The order of this list is the order in which update runs the bindings for each state.
         */
        private val bindings = ArrayList<ComposeBinding<State, *, *>>()

        /**
         * InternalState -thread
         */
        @StateThread
        fun build(): MviBinding<State> {
            ThreadType.assert(ThreadType.STATE)
            // The list itself is handed over, so the MviBinding reads the same ArrayList that this
            // builder adds to.
            return MviBinding(bindings)
        }

        /**
         * InternalState -thread
         */
        @StateThread
        fun <R> compose(
            field1: (State) -> R,
            strategy: ChangeStrategy<R> = ChangeStrategy.Value(),
        ): ViewProperty<R> {
            ThreadType.assert(ThreadType.STATE)
            // With no onChange, the property's value is the selected field itself; a null field is
            // still delivered because no skipper is set.
            return createProperty(strategy, null, field1) { values ->
                values.firstValue()
            }
        }

        /**
         * InternalState -thread
         */
        @StateThread
        fun <R> composeNonNull(
            field1: (State) -> R,
            strategy: ChangeStrategy<R> = ChangeStrategy.Value(),
        ): ViewProperty<R> {
            ThreadType.assert(ThreadType.STATE)
            // While the field is null, the property is left untouched. It updates again once the
            // field turns non-null, because the resolver has already stored the null and treats
            // the new value as a change.
            return createProperty(
                strategy = strategy,
                skipper = nullCheck,
                field1
            ) { values ->
                values.firstValueNonNull()
            }
        }

        /**
         * InternalState -thread
         */
        @StateThread
        fun <F1, R> compose(
            field1: (State) -> F1,
            strategy: ChangeStrategy<R> = ChangeStrategy.Value(),
            onChange: (f1: F1) -> R,
        ): ViewProperty<R> {
            ThreadType.assert(ThreadType.STATE)
            // onChange runs only when the resolver sees the field change, and its result is
            // published only if the strategy reports it differs from the property's current value.
            return createProperty(
                strategy = strategy,
                skipper = null,
                field1
            ) { values ->
                invokeOne(onChange, values)
            }
        }

        /**
         * InternalState -thread
         */
        @StateThread
        fun <F1, R> composeNonNull(
            field1: (State) -> F1,
            strategy: ChangeStrategy<R> = ChangeStrategy.Value(),
            onChange: (f1: F1) -> R,
        ): ViewProperty<R> {
            ThreadType.assert(ThreadType.STATE)
            // nullCheck skips the state before onChange is reached, so onChange is only ever
            // called with a non-null argument.
            return createProperty(
                strategy = strategy,
                skipper = nullCheck,
                field1
            ) { values ->
                invokeOneNonNull(onChange, values)
            }
        }

        /**
         * InternalState -thread
         */
        @StateThread
        fun <F1, F2, R> compose(
            field1: (State) -> F1,
            field2: (State) -> F2,
            strategy: ChangeStrategy<R> = ChangeStrategy.Value(),
            onChange: (f1: F1, f2: F2) -> R,
        ): ViewProperty<R> {
            ThreadType.assert(ThreadType.STATE)
            // A change in either field triggers one onChange call with both current values. For
            // example, going from (1, "a") to (1, "b") rewrites only slot 1 in the resolver but
            // still passes (1, "b").
            return createProperty(
                strategy = strategy,
                skipper = null,
                field1,
                field2
            ) { values ->
                invokeTwo(onChange, values)
            }
        }

        /**
         * InternalState -thread
         */
        @StateThread
        fun <F1, F2, R> composeNonNull(
            field1: (State) -> F1,
            field2: (State) -> F2,
            strategy: ChangeStrategy<R> = ChangeStrategy.Value(),
            onChange: (f1: F1, f2: F2) -> R,
        ): ViewProperty<R> {
            ThreadType.assert(ThreadType.STATE)
            // If either field is null, nothing is computed. For example, (5, null) is skipped, and
            // a following (5, 7) counts as a change in slot 1 and reaches onChange as (5, 7).
            return createProperty(
                strategy = strategy,
                skipper = nullCheck,
                field1,
                field2
            ) { values ->
                invokeTwoNonNull(onChange, values)
            }
        }

        /**
         * InternalState -thread
         */
        @StateThread
        fun <F1, F2, F3, R> compose(
            field1: (State) -> F1,
            field2: (State) -> F2,
            field3: (State) -> F3,
            strategy: ChangeStrategy<R> = ChangeStrategy.Value(),
            onChange: (f1: F1, f2: F2, f3: F3) -> R,
        ): ViewProperty<R> {
            ThreadType.assert(ThreadType.STATE)
            // Argument order fixes the slot indices, with field1 in slot 0 through field3 in slot
            // 2, matching the positional casts in invokeThree.
            return createProperty(
                strategy = strategy,
                skipper = null,
                field1,
                field2,
                field3
            ) { values ->
                invokeThree(onChange, values)
            }
        }

        /**
         * InternalState -thread
         */
        @StateThread
        fun <F1, F2, F3, R> composeNonNull(
            field1: (State) -> F1,
            field2: (State) -> F2,
            field3: (State) -> F3,
            strategy: ChangeStrategy<R> = ChangeStrategy.Value(),
            onChange: (f1: F1, f2: F2, f3: F3) -> R,
        ): ViewProperty<R> {
            ThreadType.assert(ThreadType.STATE)
            // A single null among the three fields suppresses the whole update, even if the other
            // two changed.
            return createProperty(
                strategy = strategy,
                skipper = nullCheck,
                field1,
                field2,
                field3
            ) { values ->
                invokeThreeNonNull(onChange, values)
            }
        }

        /**
         * InternalState -thread
         */
        @StateThread
        fun <F1, F2, F3, F4, R> compose(
            field1: (State) -> F1,
            field2: (State) -> F2,
            field3: (State) -> F3,
            field4: (State) -> F4,
            strategy: ChangeStrategy<R> = ChangeStrategy.Value(),
            onChange: (f1: F1, f2: F2, f3: F3, f4: F4) -> R,
        ): ViewProperty<R> {
            ThreadType.assert(ThreadType.STATE)
            return createProperty(
                strategy = strategy,
                skipper = null,
                field1,
                field2,
                field3,
                field4
            ) { values ->
                invokeFour(onChange, values)
            }
        }

        /**
         * InternalState -thread
         */
        @StateThread
        fun <F1, F2, F3, F4, R> composeNonNull(
            field1: (State) -> F1,
            field2: (State) -> F2,
            field3: (State) -> F3,
            field4: (State) -> F4,
            strategy: ChangeStrategy<R> = ChangeStrategy.Value(),
            onChange: (f1: F1, f2: F2, f3: F3, f4: F4) -> R,
        ): ViewProperty<R> {
            ThreadType.assert(ThreadType.STATE)
            return createProperty(
                strategy = strategy,
                skipper = nullCheck,
                field1,
                field2,
                field3,
                field4
            ) { values ->
                invokeFourNonNull(onChange, values)
            }
        }

        /**
         * InternalState -thread
         */
        @StateThread
        fun <F1, F2, F3, F4, F5, R> compose(
            field1: (State) -> F1,
            field2: (State) -> F2,
            field3: (State) -> F3,
            field4: (State) -> F4,
            field5: (State) -> F5,
            strategy: ChangeStrategy<R> = ChangeStrategy.Value(),
            onChange: (f1: F1, f2: F2, f3: F3, f4: F4, f5: F5) -> R,
        ): ViewProperty<R> {
            ThreadType.assert(ThreadType.STATE)
            return createProperty(
                strategy = strategy,
                skipper = null,
                field1,
                field2,
                field3,
                field4,
                field5
            ) { values ->
                invokeFive(onChange, values)
            }
        }

        /**
         * InternalState -thread
         */
        @StateThread
        fun <F1, F2, F3, F4, F5, R> composeNonNull(
            field1: (State) -> F1,
            field2: (State) -> F2,
            field3: (State) -> F3,
            field4: (State) -> F4,
            field5: (State) -> F5,
            strategy: ChangeStrategy<R> = ChangeStrategy.Value(),
            onChange: (f1: F1, f2: F2, f3: F3, f4: F4, f5: F5) -> R,
        ): ViewProperty<R> {
            ThreadType.assert(ThreadType.STATE)
            return createProperty(
                strategy = strategy,
                skipper = nullCheck,
                field1,
                field2,
                field3,
                field4,
                field5
            ) { values ->
                invokeFiveNonNull(onChange, values)
            }
        }

        /**
         * InternalState -thread
         */
        @StateThread
        fun <F1, F2, F3, F4, F5, F6, R> compose(
            field1: (State) -> F1,
            field2: (State) -> F2,
            field3: (State) -> F3,
            field4: (State) -> F4,
            field5: (State) -> F5,
            field6: (State) -> F6,
            strategy: ChangeStrategy<R> = ChangeStrategy.Value(),
            onChange: (f1: F1, f2: F2, f3: F3, f4: F4, f5: F5, f6: F6) -> R,
        ): ViewProperty<R> {
            ThreadType.assert(ThreadType.STATE)
            return createProperty(
                strategy = strategy,
                skipper = null,
                field1,
                field2,
                field3,
                field4,
                field5,
                field6
            ) { values ->
                invokeSix(onChange, values)
            }
        }

        /**
         * InternalState -thread
         */
        @StateThread
        private fun <R> createProperty(
            strategy: ChangeStrategy<R>,
            skipper: Skipper<Any?>?,
            vararg functions: (State) -> Any?,
            propertyProvider: (values: Array<Any?>) -> R,
        ): ViewPropertyImpl<R> {
            // Every compose variant goes through here: it builds one ComposeBinding from the
            // accessors, registers it and returns that binding's property.
            ThreadType.assert(ThreadType.STATE)
            val binding = ComposeBinding(
                resolver = Resolver(*functions),
                skipper = skipper,
                strategy = strategy,
                propertyProvider = propertyProvider
            )
            // Registration is what makes update drive this property.
            bindings.add(binding)
            return binding.property
        }

        /**
         * Implements (State) -> Unit so it can sit directly in MviBinding's listener list; each
         * state yields at most one property update.
         */
        private class ComposeBinding<State, Value, Result>(
            val resolver: Resolver<State, Value>,
            val skipper: Skipper<Any?>?,
            val strategy: ChangeStrategy<Result>,
            val propertyProvider: (values: Array<Any?>) -> Result
        ) : (State) -> Unit {

            /**
             * Created once per binding and returned to the caller by createProperty; the getter
             * asserts the state thread on every read, including the reads inside invoke.
             */
            @StateThread
            val property = ViewPropertyImpl<Result>()
                get() {
                    ThreadType.assert(ThreadType.STATE)
                    return field
                }

            /**
             * InternalState -thread
             */
            @StateThread
            override fun invoke(state: State) {
                ThreadType.assert(ThreadType.STATE)
                // This must run before the skipper check, because hasChanged also stores the new
                // field values. A skipped state therefore still advances the cache, and a later
                // non-null value is seen as a change.
                val isChanged = resolver.hasChanged(state)
                if (!isChanged) {
                    // Do not change anything
                    return
                }

                val values = resolver.values
                val skipper = skipper
                // values is the resolver's live array, so the skipper sees exactly the fields just
                // stored.
                if (skipper != null && values.any(skipper::matches)) {
                    // Do not change anything
                    return
                }

                val currentValue = property.property()
                val newValue = propertyProvider(values)
                // The new result is compared with what the property holds, not with the fields.
                // onChange can therefore run without a publish when the fields change but the
                // result does not, if the strategy reports no change. For example, a sum over
                // fields (2, 3) and then (3, 2) gives 5 both times.
                val isNewValue = strategy.isChanged(@Suppress("UNCHECKED_CAST") (currentValue as Result), newValue)
                if (isNewValue) {
                    // Update property with the new value
                    property.update(newValue)
                }
            }
        }

        /**
         * Caches the last value each accessor returned and reports whether a new state altered any
         * of them.
         */
        private class Resolver<State, Field>(
            private vararg val accessors: (State) -> Field
        ) {
            /**
             * Slots start as null. The first state always counts as a change, so a field that is
             * null in it is still delivered.
             */
            @StateThread
            val values = Array<Any?>(accessors.size) { null }
                get() {
                    ThreadType.assert(ThreadType.STATE)
                    return field
                }
            /**
             * This per-slot strategy is separate from the binding's own strategy, which only
             * judges the computed result.
             */
            private val strategy = ChangeStrategy.Value<Any?>()

            /**
             * Read and cleared only inside hasChanged, so just one call sees the flag set.
             */
            @StateThread
            private var isFirstState = true

            /**
             * Returns true on the first state or if at least one field differs from its stored value. Changed slots are
             * updated as a side effect.
             */
            @StateThread
            fun hasChanged(state: State): Boolean {
                ThreadType.assert(ThreadType.STATE)
                var hasChanges = isFirstState
                isFirstState = false
                // Every accessor runs on every state with no early exit, so all slots stay current
                // even after the first difference is found.
                for (index in accessors.indices) {
                    val oldValue = values[index]
                    val newValue = accessors[index].invoke(state)
                    // Only changed slots are overwritten. For example, stored [1, "a"] with new
                    // fields (1, "b") writes slot 1 alone and returns true.
                    if (strategy.isChanged(oldValue, newValue)) {
                        values[index] = newValue
                        hasChanges = true
                    }
                }
                return hasChanges
            }
        }

        /**
         * Return true if value matches
         */
        private fun interface Skipper<T> {
            /**
             * A true result for any one field value makes ComposeBinding drop the whole update.
             */
            fun matches(value: T): Boolean
        }

        companion object {

            /**
             * The skipper shared by all the NonNull variants; it matches exactly the null value.
             */
            private val nullCheck = Skipper<Any?> { it == null }

            /**
             * These helpers cast slots to the declared field types by position. The casts are
             * unchecked under type erasure, so a wrong type would only fail where onChange uses
             * the value.
             */
            private inline fun <F1, R> invokeOne(
                field1: (field: F1) -> R,
                values: Array<Any?>
            ): R = field1(values[0] as F1)

            private inline fun <F1, F2, R> invokeTwo(
                field1: (field1: F1, field2: F2) -> R,
                values: Array<Any?>
            ): R = field1(values[0] as F1, values[1] as F2)

            private inline fun <F1, F2, F3, R> invokeThree(
                field1: (field1: F1, field2: F2, field3: F3) -> R,
                values: Array<Any?>
            ): R = field1(values[0] as F1, values[1] as F2, values[2] as F3)

            private inline fun <F1, F2, F3, F4, R> invokeFour(
                field1: (field1: F1, field2: F2, field3: F3, field4: F4) -> R,
                values: Array<Any?>
            ): R = field1(values[0] as F1, values[1] as F2, values[2] as F3, values[3] as F4)

            private inline fun <F1, F2, F3, F4, F5, R> invokeFive(
                field1: (field1: F1, field2: F2, field3: F3, field4: F4, field5: F5) -> R,
                values: Array<Any?>
            ): R = field1(values[0] as F1, values[1] as F2, values[2] as F3, values[3] as F4, values[4] as F5)

            private inline fun <F1, F2, F3, F4, F5, F6, R> invokeSix(
                field1: (field1: F1, field2: F2, field3: F3, field4: F4, field5: F5, field6: F6) -> R,
                values: Array<Any?>
            ): R = field1(values[0] as F1, values[1] as F2, values[2] as F3, values[3] as F4, values[4] as F5, values[5] as F6)

            /**
             * Used by the single-field compose without onChange, so the stored slot value becomes
             * the property value as is.
             */
            private inline fun <R> Array<Any?>.firstValue(): R {
                return this[0] as R
            }

            /**
             * Same body as firstValue; the non-null behaviour comes from the nullCheck skipper,
             * which runs before this is reached.
             */
            private inline fun <R> Array<Any?>.firstValueNonNull(): R {
                return this[0] as R
            }

            /**
             * Same positional casts as the plain helpers; by the time these run, the skipper has
             * already ruled out null in every slot.
             */
            private inline fun <F1, R> invokeOneNonNull(
                field1: (field: F1) -> R,
                values: Array<Any?>
            ): R = field1(values[0] as F1)

            private inline fun <F1, F2, R> invokeTwoNonNull(
                field1: (field1: F1, field2: F2) -> R,
                values: Array<Any?>
            ): R = field1(values[0] as F1, values[1] as F2)

            private inline fun <F1, F2, F3, R> invokeThreeNonNull(
                field1: (field1: F1, field2: F2, field3: F3) -> R,
                values: Array<Any?>
            ): R = field1(values[0] as F1, values[1] as F2, values[2] as F3)

            private inline fun <F1, F2, F3, F4, R> invokeFourNonNull(
                field1: (field1: F1, field2: F2, field3: F3, field4: F4) -> R,
                values: Array<Any?>
            ): R = field1(values[0] as F1, values[1] as F2, values[2] as F3, values[3] as F4)

            private inline fun <F1, F2, F3, F4, F5, R> invokeFiveNonNull(
                field1: (field1: F1, field2: F2, field3: F3, field4: F4, field5: F5) -> R,
                values: Array<Any?>
            ): R = field1(values[0] as F1, values[1] as F2, values[2] as F3, values[3] as F4, values[4] as F5)
        }
    }
}
