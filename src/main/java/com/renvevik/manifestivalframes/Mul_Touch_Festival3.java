/*
 * A PointF used as a 2D vector: touchang normalizes both points in place, then returns the signed
 * angle from the first direction to the second, in degrees.
 */
package com.renvevik.manifestivalframes;

import android.graphics.PointF;

public class Mul_Touch_Festival3 extends PointF
{

    public static float touchang(Mul_Touch_Festival3 xy1, Mul_Touch_Festival3 xy2)
    {
        xy1.imgnorms();
        xy2.imgnorms();
        // The factor is 180/π, turning the radian difference into degrees; e.g. (1,0) to (0,1)
        // gives 90.
        float atan2 = (float) ((Math.atan2(xy2.y, xy2.x) - Math.atan2(xy1.y, xy1.x)) * 57.29577951308232);
        return atan2;
    }

    public void imgnorms()
    {
        float sqrt = (float)Math.sqrt((x * x + y * y));
        x = (x / sqrt);
        y = (y / sqrt);
    }
}
