/*
 * Binds forum comment rows. Each Model2ForPicasso item supplies two HTML-formatted text fields and
 * an image URL, and getView reuses recycled rows through a ViewHolder kept in the row's tag. The
 * image slot is sized for each row: Picasso fills it when a URL is given, and it collapses to zero
 * height when the value is the literal "kosong".
 */
package com.eltavex.herry.clustery;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ListviewCustomAdapter2ForKomentarForum extends ArrayAdapter<Model2ForPicasso> {
    /**
     * Layout params of the image in the row being bound, reassigned on every getView call. They
     * are changed in place, so new sizes apply to that row's ImageView. The cast requires the
     * image's parent in the layout to be a LinearLayout.
     */
    LinearLayout.LayoutParams layoutparamsimg;


    public ListviewCustomAdapter2ForKomentarForum(Context context, ArrayList<Model2ForPicasso> users) {
        super(context, R.layout.listview_item_row3_for_komentar_forum, users);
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
            convertView = inflater.inflate(R.layout.listview_item_row3_for_komentar_forum, parent, false);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.Img1);
            viewHolder.name = (TextView) convertView.findViewById(R.id.label);
            viewHolder.home = (TextView) convertView.findViewById(R.id.label2);
            convertView.setTag(viewHolder);
            layoutparamsimg=(LinearLayout.LayoutParams) viewHolder.img.getLayoutParams();

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            layoutparamsimg=(LinearLayout.LayoutParams) viewHolder.img.getLayoutParams();
        }
        // Both branches set width and height because a recycled row may still carry the size left
        // by its earlier item. The match ignores case, so "KOSONG" also collapses the image.
        if (!user.getName3().toString().equalsIgnoreCase("kosong") ){
            layoutparamsimg.width=LinearLayout.LayoutParams.MATCH_PARENT;
            layoutparamsimg.height=LinearLayout.LayoutParams.MATCH_PARENT;
            // There is no fit() here, so the image is decoded at its own size. NO_CACHE skips the
            // memory cache both when looking up and when storing.
            Picasso.with(getContext())
                    .load(user.getName3().toString())
                    .config(Bitmap.Config.RGB_565)
                    .noFade()
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(viewHolder.img);
        }else {
            layoutparamsimg.width=LinearLayout.LayoutParams.MATCH_PARENT;
            // A zero height hides the image without removing the view, so a later item bound to
            // this row can restore it.
            layoutparamsimg.height=0;
        }
        // fromHtml turns tags in the text into styled spans rather than showing them literally.
        viewHolder.name.setText(Html.fromHtml(user.getName()));
        viewHolder.home.setText(Html.fromHtml(user.getName2()));
        // Return the completed view to render on screen
        return convertView;
    }

}
