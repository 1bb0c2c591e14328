/*
 * Binds each Model3Kolom row to a list item with two labels and a location icon. Tapping the icon
 * looks up the T_UserDetail3 row whose username matches the row's first label and reads its fld1,
 * fld2 and fld4 values. When fld1 is non-empty, it passes the name and those values to Mod's
 * setters and opens MapsActivityForKeluargaku. Exceptions are shown as a centered toast.
 */
package com.eltavex.herry.clustery;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class ListviewCustomAdapter3KolomForKeluargaku extends ArrayAdapter<Model3Kolom> {
    /**
     * Holds the item from the latest getView call only, so a click handler cannot rely on it for
     * its own row.
     */
    Model3Kolom user;
    /**
     * A new SqlFunction is created on each icon tap.
     */
    SqlFunction Mod;

    public ListviewCustomAdapter3KolomForKeluargaku(final Context context, ArrayList<Model3Kolom> user) {
        super(context, R.layout.listview_item_row3kolomkeluargaku, user);

    }

    /**
     * Caches an inflated row's two labels and icon so recycled views are not searched again.
     */
    private static class ViewHolder {
        TextView name;
        TextView home;
        ImageView img;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        user = getItem(position);
        final ViewHolder holder;
        // Inflates and tags a new row only when there is no view to recycle; a recycled view
        // supplies its holder from the tag.
        if (convertView == null){
            holder = new ListviewCustomAdapter3KolomForKeluargaku.ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.listview_item_row3kolomkeluargaku, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.label);
            holder.home = (TextView) convertView.findViewById(R.id.label2);
            holder.img	=(ImageView) convertView.findViewById(R.id.imglocation);
            convertView.setTag(holder);
        }
        else {
            holder = (ListviewCustomAdapter3KolomForKeluargaku.ViewHolder) convertView.getTag();
        }
        holder.name.setText(user.getName());
        holder.home.setText(user.getName2());
        holder.img.setTag(user);

        // Reassigned on each bind, so the handler always reads the labels of the row currently
        // shown in this view.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String usernya = holder.name.getText().toString();
                try {
                    String Lat = "";
                    String Long = "";
                    String DomKeluargaku = "";
                    String NamaKeluargaku = usernya;

                    Mod = new SqlFunction(getContext());
                    Mod.OpenDB();
                    String Qry2 = "select   fld1, fld2, fld4 from T_UserDetail3 where username like ?";
                    // The label text is the LIKE argument; without wildcards it must equal the
                    // username, ignoring ASCII case.
                    Cursor D2 = Mod.OurDb.rawQuery(Qry2, new String[]{usernya});
                    int iLat2 = D2.getColumnIndex("fld1");
                    int iLong2 = D2.getColumnIndex("fld2");
                    int iDom = D2.getColumnIndex("fld4");

                    // When several users match, the last row's fld1, fld2 and fld4 are kept; with
                    // no match Lat stays "" and nothing opens.
                    D2.moveToFirst();
                    while (!D2.isAfterLast()) {
                        Lat = D2.getString(iLat2);
                        Long = D2.getString(iLong2);
                        DomKeluargaku = D2.getString(iDom);

                        D2.moveToNext();
                    }
                    D2.close();

                    // A NULL fld1 gives a null Lat, so this check throws and the catch shows its
                    // message instead of opening the map.
                    if (!Lat.equalsIgnoreCase("")) {
                        Mod.setsavenamakeluargaku(NamaKeluargaku);
                        Mod.setsavedomkeluargaku(DomKeluargaku);
                        Mod.setsavemylatitude(Lat);
                        Mod.setsavemylongitude(Long);

                        // Starts the map screen only after all four values are set on Mod.
                        Intent intent = new Intent(getContext(), MapsActivityForKeluargaku.class);
                        getContext().startActivity(intent);
                    }

                }catch (Exception ex){
                    // Reports any failure of the lookup or of starting the activity as a centered
                    // short toast.
                    Toast toast= Toast.makeText(getContext(),ex.getMessage(), Toast.LENGTH_SHORT); toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);toast.show();
                }
            }
        });

        return convertView;
    }
}
