/*
 * Decodes the chosen saved image straight from its file path each time this screen is created.
 */
package com.renvevik.manifestivalframes;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows one saved image: the "POS" extra indexes MyCreation_Festival.string_file.
 */
public class DisplayCreation_Festival extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_creation);
        // A missing extra falls back to index 0, the first listed file; string_file must already
        // have been filled by the grid screen.
        String path = MyCreation_Festival.string_file[getIntent().getIntExtra("POS", 0)];
        ((ImageView) findViewById(R.id.creation)).setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
