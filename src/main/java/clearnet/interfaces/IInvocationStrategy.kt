/*
 * Describes a strategy as a map from block type to a Decision, plus string metadata. Each Decision
 * names the blocks that follow when a result exists and the blocks that follow on error.
 */
package clearnet.interfaces

import clearnet.InvocationBlockType

interface IInvocationStrategy {
    val algorithm: Map<InvocationBlockType, Decision>
    val metaData: Map<String, String>

    /**
     * The onError list defaults to empty, so a Decision built from results alone has no error
     * follow-ups.
     */
    class Decision(
        private val onResult: Array<InvocationBlockType>,
        private val onError: Array<InvocationBlockType> = arrayOf()
    ) {
        constructor(onResult: Array<InvocationBlockType>, onError: InvocationBlockType) : this(
            onResult,
            arrayOf(onError)
        )

        constructor(onResult: InvocationBlockType, onError: InvocationBlockType) : this(
            arrayOf(onResult),
            arrayOf(onError)
        )

        // In this single-type form onError stays empty, so get(false) returns an empty array.
        constructor(onResult: InvocationBlockType) : this(arrayOf(onResult))

        // Picks a list by hasResult: Decision(A, B).get(true) returns [A], and get(false) returns
        // [B].
        fun get(hasResult: Boolean) = if (hasResult) onResult else onError
    }
}
