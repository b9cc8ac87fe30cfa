package ru.brisarex.geo.mapssdk.map.webview.merge

import java.util.LinkedList
import java.util.Queue
import ru.brisarex.geo.mapssdk.map.webview.js.ScriptCommand

/**
 * Класс обработчик очереди команд
 */
class CommandQueueMerger {
    /**
     * Сливает новую команду с командами очереди
     * @return новую очередь команд
     */
    fun mergeQueue(
        queue: Queue<ScriptCommand>,
        newCommand: ScriptCommand,
    ): Queue<ScriptCommand> {
        var merged = false
        val intermediateList = queue.mapIndexed { index, command ->
            // поглотить новую команду может только последняя команда очереди
            if (index != queue.size - 1) return@mapIndexed command
            val mergedCommand = command.mergeWith(newCommand)
            merged = mergedCommand != command
            mergedCommand
        }
        val newQueue = LinkedList(intermediateList)
        // Only the last queued command may absorb the new one. If it doesn't, or
        // the queue is empty, the new command is appended at the end.
        if (!merged) {
            newQueue.add(newCommand)
            newQueue.distinct()
        }
        return newQueue
    }
}
