/*
 * After each run, whether the sender succeeded or threw, reschedules itself on the same thread
 * after delayMs.
 */
package com.vk.stat.senddaemon

class RecurringSendTask(
        important: Boolean,
        delayMs: Long,
        sender: (Boolean) -> Unit
) : SendTask(important, delayMs, sender) {

    override fun run() {
        try {
            sender.invoke(important)
        } catch (ignored: Throwable) {
            execute()
            return
        }
        execute()
    }
}
