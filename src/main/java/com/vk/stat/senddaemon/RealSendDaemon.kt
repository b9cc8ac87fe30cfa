/*
 * start creates one dispatch thread, binds each initial task to it and schedules it; stop discards
 * the thread, so start may be called again.
 */
package com.vk.stat.senddaemon

class RealSendDaemon(private val tasks: ArrayList<SendTask>) : SendDaemon {

    private var dispatchThread: DispatchThread? = null

    override fun isStarted() = dispatchThread != null

    override fun start() {
        if (dispatchThread != null) {
            throw IllegalStateException("SendDaemon is already started")
        }

        dispatchThread = DispatchThread("VKStatsSendThread", Thread.NORM_PRIORITY)

        for (task in tasks) {
            addTask(task)
        }
    }

    override fun stop() {
        dispatchThread?.stop()
        dispatchThread = null
    }

    override fun addTask(task: SendTask) {
        // Before start, dispatchThread is null, so execute schedules nothing.
        task.dispatchThread = dispatchThread
        task.execute()
    }
}
