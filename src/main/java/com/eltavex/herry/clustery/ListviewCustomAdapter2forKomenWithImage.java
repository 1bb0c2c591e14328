/*
 * Shows comment rows whose image is a bitmap already held by the model, and opens a larger preview
 * when that image is tapped. On a tap, the listener parses the row's name label into a commenter
 * name, a date and a time. It then queries T_Komen_Pengaduan_Saran through SqlFunction for the
 * matching comment's ticket, reads a picture blob for that ticket from
 * T_Komen_Pengaduan_Saran_Det2, and shows it in a dialog. Errors during the parse or the lookup
 * appear as a short centered toast.
 */
package com.eltavex.herry.clustery;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class ListviewCustomAdapter2forKomenWithImage extends ArrayAdapter<Model2forKomenWithImage> {
    Bitmap iv1= null;
    String NoTiketKomen="";
    /**
     * Database helper, created again on each tap and opened before the queries run.
     */
    SqlFunction Mod=null;

    public ListviewCustomAdapter2forKomenWithImage(Context context, ArrayList<Model2forKomenWithImage> users) {
        super(context, R.layout.listview_item_row3_for_komen_with_image, users);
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
        Model2forKomenWithImage user = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.listview_item_row3_for_komen_with_image, parent, false);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.Img1);
            viewHolder.name = (TextView) convertView.findViewById(R.id.label);
            viewHolder.home = (TextView) convertView.findViewById(R.id.label2);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Populate the data into the template view using the data object
        iv1= null;

        // A row with a bitmap gets an image 400 pixels high, and a row without one shrinks the
        // view to 0 by 0 so it takes no space. Both branches set new params because a recycled row
        // keeps whatever size its earlier item left.
        if (user.getImage()!=null){
            iv1 = user.getImage();
            viewHolder.img.setImageBitmap(user.getImage());
            viewHolder.img.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400)); // (width,height);
        }else {
            viewHolder.img.setLayoutParams(new LinearLayout.LayoutParams(0, 0)); // (width,height);
        }

        viewHolder.name.setText(Html.fromHtml(user.getName()));
        viewHolder.home.setText(Html.fromHtml(user.getName2()));
        // The row's ViewHolder lives on the row view's tag, so tagging the image view with the
        // model does not overwrite it.
        viewHolder.img.setTag(user);
        // Final copy for the listener. The listener reads holder.name at tap time, so it sees the
        // text of whatever item the row shows then.
        final ViewHolder holder=viewHolder;
        viewHolder.img.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // label text holds "name (...)date time"
                    String NilaiAwal=holder.name.getText().toString();
                    // Expects rendered text like "abc (x)" followed by an 11-character date, one
                    // separator character and the time. For example, "abc (x)DDDDDDDDDDD T" gives
                    // batas 4, the name "abc", the date "DDDDDDDDDDD" and the time "T". Without
                    // "(", batas is -1, substring throws, and the outer catch shows the message.
                    int batas=NilaiAwal.indexOf("(");
                    String namakomen=NilaiAwal.substring(0,batas-1).trim();
                    NilaiAwal=NilaiAwal.substring(batas+1);
                    NilaiAwal=NilaiAwal.substring(NilaiAwal.indexOf(")")+1);
                    String tglkomen=NilaiAwal.substring(0,11);
                    String jamkomen=NilaiAwal.substring(12);
                    NoTiketKomen="CMT."+ tglkomen.trim()+"."+jamkomen.trim();
                    try{
                        //ambil bitmap filenya
                        int widthnya = (int)(getContext().getResources().getDisplayMetrics().widthPixels * 0.99);
                        int heightnya = (int)(getContext().getResources().getDisplayMetrics().heightPixels * 0.8);
                        final Dialog dialog = new Dialog(getContext());
                        dialog.setContentView(R.layout.komentar_pict_preview);
                        ImageView imageView = (ImageView) dialog.findViewById(R.id.imageView);
                        dialog.getWindow().setLayout(widthnya, heightnya);
                        // The dialog is shown before the queries run. If no blob is found, bp
                        // stays null and the preview stays empty.
                        dialog.show();
                        byte[] imagenya=null;
                        Bitmap bp = null;
                        Mod = new SqlFunction(getContext());

                        Mod.OpenDB();
                        String Qry="select  seqkomen, seqkomplain, notiketkomplain , notiketkomen, isikomen, idcustkomplain , " +
                                "namacustkomplain, idcustkomen, namacustkomen , deokomen, domkomen, statuskomen"
                                +"    from T_Komen_Pengaduan_Saran where "+
                                "namacustkomen like ?  and "+
                                "domkomen like ? limit 1";

                        // Both values are wrapped in % so they match anywhere inside the stored
                        // name and domkomen. Because of limit 1, at most one comment row is
                        // visited.
                        Cursor c = Mod.OurDb.rawQuery(Qry, new String[]{
                                "%"+ namakomen+"%",
                                "%"+ tglkomen.trim()+" "+jamkomen.trim()+"%"});

                        int iNoTiketKomen=c.getColumnIndex("notiketkomen");
                        c.getColumnIndex("domkomen");
                        c.moveToFirst();
                        while (!c.isAfterLast()) {
                            Qry="select  gbr1komendet from T_Komen_Pengaduan_Saran_Det2 where notiketkomendet like ? limit 1";

                            // The ticket goes in without wildcards, so this LIKE matches the whole
                            // value. With limit 1, the inner loop also runs at most once.
                            Cursor D = Mod.OurDb.rawQuery(Qry, new String[]{String.valueOf(c.getString(iNoTiketKomen))});
                            int ifileGbr1 = D.getColumnIndex("gbr1komendet");
                            D.moveToFirst();
                            while (!D.isAfterLast()) {
                                imagenya = D.getBlob(ifileGbr1);
                                D.moveToNext();
                            }
                            D.close();
                            c.moveToNext();
                        }
                        if (imagenya != null) {
                            // Converts the stored blob into the Bitmap that the dialog's ImageView
                            // shows.
                            bp = Mod.getImage(imagenya);
                        }
                        imageView.setImageBitmap(bp);
                    }catch(Exception ex){
                        // Failures after the dialog opens, such as a query error, land here while
                        // the dialog stays visible.
                        Toast toast = Toast.makeText(
                                getContext(),ex.getMessage(),
                                Toast.LENGTH_SHORT
                        );
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }

                }catch(Exception exx){
                    Toast toast = Toast.makeText(
                            getContext(),exx.getMessage(),
                            Toast.LENGTH_SHORT
                    );
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

            }
        });

        // Return the completed view to render on screen
        return convertView;
    }

}
