/*
 * Collects one benchmark payload through data() and saves it to Stat as a StatBenchmark, using the
 * importance flag given to the constructor.
 */
package com.vk.stat.model.builders

import com.vk.stat.Stat
import com.vk.stat.model.StatBenchmark
import com.vk.stat.scheme.SchemeStat

class BenchmarkEventBuilder(val important: Boolean = false) {

    private var benchmarkInfo: SchemeStat.EventBenchmarkMain.Payload? = null

    fun data(info: SchemeStat.EventBenchmarkMain.Payload): BenchmarkEventBuilder {
        this.benchmarkInfo = info
        return this
    }

    /** The same as [save], under the name the other builders use. */
    fun buildAndSend() = save()

    /**
     * Throws IllegalArgumentException with the message "data is null" when data() was never
     * called.
     */
    fun save() {
        Stat.save(
            StatBenchmark(
                event = requireNotNull(benchmarkInfo) { "data is null" }
            ),
            important
        )
    }
}
