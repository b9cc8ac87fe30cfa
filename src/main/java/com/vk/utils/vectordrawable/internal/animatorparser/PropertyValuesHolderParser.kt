/*
 * Builds a PropertyValuesHolder from the current element of an animator XML parser. read fetches
 * the property name, both endpoints and the declared type, and settles on an effective type. It
 * then makes a path-morphing holder, a float holder or an int holder, and adds an ArgbEvaluator
 * for colours. Path holders interpolate through the private PathDataEvaluator, which keeps a
 * reusable node buffer.
 */
package com.vk.utils.vectordrawable.internal.animatorparser

import android.animation.ArgbEvaluator
import android.animation.PropertyValuesHolder
import android.animation.TypeEvaluator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.XmlResourceParser
import android.view.InflateException
import androidx.core.graphics.PathParser

internal class PropertyValuesHolderParser(
    private val context: Context
) {
    /**
     * Returns null when a path type has no Path endpoint, or when a non-float type has neither
     * endpoint. Throws InflateException when two path endpoints cannot be morphed into each other.
     */
    @SuppressLint("Recycle")
    fun read(parser: XmlResourceParser): PropertyValuesHolder? {
        val propertyName = AnimatorAttributeGetter.PropertyName.get(context, parser)

        val valueFrom = AnimatorAttributeGetter.ValueFrom.get(context, parser)
        val valueTo = AnimatorAttributeGetter.ValueTo.get(context, parser)
        var valueType = AnimatorAttributeGetter.ValueType.get(context, parser)

        // A colour endpoint overrides the declared type, so a colour with no valueType still
        // animates as ARGB. The 0 inside the marker is never read; only the subtype matters. With
        // no declared type and no colour, values default to float.
        if (valueFrom is AnimatorValue.Color || valueTo is AnimatorValue.Color) {
            valueType = AnimatorValue.Color(0)
        } else {
            if (valueType is AnimatorValue.Undefined) {
                valueType = AnimatorValue.FloatNumber(0f)
            }
        }

        val isValueTypeFloat = valueType is AnimatorValue.FloatNumber
        val isPathType = valueType is AnimatorValue.Path

        var returnValue: PropertyValuesHolder? = null

        if (isPathType) {
            val nodesFrom = valueFrom.toPathNodes()
            val nodesTo = valueTo.toPathNodes()
            //no pathData to animate
            if (nodesFrom == null && nodesTo == null) {
                return null
            }
            if (nodesFrom != null) {
                // Each holder gets its own evaluator because the evaluator mutates a cached node
                // array while animating.
                val evaluator = PathDataEvaluator()
                if (nodesTo != null) {
                    // Morphing needs matching commands: M0,0 L10,10 can morph into M5,5 L20,0, but
                    // not into a path with an extra curve.
                    if (!PathParser.canMorph(nodesFrom, nodesTo)) {
                        throw InflateException(
                            "Can't morph from " + (valueFrom as? AnimatorValue.Path)?.value + " to " + (valueTo as? AnimatorValue.Path)?.value
                        )
                    }
                    returnValue = PropertyValuesHolder.ofObject(propertyName, evaluator, nodesFrom, nodesTo)
                } else {
                    // A single node array acts as the end value; the start is read from the target
                    // property when the animation begins.
                    returnValue = PropertyValuesHolder.ofObject(propertyName, evaluator, nodesFrom)
                }
            } else {
                // pathFrom == null && pathTo != null
                returnValue = PropertyValuesHolder.ofObject(propertyName, PathDataEvaluator(), nodesTo)
            }
        } else {
            //check type argb
            val evaluateArgb = valueType is AnimatorValue.Color

            if (isValueTypeFloat) {
                when {
                    valueFrom != null -> {
                        val valueFromFloat = (valueFrom as AnimatorValue.FloatNumber).value
                        returnValue = if (valueTo != null) {
                            PropertyValuesHolder.ofFloat(propertyName, valueFromFloat, (valueTo as AnimatorValue.FloatNumber).value)
                        } else {
                            PropertyValuesHolder.ofFloat(propertyName, valueFromFloat)
                        }
                    }
                    else -> {
                        // A float holder with only valueTo uses the single-value form, like the
                        // int branch below, so the start comes from the target.
                        returnValue = PropertyValuesHolder.ofFloat(propertyName, (valueTo as AnimatorValue.FloatNumber).value)
                    }
                }
            } else {
                when {
                    valueFrom != null -> {
                        // Colour and plain integer endpoints both feed ofInt; the evaluator set
                        // below decides how they blend.
                        val valueFromInt = if (valueFrom is AnimatorValue.Color) {
                            valueFrom.value
                        } else {
                            (valueFrom as AnimatorValue.IntNumber).value
                        }
                        returnValue = if (valueTo != null) {
                            val valueToInt = if (valueTo is AnimatorValue.Color) {
                                valueTo.value
                            } else {
                                (valueTo as AnimatorValue.IntNumber).value
                            }
                            PropertyValuesHolder.ofInt(propertyName, valueFromInt, valueToInt)
                        } else {
                            PropertyValuesHolder.ofInt(propertyName, valueFromInt)
                        }
                    }
                    // Only valueTo is present, so the same single-value form is used. If both
                    // endpoints are missing, returnValue stays null.
                    valueTo != null -> {
                        val valueToInt = if (valueTo is AnimatorValue.Color) {
                            valueTo.value
                        } else {
                            (valueTo as AnimatorValue.IntNumber).value
                        }
                        returnValue = PropertyValuesHolder.ofInt(propertyName, valueToInt)
                    }
                }
            }

            // ArgbEvaluator blends alpha, red, green and blue separately, whereas plain int
            // interpolation would blend the packed number.
            if (returnValue != null && evaluateArgb) {
                returnValue.setEvaluator(ArgbEvaluator())
            }
        }

        return returnValue
    }

    /**
     * Parses a Path endpoint into nodes; any other subtype or null yields null.
     */
    private fun AnimatorValue<*>?.toPathNodes() =
        (this as? AnimatorValue.Path)?.value?.let { PathParser.createNodesFromPathData(it) }

    /**
     * nodes is a scratch buffer reused across frames, so evaluate allocates only when the start
     * array's structure changes.
     */
    private class PathDataEvaluator(
        private var nodes: Array<PathParser.PathDataNode>? = null
    ) : TypeEvaluator<Array<PathParser.PathDataNode>> {
        override fun evaluate(
            fraction: Float,
            startArray: Array<PathParser.PathDataNode>?,
            endArray: Array<PathParser.PathDataNode>?
        ): Array<PathParser.PathDataNode> {
            if (!PathParser.canMorph(startArray, endArray)) {
                throw IllegalArgumentException("Can't interpolate between two incompatible pathData")
            }

            // The buffer is deep-copied from startArray on first use or when its shape no longer
            // matches. This keeps interpolation from writing into the holder's own keyframe
            // arrays.
            if (!PathParser.canMorph(nodes, startArray)) {
                nodes = PathParser.deepCopyNodes(requireNotNull(startArray))
            }

            val nodesNN = requireNotNull(nodes)

            // Each node's parameters are overwritten in place by linear interpolation: a parameter
            // going from 0 to 8 at fraction 0.25 becomes 2.
            for (i in requireNotNull(startArray).indices) {
                if (endArray != null) {
                    nodesNN[i].interpolatePathDataNode(startArray[i], endArray[i], fraction)
                }
            }

            // The same array is returned every frame, so its contents change on the next evaluate
            // call.
            return nodesNN
        }
    }
}
