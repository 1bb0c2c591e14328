/*
 * Lists Model2ForPicasso items as two text labels plus a logo chosen from the item's third field.
 * That field is read as a short bank code, not as an image address. The ViewHolder kept in the
 * row's tag saves the view lookups when a row is recycled.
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

public class ListviewCustomAdapter3ForVa extends ArrayAdapter<Model2ForPicasso> {


    public ListviewCustomAdapter3ForVa(Context context, ArrayList<Model2ForPicasso> users) {
        // getView inflates this same layout id, so the two ids must stay in step.
        super(context, R.layout.listview_item_row3_for_va, users);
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
            convertView = inflater.inflate(R.layout.listview_item_row3_for_va, parent, false);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.Img1);
            viewHolder.name = (TextView) convertView.findViewById(R.id.label);
            viewHolder.home = (TextView) convertView.findViewById(R.id.label2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        // The text is set as given, with no HTML rendering.
        viewHolder.name.setText(user.getName());
        viewHolder.home.setText(user.getName2());
        // bank logo by bank code
        if (user.getName3().equalsIgnoreCase("bca")){
            viewHolder.img.setBackgroundResource(R.drawable.ic_bca);
        } else if (user.getName3().equalsIgnoreCase("bri")){
            viewHolder.img.setBackgroundResource(R.drawable.ic_bri);
        } else if (user.getName3().equalsIgnoreCase("cimb")){
            viewHolder.img.setBackgroundResource(R.drawable.ic_cimb);
        } else if (user.getName3().equalsIgnoreCase("permata")){
            viewHolder.img.setBackgroundResource(R.drawable.ic_permata);
        } else if (user.getName3().equalsIgnoreCase("hana")){
            viewHolder.img.setBackgroundResource(R.drawable.ic_hana);
        } else if (user.getName3().equalsIgnoreCase("maybank")){
            viewHolder.img.setBackgroundResource(R.drawable.ic_maybank);
        } else if (user.getName3().equalsIgnoreCase("mandiri")){
            viewHolder.img.setBackgroundResource(R.drawable.ic_mandiri);
        } else if (user.getName3().equalsIgnoreCase("danamon")){
            viewHolder.img.setBackgroundResource(R.drawable.ic_danamon);
        }

        // Return the completed view to render on screen
        return convertView;
    }

}
