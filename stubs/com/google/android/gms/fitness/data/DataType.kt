// Stand-in for Google Fit's DataType (play-services-fitness): the step and distance types the step counter reads.
package com.google.android.gms.fitness.data

class DataType private constructor(val name: String) {

    override fun equals(other: Any?): Boolean = other is DataType && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name

    companion object {
        @JvmField val TYPE_STEP_COUNT_DELTA = DataType("com.google.step_count.delta")
        @JvmField val TYPE_DISTANCE_DELTA = DataType("com.google.distance.delta")
        @JvmField val AGGREGATE_STEP_COUNT_DELTA = DataType("com.google.step_count.delta.aggregate")
        @JvmField val AGGREGATE_DISTANCE_DELTA = DataType("com.google.distance.delta.aggregate")
    }
}
