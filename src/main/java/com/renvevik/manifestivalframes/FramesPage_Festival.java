package com.renvevik.manifestivalframes;

import android.app.Activity;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

/**
 * Shows the frames in a pager; a tap on one (see MyCustomPagerAdapter) stores its position as
 * "framepos" and opens CameraGallery.
 */
public class FramesPage_Festival extends Activity {
    /** Pager positions and "framepos" index this array, in the same order as the editor's strip bg1..bg10. */
    public static int[] images = {R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3, R.drawable.frame_4, R.drawable.frame_5,
            R.drawable.frame_6, R.drawable.frame_7, R.drawable.frame_8, R.drawable.frame_9, R.drawable.frame_10};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_frames_page);
        ViewPager viewPager = (ViewPager) findViewById (R.id.viewpager);
        viewPager.setAdapter (new MyCustomPagerAdapter (this, images));
    }
}
