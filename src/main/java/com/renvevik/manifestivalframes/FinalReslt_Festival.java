package com.renvevik.manifestivalframes;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * The result screen: shows the composition that the editor saved last.
 */
public class FinalReslt_Festival extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_final_reslt);
        ((ImageView) findViewById (R.id.finalimage)).setImageBitmap (FrameDisplay_Festival.finalbimap);
    }
}
