/*
 * Binds Model3Kolom items to the three TextViews label, label2 and label3 of listview_item_row2,
 * taking getName, getName2 and getName3 in that order. A ViewHolder stored in each row's tag lets
 * recycled rows skip the three findViewById calls.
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
 * Three plain text lines for Model3Kolom rows (units in TambahUnit, vehicle log entries).
 */
public class ListviewCustomAdapter3Kolom extends ArrayAdapter<Model3Kolom> {

    public ListviewCustomAdapter3Kolom(Context context, ArrayList<Model3Kolom> users) {
        super(context, R.layout.listview_item_row2, users);
    }

    /**
     * Holds one cached TextView per Model3Kolom field.
     */
    private static class ViewHolder {
        TextView name;
        TextView home;
        TextView home2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Model3Kolom user = getItem(position);
        ViewHolder viewHolder;
        // Inflation happens only when convertView is missing, and with attachToRoot false because
        // the ListView attaches the row.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.listview_item_row2, parent, false);
            viewHolder.name = (TextView) convertView.findViewById(R.id.label);
            viewHolder.home = (TextView) convertView.findViewById(R.id.label2);
            viewHolder.home2 = (TextView) convertView.findViewById(R.id.label3);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // All three texts are reset on every bind, so a recycled row carries nothing over from its
        // previous item.
        viewHolder.name.setText(user.getName());
        viewHolder.home.setText(user.getName2());
        viewHolder.home2.setText(user.getName3());
        return convertView;
    }
}
