/*
 * Writes each message to a database log under the tag and to a tag-bound logger that splits it
 * into chunks.
 */
package ru.am.communications.service

import org.xelevra.dblog.DatabaseLog

import ru.albenix.amru.service.Log

class CompoundLog(private val tag: String,
                  private val dbLog: DatabaseLog) : Log {
    
    private val android = AndroidLog(tag)
    
    override fun log(message: String) {
        android.log(message)
        dbLog.message(tag, message)
    }

    class AndroidLog(private val tag: String) : Log {
        override fun log(message: String) {
            val length = message.length
            var pos = 0
            // Splits into 4000-character chunks: a 9000-character message gives 0–4000, 4000–8000
            // and 8000–9000; an empty one gives none.
            while (pos < length) {
                val nextPos = pos + 4000
                val chunk = message.substring(pos, java.lang.Math.min(length, nextPos))
                logChunk(chunk)
                pos = nextPos
            }
        }

        private fun logChunk(chunk: String) {
        }
    }
}
