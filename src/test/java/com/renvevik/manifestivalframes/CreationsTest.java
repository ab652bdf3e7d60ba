/*
 * Robolectric tests for the MyCreation_Festival grid of saved images. Each test writes
 * solid-colour JPEGs of different widths into UtilsClass_Festival.folder_name under external
 * storage, then opens the grid either directly or through the menu's mycreation button. Because
 * the widths differ, a cell's bitmap width shows which file it holds. The tests cover the first
 * listing, rereading after a stop and restart, a folder that can't be listed, unmounted storage,
 * tapping a cell, and the back button.
 */
package com.renvevik.manifestivalframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The grid of saved images, opened from the menu. */
@RunWith(RobolectricTestRunner.class)
public class CreationsTest {

    /**
     * Writes a JPEG that is width pixels wide, 40 high and filled with one colour. mkdirs creates
     * the folder on first use. The width identifies the file later, since JPEG compression can
     * shift colours slightly.
     */
    private static void saveJpeg(String name, int width, int color) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), UtilsClass_Festival.folder_name);
        folder.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static MyCreation_Festival openFromMenu() throws Exception {
        Activity menu = Flow.launcher();
        menu.findViewById(R.id.mycreation).performClick();
        return Flow.next(menu, MyCreation_Festival.class);
    }

    /**
     * Finds the cell's ImageView through the view holder at that adapter position. That holder is
     * null unless the RecyclerView has laid out the cell.
     */
    private static int cellWidth(RecyclerView grid, int position) {
        ImageView image = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image);
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void gridShowsTheSavedImagesAndRereadsOnReturn() throws Exception {
        // Storage has to be reported as mounted before the activity is built, or the grid gets no
        // files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        saveJpeg("Image1.jpg", 30, Color.RED);
        saveJpeg("Image2.jpg", 50, Color.GREEN);
        ActivityController<MyCreation_Festival> controller = Robolectric.buildActivity(MyCreation_Festival.class).setup();
        RecyclerView grid = controller.get().findViewById(R.id.recycler_view);
        assertEquals(2, grid.getChildCount());
        // The sum is checked instead of each width, so the test passes whichever order the two
        // files are listed in (30 + 50 = 80).
        assertEquals(30 + 50, cellWidth(grid, 0) + cellWidth(grid, 1));
        // The adView container holds no children in this environment.
        assertEquals(0, ((ViewGroup) controller.get().findViewById(R.id.adView)).getChildCount());

        saveJpeg("Image3.jpg", 70, Color.BLUE);
        // A full pause-to-resume cycle, followed by idling the main looper. The new third file
        // must then appear, so the folder is listed again when the activity returns.
        controller.pause().stop().restart().start().resume();
        shadowOf(controller.get().getMainLooper()).idle();
        assertEquals(3, grid.getAdapter().getItemCount());

        // Swaps the activity's file field for a File at the same path whose listFiles returns
        // null. After the next restart the adapter must hold 0 items rather than fail.
        controller.get().file = new File(controller.get().file.getPath()) {
            @Override
            public File[] listFiles() {
                return null; // a folder that can't be listed, as without read permission
            }
        };
        controller.pause().stop().restart().start().resume();
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void withoutStorageItSaysSo() throws Exception {
        // With storage unmounted, opening the grid from the menu must only show the error toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        openFromMenu();
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOnACellShowsThatImage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        saveJpeg("Image1.jpg", 30, Color.RED);
        saveJpeg("Image2.jpg", 50, Color.GREEN);
        MyCreation_Festival creations = openFromMenu();
        RecyclerView grid = creations.findViewById(R.id.recycler_view);
        // Position 1 is the second cell. Its size is read after layout, so the tap lands at its
        // centre.
        ViewGroup second = (ViewGroup) grid.findViewHolderForAdapterPosition(1).itemView;
        Flow.tap(second, second.getWidth() / 2f, second.getHeight() / 2f);
        DisplayCreation_Festival display = Flow.next(creations, DisplayCreation_Festival.class);
        ImageView shown = display.findViewById(R.id.creation);
        // The image shown must match the tapped cell's bitmap width, which is 30 or 50 depending
        // on listing order.
        assertEquals(cellWidth(grid, 1), ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void backOpensTheMenu() throws Exception {
        // Needs no stored files. Back from the grid must lead to ButtonMenu_Festival.
        MyCreation_Festival creations = openFromMenu();
        creations.onBackPressed();
        Flow.next(creations, ButtonMenu_Festival.class);
    }
}
