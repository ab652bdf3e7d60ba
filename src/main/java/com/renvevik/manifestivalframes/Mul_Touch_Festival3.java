/*
 * Computes the signed angle in degrees between two 2D vectors, normalizing both arguments in place
 * first.
 */
package com.renvevik.manifestivalframes;

import android.graphics.PointF;

public class Mul_Touch_Festival3 extends PointF
{

    public static float touchang(Mul_Touch_Festival3 xy1, Mul_Touch_Festival3 xy2)
    {
        xy1.normalize();
        xy2.normalize();
        // Result lies in (-360, 360), e.g. (1,0) to (0,1) gives 90.
        return (float) Math.toDegrees(Math.atan2(xy2.y, xy2.x) - Math.atan2(xy1.y, xy1.x));
    }

    public void normalize()
    {
        // A zero vector gives length 0, so both components become NaN.
        float length = (float)Math.sqrt(x * x + y * y);
        x = x / length;
        y = y / length;
    }
}
