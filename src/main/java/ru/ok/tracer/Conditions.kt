/*
 * Holds a list of Condition rules that is never changed in place, picks the rule that fires for a
 * start event, and reads or writes the list to a binary stream. Both append methods return a new
 * Conditions and leave this one as it is. The stream holds a version int and a count int. Each
 * condition then follows as tag, probability, start event, interesting event and duration, plus
 * the tag limit when the version is 1.
 */
package ru.ok.tracer

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import ru.ok.tracer.utils.testProbability

class Conditions(private val conditions : List<Condition> = emptyList()) {
    fun append(condition: Condition): Conditions {
        return Conditions(conditions + condition)
    }

    fun append(conditions: List<Condition>): Conditions {
        return Conditions(this.conditions + conditions)
    }

    /**
     * Walks the list in order and returns the first condition whose start event matches and whose
     * testProbability call returns true. A match that fails its test is skipped, and null means no
     * condition fired.
     */
    fun getActiveCondition(startEvent: String): Condition? {
        for(condition in conditions) {
            if(condition.startEvent == startEvent && testProbability(condition.probability)) {
                return condition
            }
        }
        return null
    }

    companion object {
        @Throws(IOException::class)
        fun read(inStream: DataInputStream): Conditions {
            val conditions = mutableListOf<Condition>()
            val version = inStream.readInt()
            val conditionsCount = inStream.readInt()

            if(conditionsCount > 0) {
                for(i in 0 until conditionsCount) {

                    val tag = inStream.readUTF()
                    val probability = inStream.readLong()
                    val startEvent = inStream.readUTF()
                    val interestingEvent = inStream.readUTF()
                    val interestingDuration = inStream.readLong()
                    // Streams with any other version carry no tag limit field, so their conditions
                    // get -1.
                    val tagLimit = if(version == 1) inStream.readInt() else -1

                    conditions.add(Condition(tag, tagLimit, probability = probability, startEvent = startEvent, interestingEvent = interestingEvent, interestingDuration = interestingDuration))
                }
            }

            return Conditions(conditions)
        }

        @Throws(IOException::class)
        fun write(outStream: DataOutputStream, value: Conditions) {
            val conditions = value.conditions
            val version = 1
            outStream.writeInt(version)

            val conditionsCount = conditions.size
            outStream.writeInt(conditionsCount)

            if(conditionsCount > 0) {
                conditions.forEach {
                    outStream.writeUTF(it.tag)
                    outStream.writeLong(it.probability)
                    outStream.writeUTF(it.startEvent)
                    outStream.writeUTF(it.interestingEvent)
                    outStream.writeLong(it.interestingDuration)
                    outStream.writeInt(it.tagLimit)
                }
            }

        }
    }
}
