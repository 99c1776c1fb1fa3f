/*
 * Holds a 2D vector as dx and dy, together with a cached length and unit vector that setVector
 * recomputes on every change; setFromPoints feeds it the difference of two points. getUnitVector
 * returns the same PointF each time, updated in place. Angles come from the dot product over the
 * product of both lengths, so they are unsigned, and the sign helpers give the side.
 */
package com.syvonix.lib.applet.canvas.vector

import android.graphics.PointF
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.pow
import kotlin.math.sqrt

class VectorLine {

    private var dx = 0f
    private var dy = 0f
    private var length = 0f
    private val unitVector = PointF()

    fun getLength(): Float {
        return length
    }

    fun getUnitVector(): PointF {
        return unitVector
    }

    // Ratio between dx and dy is the slope
    fun getDx(): Float {
        return dx
    }

    fun getDy(): Float {
        return dy
    }

    constructor(dx: Float, dy: Float) {
        setVector(dx, dy)
    }

    constructor() : this(0f, 0f)

    /**
     * Dividing dx by its absolute value yields -1 or 1, and zero is handled first; for example, dx
     * = -3.5 gives -1.
     */
    fun getSignX(): Int {
        return if (getDx() == 0f) {
            0
        } else (getDx() / abs(getDx())).toInt()
    }

    fun getSignY(): Int {
        return if (getDy() == 0f) {
            0
        } else (getDy() / abs(getDy())).toInt()
    }

    override fun toString(): String {
        return "VectorLineF(x=${getDx()}, y=${getDy()})"
    }

    private fun computeLength(): Float {
        return sqrt(getDx().pow(2) + getDy().pow(2))
    }

    fun setVector(dx: Float, dy: Float) {
        this.dx = dx
        this.dy = dy
        this.length = computeLength()

        this.unitVector.set(dx / getLength(), dy / getLength())
    }

    fun dotProduct(line: VectorLine): Float {
        return getDx() * line.getDx() + getDy() * line.getDy()
    }

    /**
     * acos of the cosine gives radians in [0, π] whatever the turn direction. For example, (1, 0)
     * and (0, 2) have a dot product of 0, so the result is π/2.
     */
    fun angleBetween(line: VectorLine): Float {
        return acos(dotProduct(line) / (this.computeLength() * line.computeLength()))
    }

    fun setFromPoints(from: PointF, to: PointF) {
        setVector(to.x - from.x, to.y - from.y)
    }

    fun angleBetweenDegrees(line: VectorLine): Float {
        return Math.toDegrees(angleBetween(line).toDouble()).toFloat()
    }
}
