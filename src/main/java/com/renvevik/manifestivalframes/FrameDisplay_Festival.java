/*
 * Shows the bitmap held in Crop_Festival.cropped over a frame drawable, lets the user add text
 * stickers on top, and saves the composed layout as a JPEG under external storage. onCreate reads
 * the frame index from shared preferences, sets the starting frame, and wires the toolbar buttons.
 * The text button opens a dialog whose font and color buttons all route through onClick; its OK
 * handler renders the preview TextView to a bitmap and adds it as a new touch-enabled ImageView.
 * Stickers live in two lists, the static bitmaparray and the per-instance myview, which the remove
 * button trims from the end together. Saving snapshots finaloutput, writes and registers the file,
 * then opens FinalReslt_Festival, either at once or after the interstitial ad closes.
 */
package com.renvevik.manifestivalframes;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing View.OnClickListener lets a single onClick serve every font and color button in the
 * text dialog. The dialog views are kept in fields because the dialog is rebuilt on each open, and
 * the listeners always read the newest ones.
 */
public class FrameDisplay_Festival extends Activity implements View.OnClickListener {
    public static Bitmap bitmap_festival;
    private int Gallery_Code = 0;
    ImageView bgframe, imageView1;

    RelativeLayout relativeLayout1, relativeLayoutadd;
    FrameLayout finaloutput;
    Button butcancel, butok;
    HorizontalScrollView horizontal;
    /**
     * Public static, so the last capture stays reachable after this activity ends; each save
     * overwrites it.
     */
    public static Bitmap finalbimap;
    EditText editText_festival;
    TextView textView_festival;
    Bitmap bitmap_value;
    InterstitialAd mInterstitialAd1;
    /**
     * Read once in onCreate and used as an index into FramesPage_Festival.images, so it must be
     * within that array's bounds or onCreate throws ArrayIndexOutOfBoundsException.
     */
    int frameposition_festival;
    SharedPreferences sharedPreferences;
    File file;
    int flag_image = 0;
    /**
     * Static and shared by every instance of this activity. The OK handler appends to it and the
     * remove button drops its last entry. Because it outlives the activity, it can hold more
     * entries than myview does.
     */
    public static List<Bitmap> bitmaparray = new ArrayList<Bitmap>();
    /**
     * Sticker ImageViews added in this instance, in creation order. Its last element and
     * bitmaparray's last element come from the same OK tap, as long as only this instance has
     * changed either list.
     */
    List<ImageView> myview = new ArrayList<ImageView>();
    /**
     * Replaced each time the text dialog opens, along with every dialog view field below it.
     */
    Dialog festival_dialogue;
    Button buttonfont1, buttonfont2, buttonfont3, buttonfont4, buttonfont5, buttonfont6, buttonfont7, buttonfont8, buttonfont9, buttonfont10, buttonrow1, buttonrow2, buttonrow3, buttonrow4,
            buttonrow5, buttonrow6, buttonrow7, buttonrow8, buttonrow9, buttonrow10, buttonrow11, buttonrow12,
            buttonrow13, buttonrow14, buttonrow15, buttonrow16, buttonrow17, buttonrow18, buttonrow19, buttonrow20, buttonrow21, buttonrow22, buttonrow23, buttonrow24;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_display);
         /*Shared Preference*/
        sharedPreferences = getApplicationContext ().getSharedPreferences ("MyPref", MODE_PRIVATE);
        // Falls back to index 0 when no "framepos" key has been stored yet.
        frameposition_festival = sharedPreferences.getInt ("framepos", 0);

        bgframe = findViewById (R.id.framebg);
        bgframe.setBackgroundResource (FramesPage_Festival.images[frameposition_festival]);
        imageView1 = (ImageView) findViewById (R.id.imageView1);
        // The source bitmap is read from a static field of Crop_Festival; a null value leaves the
        // image view empty.
        imageView1.setImageBitmap (Crop_Festival.cropped);
        // The same listener type is attached to each text sticker at creation, so the image and
        // the stickers react to touch in the same way.
        imageView1.setOnTouchListener (new Mul_Touch_Festival1 ());

        relativeLayout1 = (RelativeLayout) findViewById (R.id.relativeLayout1);
        imageView1 = (ImageView) findViewById (R.id.imageView1);
        finaloutput = (FrameLayout) findViewById (R.id.finaloutput);
        horizontal = (HorizontalScrollView) findViewById (R.id.horizontal);
        relativeLayoutadd = (RelativeLayout) findViewById (R.id.addingtext);

        // The completion callback does nothing, and the ad request below does not wait for it.
        MobileAds.initialize (this, new OnInitializationCompleteListener ()
        {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Loading starts at creation so the ad may be ready by the time the user saves; if it is
        // not, the save path skips it.
        mInterstitialAd1 = new InterstitialAd (this);
        mInterstitialAd1.setAdUnitId (getResources ().getString (R.string.fullpage2));
        mInterstitialAd1.loadAd (new AdRequest.Builder ().build ());
        // When the ad is shown, navigation happens here on close. CLEAR_TOP removes activities
        // above an existing FinalReslt_Festival, and SINGLE_TOP lets that instance take the intent
        // instead of being recreated.
        mInterstitialAd1.setAdListener (new AdListener () {

            @Override
            public void onAdClosed() {

                startActivity (new Intent (getApplicationContext (), FinalReslt_Festival.class).addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags (Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }


        });

        findViewById (R.id.savebtn).setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {

                // The frame strip is closed first, as every toolbar action in this activity does.
                horizontal.setVisibility (View.INVISIBLE);

                // A failed write says so and stays in the editor.
                if (!save_finalimage ())
                {
                    return;
                }
                // The ad is shown only when it has finished loading; otherwise the result screen
                // opens directly with the same flags used in onAdClosed.
                if (mInterstitialAd1.isLoaded () && mInterstitialAd1 != null)
                {
                    mInterstitialAd1.show ();

                } else {

                    startActivity (new Intent (getApplicationContext (), FinalReslt_Festival.class).addFlags (Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP));

                }

            }
        });
        findViewById (R.id.framsbtn).setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // isShown is true only when the strip and all its ancestors are visible, so each
                // tap flips the strip between shown and hidden.
                if (horizontal.isShown ())
                {
                    horizontal.setVisibility (View.INVISIBLE);
                } else {
                    horizontal.setVisibility (View.VISIBLE);
                }

            }
        });

        findViewById (R.id.textbtn).setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                horizontal.setVisibility (View.INVISIBLE);
                edittextdailogue ();

            }
        });
        findViewById (R.id.removetext).setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                horizontal.setVisibility (View.INVISIBLE);
                // With no stickers this does nothing.
                if (myview.size () > 0)
                {
                    // Removal is always from the end: after adding A, B and C, taps hide C, then
                    // B, then A. The view is set to GONE and dropped from the list, but it stays a
                    // child of relativeLayoutadd.
                    myview.get (myview.size () - 1).setVisibility (View.GONE);
                    myview.remove (myview.size () - 1);

                    // Checked on its own because the static list may already be empty, or out of
                    // step with myview, when an earlier instance changed it.
                    if (bitmaparray.size () > 0) {
                        bitmaparray.remove (bitmaparray.size () - 1);
                    }
                }

            }
        });
    }

    /**
     * Maps each of the ten strip ids to its frame drawable; any other id leaves the frame
     * unchanged. The choice is not written back to preferences, so the next onCreate starts again
     * from the stored "framepos".
     */
    public void imageclick(View v) {
        switch (v.getId ()) {

            case R.id.bg1:
                bgframe.setBackgroundResource (R.drawable.frame_1);
                flag_image = 0;
                break;
            case R.id.bg2:
                bgframe.setBackgroundResource (R.drawable.frame_2);
                flag_image = 0;
                break;
            case R.id.bg3:
                bgframe.setBackgroundResource (R.drawable.frame_3);
                flag_image = 0;
                break;
            case R.id.bg4:
                bgframe.setBackgroundResource (R.drawable.frame_4);
                flag_image = 0;
                break;
            case R.id.bg5:
                bgframe.setBackgroundResource (R.drawable.frame_5);
                flag_image = 0;
                break;
            case R.id.bg6:
                bgframe.setBackgroundResource (R.drawable.frame_6);
                flag_image = 0;
                break;
            case R.id.bg7:
                bgframe.setBackgroundResource (R.drawable.frame_7);
                flag_image = 0;
                break;
            case R.id.bg8:
                bgframe.setBackgroundResource (R.drawable.frame_8);
                flag_image = 0;
                break;
            case R.id.bg9:
                bgframe.setBackgroundResource (R.drawable.frame_9);
                flag_image = 0;
                break;
            case R.id.bg10:
                bgframe.setBackgroundResource (R.drawable.frame_10);
                flag_image = 0;
                break;
        }
    }




    /**
     * Builds a new dialog on each call and reassigns every dialog field, so onClick and the text
     * watcher always act on the dialog that is currently open. It has to run after onCreate,
     * because the OK handler adds views to relativeLayoutadd.
     */
    public void edittextdailogue() {

        festival_dialogue = new Dialog (FrameDisplay_Festival.this, R.style.CustomDialog);
        // Window features must be requested before setContentView; requesting one afterwards
        // throws.
        festival_dialogue.getWindow ().requestFeature (Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own drawing visible around the
        // dialog content.
        festival_dialogue.getWindow ().setBackgroundDrawable (new ColorDrawable (Color.TRANSPARENT));
        festival_dialogue.setContentView (R.layout.edit_textdialogue);

        buttonfont1 = (Button) festival_dialogue.findViewById (R.id.buttonfont1);
        buttonfont2 = (Button) festival_dialogue.findViewById (R.id.buttonfont2);
        buttonfont3 = (Button) festival_dialogue.findViewById (R.id.buttonfont3);
        buttonfont4 = (Button) festival_dialogue.findViewById (R.id.buttonfont4);
        buttonfont5 = (Button) festival_dialogue.findViewById (R.id.buttonfont5);
        buttonfont6 = (Button) festival_dialogue.findViewById (R.id.buttonfont6);
        buttonfont7 = (Button) festival_dialogue.findViewById (R.id.buttonfont7);
        buttonfont8 = (Button) festival_dialogue.findViewById (R.id.buttonfont8);
        buttonfont9 = (Button) festival_dialogue.findViewById (R.id.buttonfont9);
        buttonfont10 = (Button) festival_dialogue.findViewById (R.id.buttonfont10);

        buttonrow1 = (Button) festival_dialogue.findViewById (R.id.buttonrow1);
        buttonrow2 = (Button) festival_dialogue.findViewById (R.id.buttonrow2);
        buttonrow3 = (Button) festival_dialogue.findViewById (R.id.buttonrow3);
        buttonrow4 = (Button) festival_dialogue.findViewById (R.id.buttonrow4);
        buttonrow5 = (Button) festival_dialogue.findViewById (R.id.buttonrow5);
        buttonrow6 = (Button) festival_dialogue.findViewById (R.id.buttonrow6);
        buttonrow7 = (Button) festival_dialogue.findViewById (R.id.buttonrow7);
        buttonrow8 = (Button) festival_dialogue.findViewById (R.id.buttonrow8);
        buttonrow9 = (Button) festival_dialogue.findViewById (R.id.buttonrow9);
        buttonrow10 = (Button) festival_dialogue.findViewById (R.id.buttonrow10);
        buttonrow11 = (Button) festival_dialogue.findViewById (R.id.buttonrow11);
        buttonrow12 = (Button) festival_dialogue.findViewById (R.id.buttonrow12);
        editText_festival = (EditText) festival_dialogue.findViewById (R.id.editText_festival);
        textView_festival = (TextView) festival_dialogue.findViewById (R.id.text);
        butcancel = (Button) festival_dialogue.findViewById (R.id.cancel);
        butok = (Button) festival_dialogue.findViewById (R.id.ok);

        // Each font button is drawn in the font it applies, using the same asset names as onClick.
        // createFromAsset throws if a name such as "font26.TTF" or "font27.otf" does not exactly
        // match an asset file.
        buttonfont1.setTypeface (Typeface.createFromAsset (getAssets (), "font19.ttf"));
        buttonfont2.setTypeface (Typeface.createFromAsset (getAssets (), "font20.ttf"));
        buttonfont3.setTypeface (Typeface.createFromAsset (getAssets (), "font21.ttf"));
        buttonfont4.setTypeface (Typeface.createFromAsset (getAssets (), "font22.ttf"));
        buttonfont5.setTypeface (Typeface.createFromAsset (getAssets (), "font23.ttf"));
        buttonfont6.setTypeface (Typeface.createFromAsset (getAssets (), "font24.ttf"));
        buttonfont7.setTypeface (Typeface.createFromAsset (getAssets (), "font25.ttf"));
        buttonfont8.setTypeface (Typeface.createFromAsset (getAssets (), "font26.TTF"));
        buttonfont9.setTypeface (Typeface.createFromAsset (getAssets (), "font27.otf"));
        buttonfont10.setTypeface (Typeface.createFromAsset (getAssets (), "font28.ttf"));


        // Each color swatch gets as its background the same color that its onClick case applies to
        // the text.
        buttonrow1.setBackgroundColor (getResources ().getColor (R.color.col3_indigo_50));
        buttonrow2.setBackgroundColor (getResources ().getColor (R.color.col4_blue_50));
        buttonrow3.setBackgroundColor (getResources ().getColor (R.color.col5_teal_A700));
        buttonrow4.setBackgroundColor (getResources ().getColor (R.color.col6_lime_A700));
        buttonrow5.setBackgroundColor (getResources ().getColor (R.color.col7_amber_A700));
        buttonrow6.setBackgroundColor (getResources ().getColor (R.color.col1_pink_50));
        buttonrow7.setBackgroundColor (getResources ().getColor (R.color.col2_purple_50));
        buttonrow8.setBackgroundColor (Color.GRAY);
        buttonrow9.setBackgroundColor (Color.BLACK);
        buttonrow10.setBackgroundColor (Color.WHITE);
        buttonrow11.setBackgroundColor (Color.YELLOW);
        buttonrow12.setBackgroundColor (getResources ().getColor (R.color.colorPrimary));

        buttonrow13 = (Button) festival_dialogue.findViewById (R.id.buttonrow13);
        buttonrow14 = (Button) festival_dialogue.findViewById (R.id.buttonrow14);
        buttonrow15 = (Button) festival_dialogue.findViewById (R.id.buttonrow15);
        buttonrow16 = (Button) festival_dialogue.findViewById (R.id.buttonrow16);
        buttonrow17 = (Button) festival_dialogue.findViewById (R.id.buttonrow17);
        buttonrow18 = (Button) festival_dialogue.findViewById (R.id.buttonrow18);
        buttonrow19 = (Button) festival_dialogue.findViewById (R.id.buttonrow19);
        buttonrow20 = (Button) festival_dialogue.findViewById (R.id.buttonrow20);
        buttonrow21 = (Button) festival_dialogue.findViewById (R.id.buttonrow21);
        buttonrow22 = (Button) festival_dialogue.findViewById (R.id.buttonrow22);
        buttonrow23 = (Button) festival_dialogue.findViewById (R.id.buttonrow23);
        buttonrow24 = (Button) festival_dialogue.findViewById (R.id.buttonrow24);

        // Rows 13 to 24 follow the same pairing, using the cat1 to cat12 colors.
        buttonrow13.setBackgroundColor (getResources ().getColor (R.color.cat1));
        buttonrow14.setBackgroundColor (getResources ().getColor (R.color.cat2));
        buttonrow15.setBackgroundColor (getResources ().getColor (R.color.cat3));
        buttonrow16.setBackgroundColor (getResources ().getColor (R.color.cat4));
        buttonrow17.setBackgroundColor (getResources ().getColor (R.color.cat5));
        buttonrow18.setBackgroundColor (getResources ().getColor (R.color.cat6));
        buttonrow19.setBackgroundColor (getResources ().getColor (R.color.cat7));
        buttonrow20.setBackgroundColor (getResources ().getColor (R.color.cat8));
        buttonrow21.setBackgroundColor (getResources ().getColor (R.color.cat9));
        buttonrow22.setBackgroundColor (getResources ().getColor (R.color.cat10));
        buttonrow23.setBackgroundColor (getResources ().getColor (R.color.cat11));
        buttonrow24.setBackgroundColor (getResources ().getColor (R.color.cat12));

        /* ON clICK */
        buttonfont1.setOnClickListener (this);
        buttonfont2.setOnClickListener (this);
        buttonfont3.setOnClickListener (this);
        buttonfont4.setOnClickListener (this);
        buttonfont5.setOnClickListener (this);
        buttonfont6.setOnClickListener (this);
        buttonfont7.setOnClickListener (this);
        buttonfont8.setOnClickListener (this);
        buttonfont9.setOnClickListener (this);
        buttonfont10.setOnClickListener (this);

        buttonrow1.setOnClickListener (this);
        buttonrow2.setOnClickListener (this);
        buttonrow3.setOnClickListener (this);
        buttonrow4.setOnClickListener (this);
        buttonrow5.setOnClickListener (this);
        buttonrow6.setOnClickListener (this);
        buttonrow7.setOnClickListener (this);
        buttonrow8.setOnClickListener (this);
        buttonrow9.setOnClickListener (this);
        buttonrow10.setOnClickListener (this);
        buttonrow11.setOnClickListener (this);
        buttonrow12.setOnClickListener (this);

        buttonrow13.setOnClickListener (this);
        buttonrow14.setOnClickListener (this);
        buttonrow15.setOnClickListener (this);
        buttonrow16.setOnClickListener (this);
        buttonrow17.setOnClickListener (this);
        buttonrow18.setOnClickListener (this);
        buttonrow19.setOnClickListener (this);
        buttonrow20.setOnClickListener (this);
        buttonrow21.setOnClickListener (this);
        buttonrow22.setOnClickListener (this);
        buttonrow23.setOnClickListener (this);
        buttonrow24.setOnClickListener (this);

        // A View keeps only one click listener, so the cancel and OK listeners set below replace
        // these two. onClick has no case for the edit field, so clicks on it pass through the
        // switch without effect.
        butcancel.setOnClickListener (this);
        editText_festival.setOnClickListener (this);
        butok.setOnClickListener (this);


        // By the TextWatcher contract, onTextChanged runs before afterTextChanged. The size is
        // therefore chosen from the new length first, and the preview text is copied afterwards.
        editText_festival.addTextChangedListener (new TextWatcher () {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                // Resulting size in sp: 20 characters or fewer, no change; 21 to 499, 30; 500 to
                // 1000, 30 and then 10; 1001 or more, 30 and then 9. A 600-character entry ends at
                // 10. Shortening the text back to 20 characters or fewer keeps whatever size was
                // last set.
                if (s.toString ().length () > 20) {
                    textView_festival.setTextSize (30);
                    String s12 = textView_festival.getText ().toString ();
                    String result = s12.replace ("\n", "\n");
                    textView_festival.setText (result);

                } else if (s.toString ().length () > 500) {
                    textView_festival.setTextSize (20);
                }

                // This chain runs after the one above, so for 500 characters or more its size is
                // the one that stays.
                if (s.toString ().length () >= 500 && s.toString ().length () <= 1000) {
                    textView_festival.setTextSize (10);
                } else if (s.toString ().length () >= 1001) {
                    textView_festival.setTextSize (9);
                }

            }


            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
               // The preview, not the edit field, is what the OK handler renders, so the preview's
               // size, font and color decide how the sticker looks.
               textView_festival.setText (editable.toString ());



            }
        });


        // Closes without adding anything. Since the dialog is not cancelable, this button and OK
        // are the only ways to close it.
        festival_dialogue.findViewById (R.id.cancel).setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {

                festival_dialogue.dismiss ();
            }
        });

        festival_dialogue.findViewById (R.id.ok).setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {

                // Blank or whitespace-only text adds no sticker, but the dialog still closes
                // below.
                if (textView_festival.getText () != null && textView_festival.getText ().toString ().trim ().length () > 0) {
                    // The bitmap copy is made before the cache is disabled, because disabling the
                    // drawing cache releases the cached bitmap.
                    textView_festival.setDrawingCacheEnabled (true);
                    textView_festival.buildDrawingCache (true);
                    bitmap_value = Bitmap.createBitmap (textView_festival.getDrawingCache ());
                    bitmaparray.add (bitmap_value);
                    textView_festival.setDrawingCacheEnabled (false);
                    // Points at the bitmap just appended; the list holds at least one entry at
                    // this point.
                    int index = bitmaparray.size () - 1;
                    RelativeLayout.LayoutParams params = new
                            RelativeLayout.LayoutParams (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The sticker starts centered in relativeLayoutadd, with a left margin of 40
                    // pixels rather than dp.
                    params.addRule (RelativeLayout.CENTER_IN_PARENT);
                    params.leftMargin = 40;
                    ImageView imgTv = new ImageView (FrameDisplay_Festival.this);
                    imgTv.setLayoutParams (params);
                    imgTv.setMaxHeight (300);
                    imgTv.setMaxWidth (300);
                    imgTv.setImageBitmap (bitmaparray.get (index));
                    relativeLayoutadd.addView (imgTv);
                    // Added to myview right after bitmaparray, so both lists end with this tap's
                    // entries, which the remove button relies on.
                    myview.add (imgTv);

                    imgTv.setOnTouchListener (new Mul_Touch_Festival1 ());

                }
                festival_dialogue.dismiss ();
            }
        });

        // Not cancelable, so the back key and touches outside the dialog do not dismiss it.
        festival_dialogue.setCancelable (false);
        festival_dialogue.show ();

    }

    /**
     * Captures finaloutput exactly as it is drawn at this moment into the static finalbimap, then
     * writes it out. The view must already be laid out with a non-zero size, or there is no cache
     * to copy. Returns whether the image was written.
     */
    public boolean save_finalimage()
    {
        finaloutput.setDrawingCacheEnabled (true);
        finaloutput.buildDrawingCache (true);
        // finalbimap is set before the write, so it keeps this capture even when saveingallry then
        // returns false.
        finalbimap = Bitmap.createBitmap(finaloutput.getDrawingCache());
        finaloutput.setDrawingCacheEnabled (false);
        return saveingallry (finalbimap);
    }


    /**
     * Returns false only when an IOException is raised. Every other path returns true, including a
     * caught exception of another type.
     */
    private boolean saveingallry(Bitmap finalBitmap1) {

        // The target folder is the external storage root plus UtilsClass_Festival.folder_name.
        String root = Environment.getExternalStorageDirectory ().toString ();
        File myDir = new File (root + "/" + UtilsClass_Festival.folder_name);
        if (!myDir.exists ()) {
            // mkdir creates only one level, and its result is not checked. If it fails, the
            // FileOutputStream below throws FileNotFoundException, an IOException, so the user
            // sees the toast and the method returns false.
            myDir.mkdir ();
        }


        // If currentTimeMillis returned 123456, the name would be "Image123456.jpg". Two saves in
        // the same millisecond share a name, and the second replaces the first.
        String fname = "Image" + System.currentTimeMillis () + ".jpg";
        // The file field points at the new target before the write, so it holds this path even
        // when the write fails.
        file = new File (myDir, fname);
        try {
            FileOutputStream out = new FileOutputStream (file);
            // JPEG on the 0 to 100 quality scale, at 90.
            finalBitmap1.compress (Bitmap.CompressFormat.JPEG, 90, out);
            out.flush ();
            out.close ();

            ContentValues values1 = new ContentValues ();
            // Registers the written file with MediaStore, giving its path and its last-modified
            // time in milliseconds as the date taken, so queries on external images can list it.
            values1.put (MediaStore.Images.Media.DATA, file.getPath ());
            values1.put (MediaStore.Images.Media.DATE_TAKEN, file.lastModified ());
            getApplication ().getContentResolver ().insert (MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values1);

            getApplication ().getContentResolver ().notifyChange (Uri.parse ("file://" + file.getPath ()), null);

        } catch (IOException e) {
            // Only the write throws IOException; a refused MediaStore registration below it still
            // leaves the file saved.
            Toast.makeText (this, "Image not saved!", Toast.LENGTH_LONG).show ();
            return false;
        } catch (Exception e) {
        }
        return true;

    }


    /**
     * Each font case applies its asset typeface, and each color case applies its color, to both
     * the edit field and the preview, so the two always look alike. Ids without a case, such as
     * the edit field's, do nothing.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId ()) {

            case R.id.buttonfont1:
                // The typeface is loaded from assets again on every tap rather than reused.
                editText_festival.setTypeface (Typeface.createFromAsset (getAssets (), "font19.ttf"));
                textView_festival.setTypeface (Typeface.createFromAsset (getAssets (), "font19.ttf"));
                break;
            case R.id.buttonfont2:
                editText_festival.setTypeface (Typeface.createFromAsset (getAssets (), "font20.ttf"));
                textView_festival.setTypeface (Typeface.createFromAsset (getAssets (), "font20.ttf"));
                break;
            case R.id.buttonfont3:
                editText_festival.setTypeface (Typeface.createFromAsset (getAssets (), "font21.ttf"));
                textView_festival.setTypeface (Typeface.createFromAsset (getAssets (), "font21.ttf"));
                break;
            case R.id.buttonfont4:
                editText_festival.setTypeface (Typeface.createFromAsset (getAssets (), "font22.ttf"));
                textView_festival.setTypeface (Typeface.createFromAsset (getAssets (), "font22.ttf"));
                break;
            case R.id.buttonfont5:
                editText_festival.setTypeface (Typeface.createFromAsset (getAssets (), "font23.ttf"));
                textView_festival.setTypeface (Typeface.createFromAsset (getAssets (), "font23.ttf"));
                break;
            case R.id.buttonfont6:
                editText_festival.setTypeface (Typeface.createFromAsset (getAssets (), "font24.ttf"));
                textView_festival.setTypeface (Typeface.createFromAsset (getAssets (), "font24.ttf"));
                break;
            case R.id.buttonfont7:
                editText_festival.setTypeface (Typeface.createFromAsset (getAssets (), "font25.ttf"));
                textView_festival.setTypeface (Typeface.createFromAsset (getAssets (), "font25.ttf"));
                break;
            case R.id.buttonfont8:
                editText_festival.setTypeface (Typeface.createFromAsset (getAssets (), "font26.TTF"));
                textView_festival.setTypeface (Typeface.createFromAsset (getAssets (), "font26.TTF"));
                break;
            case R.id.buttonfont9:
                editText_festival.setTypeface (Typeface.createFromAsset (getAssets (), "font27.otf"));
                textView_festival.setTypeface (Typeface.createFromAsset (getAssets (), "font27.otf"));
                break;
            case R.id.buttonfont10:
                editText_festival.setTypeface (Typeface.createFromAsset (getAssets (), "font28.ttf"));
                textView_festival.setTypeface (Typeface.createFromAsset (getAssets (), "font28.ttf"));
                break;
            case R.id.buttonrow1:
                // The color cases repeat the swatch pairing set in edittextdailogue: row N here
                // applies row N's background color.
                editText_festival.setTextColor (getResources ().getColor (R.color.col3_indigo_50));
                textView_festival.setTextColor (getResources ().getColor (R.color.col3_indigo_50));
                break;
            case R.id.buttonrow2:
                editText_festival.setTextColor (getResources ().getColor (R.color.col4_blue_50));
                textView_festival.setTextColor (getResources ().getColor (R.color.col4_blue_50));
                break;
            case R.id.buttonrow3:
                editText_festival.setTextColor (getResources ().getColor (R.color.col5_teal_A700));
                textView_festival.setTextColor (getResources ().getColor (R.color.col5_teal_A700));
                break;
            case R.id.buttonrow4:
                editText_festival.setTextColor (getResources ().getColor (R.color.col6_lime_A700));
                textView_festival.setTextColor (getResources ().getColor (R.color.col6_lime_A700));
                break;
            case R.id.buttonrow5:
                editText_festival.setTextColor (getResources ().getColor (R.color.col7_amber_A700));
                textView_festival.setTextColor (getResources ().getColor (R.color.col7_amber_A700));
                break;
            case R.id.buttonrow6:
                editText_festival.setTextColor (getResources ().getColor (R.color.col1_pink_50));
                textView_festival.setTextColor (getResources ().getColor (R.color.col1_pink_50));
                break;
            case R.id.buttonrow7:
                editText_festival.setTextColor (getResources ().getColor (R.color.col2_purple_50));
                textView_festival.setTextColor (getResources ().getColor (R.color.col2_purple_50));
                break;
            case R.id.buttonrow8:
                editText_festival.setTextColor (Color.GRAY);
                textView_festival.setTextColor (Color.GRAY);
                break;
            case R.id.buttonrow9:
                editText_festival.setTextColor (Color.BLACK);
                textView_festival.setTextColor (Color.BLACK);
                break;
            case R.id.buttonrow10:
                editText_festival.setTextColor (Color.WHITE);
                textView_festival.setTextColor (Color.WHITE);
                break;
            case R.id.buttonrow11:
                editText_festival.setTextColor (Color.YELLOW);
                textView_festival.setTextColor (Color.YELLOW);
                break;
            case R.id.buttonrow12:
                editText_festival.setTextColor (getResources ().getColor (R.color.colorPrimary));
                textView_festival.setTextColor (getResources ().getColor (R.color.colorPrimary));
                break;


            case R.id.buttonrow13:
                editText_festival.setTextColor (getResources ().getColor (R.color.cat1));
                textView_festival.setTextColor (getResources ().getColor (R.color.cat1));
                break;
            case R.id.buttonrow14:
                editText_festival.setTextColor (getResources ().getColor (R.color.cat2));
                textView_festival.setTextColor (getResources ().getColor (R.color.cat2));
                break;
            case R.id.buttonrow15:
                editText_festival.setTextColor (getResources ().getColor (R.color.cat3));
                textView_festival.setTextColor (getResources ().getColor (R.color.cat3));
                break;
            case R.id.buttonrow16:
                editText_festival.setTextColor (getResources ().getColor (R.color.cat4));
                textView_festival.setTextColor (getResources ().getColor (R.color.cat4));
                break;
            case R.id.buttonrow17:
                editText_festival.setTextColor (getResources ().getColor (R.color.cat5));
                textView_festival.setTextColor (getResources ().getColor (R.color.cat5));
                break;
            case R.id.buttonrow18:
                editText_festival.setTextColor (getResources ().getColor (R.color.cat6));
                textView_festival.setTextColor (getResources ().getColor (R.color.cat6));
                break;
            case R.id.buttonrow19:
                editText_festival.setTextColor (getResources ().getColor (R.color.cat7));
                textView_festival.setTextColor (getResources ().getColor (R.color.cat7));
                break;
            case R.id.buttonrow20:
                editText_festival.setTextColor (getResources ().getColor (R.color.cat8));
                textView_festival.setTextColor (getResources ().getColor (R.color.cat8));
                break;
            case R.id.buttonrow21:
                editText_festival.setTextColor (getResources ().getColor (R.color.cat9));
                textView_festival.setTextColor (getResources ().getColor (R.color.cat9));
                break;
            case R.id.buttonrow22:
                editText_festival.setTextColor (getResources ().getColor (R.color.cat10));
                textView_festival.setTextColor (getResources ().getColor (R.color.cat10));
                break;
            case R.id.buttonrow23:
                editText_festival.setTextColor (getResources ().getColor (R.color.cat11));
                textView_festival.setTextColor (getResources ().getColor (R.color.cat11));
                break;
            case R.id.buttonrow24:
                editText_festival.setTextColor (getResources ().getColor (R.color.cat12));
                textView_festival.setTextColor (getResources ().getColor (R.color.cat12));
                break;



        }
    }

    /**
     * The default Activity behavior finishes this screen first. The frames screen then opens with
     * CLEAR_TOP and SINGLE_TOP, so if it is already in the task, the activities above it are
     * removed and that instance receives the intent.
     */
    @Override
    public void onBackPressed()  {
        super.onBackPressed ();



        startActivity (new Intent (getApplicationContext (), FramesPage_Festival.class).addFlags (Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
