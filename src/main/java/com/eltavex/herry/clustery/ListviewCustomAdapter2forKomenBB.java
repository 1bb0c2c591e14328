/*
 * Binds each Model2forKomen to a listview_item_row2kolom row, with getName in label and getName2
 * in label2. A ViewHolder kept in the view tag means findViewById runs once per inflated row, not
 * once per bind.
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
 * Comment rows of a listed item: name, id and date on the first line, the comment as plain text below.
 */
public class ListviewCustomAdapter2forKomenBB extends ArrayAdapter<Model2forKomen> {

    public ListviewCustomAdapter2forKomenBB(Context context, ArrayList<Model2forKomen> users) {
        super(context, R.layout.listview_item_row2kolom, users);
    }

    /**
     * Holds the two TextViews of one row, looked up once at inflation.
     */
    private static class ViewHolder {
        TextView name;
        TextView home;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Model2forKomen user = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.listview_item_row2kolom, parent, false);
            viewHolder.name = (TextView) convertView.findViewById(R.id.label);
            viewHolder.home = (TextView) convertView.findViewById(R.id.label2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // setText shows the strings exactly as given, with no HTML parsing, so markup typed into a
        // comment appears literally.
        viewHolder.name.setText(user.getName());
        viewHolder.home.setText(user.getName2());
        return convertView;
    }
}
