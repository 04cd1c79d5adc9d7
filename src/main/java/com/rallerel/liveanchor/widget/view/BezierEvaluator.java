/*
 * Cubic Bezier evaluator for animating a PointF: the animator supplies the start and end points,
 * while the two control points are fixed at construction.
 */
package com.rallerel.liveanchor.widget.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 估值器
 */
public class BezierEvaluator implements TypeEvaluator<PointF> {
    private PointF point1;
    private PointF point2;
    /**
     * A single result object is reused: every evaluate call overwrites and returns this same
     * instance, so a caller that keeps a point must copy it.
     */
    private PointF point;

    public BezierEvaluator(PointF point1, PointF point2) {
        this.point1 = point1;
        this.point2 = point2;

        point = new PointF();
    }

    /**
     * Per axis, B(t) = (1-t)^3·start + 3t(1-t)^2·p1 + 3t^2(1-t)·p2 + t^3·end. It yields start at
     * t=0 and end at t=1; at t=0.5 the weights are 0.125, 0.375, 0.375 and 0.125.
     */
    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        point.x = startValue.x * (1 - t) * (1 - t) * (1 - t)
                + 3 * point1.x * t * (1 - t) * (1 - t)
                + 3 * point2.x * t * t * (1 - t)
                + endValue.x * t * t * t;

        point.y = startValue.y * (1 - t) * (1 - t) * (1 - t)
                + 3 * point1.y * t * (1 - t) * (1 - t)
                + 3 * point2.y * t * t * (1 - t)
                + endValue.y * t * t * t;
        return point;
    }
}
