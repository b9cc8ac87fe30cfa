/*
 * Declares starting, stopping and adding tasks for a send daemon; EmptySendDaemon only tracks the
 * started flag and drops every added task.
 */
package com.vk.stat.senddaemon

interface SendDaemon {

    fun isStarted(): Boolean

    fun start()

    fun stop()

    fun addTask(task: SendTask)

    class EmptySendDaemon : SendDaemon {

        private var started: Boolean = false

        override fun isStarted(): Boolean {
            return started
        }

        override fun start() {
            started = true
        }

        override fun stop() {
            started = false
        }

        override fun addTask(task: SendTask) {
            // stub
        }
    }
}
