package com.eltavex.herry.clustery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Adapter for Model rows: three text fields, the third shown as a grouped integer.
 */
public class ListviewCustomAdapter extends ArrayAdapter<Model> {

    public ListviewCustomAdapter(Context context, ArrayList<Model> users ) {
        super(context, R.layout.listview_item_row2, users);
    }

    private static class ViewHolder {
        TextView name;
        TextView home ;
        TextView home2 ;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder=null;
        // Get the data item for this position
        Model user = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.listview_item_row2, parent, false);
            viewHolder.name = (TextView) convertView.findViewById(R.id.label);
            viewHolder.home = (TextView) convertView.findViewById(R.id.label2);
            viewHolder.home2 = (TextView) convertView.findViewById(R.id.label3);
            convertView.setTag(viewHolder);
        }
        else
        {
            // A recycled row reuses the holder stored in its tag, which avoids repeated
            // findViewById calls.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Populate the data into the template view using the data object

        DecimalFormat formatter = new DecimalFormat("#,##0");

        // getName3 must be numeric text. A non-numeric value throws NumberFormatException, and a
        // null throws NullPointerException. Fractions are rounded by "#,##0", for example "1234.6"
        // shows as "1,235".
        Double jml = Double.parseDouble(user.getName3());
        viewHolder.name.setText(user.getName());
        viewHolder.home.setText(user.getName2());
        viewHolder.home2.setText(formatter.format(jml));
        // Return the completed view to render on screen
        return convertView;
    }
}
