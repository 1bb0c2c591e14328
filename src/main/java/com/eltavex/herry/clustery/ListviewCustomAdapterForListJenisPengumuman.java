/*
 * Binds ModelImageListJenisPengumuman items to grid_item_menu cells, using getDr as the drawable
 * resource id for Img1 and getName as the text of label. No holder is kept, so each bind looks
 * both views up again.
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
 * Menu grid cells: icon and label. The label text is what the grid click handlers read.
 */
public class ListviewCustomAdapterForListJenisPengumuman extends ArrayAdapter<ModelImageListJenisPengumuman> {

    public ListviewCustomAdapterForListJenisPengumuman(Context context, ArrayList<ModelImageListJenisPengumuman> users) {
        super(context, R.layout.grid_item_menu, users);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ModelImageListJenisPengumuman user = getItem(position);
        // A recycled cell is reused as is. Its icon and text are both overwritten below, so
        // nothing from the previous item remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.grid_item_menu, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.Img1)).setImageResource(user.getDr());
        ((TextView) convertView.findViewById(R.id.label)).setText(user.getName());
        return convertView;
    }
}
