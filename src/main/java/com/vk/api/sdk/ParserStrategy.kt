/*
 * Defines a three-stage parse around the input that get returns.
 */
package com.vk.api.sdk

interface ParserStrategy<I, M, R> {
    fun get(): I
    fun before(input: I): M
    fun after(input: I, middle: M, result: VKResponse<R>)

    /**
     * Calls get, before, the block and then after, and returns the block's response; an exception
     * skips after.
     */
    fun parse(block: (M) -> VKResponse<R>): VKResponse<R> {
        val input = get()
        val middle = before(input)
        val response = block(middle)
        after(input, middle, response)
        return response
    }

}
