/*
 * Robolectric tests for the path from choosing a frame to the editor. The frames page stores the
 * chosen page as framepos. CameraGallery starts a gallery pick or a camera capture and puts the
 * result into the static FrameDisplay_Festival.bitmap_festival. Crop_Festival renders its box into
 * the static Crop_Festival.cropped. The editor then draws the stored frame behind that cropped
 * image. Each step is checked through these statics, the shared preferences and the activity
 * started next.
 */
package com.renvevik.manifestivalframes;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** Frames page, photo pick, crop and the editor that follows. */
@RunWith(RobolectricTestRunner.class)
public class PickAndCropTest {
    /**
     * A fresh CameraGallery for each test. bitmap_festival is reset first so that a value left by
     * an earlier test can't pass the null checks.
     */
    CameraGallery picker;

    @Before
    public void openPicker() {
        FrameDisplay_Festival.bitmap_festival = null;
        picker = Robolectric.buildActivity(CameraGallery.class).setup().get();
    }

    @Test
    public void tapOnAFrameStoresItsPositionAndOpensThePicker() {
        FramesPage_Festival page = Robolectric.buildActivity(FramesPage_Festival.class).setup().get();
        ViewPager pager = page.findViewById(R.id.viewpager);
        // The pager holds 10 frames. Page 3 is set without smooth scrolling, and the looper is
        // idled so the page is in place before the centre tap.
        assertEquals(10, pager.getAdapter().getCount());
        pager.setCurrentItem(3, false);
        shadowOf(page.getMainLooper()).idle();
        Flow.tap(pager, pager.getWidth() / 2f, pager.getHeight() / 2f);
        assertEquals(3, page.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("framepos", -1));
        Flow.next(page, CameraGallery.class);
    }

    @Test
    public void galleryPickDecodesTheFileAndOpensCrop() throws Exception {
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // The photo is written as a lossless PNG to a temp file, so its exact red survives the
        // round trip through the picker.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        picker.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // Delivers a successful pick result carrying a file URI. The picker must decode it into a
        // bitmap 40 wide with red at (20,15), then open the crop screen.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(40, FrameDisplay_Festival.bitmap_festival.getWidth());
        assertEquals(Color.RED, FrameDisplay_Festival.bitmap_festival.getPixel(20, 15));
        Flow.next(picker, Crop_Festival.class);
    }

    @Test
    public void cameraPhotoOpensCropAndCancelledPicksStay() {
        picker.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(picker).getNextStartedActivity();
        // A cancelled gallery result must change nothing.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_CANCELED, null);
        picker.findViewById(R.id.camera).performClick();
        Intent capture = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A successful camera result without a "data" extra leaves bitmap_festival null and starts
        // no activity.
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, new Intent());
        assertNull(FrameDisplay_Festival.bitmap_festival);
        assertNull(shadowOf(picker).getNextStartedActivity());

        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // With a "data" bitmap, the picker stores that same instance before opening the crop
        // screen.
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertSame(photo, FrameDisplay_Festival.bitmap_festival);
        Flow.next(picker, Crop_Festival.class);
    }

    @Test
    public void doneCapturesTheMovedPhotoInTheBox() {
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        FrameDisplay_Festival.bitmap_festival = photo;
        Crop_Festival crop = Robolectric.buildActivity(Crop_Festival.class).setup().get();
        ViewGroup box = crop.findViewById(R.id.cropbox);
        // Drags the photo 100 pixels right inside the crop box: down at x 100, move and up at x
        // 200.
        Flow.touch(box, ACTION_DOWN, 100, 100);
        Flow.touch(box, ACTION_MOVE, 200, 100);
        Flow.touch(box, ACTION_UP, 200, 100);
        crop.findViewById(R.id.done).performClick();
        // The cropped bitmap is as wide as the box. At x 50, left of the dragged photo, the pixel
        // holds the asserted non-photo value; at x 200 it is still the photo's red.
        assertEquals(box.getWidth(), Crop_Festival.cropped.getWidth());
        assertEquals(0xFF9E9E9E, Crop_Festival.cropped.getPixel(50, 130));
        assertEquals(Color.RED, Crop_Festival.cropped.getPixel(200, 130));
        Flow.next(crop, FrameDisplay_Festival.class);
    }

    @Test
    public void editorShowsTheStoredFrameBehindTheCroppedPhoto() {
        // framepos 4 is stored before the editor is built, so the frame drawn behind the photo is
        // the fifth page's.
        picker.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putInt("framepos", 4).commit();
        Crop_Festival.cropped = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        Crop_Festival.cropped.eraseColor(Color.BLUE);
        FrameDisplay_Festival editor = Robolectric.buildActivity(FrameDisplay_Festival.class).setup().get();
        View finaloutput = editor.findViewById(R.id.finaloutput);
        Bitmap shown = Bitmap.createBitmap(finaloutput.getWidth(), finaloutput.getHeight(), Bitmap.Config.ARGB_8888);
        finaloutput.draw(new Canvas(shown));
        // The corner (5,5) shows the frame's asserted colour and the middle (130,130) shows the
        // blue of the cropped image.
        assertEquals(0xFF00897B, shown.getPixel(5, 5));
        assertEquals(Color.BLUE, shown.getPixel(130, 130));
    }
}
