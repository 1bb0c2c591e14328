package com.eltavex.herry.clustery;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Binds each Model2ForPicasso to a forum row; getName3 is loaded by Picasso as the image source,
 * getName and getName2 fill the two labels.
 */
public class ListviewCustomAdapter2ForForum extends ArrayAdapter<Model2ForPicasso> {


    public ListviewCustomAdapter2ForForum(Context context, ArrayList<Model2ForPicasso> users) {
        super(context, R.layout.listview_item_row3_for_forum, users);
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

        // A recycled row already carries its ViewHolder in its tag, so the finds run only once per
        // inflated row.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Passing parent with attachToRoot false keeps the row's layout params from the parent
            // without adding it twice.
            convertView = inflater.inflate(R.layout.listview_item_row3_for_forum, parent, false);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.Img1);
            viewHolder.name = (TextView) convertView.findViewById(R.id.label);
            viewHolder.home = (TextView) convertView.findViewById(R.id.label2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Populate the data into the template view using the data object
        Picasso.with(getContext())
                .load(user.getName3().toString())
                .config(Bitmap.Config.RGB_565)
                .fit()
                .centerInside()
                .noFade()
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(viewHolder.img);

        viewHolder.name.setText(user.getName());
        viewHolder.home.setText(user.getName2());
        // Return the completed view to render on screen
        return convertView;
    }

}
