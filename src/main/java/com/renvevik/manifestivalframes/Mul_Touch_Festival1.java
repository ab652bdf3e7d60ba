package com.renvevik.manifestivalframes;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger; with two, zooms it by the change of their distance and
 * turns it by the change of their angle. Finger positions are mapped through the view's own
 * matrix, so they stay in the parent's frame while the view moves, scales and turns.
 */
public class Mul_Touch_Festival1 implements View.OnTouchListener {
    private static final int NONE = 0, DRAG = 1, ZOOM = 2;
    private int mode = NONE;
    private float lastX, lastY, startDist, startScale, startRotation;
    private Mul_Touch_Festival3 startVector = new Mul_Touch_Festival3 ();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float[] pts = points (v, event);
        switch (event.getActionMasked ()) {
            case MotionEvent.ACTION_DOWN:
                lastX = pts[0];
                lastY = pts[1];
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startVector.set (pts[2] - pts[0], pts[3] - pts[1]);
                startDist = startVector.length ();
                startScale = v.getScaleX ();
                startRotation = v.getRotation ();
                mode = ZOOM;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    v.setTranslationX (v.getTranslationX () + pts[0] - lastX);
                    v.setTranslationY (v.getTranslationY () + pts[1] - lastY);
                    lastX = pts[0];
                    lastY = pts[1];
                } else if (mode == ZOOM && event.getPointerCount () > 1) {
                    Mul_Touch_Festival3 now = new Mul_Touch_Festival3 ();
                    now.set (pts[2] - pts[0], pts[3] - pts[1]);
                    float scale = startScale * now.length () / startDist;
                    v.setScaleX (scale);
                    v.setScaleY (scale);
                    // touchang normalises its arguments in place, so it gets copies.
                    Mul_Touch_Festival3 from = new Mul_Touch_Festival3 ();
                    from.set (startVector);
                    v.setRotation (startRotation + Mul_Touch_Festival3.touchang (from, now));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
        }
        return true;
    }

    /** The first two fingers' positions, mapped from the view's own frame into its parent's. */
    private float[] points(View v, MotionEvent event) {
        float[] pts = new float[4];
        for (int i = 0; i < Math.min (2, event.getPointerCount ()); i++) {
            pts[2 * i] = event.getX (i);
            pts[2 * i + 1] = event.getY (i);
        }
        v.getMatrix ().mapPoints (pts);
        return pts;
    }
}
