/*
 * Calls the sender once with its importance flag, swallows any Throwable and never reschedules.
 */
package com.vk.stat.senddaemon

class OneTimeTask(
        important: Boolean,
        delayMs: Long,
        sender: (Boolean) -> Unit
) : SendTask(important, delayMs, sender) {

    override fun run() {
        try {
            sender.invoke(important)
        } catch (ignored: Throwable) { }
    }
}
