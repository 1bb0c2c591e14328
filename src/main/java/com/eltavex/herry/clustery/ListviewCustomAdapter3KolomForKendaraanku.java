/*
 * Binds each Model3Kolom row to a list item showing three labels and two icons. One icon opens a
 * "Blok Kendaraan" form dialog and the other a "Log Kendaraan" dialog. Both handlers copy the
 * row's labels into the selectednopol, selectedjenis and selectedmerk fields. The log handler then
 * fills its dialog's list through MunculkanDataLog, whose getModel query filters T_Log_Kendaraan
 * by Mod.getsaveidpelanggan() and selectednopol. These fields and Mod are shared by all rows, so
 * the fields must be set before MunculkanDataLog runs, and getModel uses whichever Mod the latest
 * getView created.
 */
package com.eltavex.herry.clustery;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class ListviewCustomAdapter3KolomForKendaraanku extends ArrayAdapter<Model3Kolom> {
    Model3Kolom user;
    /**
     * Set by either icon's click handler to the tapped row's labels; getModel reads selectednopol,
     * and the log dialog shows all three.
     */
    String selectednopol = "";
    String selectedjenis = "";
    String selectedmerk = "";
    /**
     * Replaced on every getView call, so all rows and both dialogs share the instance made for the
     * most recently bound row.
     */
    SqlFunction Mod;

    public ListviewCustomAdapter3KolomForKendaraanku(final Context context, ArrayList<Model3Kolom> user) {
        super(context, R.layout.listview_item_row3kolomkendaraanku, user);

    }

    /**
     * Caches the three labels and two icons of an inflated row for reuse when the view is
     * recycled.
     */
    private static class ViewHolder {
        TextView name;
        TextView home;
        TextView nama;
        ImageView img;
        ImageView img2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        user = getItem(position);
        final ViewHolder holder;
        // Inflates and caches the views only for a fresh row; a recycled row takes its holder from
        // the tag.
        if (convertView == null){
            holder = new ListviewCustomAdapter3KolomForKendaraanku.ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.listview_item_row3kolomkendaraanku, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.label);
            holder.home = (TextView) convertView.findViewById(R.id.label2);
            holder.nama = (TextView) convertView.findViewById(R.id.label3);
            holder.img	=(ImageView) convertView.findViewById(R.id.imgblok);
            holder.img2	=(ImageView) convertView.findViewById(R.id.imglogs);
            convertView.setTag(holder);
        }
        else {
            holder = (ListviewCustomAdapter3KolomForKendaraanku.ViewHolder) convertView.getTag();
        }
        holder.name.setText(user.getName());
        holder.home.setText(user.getName2());
        holder.nama.setText(user.getName3());
        holder.img.setTag(user);
        holder.img2.setTag(user);
        // getModel relies on this field being set before any log dialog is opened.
        Mod = new SqlFunction(getContext());

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // label3 holds the plate number, label the type and label2 the brand, as bound
                // above.
                String plat = holder.nama.getText().toString();
                String jenis = holder.name.getText().toString();
                String merk = holder.home.getText().toString();

                selectednopol = plat;
                selectedjenis = jenis;
                selectedmerk = merk;

                TextView tjudul;
                EditText tLamahari;
                EditText talasan;
                Button btnsubmit;
                try{
                    // Sizes the dialog from screen pixels, truncated toward zero: on a 1080 by
                    // 1920 screen this gives 1069 (1069.2) wide and 864 high.
                    int widthnya = (int)(getContext().getResources().getDisplayMetrics().widthPixels * 0.99);
                    int heightnya = (int)(getContext().getResources().getDisplayMetrics().heightPixels *0.45);

                    final Dialog dialog = new Dialog(getContext());
                    // Requesting no title has to happen before setContentView, otherwise Android
                    // throws.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.blok_kendaraan);

                    tjudul =dialog.findViewById(R.id.tjudul);
                    tLamahari =dialog.findViewById(R.id.tLamahari);
                    talasan =dialog.findViewById(R.id.talasan);
                    btnsubmit =dialog.findViewById(R.id.btnsubmit);
                    tjudul.setText("Blok Kendaraan");

                    // Applies the computed size to the dialog window.
                    dialog.getWindow().setLayout(widthnya, heightnya);
                    dialog.show();

                    // Submitting shows a "Data Tersimpan" toast and closes the dialog.
                    btnsubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast toast= Toast.makeText(getContext(),"Data Tersimpan", Toast.LENGTH_SHORT); toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);toast.show();

                            dialog.dismiss();
                        }
                    });
                }catch (Exception ex){
                    Toast toast= Toast.makeText(getContext(),ex.getMessage(), Toast.LENGTH_SHORT); toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);toast.show();
                }
            }
        });
        // Opens a taller log dialog for the tapped vehicle, using the same shared selection fields
        // as the block dialog.
        holder.img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String plat = holder.nama.getText().toString();
                String jenis = holder.name.getText().toString();
                String merk = holder.home.getText().toString();

                selectednopol = plat;
                selectedjenis = jenis;
                selectedmerk = merk;

                final TextView tjudul, textJenis, textMerk, textNopol;
                ListView listView1;
                try{
                    int widthnya = (int)(getContext().getResources().getDisplayMetrics().widthPixels * 0.99);
                    // 90% of the screen height, so on a 1920-pixel-high screen the dialog is 1728
                    // pixels high.
                    int heightnya = (int)(getContext().getResources().getDisplayMetrics().heightPixels *0.9);

                    final Dialog dialog = new Dialog(getContext());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.log_kendaraan);

                    tjudul =dialog.findViewById(R.id.tjudul);
                    listView1 = (ListView)dialog.findViewById(R.id.listView1);
                    textJenis =dialog.findViewById(R.id.textJenis);
                    textMerk =dialog.findViewById(R.id.textMerk);
                    textNopol =dialog.findViewById(R.id.textNopol);
                    tjudul.setText("Log Kendaraan");
                    // Header labels come from the fields just set, which match the tapped row's
                    // labels.
                    textJenis.setText(selectedjenis);
                    textMerk.setText(selectedmerk);
                    textNopol.setText(selectednopol);

                    dialog.getWindow().setLayout(widthnya, heightnya);
                    dialog.show();

                    // Runs after the shared selection fields are set, since getModel filters on
                    // selectednopol.
                    MunculkanDataLog(listView1);

                }catch (Exception ex){
                    Toast toast= Toast.makeText(getContext(),ex.getMessage(), Toast.LENGTH_SHORT); toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);toast.show();
                }
            }
        });

        return convertView;
    }

    //listview_load
    public void MunculkanDataLog( ListView lv)  {
        ArrayAdapter<Model3Kolom> adapter = new ListviewCustomAdapter3Kolom(getContext(), getModel());
        lv.setAdapter(adapter);
    }

    /**
     * Wraps three strings into a Model3Kolom in the order given.
     */
    private Model3Kolom get(String s, String x, String y) {
        return new Model3Kolom(s, x, y);
    }
    /**
     * Reads the log rows of the selected vehicle as date, time and status, in cursor order. An
     * empty result yields one row of empty strings, so the list is never blank. An exception shows
     * a toast and returns the rows collected so far.
     */
    private ArrayList<Model3Kolom> getModel() {
        ArrayList<Model3Kolom> list = new ArrayList<>();

        String N1="";
        String N2="";
        String N3="";
        try {
            Mod.OpenDB();
            String s = Mod.getsaveidpelanggan();
            String Qry = "select  tglkend, jamkend, status from T_Log_Kendaraan where idcust like ? and nopol like ?";
            // Both filters use LIKE; without wildcards each must match the whole value, ignoring
            // ASCII case.
            Cursor c = Mod.OurDb.rawQuery(Qry, new String[]{String.valueOf(s), selectednopol});
            int iTgl = c.getColumnIndex("tglkend");
            int iJam = c.getColumnIndex("jamkend");
            int iStatus = c.getColumnIndex("status");
            // Checking the count decides between real rows and the single blank placeholder row.
            if (c.getCount() > 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    N1 = c.getString(iTgl);
                    N2 = c.getString(iJam);
                    N3 = c.getString(iStatus);
                    list.add(get(N1, N2, N3));
                    c.moveToNext();
                }
            } else {
                list.add(get("", "", ""));
            }
            c.close();
        }
        catch(Exception ex){
        Toast toast = Toast.makeText(getContext(), ex.getMessage(), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
        }
        return list;
    }
}
