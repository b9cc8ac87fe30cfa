// Stand-in for dblog (org.xelevra.dblog): keeps the last lines of each tag in memory and streams them.
package org.xelevra.dblog

import android.content.Context
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A log of tagged lines, at most maxRows per tag, kept while the process lives. Lines are taken only
 * while enabled.
 */
class DatabaseLog(context: Context, private val maxRows: Int) {

    var isEnabled: Boolean = false

    private val rows = HashMap<String, ArrayDeque<LogMessage>>()
    private val updates = PublishSubject.create<Pair<String, List<LogMessage>>>()

    fun message(tag: String, message: String) {
        if (!isEnabled) return
        val row = LogMessage(tag, message, System.currentTimeMillis())
        synchronized(rows) {
            val list = rows.getOrPut(tag) { ArrayDeque() }
            list.addLast(row)
            while (list.size > maxRows) {
                list.removeFirst()
            }
        }
        updates.onNext(tag to listOf(row))
    }

    /**
     * The lines of tag so far, then each new line as it comes; an empty list means the log was cleared.
     */
    fun getLog(tag: String): Observable<List<LogMessage>> = Observable.defer {
        val current = synchronized(rows) { rows[tag]?.toList().orEmpty() }
        updates.filter { it.first == tag }.map { it.second }.startWith(current)
    }

    /**
     * The tags that have lines, now and after each change.
     */
    val tags: Observable<List<String>>
        get() = Observable.defer {
            val current = synchronized(rows) { rows.keys.sorted() }
            updates.map { synchronized(rows) { rows.keys.sorted() } }.startWith(current)
        }

    fun clear(tag: String) {
        synchronized(rows) { rows.remove(tag) }
        updates.onNext(tag to emptyList())
    }
}
