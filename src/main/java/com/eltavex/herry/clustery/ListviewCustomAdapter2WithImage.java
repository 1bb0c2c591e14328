/*
 * Fills candidate rows from Model2WithImage, putting getName into label and getName2 into label2
 * of listview_item_row2withimage. The avatar comes from the layout alone and is never set here.
 * Recycled rows reuse the ViewHolder stored in their tag.
 */
package com.eltavex.herry.clustery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Candidate rows: a fixed avatar, then name and description. Voting reads the name as child 0 of the row's second child.
 */
public class ListviewCustomAdapter2WithImage extends ArrayAdapter<Model2WithImage> {

    public ListviewCustomAdapter2WithImage(Context context, ArrayList<Model2WithImage> users) {
        super(context, R.layout.listview_item_row2withimage, users);
    }

    /**
     * Holds only the two TextViews; the image is not held because getView never changes it.
     */
    private static class ViewHolder {
        TextView name;
        TextView home;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Model2WithImage user = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.listview_item_row2withimage, parent, false);
            viewHolder.name = (TextView) convertView.findViewById(R.id.label);
            viewHolder.home = (TextView) convertView.findViewById(R.id.label2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both texts are set on every call, new or recycled, so a reused row never shows the
        // previous candidate's name.
        viewHolder.name.setText(user.getName());
        viewHolder.home.setText(user.getName2());
        return convertView;
    }
}
