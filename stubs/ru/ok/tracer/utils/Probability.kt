// Stand-in for OK Tracer (ru.ok.tracer, the maker's crash and performance SDK): reports go to the Android log; nothing is uploaded.
package ru.ok.tracer.utils

import kotlin.random.Random

/**
 * True once in probability draws (1 or less: always).
 */
fun testProbability(probability: Long): Boolean = probability <= 1L || Random.nextLong(probability) == 0L
