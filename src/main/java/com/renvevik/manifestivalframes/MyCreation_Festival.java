/*
 * Activity that shows the images in the app's folder on external storage as a two-column grid,
 * with a native banner ad above it. onCreate makes sure the folder exists, lists it into the
 * static string_file array of absolute paths, and hands that array to a RecyclerViewAdapter.
 * onRestart lists the folder again and swaps in a new adapter, so images saved meanwhile appear. A
 * tapped cell opens DisplayCreation_Festival with its grid position as "POS", which matches the
 * index in string_file. Back returns to the menu.
 */
package com.renvevik.manifestivalframes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;

public class MyCreation_Festival extends Activity {
    RecyclerViewAdapter recyclerViewAdapter;
    RecyclerView recyclerView;
    private GridLayoutManager gridLayout_mycreation;
    File file;
    public File[] file_list;
    /**
     * Static, so it survives across instances; grid position n shows the image at string_file[n].
     */
    public static String[] string_file;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation__festival);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        int layout=R.layout.native_small_banner;
        int frameLayoutId=R.id.adView;
        NativeBannerIntegrations integrations=new NativeBannerIntegrations();
        String ad_Banner_unit_2= NativeBannerIntegrations.ad_Banner_unit_2;
        integrations.nativeAdMobCalled(this,ad_Banner_unit_2,frameLayoutId,layout,false);

        // Installs a VM policy built with no detections or penalties, replacing any VM policy the
        // process had.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // When storage isn't mounted, file stays null, the listing below is skipped and
        // string_file keeps its previous value, or null on first launch, which the adapter treats
        // as an empty grid.
        if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(MyCreation_Festival.this, "Error! No SDCARD Found!", Toast.LENGTH_LONG) .show();
        } else {
            File mediaStorageDir = Environment.getExternalStorageDirectory();

            //for getting app sdcard path
            file = new File(mediaStorageDir.getAbsolutePath() + "/"+ UtilsClass_Festival.folder_name+"/");
            // mkdir's result is ignored; an existing folder is left as it is, and if creation
            // fails isDirectory below is false.
            file.mkdir();
        }

        if (file != null && file.isDirectory()){
            // listFiles promises no order, so the grid order is whatever the file system returns.
            file_list = file.listFiles();
            // null when the folder can't be listed, e.g. without read permission: an empty grid.
            if (file_list == null) {
                file_list = new File[0];
            }
            // E.g. three files give a three-entry array, positions 0 to 2.
            string_file=new String[file_list.length];
            for (int h = 0; h < file_list.length; h++) {
                string_file[h] = file_list[h].getAbsolutePath();
            }
        }



        // Two columns per row.
        gridLayout_mycreation = new GridLayoutManager(MyCreation_Festival.this , 2);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayout_mycreation);
        recyclerViewAdapter = new RecyclerViewAdapter(MyCreation_Festival.this,string_file);
        recyclerView.setAdapter(recyclerViewAdapter);

    }

    @Override
    protected void onRestart()
    {
        super.onRestart();

        if (file != null && file.isDirectory()){
            // Same listing as onCreate; a fresh adapter is set instead of notifying the old one,
            // because string_file is a new array.
            file_list = file.listFiles();
            // null when the folder can't be listed, e.g. without read permission: an empty grid.
            if (file_list == null) {
                file_list = new File[0];
            }
            string_file=new String[file_list.length];
            for (int i = 0; i < file_list.length; i++) {
                string_file[i] = file_list[i].getAbsolutePath();
            }
        }
        recyclerViewAdapter = new RecyclerViewAdapter(MyCreation_Festival.this,string_file);
        recyclerView.setAdapter(recyclerViewAdapter);
    }

    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolders> {

        private Context context;
        private String [] filepath;
        public RecyclerViewAdapter(Context context,String [] filepath) {
            this.context = context;
            this.filepath=filepath;
        }

        @Override
        public RecyclerViewHolders onCreateViewHolder(ViewGroup viewGroup, int i ) {
            View layoutView;
            LayoutInflater inflater = LayoutInflater.from( viewGroup.getContext() );
            // With a null parent, the item root's layout_* attributes aren't applied as layout
            // params.
            layoutView = inflater.inflate(R.layout.myfiles_item, null);
            RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
            return rcv;
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolders recyclerViewHolders, int i) {

            try{
                // Decodes the full-size file with no sampling; a file that isn't a decodable image
                // yields null, which leaves the cell blank.
                Bitmap myBitmap = BitmapFactory.decodeFile(filepath[i]);
                recyclerViewHolders.adapter_imageview.setImageBitmap(myBitmap);
            }
            catch(Exception e){
                Toast.makeText(context.getApplicationContext(),"SomeThing Went Wrong Please Go back",Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public int getItemCount() {
            // filepath is null when the folder was never listed.
            return this.filepath == null ? 0 : this.filepath.length;
        }
    }

    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView adapter_imageview;
        public RecyclerViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            adapter_imageview=(ImageView)itemView.findViewById(R.id.image);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the cell is tapped while
            // the adapter is changing.
            startActivity(new Intent(v.getContext(), DisplayCreation_Festival.class).putExtra("POS", getAdapterPosition()));
        }
    }
    @Override
    public void onBackPressed() {
        // super finishes this activity; the flags then reuse an existing menu activity in the task
        // and clear those above it, instead of stacking a new copy.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),
                ButtonMenu_Festival.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

}
