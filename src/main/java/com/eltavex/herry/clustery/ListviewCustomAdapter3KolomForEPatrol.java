/*
 * Binds each Model3Kolom row to a list item showing two labels and a location icon. Tapping the
 * icon first looks up the patrol post in T_Pos_Patrol whose name matches the row's first label. It
 * then reads the T_UserDetail3 row whose username matches Mod.getsaveemailuser(). Both results go
 * to Mod's setters, and MapsActivity opens only when a post latitude was found. Any exception
 * during the lookup is shown as a centered toast.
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

public class ListviewCustomAdapter3KolomForEPatrol extends ArrayAdapter<Model3Kolom> {
    /**
     * Set to the item of the most recent getView call, so it reflects the last row bound and not
     * necessarily the row a later click came from.
     */
    Model3Kolom user;
    /**
     * Replaced by a new SqlFunction on every icon tap; that instance serves both queries and all
     * setter calls of the tap.
     */
    SqlFunction Mod;

    public ListviewCustomAdapter3KolomForEPatrol(final Context context, ArrayList<Model3Kolom> user) {
        super(context, R.layout.listview_item_row3kolomepatrol, user);

    }

    /**
     * Caches the two labels and the icon of an inflated row so a recycled view skips findViewById.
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
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views cached in the tag; otherwise the holder saved in the tag is reused.
        if (convertView == null){
            holder = new ListviewCustomAdapter3KolomForEPatrol.ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.listview_item_row3kolomepatrol, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.label);
            holder.home = (TextView) convertView.findViewById(R.id.label2);
            holder.img	=(ImageView) convertView.findViewById(R.id.imglocation);
            convertView.setTag(holder);
        }
        else {
            holder = (ListviewCustomAdapter3KolomForEPatrol.ViewHolder) convertView.getTag();
        }
        holder.name.setText(user.getName());
        holder.home.setText(user.getName2());
        holder.img.setTag(user);

        // Set on every bind, replacing the listener from the view's previous row, so the handler
        // reads the labels this bind wrote.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post name comes from the label text, not from the tag set on the icon.
                String objeknya = holder.name.getText().toString();
                try {
                    String Lat = "";
                    String LatUser = "";
                    String LongUser = "";
                    String DomUser = "";

                    Mod = new SqlFunction(getContext());
                    Mod.OpenDB();
                    // LIKE with no wildcard in the argument matches the whole name, ignoring ASCII
                    // case in SQLite.
                    String Qry = "select nama, latitude, longitude, cluster,qrcode  from T_Pos_Patrol  where nama like ?";
                    Cursor D = Mod.OurDb.rawQuery(Qry, new String[]{objeknya});
                    int iNama = D.getColumnIndex("nama");
                    int iLat = D.getColumnIndex("latitude");
                    int iLong = D.getColumnIndex("longitude");

                    // If several posts match, each one's values reach the setters in turn and the
                    // last row's win; with no match Lat stays empty.
                    D.moveToFirst();
                    while (!D.isAfterLast()) {
                        Lat = D.getString(iLat);
                        String Long = D.getString(iLong);
                        String NamaObjek = D.getString(iNama);

                        Mod.setsavenamaobjek(NamaObjek);
                        Mod.setsavemylatitudeobject(Lat);
                        Mod.setsavemylongitudeobject(Long);

                        D.moveToNext();
                    }
                    D.close();

                    Mod.OpenDB();
                    String Qry2 = "select   fld1, fld2, fld4 from T_UserDetail3 where username like ?";
                    // A null result from getsaveemailuser() makes toString() throw, which ends in
                    // the toast.
                    Cursor D2 = Mod.OurDb.rawQuery(Qry2, new String[]{Mod.getsaveemailuser().toString()});
                    int iLat2 = D2.getColumnIndex("fld1");
                    int iLong2 = D2.getColumnIndex("fld2");
                    int iDom = D2.getColumnIndex("fld4");

                    // The last matching user row supplies LatUser, LongUser and DomUser; with no
                    // match they remain empty strings.
                    D2.moveToFirst();
                    while (!D2.isAfterLast()) {
                        LatUser = D2.getString(iLat2);
                        LongUser = D2.getString(iLong2);
                        DomUser = D2.getString(iDom);

                        D2.moveToNext();
                    }
                    D2.close();

                    // The map opens only for a non-empty post latitude; a NULL latitude column
                    // makes getString return null, so this call throws and ends in the toast.
                    if (!Lat.equalsIgnoreCase("")) {
                        Mod.setsavenamakeluargaku(Mod.getsavefirstname().toString());
                        Mod.setsavedomkeluargaku(DomUser);
                        Mod.setsavemylatitude(LatUser);
                        Mod.setsavemylongitude(LongUser);

                        Intent intent = new Intent(getContext(), MapsActivity.class);
                        getContext().startActivity(intent);
                    }

                }catch (Exception ex){
                    // Shows the exception message centered on screen; no activity starts, and
                    // setter calls already made stay in effect.
                    Toast toast= Toast.makeText(getContext(),ex.getMessage(), Toast.LENGTH_SHORT); toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);toast.show();
                }
            }
        });

        return convertView;
    }
}
