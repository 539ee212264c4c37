/*
 * Supplies a pager with one ImageView per drawable resource id in pics, each scaled to fit inside
 * its page without cropping. The ImageView itself serves as the page key, so isViewFromObject
 * compares by identity and destroyItem removes that same view.
 */
package com.dortenex.softdrug.gunsounds;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

public class pageAdapter extends PagerAdapter
{
    public pageAdapter(Context context,int[] pics)
    {
        this.context=context;
        this.pics=pics;
    }
    Context context;
    int[] pics;

    @Override
    public int getCount()
    {
        return pics.length;
    }

    @Override
    public boolean isViewFromObject(View v, Object o)
    {
        return v==o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        ImageView img=new ImageView(context);
        img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Each pics entry must be a drawable resource id; position stays below getCount, which is
        // pics.length.
        img.setImageResource(pics[position]);
        container.addView(img,0);
        return img;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((ImageView)object);
    }
}
