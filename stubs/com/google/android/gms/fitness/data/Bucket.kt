// Stand-in for Google Fit's read results (play-services-fitness): buckets of data sets of data points.
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

class Bucket(private val startTimeMs: Long, val dataSets: List<DataSet>) {
    fun getStartTime(unit: TimeUnit): Long = unit.convert(startTimeMs, TimeUnit.MILLISECONDS)
}

class DataSet(val dataType: DataType, val dataPoints: List<DataPoint>)

class DataPoint(private val values: Map<String, Value>, val originalDataSource: DataSource) {
    fun getValue(field: Field): Value = values[field.name] ?: Value(0f)
}

class DataSource(val streamName: String)

class Value(private val number: Float) {
    fun asInt(): Int = number.toInt()

    fun asFloat(): Float = number
}
