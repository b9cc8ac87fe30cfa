/*
 * Implements ParserStrategy by handing each stage to a supplied lambda, so a strategy can be built
 * without subclassing.
 */
package com.vk.api.sdk

class SimpleParserStrategy<I, M, R>(
    private val getBlock: () -> I,
    private val beforeBlock: (input: I) -> M,
    private val afterBlock: (input: I, middle: M, result: VKResponse<R>) -> Unit = { _, _, _ -> }
) : ParserStrategy<I, M, R> {
    override fun get(): I = getBlock()

    override fun before(input: I): M = beforeBlock(input)

    // Does nothing when no afterBlock was passed to the constructor.
    override fun after(input: I, middle: M, result: VKResponse<R>) {
        afterBlock(input, middle, result)
    }
}
