/*
 * Binds rows of Model2ForPicasso into listview_item_row3: two text labels and an image that
 * Picasso loads from the item's third field. A ViewHolder on the row's tag lets recycled rows skip
 * the findViewById lookups.
 */
package com.eltavex.herry.clustery;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ListviewCustomAdapter2ForPicasso extends ArrayAdapter<Model2ForPicasso> {

    /**
     * Context handed to the constructor. getView reads the context through ArrayAdapter's
     * getContext() instead.
     */
    private Context contextnya;

    public ListviewCustomAdapter2ForPicasso(Context context, ArrayList<Model2ForPicasso> users) {
        super(context, R.layout.listview_item_row3, users);
        contextnya=context;
    }

    // View lookup cache
    private static class ViewHolder {
        TextView name;
        TextView home;
        ImageView img;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Model2ForPicasso user = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.listview_item_row3, parent, false);

            viewHolder.img = (ImageView) convertView.findViewById(R.id.Img1);
            viewHolder.name = (TextView) convertView.findViewById(R.id.label);
            viewHolder.home = (TextView) convertView.findViewById(R.id.label2);
            convertView.setTag(viewHolder);


        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // fit() waits until the ImageView has been measured and resizes the image to its bounds,
        // and centerCrop fills them by cropping the overflow. RGB_565 uses half the memory per
        // pixel of ARGB_8888. Loading into a reused ImageView cancels any earlier request still
        // pending for it, so fast scrolling doesn't leave an image from an earlier item.
        Picasso.with(getContext())
                .load(user.getName3().toString())
                .config(Bitmap.Config.RGB_565)
                .fit()
                .centerCrop()
                .noFade()
                .into(viewHolder.img);

        viewHolder.name.setText(user.getName());
        viewHolder.home.setText(user.getName2());
        // Return the completed view to render on screen
        return convertView;
    }
}
