/*
 * Shows the bank accounts stored in the local SQLite table T_Rekening_Bank_Client as a searchable
 * list, where tapping an account offers to delete it and swiping down reloads the table from the
 * server. getModel runs one LIKE query over bank name, account number and owner, and Munculkandata
 * puts the rows into the ListView. Typing, deleting and reloading all redraw through this pair,
 * using the filter held in where. Tapping a row copies its two labels into Vnorek and Vbank and
 * opens a confirm dialog; Yes starts konek, which deletes the account. A swipe reload sets the
 * refresh state to "1" through functions.CP_Proses_Refresh, and the back key closes the screen
 * only while Mod reports that state as "0".
 */
package com.eltavex.herry.clustery;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class Rekeningku extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Database helper shared by the list query and both tasks: it opens the database, exposes
     * OurDb for raw queries, deletes accounts and downloads them again.
     */
    SqlFunction Mod;
    String connString = "";
    String qry = "";
    /**
     * Current search text, kept so the redraws after a delete or a reload apply the same filter
     * the user typed.
     */
    String where="";
    /**
     * Holds the tapped row's first label, for example "No Rekening : 12345"; konek cuts it down to
     * the bare number before deleting.
     */
    String Vnorek="";
    String Vbank="";
    String Vpemilik = "";
    EditText tcari;
    TextView tperumahan;
    Func1 functions;
    ListView lv;
    SwipeRefreshLayout mSwipeRefreshLayout;
    boolean activitySwitchFlag = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edocs);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.drawable.customactionbar);
        actionBar.setElevation(0);

        Mod = new SqlFunction(this);
        lv = (ListView) findViewById(R.id.listView1);
        tcari = (EditText) findViewById(R.id.tCari);
        tperumahan = (TextView) findViewById(R.id.tnamaperumahan);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swprefresh);
        tperumahan.setText(Mod.getsavenamaperumahan().toString());
        // Marks no reload as running before the first load, so the back key can close the screen.
        functions.CP_Proses_Refresh("0");
        // An empty criteria becomes the pattern "%%", which matches any non-null value, so the
        // screen opens with the whole table.
        Munculkandata("");
        lv.setOnItemClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    // The reload starts only when a network is present; otherwise the spinner is
                    // stopped here, because no task will run to stop it.
                    if (isOnline()) {
                        // The state stays "1" until ambilulangdata finishes successfully and sets
                        // it back to "0".
                        functions.CP_Proses_Refresh("1");
                        new ambilulangdata().execute("");
                    } else {
                        functions.CP_Proses_Refresh("0");
                        mSwipeRefreshLayout.setRefreshing(false);
                        Toast toast = Toast.makeText(getApplicationContext(), "Harap periksa koneksi internet anda.", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } catch (Exception e) {
                    final Toast toast = Toast.makeText(Rekeningku.this, e.getMessage(), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_dark, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        tcari.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                where = "";
                // Non-empty text filters the list, and clearing the box shows every row again,
                // with where left as "".
                if( s.length()!=0){
                    where = s.toString();
                    Munculkandata(where);
                }else{
                    Munculkandata("");
                }
            }
        });
    }

    /**
     * Returns true when there is an active network that is connected or still connecting, so a
     * request can still fail after this check passes.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed by returning true; while the saved refresh state is anything
        // other than "0", pressing it does nothing, which keeps the screen open during a reload.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activitySwitchFlag = true;
            try {
                if (Mod.getsaveprosesrefresh().toString().equals("0")) {
                    BacktoMain();
                }
            } catch (Exception e) {
                final Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            return true;
        }
        return false;
    }
    private void BacktoMain() {
        finish();
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The values come from the tapped row's views, not from the adapter data, so they carry
        // the "No Rekening : " and "Bank : " prefixes that getModel adds.
        try { // event ini untuk membaca item ketika dipilih/ditekan
            TextView tlink = (TextView)view.findViewById(R.id.label);
            TextView tket = (TextView)view.findViewById(R.id.label2);
            Vnorek = tlink.getText().toString();
            Vbank = tket.getText().toString();
            openAlert(Vnorek,Vbank);
        } catch (Exception e) {
            final Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
    /**
     * The message shows both labels. Yes starts konek, which reads the Vnorek field rather than
     * the norek parameter.
     */
    private void openAlert(String norek,String bank) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                this);
        alertDialogBuilder.setTitle("Informasi");
        alertDialogBuilder
                .setMessage("Apakah anda ingin menghapus :\n" + norek + "\n" + bank + " ?")

                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        new konek().execute("");
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    /**
     * Deletes the account chosen in openAlert off the UI thread, then redraws the filtered list
     * and confirms with a toast.
     */
    public class konek extends AsyncTask {
        ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(Rekeningku.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
        @Override
        protected Object doInBackground(Object... params) {
            String hasil = "0";
            Boolean cekdata = true;
            try {
                // Example: "No Rekening : 12345" has its ':' at index 12, and substring(14) gives
                // "12345"; the +2 skips the colon and the space after it. With no colon, indexOf
                // returns -1 and only the first character is dropped.
                int pot1 = Vnorek.indexOf(":");
                Vnorek = Vnorek.substring(pot1+2);
                // This overload takes a single account number, unlike the no-argument call in
                // ambilulangdata that empties the table.
                Mod.TruncateRekeningBankClient(Vnorek);

                dialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Redrawing with the current filter removes the deleted row while keeping
                        // the user's search.
                        Munculkandata(where);
                        final Toast toast = Toast.makeText(Rekeningku.this, "Data rekening berhasil dihapus." + Vnorek, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            } catch (final Exception e) {
                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final Toast toast = Toast.makeText(Rekeningku.this, e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            }
            // hasil stays "0" on both paths, so the returned value does not tell success from
            // failure.
            return hasil;
        }
        protected void onProgressUpdate(Integer... progress) {
            dialog.incrementProgressBy(progress[0]);
        }
        protected void onPostExecute(String results) {
            dialog.dismiss();
        }
    }
    /**
     * Swipe-to-refresh task: it replaces the local account table with the server's copy for the
     * saved customer id, then redraws the list.
     */
    public class ambilulangdata extends AsyncTask {
        ProgressDialog dialog;
        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(Rekeningku.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setMessage("Mohon Tunggu...");
            dialog.setCanceledOnTouchOutside(false);
        }
        @Override
        protected Object doInBackground(Object... params) {
            String hasil = "0";
            try {
                // The customer id is read before the table is emptied, because it is the key
                // GetRekBankUsr downloads by.
                String VTempID = Mod.getsaveidpelanggan().toString();
                Mod.OpenDB(); // koneksi ke db sqlite,
                // This empties the local account table and downloads the unit's accounts again;
                // the list is redrawn after a pause that lets the download land.
                Mod.TruncateRekeningBankClient();
                hasil = Mod.GetRekBankUsr(VTempID);
                Thread.sleep(1000);
                dialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Munculkandata(where);
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Putting the state back to "0" lets the back key close the screen again.
                        functions.CP_Proses_Refresh("0");
                    }
                });
            } catch (final Exception e) {
                dialog.dismiss();
                Log.w("Error connection", "" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final Toast toast = Toast.makeText(Rekeningku.this, e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        // The swipe indicator is stopped on failure as well, so it does not keep
                        // spinning.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
            }
            return hasil;
        }
        protected void onProgressUpdate(Integer... progress) {
            dialog.incrementProgressBy(progress[0]);
        }
        protected void onPostExecute(String results) {
            dialog.dismiss();
        }
    }
    /**
     * Builds a new adapter on every call. Any exception is swallowed, so the list already shown
     * stays in place.
     */
    private void Munculkandata(String kriteria){
        try {
            ArrayAdapter<Model2forEdocs> theAdapter = new ListviewCustomAdapter2forEDocs(this, getModel(kriteria));
            lv.setAdapter(theAdapter);
        } catch (Exception e) {
        }
    }
    private Model2forEdocs get(String s, String x) {
        return new Model2forEdocs(s, x);
    }
    /**
     * Turns each matching row into a two-line item: the account number, then the uppercased bank
     * name and owner. A query failure returns whatever rows were collected before it.
     */
    private ArrayList<Model2forEdocs> getModel(String kriteria){
        ArrayList<Model2forEdocs> list = new ArrayList<Model2forEdocs>();
        try {
            Mod.OpenDB();
            int iSeq,iBank,iNorek,iPemilik,iIdCust;
            String Qry = "select   seq seq, namabank namabank, norek norek, pemilik pemilik,idaccount idcust from T_Rekening_Bank_Client where " +
            "(namabank like ? or norek like ? or pemilik like ? ) ";
            // Example: kriteria "abc" becomes "%abc%", which is bound to all three placeholders,
            // so a row matches when any of the three columns contains "abc". Binding the pattern
            // as an argument keeps quotes in the search text out of the SQL.
            String pattern = "%" + kriteria + "%";
            Cursor c = Mod.OurDb.rawQuery(Qry, new String[]{pattern, pattern, pattern});
            iSeq = c.getColumnIndex("seq");
            iBank = c.getColumnIndex("namabank");
            iNorek = c.getColumnIndex("norek");
            iPemilik = c.getColumnIndex("pemilik");
            iIdCust = c.getColumnIndex("idcust");
            // When no rows match, the cursor is already after the last row, so the loop body never
            // runs and an empty list is returned.
            c.moveToFirst();
            String N1,N2;
            while (!c.isAfterLast()) {
                N1 = "No Rekening : " + c.getString(iNorek);
                // A null bank name throws at toUpperCase, and the catch below ends the loop with
                // the rows added so far.
                N2 = "Bank : " + c.getString(iBank).toUpperCase() + ".\nPemilik : " + c.getString(iPemilik);
                list.add(get(N1, N2));
                c.moveToNext();
            }
            c.close();
        }catch (Exception e){}
        return list;
    }
}
