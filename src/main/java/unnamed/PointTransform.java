/*
 * Keeps a source point and a target direction in two-element float arrays and moves them by
 * rotation, vertical scaling, horizontal shifting and sideways steps. Both start, and return on
 * reset, at source (0, 0) and target (1, 0). Because advance uses the target's angle, rotating or
 * scaling first changes the direction of later steps.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.Arrays;

public final class PointTransform {
    public final Matrix matrix;
    public final float[] sourcePoints = new float[2];
    public final float[] targetPoints = new float[2];

    // Moves the source point perpendicular to the target direction.
    public final void advance(float distance) {
        float[] target = this.targetPoints;
        double d = distance;
        // Adds a quarter turn to the target's angle. With target (1, 0) and distance = 2 the angle is 90
        // degrees and the source moves by (0, 2).
        float angle = (float) (Math.atan2(target[1], target[0]) + 1.5707963267948966d);
        float[] source = this.sourcePoints;
        source[0] = (float) ((Math.cos(angle) * d) + source[0]);
        source[1] = (float) ((Math.sin(angle) * d) + source[1]);
    }

    public final void reset() {
        float[] source = this.sourcePoints;
        Arrays.fill(source, 0.0f);
        float[] target = this.targetPoints;
        Arrays.fill(target, 0.0f);
        target[0] = 1.0f;
        this.matrix.reset();
    }

    /**
     * Matrix.setRotate replaces the matrix with a rotation about the origin, so each call turns
     * both points from where they stand; the matrix keeps no running total.
     */
    public final void rotate(float degrees) {
        Matrix matrix = this.matrix;
        matrix.reset();
        matrix.setRotate(degrees);
        matrix.mapPoints(this.sourcePoints);
        matrix.mapPoints(this.targetPoints);
    }

    /**
     * Only the y components scale, since x is multiplied by 1. E.g. target (1, 1) with factor 2
     * becomes (1, 2).
     */
    public final void scale(float factor) {
        float[] source = this.sourcePoints;
        source[0] = source[0] * 1.0f;
        source[1] = source[1] * factor;
        float[] target = this.targetPoints;
        target[0] = target[0] * 1.0f;
        target[1] = target[1] * factor;
    }

    /**
     * Moves only the source; the target is left unchanged.
     */
    public final void translate(float dx) {
        float[] source = this.sourcePoints;
        source[0] = source[0] + dx;
        source[1] = source[1] + 0.0f;
    }

    /**
     * Copies the first two elements of each array; arrays shorter than two throw
     * ArrayIndexOutOfBoundsException.
     */
    public PointTransform(float[] source, float[] target) {
        System.arraycopy(source, 0, this.sourcePoints, 0, 2);
        System.arraycopy(target, 0, this.targetPoints, 0, 2);
        this.matrix = new Matrix();
    }

    public PointTransform() {
        this.targetPoints[0] = 1.0f;
        this.matrix = new Matrix();
    }
}
