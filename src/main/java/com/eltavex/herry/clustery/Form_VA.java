/*
 * Shows the customer's bill amount and the virtual-account numbers stored for that customer in the
 * local database, then lets the user choose one. onCreate reads the saved payment kind and total
 * through Mod and sets nilaitagihan and PilihanVA. It then fills the list through Munculkandata,
 * which calls getModel to turn one stored row into one item per non-empty bank column. Tapping an
 * item saves the chosen row values and the amount through Mod and opens Form_VA_Cara_Bayar, so
 * both values must be set before the listener runs.
 */
package com.eltavex.herry.clustery;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class Form_VA extends android.support.v7.app.AppCompatActivity {
    TextView tperumahan,tKet,tAmount;
    ListView lv;
    SqlFunction Mod;Func1 func;
    /**
     * nilaitagihan is the bill amount as text, and "" means no amount. PilihanVA is the kind
     * filter for the query; it stays "" unless the saved payment kind is "tagihan", and then the
     * pattern "%%" matches any non-null kind.
     */
    String nilaitagihan="0",hasil="",PilihanVA="";
    boolean activitySwitchFlag = false;
    /**
     * Sets up a plain white action bar and binds the views. It sets the bill amount text, fills
     * the list and registers the item click handler. Any exception in this sequence shows its
     * message in a centered toast.
     */
    @Override

    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_va);
        ActionBar actBar = getSupportActionBar();
        actBar.setBackgroundDrawable(new ColorDrawable(
                getResources().getColor(R.color.White)));
        actBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actBar.setCustomView(R.drawable.customactionbar);
        actBar.setElevation(0);

        lv = (ListView) findViewById(R.id.listView1);
        tperumahan = (TextView) findViewById(R.id.tnamaperumahan);
        tKet = (TextView) findViewById(R.id.tKet);
        tAmount = (TextView) findViewById(R.id.tAmount);

        Mod = new SqlFunction(this);
        tperumahan.setText(Mod.getsavenamaperumahan().toString());
        try{
            DecimalFormat formatter = new DecimalFormat("#,##0");
            Mod.OpenDB();
            // The amount is cleared first so that the "token" and "angsuran" kinds, and any
            // unknown kind, always display "Rp. 0".
            nilaitagihan = "";
            if (Mod.getsaveparampembayaran().equalsIgnoreCase("tagihan")) {
                // An empty saved total leaves nilaitagihan as "", which leads to the "Rp. 0"
                // branch below.
                if (!Mod.getsavetotaltagihancust().equalsIgnoreCase("")){
                    nilaitagihan = Mod.getsavetotaltagihancust();
                }
                PilihanVA = "IPL";
            }else if (Mod.getsaveparampembayaran().equalsIgnoreCase("token")){
            }else if (Mod.getsaveparampembayaran().equalsIgnoreCase("angsuran")){
            }
            tKet.setText("JUMLAH YANG HARUS DIBAYAR : ");
            if (!nilaitagihan.equalsIgnoreCase("")) {
                // For example, "1500000" is formatted with "#,##0" to "Rp.1,500,000", using the
                // default locale's grouping separator. Text that is not a number throws here, so
                // the list is never filled and the click handler is never set.
                tAmount.setText("Rp." + formatter.format(Double.parseDouble(nilaitagihan)));
            }else{
                tAmount.setText("Rp. 0");
            }
            Munculkandata(PilihanVA,"");


            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override

                public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {

                    TextView label = (TextView) view.findViewById(R.id.label);
                    TextView label2 = (TextView) view.findViewById(R.id.label2);

                    // Copies the tapped row's two label texts into saved values for the next
                    // screen. The amount saved here may be "" when no bill total was stored.
                    Mod.setsaveselectedcarabayar(label.getText().toString());
                    Mod.setsaveselectedva(label2.getText().toString());
                    Mod.setsaveselectedvaamount(nilaitagihan);
                    Intent mulai = new Intent(getApplicationContext(), Form_VA_Cara_Bayar.class);
                    startActivity(mulai);

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Toast aToast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
            aToast.setGravity(Gravity.CENTER, 0, 0);
            aToast.show();
        }

    }


    /**
     * Back sets the flag, finishes the activity and returns true to consume the key. Every other
     * key returns false without calling super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean gagal = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activitySwitchFlag = true;
            this.finish();
        } else {
            gagal = false;
        }
        return gagal;
    }



    /**
     * Returns true only when an active network exists and is connected or connecting. No active
     * network gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the list adapter with a new one built from getModel. If that fails, a toast shows
     * the error and the previous adapter stays in place.
     */
    private void Munculkandata(String pilihan,String kriteria) {
        try{
            ArrayAdapter<Model2ForPicasso> adapter = new ListviewCustomAdapter3ForVa(this.getApplicationContext(), getModel(pilihan,kriteria));
            lv.setAdapter(adapter);
        }catch (Exception ex){
            Toast aToast = Toast.makeText(getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT);
            aToast.setGravity(Gravity.CENTER, 0, 0);
            aToast.show();
        }
    }

    private Model2ForPicasso get(String s, String s1, String s2) {
        return new Model2ForPicasso(s, s1,s2);
    }

    /**
     * Queries at most one row, because of limit 1, for the saved customer id and a kind containing
     * pilihan. The id pattern has no wildcards, so it matches the whole value. Each bank column
     * with a non-null, non-empty value becomes one list entry.
     */
    private ArrayList<Model2ForPicasso> getModel(String pilihan,String kriteria) {
        ArrayList<Model2ForPicasso> list = new ArrayList<>();
        try {

            Mod.OpenDB();
            String Qry = "";
            Qry = "select   "
                    + Mod.RowTVAidcust + ", "
                    + Mod.RowTVAbca + ", "
                    + Mod.RowTVAbri + ", "
                    + Mod.RowTVAmandiri + ", "
                    + Mod.RowTVApermata + ", "
                    + Mod.RowTVAcimb + ", "
                    + Mod.RowTVAdanamon + ", "
                    + Mod.RowTVAmaybank + ", "
                    + Mod.RowTVAhana + ", "
                    + Mod.RowTVAjenis + "   from "
                    + Mod.DbTableTVaCust + " where "
                    + Mod.RowTVAidcust + " like ? "
                    + " and " + Mod.RowTVAjenis + " like ? limit 1";

            // customer id and payment kind are bound as arguments
            Cursor mcursor = Mod.OurDb.rawQuery(Qry, new String[]{
                    String.valueOf(Mod.getsaveidpelanggan()), "%" + pilihan + "%"});

            int index_idcust = mcursor.getColumnIndex(Mod.RowTVAidcust);
            int index_vabca = mcursor.getColumnIndex(Mod.RowTVAbca);
            int index_vabri = mcursor.getColumnIndex(Mod.RowTVAbri);
            int index_vamandiri = mcursor.getColumnIndex(Mod.RowTVAmandiri);
            int index_vapermata = mcursor.getColumnIndex(Mod.RowTVApermata);
            int index_vacimb = mcursor.getColumnIndex(Mod.RowTVAcimb);
            int index_vadanamon = mcursor.getColumnIndex(Mod.RowTVAdanamon);
            int index_vamaybank = mcursor.getColumnIndex(Mod.RowTVAmaybank);
            int index_vahana = mcursor.getColumnIndex(Mod.RowTVAhana);

            String va_bca="",va_bri="",va_mandiri="",va_permata="",va_cimb="",va_danamon="",va_maybank="",va_hana="";

            // On an empty result, isAfterLast is already true, so the loop is skipped, every value
            // stays "" and the list comes back empty.
            mcursor.moveToFirst();
            while (!mcursor.isAfterLast()) {
                // Null columns become "", so the checks below treat them the same as empty strings
                // and leave them out.
                va_bca = mcursor.isNull(index_vabca) ? "" : mcursor.getString(index_vabca);
                va_bri = mcursor.isNull(index_vabri) ? "" : mcursor.getString(index_vabri);
                va_mandiri = mcursor.isNull(index_vamandiri) ? "" : mcursor.getString(index_vamandiri);
                va_permata = mcursor.isNull(index_vapermata) ? "" : mcursor.getString(index_vapermata);
                va_cimb = mcursor.isNull(index_vacimb) ? "" : mcursor.getString(index_vacimb);
                va_danamon = mcursor.isNull(index_vadanamon) ? "" : mcursor.getString(index_vadanamon);
                va_maybank = mcursor.isNull(index_vamaybank) ? "" : mcursor.getString(index_vamaybank);
                va_hana = mcursor.isNull(index_vahana) ? "" : mcursor.getString(index_vahana);

                String idcust = mcursor.getString(index_idcust);


                mcursor.moveToNext();
            }
            mcursor.close();

            // Entries are added in a fixed order: BCA, Mandiri, BRI, CIMB, Permata, Maybank,
            // Danamon, Hana. This differs from the column order in the query. For example, a row
            // with only the BRI and Hana values set gives two items, BRI first.
            if (!va_bca.equalsIgnoreCase("")) {
                list.add(get("BCA VA", va_bca, "bca"));
            }

            if (!va_mandiri.equalsIgnoreCase("")) {
                list.add(get("Mandiri VA", va_mandiri, "mandiri"));
            }

            if (!va_bri.equalsIgnoreCase("")) {
                list.add(get("BRI VA", va_bri, "bri"));
            }

            if (!va_cimb.equalsIgnoreCase("")) {
                list.add(get("CIMB VA", va_cimb, "cimb"));
            }

            if (!va_permata.equalsIgnoreCase("")) {
                list.add(get("Permata VA", va_permata, "permata"));
            }

            if (!va_maybank.equalsIgnoreCase("")) {
                list.add(get("Maybank VA", va_maybank, "maybank"));
            }

            if (!va_danamon.equalsIgnoreCase("")) {
                list.add(get("Danamon VA", va_danamon, "danamon"));
            }

            if (!va_hana.equalsIgnoreCase("")) {
                list.add(get("Hana VA", va_hana, "hana"));
            }


        }catch(Exception e){
            // An error shows a toast, and the list built so far is still returned, often empty, so
            // the screen can show no items.
            Toast aToast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
            aToast.setGravity(Gravity.CENTER, 0, 0);
            aToast.show();
        }

        return list;
    }



}
