/*
 * Combines several strategies into one lookup by merging their algorithm maps and metadata in
 * array order. Later strategies overwrite earlier entries with the same key. Decisions are fixed
 * after construction, while metadata stays mutable through synchronized get and set.
 */
package clearnet.model

import clearnet.InvocationBlockType
import clearnet.InvocationStrategy
import clearnet.interfaces.IInvocationStrategy

class MergedInvocationStrategy(strategies: Array<InvocationStrategy>) {
    private val algorithm: Map<InvocationBlockType, IInvocationStrategy.Decision>

    private val metaData: MutableMap<String, String> = mutableMapOf()

    init {
        val algorithmMutableMap = mutableMapOf<InvocationBlockType, IInvocationStrategy.Decision>()
        val metaDataMutableMap = mutableMapOf<String, String>()
        // If the first and second strategies both map the same block type, the second strategy's
        // Decision wins.
        strategies.forEach { s ->
            algorithmMutableMap.putAll(s.algorithm)
            metaDataMutableMap.putAll(s.metaData)
        }
        algorithm = algorithmMutableMap
        metaData.putAll(metaDataMutableMap)
    }

    /**
     * A block type with no entry yields a Decision with both lists empty, so get returns an empty
     * array for either outcome.
     */
    fun get(index: InvocationBlockType): IInvocationStrategy.Decision = algorithm[index]
        ?: IInvocationStrategy.Decision(arrayOf(), arrayOf())

    @Synchronized
    operator fun get(key: String): String? = metaData[key]

    @Synchronized
    operator fun set(key: String, value: String?) {
        // Setting null removes the key, so a later get for that key returns null.
        if (value == null) metaData.remove(key) else metaData.put(key, value)
    }
}
