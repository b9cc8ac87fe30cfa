package clearnet

import clearnet.error.ClearNetworkException
import clearnet.model.PostParams
import java.util.concurrent.atomic.AtomicLong

/**
 * One request on its way through the invocation blocks. Each block gets a [Promise] and answers
 * through it: with a result, an error, or the block to go on with.
 */
class CoreTask internal constructor(
    val postParams: PostParams,
    private val flow: Flow
) {
    /** How a task moves on: [Core] runs the blocks and delivers. */
    internal interface Flow {
        fun move(task: CoreTask, from: InvocationBlockType, hasResult: Boolean)
        fun moveTo(task: CoreTask, block: InvocationBlockType)
        fun deliver(task: CoreTask, result: Result)
    }

    open class Result

    class SuccessResult(val result: Any?, val plainResult: String?) : Result()

    class ErrorResult(val error: ClearNetworkException?) : Result()

    val id: Long = ids.incrementAndGet()
    val startTime: Long = System.currentTimeMillis()

    val requestKey: String
        get() = postParams.cacheKey

    val requestIdentifier: String
        get() = postParams.requestTypeIdentifier

    @Volatile
    var lastResult: SuccessResult = SuccessResult(null, null)
        private set

    @Volatile
    var lastErrorResult: ErrorResult = ErrorResult(null)
        private set

    @Volatile
    var isDelivered = false
        private set

    fun deliver(result: Result) {
        if (isDelivered) return
        isDelivered = true
        flow.deliver(this, result)
    }

    fun promise(): Promise = Promise()

    inner class Promise internal constructor() {
        val taskRef: CoreTask
            get() = this@CoreTask

        /** Goes on after [from] as after a result. */
        fun next(from: InvocationBlockType) = flow.move(this@CoreTask, from, true)

        /** Goes on after [from] as after an error, without one. */
        fun skip(from: InvocationBlockType) = flow.move(this@CoreTask, from, false)

        fun setResult(result: Any?, plainResult: String?, from: InvocationBlockType) {
            lastResult = SuccessResult(result, plainResult)
            flow.move(this@CoreTask, from, true)
        }

        fun setError(error: ClearNetworkException?, from: InvocationBlockType) {
            lastErrorResult = ErrorResult(error)
            flow.move(this@CoreTask, from, false)
        }

        /** Setting it goes on with that block, whatever the strategy says. */
        var nextIndex: InvocationBlockType? = null
            set(value) {
                field = value
                if (value != null) flow.moveTo(this@CoreTask, value)
            }
    }

    private companion object {
        val ids = AtomicLong()
    }
}
