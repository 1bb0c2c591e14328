/*
 * Binds ModelImageListJenisPengumumanForMenu items to grid_item_menu cells, setting the icon from
 * the getDr resource id and the label from getName. Each bind repeats the two findViewById calls
 * because no holder is cached.
 */
package com.eltavex.herry.clustery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Bottom-bar cells of Menu: icon and label, the same cell as ListviewCustomAdapterForListJenisPengumuman.
 */
public class ListviewCustomAdapterForMenu extends ArrayAdapter<ModelImageListJenisPengumumanForMenu> {

    public ListviewCustomAdapterForMenu(Context context, ArrayList<ModelImageListJenisPengumumanForMenu> users) {
        super(context, R.layout.grid_item_menu, users);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ModelImageListJenisPengumumanForMenu user = getItem(position);
        // Only a missing cell is inflated; recycled cells keep their views and get new content
        // below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.grid_item_menu, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.Img1)).setImageResource(user.getDr());
        ((TextView) convertView.findViewById(R.id.label)).setText(user.getName());
        return convertView;
    }
}
