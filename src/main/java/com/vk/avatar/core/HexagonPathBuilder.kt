/*
 * Builds a closed hexagon Path with rounded corners, centered on (centerX, centerY). build passes
 * generatePolygonInternal six sides, a square of side 2·radius, a doubled corner radius and a
 * fixed tilt. It then measures the path's bounds and shifts the path so that their center lands on
 * the requested point.
 */
package com.vk.avatar.core

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import androidx.compose.runtime.internal.StabilityInferred
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

@StabilityInferred(parameters = 1)
class HexagonPathBuilder(
    private val centerX: Float,
    private val centerY: Float,
    private val radius: Float,
    private val cornerRadius: Float,
) {
    companion object {
        private fun computeVertex(index: Int, sides: Int, origin: PointF, side: Float, angleOffset: Float): PointF {
            val translate = PointF(origin.x + side / 2f, origin.y + side / 2f)
            // Vertices lie on a circle of radius side/2 around the square's center, where origin
            // is its top-left corner. An angle of 0 points straight up because y subtracts cos,
            // and the added π puts vertex 0 below the center when angleOffset is 0.
            val angle: Double = angleOffset + Math.PI + 2 * index * Math.PI / sides
            val radius = side / 2
            val x = (translate.x + radius * sin(angle)).toFloat()
            val y = (translate.y - radius * cos(angle)).toFloat()
            return PointF(x, y)
        }

        fun generatePolygonInternal(
            sides: Int,
            origin: PointF,
            squareSide: Float,
            cornerRadius: Float,
            tilt: Float,
        ): Path {
            val p = Path()
            val outerRadius = squareSide / 2
            val internalAngle = Math.PI / sides
            val side1 = 2 * outerRadius * sin(internalAngle)
            val side2 = cornerRadius * tan(internalAngle)
            val q = side2 / side1
            // q is the fraction of each edge cut off by a corner's tangent point, and r equals 1 -
            // q; for example, a square side of 100 and corner radius 10 give side1 50, side2 ≈
            // 5.77, q ≈ 0.115 and r ≈ 0.885.
            val r = 1 - 2 * side2 / side1 + q
            var a: PointF? = null
            var b: PointF = computeVertex(0, sides, origin, squareSide, tilt)
            // The loop runs sides + 1 times so the last pass rounds the corner at vertex 0 and
            // ends on the starting point; with cornerRadius 0, q is 0 and p2 is the vertex itself,
            // so corners stay sharp.
            for (i in 1..sides + 1) {
                a = b
                b = computeVertex(i, sides, origin, squareSide, tilt)
                val p1 = PointF((a.x + q * (b.x - a.x)).toFloat(), (a.y + q * (b.y - a.y)).toFloat())
                val p2 = PointF((a.x + r * (b.x - a.x)).toFloat(), (a.y + r * (b.y - a.y)).toFloat())
                when {
                    i == 1 ->
                        p.moveTo(p1.x, p1.y)
                    cornerRadius > 0 ->
                        p.quadTo(a.x, a.y, p1.x, p1.y)
                }
                if (i != sides + 1) p.lineTo(p2.x, p2.y)
            }
            p.close()
            return p
        }
    }

    fun build(): Path {
        val path = generatePolygonInternal(
            6,
            PointF(centerX, centerY),
            radius * 2f,
            cornerRadius * 2f,
            2.88f,
        )
        val rectF = RectF()
        path.computeBounds(rectF, true)
        // The origin was handed in as the center but treated as the square's top-left corner, so
        // this translation moves the shape back onto the center.
        val x = centerX - rectF.centerX()
        val y = centerY - rectF.centerY()
        val matrix = Matrix()
        matrix.postTranslate(x, y)
        path.transform(matrix)
        return path
    }
}
