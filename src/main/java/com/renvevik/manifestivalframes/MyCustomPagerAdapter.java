/*
 * ViewPager adapter that shows one drawable resource per page and, when a page's image is tapped,
 * saves that page's index under "framepos" in the "MyPref" preferences and starts CameraGallery.
 * Each page is inflated from viewpager_image and added to the container in instantiateItem, and
 * removed again in destroyItem. Both isViewFromObject and destroyItem cast the page object to
 * LinearLayout, so the layout's root must be a LinearLayout.
 */
package com.renvevik.manifestivalframes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

public class MyCustomPagerAdapter extends PagerAdapter
{
    int[] images;
    LayoutInflater layoutInflater;
    Context context;
    SharedPreferences pref;
    public MyCustomPagerAdapter(Context context, int[] images)
    {
        this.context = context;
        this.images = images;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page counts as its own key object, since instantiateItem returns the inflated view
        // itself.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position)
    {
        View itemView = layoutInflater.inflate(R.layout.viewpager_image, container, false);

        // Reassigned for every page but always the same preferences file, so the field is shared
        // by all click listeners.
        pref = context.getSharedPreferences("MyPref", context.MODE_PRIVATE);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
        imageView.setImageResource(images[position]);

        container.addView(itemView);

        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SharedPreferences.Editor edit = pref.edit();
                edit.putInt("framepos", position);
                // commit writes synchronously, so "framepos" is saved before CameraGallery is
                // started.
                edit.commit();
                context.startActivity(new Intent(context, CameraGallery.class));
            }
        });
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
