/*
 * Robolectric tests for the FrameDisplay_Festival editor, opened the way the app opens it. Before
 * each test, framepos 1 is stored in the "MyPref" preferences and a 50×50 blue bitmap is put in
 * the static Crop_Festival.cropped. The tests check frame changes from the bottom strip, the text
 * dialog and its stamps, removing stamps, saving the composition as a JPEG, and the back button.
 * Static state such as bitmaparray keeps its value from one test to the next in the same JVM, so
 * it is reset each time.
 */
package com.renvevik.manifestivalframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The editor as the program opens it: a stored framepos and a cropped photo. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * The editor activity, built fresh for each test.
     */
    FrameDisplay_Festival editor;
    /**
     * The addingtext container. Each accepted text is added to it as one ImageView stamp.
     */
    ViewGroup stamps;

    @Before
    public void openEditor() {
        // commit() writes synchronously, so the editor reads framepos 1 as soon as it is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putInt("framepos", 1).commit();
        Crop_Festival.cropped = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        Crop_Festival.cropped.eraseColor(Color.BLUE);
        // Cleared so that stamp counts from earlier tests don't carry over.
        FrameDisplay_Festival.bitmaparray.clear();
        editor = Robolectric.buildActivity(FrameDisplay_Festival.class).setup().get();
        stamps = editor.findViewById(R.id.addingtext);
    }

    /**
     * Draws the view into a bitmap of its laid-out size, so individual pixels can be checked.
     */
    private Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Opens the text dialog, types text and presses button, one of its ids. */
    private Dialog addText(String text, int button) {
        editor.findViewById(R.id.textbtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText_festival)).setText(text);
        // Lets queued main-looper work finish before the button is pressed. The stamp's size
        // depends on the laid-out preview.
        shadowOf(editor.getMainLooper()).idle();
        dialog.findViewById(button).performClick();
        return dialog;
    }

    @Test
    public void stripTapChangesTheFrameAndFramesButtonTogglesTheStrip() {
        View strip = editor.findViewById(R.id.horizontal);
        // Pixel (5,5) of the composition holds the frame colour for stored framepos 1. After
        // tapping bg7 it holds a different asserted value.
        assertEquals(0xFFFB8C00, drawn(editor.findViewById(R.id.finaloutput)).getPixel(5, 5));
        editor.findViewById(R.id.bg7).performClick();
        assertEquals(0xFF3949AB, drawn(editor.findViewById(R.id.finaloutput)).getPixel(5, 5));
        // Each press of framsbtn toggles the strip: the first makes it INVISIBLE, the second
        // VISIBLE again.
        editor.findViewById(R.id.framsbtn).performClick();
        assertEquals(View.INVISIBLE, strip.getVisibility());
        editor.findViewById(R.id.framsbtn).performClick();
        assertEquals(View.VISIBLE, strip.getVisibility());
    }

    @Test
    public void typedTextWithFontAndColourIsStampedOnOk() {
        editor.findViewById(R.id.textbtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView preview = dialog.findViewById(R.id.text);
        Typeface before = preview.getTypeface();
        ((EditText) dialog.findViewById(R.id.editText_festival)).setText("Happy Festival");
        // buttonfont3 replaces the preview typeface (checked by identity) and buttonrow13 sets the
        // colour R.color.cat1.
        dialog.findViewById(R.id.buttonfont3).performClick();
        dialog.findViewById(R.id.buttonrow13).performClick();
        assertEquals("Happy Festival", preview.getText().toString());
        assertNotSame(before, preview.getTypeface());
        assertEquals(editor.getResources().getColor(R.color.cat1), preview.getCurrentTextColor());
        shadowOf(editor.getMainLooper()).idle();
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        // OK must close the dialog and add exactly one stamp. The stamp's bitmap is as wide as the
        // preview TextView.
        assertEquals(1, stamps.getChildCount());
        Bitmap stamp = ((BitmapDrawable) ((ImageView) stamps.getChildAt(0)).getDrawable()).getBitmap();
        assertEquals(preview.getWidth(), stamp.getWidth());
    }

    @Test
    public void textSizeFollowsTheLengthRule() {
        editor.findViewById(R.id.textbtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView preview = dialog.findViewById(R.id.text);
        EditText edit = dialog.findViewById(R.id.editText_festival);
        // Text sizes by length, as asserted here: 20 characters keep the starting size, 25 give
        // 30, 600 give 10 and 1200 give 9. getTextSize returns pixels, so the expected values
        // depend on the test display density.
        float start = preview.getTextSize();
        edit.setText("x".repeat(20));
        assertEquals(start, preview.getTextSize(), 0.01);
        edit.setText("x".repeat(25));
        assertEquals(30, preview.getTextSize(), 0.01);
        edit.setText("x".repeat(600));
        assertEquals(10, preview.getTextSize(), 0.01);
        edit.setText("x".repeat(1200));
        assertEquals(9, preview.getTextSize(), 0.01);
    }

    @Test
    public void blankTextAddsNothingAndCancelCloses() {
        addText("First", R.id.ok);
        // Text of only spaces is dropped, so the stamp count stays at 1.
        addText("   ", R.id.ok);
        assertEquals(1, stamps.getChildCount());
        // Cancel closes the dialog without adding "Second".
        Dialog cancelled = addText("Second", R.id.cancel);
        assertFalse(cancelled.isShowing());
        assertEquals(1, stamps.getChildCount());
    }

    @Test
    public void removeTakesTheLastStampAndNothingWhenNone() {
        // Pressing remove with no stamps must not throw.
        editor.findViewById(R.id.removetext).performClick();
        addText("One", R.id.ok);
        addText("Two", R.id.ok);
        editor.findViewById(R.id.removetext).performClick();
        // Remove hides the last stamp with GONE but leaves it in the container, so the child count
        // stays 2. bitmaparray, however, shrinks to 1.
        assertEquals(View.VISIBLE, stamps.getChildAt(0).getVisibility());
        assertEquals(View.GONE, stamps.getChildAt(1).getVisibility());
        assertEquals(1, FrameDisplay_Festival.bitmaparray.size());
    }

    @Test
    public void saveWritesTheCompositionAsJpegAndShowsTheResult() throws Exception {
        // A plain file is created at the folder's path, so the folder can't be made there. The
        // save must then fail with a toast and start no activity.
        File folder = new File(Environment.getExternalStorageDirectory(), UtilsClass_Festival.folder_name);
        assertTrue(folder.createNewFile());
        editor.findViewById(R.id.savebtn).performClick();
        assertEquals("Image not saved!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        // Once the blocking file is deleted, the second save succeeds and creates the folder.
        assertTrue(folder.delete());

        editor.findViewById(R.id.savebtn).performClick();
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        // The JPEG has the composition's width. Because the format is lossy, colour is checked
        // with thresholds: the middle (130,130) is the cropped photo's blue and the corner (5,5)
        // is the frame's red-heavy colour.
        assertEquals(editor.findViewById(R.id.finaloutput).getWidth(), jpeg.getWidth());
        int middle = jpeg.getPixel(130, 130);
        int corner = jpeg.getPixel(5, 5);
        assertTrue(Color.blue(middle) > 200 && Color.red(middle) < 50 && Color.red(corner) > 200 && Color.blue(corner) < 50);
        // The save also inserts a MediaStore row whose DATA column is the saved file's path.
        ShadowContentResolver.InsertStatement row = shadowOf(editor.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
        assertEquals(saved[0].getPath(), row.getContentValues().getAsString(MediaStore.Images.Media.DATA));
        FinalReslt_Festival result = Flow.next(editor, FinalReslt_Festival.class);
        ImageView shown = result.findViewById(R.id.finalimage);
        // The result screen shows the same bitmap instance as the static finalbimap, not a decoded
        // copy.
        assertSame(FrameDisplay_Festival.finalbimap, ((BitmapDrawable) shown.getDrawable()).getBitmap());
    }

    @Test
    public void backOpensTheFramesPage() {
        // Back must finish the editor and lead to FramesPage_Festival.
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        Flow.next(editor, FramesPage_Festival.class);
    }
}
