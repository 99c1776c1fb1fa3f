package com.syvonix.lib.applet.canvas.vector

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.sin
import kotlin.math.tan

/**
 * Custom path class that help build some common paths easily(ex: rounded corner rects)
 */
class AnchorPath : Path() {

    /**
     * Switching between these directions gives nested rects opposite windings, so under the
     * default winding fill an inner rect can cut a hole in an outer one.
     */
    companion object {
        private val directions = arrayOf(Path.Direction.CW, Path.Direction.CCW)
    }

    /**
     * Index of the direction used by the next rect added with addAlternatingRect
     */
    private var directionIndex = 0
    private val anchorPointF = PointF()

    /**
     * After a contour is closed, the next alternating rect starts clockwise again.
     */
    override fun close() {
        super.close()
        directionIndex = 0
    }

    /**
     * Each drawing override stores its end point as the anchor that addRoundedCorner starts from.
     */
    override fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        super.cubicTo(x1, y1, x2, y2, x3, y3)
        anchorPointF.set(x3, y3)
    }

    override fun lineTo(x: Float, y: Float) {
        super.lineTo(x, y)
        anchorPointF.set(x, y)
    }

    override fun moveTo(x: Float, y: Float) {
        super.moveTo(x, y)
        anchorPointF.set(x, y)
    }

    override fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        super.quadTo(x1, y1, x2, y2)
        anchorPointF.set(x2, y2)
    }

    override fun reset() {
        super.reset()
        directionIndex = 0
    }

    /**
     * One calculator is reused for every corner, so its getters reflect only the latest
     * computeArc.
     */
    private val arc = ArcTo(this)

    /**
     * Add a rounded corner between the segment from the current anchor point to the corner
     * and the segment from the corner to the middle point
     *
     * @param startX corner point where the first segment ends and the second begins
     * @param startY corner point where the first segment ends and the second begins
     * @param middleX end point of the second segment
     * @param middleY end point of the second segment
     * @param radius radius of the arc
     */
    fun addRoundedCorner(startX: Float, startY: Float, middleX: Float, middleY: Float, radius: Float) {
        // Precondition: the anchor and the middle point differ from the corner and don't lie in
        // the same direction from it, otherwise a zero-length vector or zero angle gives NaN or
        // infinite distances.
        arc.computeArc(startX, startY, middleX, middleY, radius)
        // The straight part of the first segment stops at the tangent point, where the arc takes
        // over.
        lineTo(arc.getTangentStart().x, arc.getTangentStart().y)
        arcTo(arc.getBounds(), arc.getStartAngle(), arc.getSweepAngle(), false)
        // arcTo is not overridden here, so the anchor is moved to the arc's end by hand for the
        // next corner.
        anchorPointF.set(arc.getTangentEnd())
    }

    /**
     * Add rect with the alternating direction
     * @param rectF rect bounds
     */
    fun addAlternatingRect(rectF: RectF) {
        super.addRect(rectF, directions[directionIndex])
        directionIndex = (directionIndex + 1) % directions.size
    }

    private class ArcTo(private val path: AnchorPath) {

        private var startAngle = 0f
        private var sweepAngle = 0f

        private val anchorPoint = PointF()

        private val startPoint = PointF()
        private val middlePoint = PointF()

        private val center = PointF()

        private val tangentStart = PointF()
        private val tangentEnd = PointF()

        private val anchorLine = VectorLine()
        private val middleLine = VectorLine()
        private val bisector = VectorLine()
        private val centerOffset = VectorLine()
        private val startOffset = VectorLine()
        private val endOffset = VectorLine()

        private val bounds = RectF()

        fun getStartAngle() = startAngle
        fun getSweepAngle() = sweepAngle
        fun getTangentStart() = tangentStart
        fun getTangentEnd() = tangentEnd
        fun getBounds() = bounds

        /**
         * For a 90° corner and radius 10, the half angle is π/4, the center lies about 14.14 from
         * the corner and each tangent point lies 10 along its segment.
         */
        fun computeArc(startX: Float, startY: Float, middleX: Float, middleY: Float, radius: Float) {

            // Path anchor point
            anchorPoint.set(path.anchorPointF.x, path.anchorPointF.y)

            // Points to build a shape of a triangle
            startPoint.set(startX, startY)
            middlePoint.set(middleX, middleY)

            // Vectors from the corner to the anchor point and to the middle point
            anchorLine.setFromPoints(startPoint, anchorPoint)
            // Both vectors point away from the corner, so the tangent points lie along them.
            middleLine.setFromPoints(startPoint, middlePoint)

            // Vector sum
            bisector.setVector(anchorLine.getDx() + middleLine.getDx(), anchorLine.getDy() + middleLine.getDy())

            // Angle B
            val angleB = anchorLine.angleBetween(middleLine) / 2

            // Length p - c
            val hp = radius / sin(angleB)

            // Length p - t
            val tp = radius / tan(angleB)

            // Center anchor
            centerOffset.setVector(bisector.getUnitVector().x * hp, bisector.getUnitVector().y * hp)
            center.set(startPoint.x + centerOffset.getDx(), startPoint.y + centerOffset.getDy())

            // Tangent A
            startOffset.setVector(anchorLine.getUnitVector().x * tp, anchorLine.getUnitVector().y * tp)
            tangentStart.set(startPoint.x + startOffset.getDx(), startPoint.y + startOffset.getDy())

            // Tangent B
            endOffset.setVector(middleLine.getUnitVector().x * tp, middleLine.getUnitVector().y * tp)
            tangentEnd.set(startPoint.x + endOffset.getDx(), startPoint.y + endOffset.getDy())

            // Angles are in degrees, clockwise from +x with y pointing down, as Path.arcTo
            // expects.
            val startAngle = computeAngle(tangentStart, center, radius)
            val endAngle = computeAngle(tangentEnd, center, radius)

            // Keeps the shorter way round, ending in [-180, 180) with exactly 180 turned into 0.
            // Example: start 170, end -100 gives -270, then 90.
            var sweepAngle = endAngle - startAngle
            if (sweepAngle < -180) {
                sweepAngle += 360
            } else if (sweepAngle > 180) {
                sweepAngle -= 360
            } else if (sweepAngle == 180f) {
                sweepAngle = 0f
            }

            this.sweepAngle = sweepAngle

            val arcCenterX = center.x
            val arcCenterY = center.y
            // A square of side 2 * radius around the center, the oval that arcTo draws on.
            bounds.set(arcCenterX - radius, arcCenterY - radius, arcCenterX + radius, arcCenterY + radius)
            this.startAngle = startAngle
        }

        private val baseLine = VectorLine()
        private val pointVector = VectorLine()

        /**
         * Direction of p seen from o, in degrees within (-180, 180]. length must be nonzero,
         * otherwise the result is NaN unless p is level with o.
         */
        fun computeAngle(p: PointF, o: PointF, length: Float): Float {
            baseLine.setVector(length, 0f)
            pointVector.setFromPoints(o, p)
            val angle = baseLine.angleBetweenDegrees(pointVector)
            val signX = pointVector.getSignX()
            val signY = pointVector.getSignY()

            // acos alone can't tell above from below, so the sign of dy picks the side, and level
            // points snap to exactly 0 or 180.
            return if (signY < 0) {
                -angle
            } else if (signY > 0) {
                angle
            } else {
                if (signX > 0) {
                    0f
                } else if (signX < 0) {
                    180f
                } else {
                    0f
                }
            }
        }
    }
}
