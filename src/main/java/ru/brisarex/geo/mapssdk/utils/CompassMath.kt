package ru.brisarex.geo.mapssdk.utils

import android.hardware.SensorManager
import ru.brisarex.geo.data.GravityEvent
import ru.brisarex.geo.data.MagnetometerEvent

object CompassMath {

    /**
     * The device's heading in degrees (0 is magnetic north, clockwise) from one magnetometer and one
     * gravity reading; NaN when the readings give no rotation (e.g. free fall).
     */
    fun angle(magnetometer: MagnetometerEvent, gravity: GravityEvent): Float {
        val rotation = FloatArray(9)
        val ok = SensorManager.getRotationMatrix(
            rotation,
            null,
            floatArrayOf(gravity.x, gravity.y, gravity.z),
            floatArrayOf(magnetometer.x, magnetometer.y, magnetometer.z)
        )
        if (!ok) return Float.NaN
        val orientation = FloatArray(3)
        SensorManager.getOrientation(rotation, orientation)
        return Math.toDegrees(orientation[0].toDouble()).toFloat()
    }
}
