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

/**
 * Binds each ModelImageListBBPicasso to one row: the image comes from getName2() via Picasso, the
 * two labels from getName() and getDetail().
 */
public class ListviewCustomAdapterForListBelanjaBarang extends ArrayAdapter<ModelImageListBBPicasso> {
    private static class ViewHolder {
        ImageView img;
        TextView nama;
        TextView detail;
    }

    public ListviewCustomAdapterForListBelanjaBarang(Context context, ArrayList<ModelImageListBBPicasso> users) {
        super(context, R.layout.list_item_row_image_forlistbelanjabarang, users);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        ModelImageListBBPicasso user = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        // Only a freshly inflated row runs findViewById; recycled rows reuse the holder kept in
        // the tag, so every row inflated here must get setTag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Passing false attaches nothing now; the ListView adds the row itself, and parent
            // still supplies layout params.
            convertView = inflater.inflate(R.layout.list_item_row_image_forlistbelanjabarang, parent, false);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.Img1);
            viewHolder.nama = (TextView) convertView.findViewById(R.id.label);
            viewHolder.detail = (TextView) convertView.findViewById(R.id.label2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // fit() needs the ImageView to have a measured size, so the load waits for layout; RGB_565
        // halves bitmap memory by dropping alpha.
        Picasso.with(getContext())
                .load(user. getName2().toString())
                .config(Bitmap.Config.RGB_565)
                .fit()
                .centerCrop()
                .noFade()
                .into(viewHolder.img);



        viewHolder.nama.setText(user.getName());
        viewHolder.detail.setText(user.getDetail());
        // Populate the data into the template view using the data object

        // Return the completed view to render on screen
        return convertView;
    }

}
