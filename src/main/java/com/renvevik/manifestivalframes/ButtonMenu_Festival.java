/*
 * Launcher menu: each of its two buttons starts one screen with a bare intent and no extras. The
 * menu is never finished, so it stays underneath the screen it opened.
 */
package com.renvevik.manifestivalframes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher: Start opens the frames page, My Creations the grid of saved images.
 */
public class ButtonMenu_Festival extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // The layout must hold views with ids start and mycreation; otherwise findViewById returns
        // null and the setOnClickListener calls throw.
        setContentView (R.layout.activity_button_menu);

        findViewById (R.id.start).setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                startActivity (new Intent (ButtonMenu_Festival.this, FramesPage_Festival.class));
            }
        });
        findViewById (R.id.mycreation).setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                startActivity (new Intent (ButtonMenu_Festival.this, MyCreation_Festival.class));
            }
        });
    }
}
