package com.renvevik.manifestivalframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Shows the picked photo in a crop box where touch moves and zooms it; Done captures the box into
 * cropped and opens the editor.
 */
public class Crop_Festival extends Activity {
    public static Bitmap cropped;
    FrameLayout cropbox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_crop);
        cropbox = (FrameLayout) findViewById (R.id.cropbox);
        ImageView cropimage = (ImageView) findViewById (R.id.cropimage);
        cropimage.setImageBitmap (FrameDisplay_Festival.bitmap_festival);
        cropimage.setOnTouchListener (new Mul_Touch_Festival1 ());

        findViewById (R.id.done).setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // The box as it is drawn now, the same way the editor's save_finalimage captures.
                cropbox.setDrawingCacheEnabled (true);
                cropbox.buildDrawingCache (true);
                cropped = Bitmap.createBitmap (cropbox.getDrawingCache ());
                cropbox.setDrawingCacheEnabled (false);
                startActivity (new Intent (Crop_Festival.this, FrameDisplay_Festival.class));
            }
        });
    }
}
