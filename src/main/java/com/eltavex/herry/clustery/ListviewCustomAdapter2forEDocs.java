/*
 * Binds Model2forEdocs items to listview_item_row2kolom rows with ViewHolder reuse. It differs
 * from the plain two-column adapter only by the showLabel2 flag. The three-argument constructor
 * sets that flag, and the two-argument one defaults it to true.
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
 * Two-line rows for Model2forEdocs. With showLabel2 false the second line (a link or key that the
 * click handlers read) stays in the row but is not shown.
 */
public class ListviewCustomAdapter2forEDocs extends ArrayAdapter<Model2forEdocs> {

    /**
     * Only the constructors set this value, so it is fixed for each adapter instance.
     */
    private boolean showLabel2;

    public ListviewCustomAdapter2forEDocs(Context context, ArrayList<Model2forEdocs> users) {
        this(context, users, true);
    }

    public ListviewCustomAdapter2forEDocs(Context context, ArrayList<Model2forEdocs> users, boolean showLabel2) {
        super(context, R.layout.listview_item_row2kolom, users);
        this.showLabel2 = showLabel2;
    }

    private static class ViewHolder {
        TextView name;
        TextView home;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Model2forEdocs user = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.listview_item_row2kolom, parent, false);
            viewHolder.name = (TextView) convertView.findViewById(R.id.label);
            viewHolder.home = (TextView) convertView.findViewById(R.id.label2);
            // Visibility is set only when a row is inflated. That is enough because showLabel2
            // never changes after construction, so every recycled row already has the right
            // visibility. GONE also frees the line's space, unlike INVISIBLE.
            viewHolder.home.setVisibility(showLabel2 ? View.VISIBLE : View.GONE);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(user.getName());
        // The second text is set even when hidden, so code that reads label2 from a row still
        // finds this item's value.
        viewHolder.home.setText(user.getName2());
        return convertView;
    }
}
