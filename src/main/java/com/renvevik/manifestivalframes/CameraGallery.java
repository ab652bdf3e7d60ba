/*
 * Gets a photo for the editor from one of two sources: the camera's capture intent or the
 * gallery's pick intent, each sent with its own request code. onActivityResult uses that code to
 * choose how to turn the result into a Bitmap. It stores the Bitmap in the shared static
 * FrameDisplay_Festival.bitmap_festival and only then starts the crop screen, which reads that
 * field.
 */
package com.renvevik.manifestivalframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import java.io.InputStream;

/**
 * Takes the photo from the camera or the gallery into FrameDisplay_Festival.bitmap_festival and
 * opens the crop screen. A cancelled or empty result stays here.
 */
public class CameraGallery extends Activity {
    /**
     * These codes only need to differ from each other, because onActivityResult uses them to
     * choose the decoding path.
     */
    private static final int CAMERA_CODE = 1;
    private static final int GALLERY_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_camera_gallery);

        findViewById (R.id.camera).setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                startActivityForResult (new Intent (MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_CODE);
            }
        });
        findViewById (R.id.gallery).setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                startActivityForResult (new Intent (Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult (requestCode, resultCode, data);
        // On this early return, bitmap_festival keeps whatever value it held before.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap photo = null;
        if (requestCode == GALLERY_CODE && data.getData () != null) {
            try {
                InputStream in = getContentResolver ().openInputStream (data.getData ());
                // If opening or decoding fails, the empty catch swallows the error and photo stays
                // null, so no screen opens.
                photo = BitmapFactory.decodeStream (in);
                in.close ();
            } catch (Exception e) {
            }
        } else if (requestCode == CAMERA_CODE && data.getExtras () != null) {
            // The camera intent gave no output URI, so the image comes back as a Bitmap under the
            // "data" extra. An intent without that extra leaves photo null.
            photo = (Bitmap) data.getExtras ().get ("data");
        }
        if (photo != null) {
            // The field is set before the crop screen starts because Crop_Festival reads it in
            // onCreate.
            FrameDisplay_Festival.bitmap_festival = photo;
            startActivity (new Intent (CameraGallery.this, Crop_Festival.class));
        }
    }
}
