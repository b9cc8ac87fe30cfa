// Stand-in for Google Fit's Field (play-services-fitness): the step and distance value fields.
package com.google.android.gms.fitness.data

class Field private constructor(val name: String) {

    companion object {
        @JvmField val FIELD_STEPS = Field("steps")
        @JvmField val FIELD_DISTANCE = Field("distance")
    }
}
