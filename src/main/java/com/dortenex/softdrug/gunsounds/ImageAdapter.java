/*
 * Backs a GridView with two parallel arrays: the grid asks getCount for the number of cells and
 * getView for each cell in turn.
 */
package com.dortenex.softdrug.gunsounds;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fills a category grid: cell i shows pics[i] with names[i] below it. A null picture leaves the
 * cell's image empty, and its name still shows.
 */
public class ImageAdapter extends BaseAdapter
{
    public ImageAdapter(Context context, Bitmap[] pics, String[] names)
    {
        this.context=context;
        this.pics=pics;
        this.names=names;
    }
    Context context;
    Bitmap[] pics;
    String[] names;

    @Override
    public int getCount()
    {
        // The count comes from names alone, so pics needs at least as many slots.
        return names.length;
    }

    @Override
    public Object getItem(int position)
    {
        return names[position];
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Every call sets both the picture and the name, so a recycled cell never keeps the
        // previous gun's picture, even when pics[position] is null.
        View cell=convertView;
        if(cell==null)
        {
            // Inflated with attachToRoot false, because the GridView adds the returned cell
            // itself.
            cell=LayoutInflater.from(context).inflate(R.layout.grid_item,parent,false);
        }
        ((ImageView)cell.findViewById(R.id.gridImage)).setImageBitmap(pics[position]);
        ((TextView)cell.findViewById(R.id.gridName)).setText(names[position]);
        return cell;
    }
}
