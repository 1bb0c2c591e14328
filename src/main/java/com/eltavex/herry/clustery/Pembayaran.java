/*
 * Shows the saved customer's IPL bills from the local T_TRANS_IPL table. On start it opens the
 * database through Mod, writes the formatted total into the header and lists the unpaid rows. The
 * radio group then switches the same ListView between unpaid rows (paid = 0) and paid rows (paid =
 * 1). Each switch runs a fresh query through getModel and installs a new adapter.
 */
package com.eltavex.herry.clustery;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class Pembayaran extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    TextView  ttextidpelanggan,tdetva,ttotaltagihan;
    String connString = "";
    Connection conn;
    String qry = "";
    RadioGroup optPilihan;
    ListView lv;
    Button tbayar;
    SqlFunction Mod;
    /**
     * Total owed, kept as text and parsed as a double before display, so Mod.GetTotalTagihan must
     * return numeric text; it stays "0" until that call succeeds.
     */
    String nilaitagihan="0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pembayaran);

        ttextidpelanggan = (TextView) findViewById(R.id.textIdPelanggan);
        tdetva = (TextView) findViewById(R.id.tdetva);
        ttotaltagihan = (TextView) findViewById(R.id.ttotaltagihan);
        tbayar = (Button) findViewById(R.id.tbayar);
        lv = (ListView) findViewById(R.id.listView1);
        Mod = new SqlFunction(this);
        tdetva.setText("Tagihan IPL VA ("+Mod.getsaveva().toString()+") : ");
        optPilihan = (RadioGroup) findViewById(R.id.optPilihan);

        // Rounds to whole numbers and groups thousands, so 1234567.8 is shown as 1,234,568 under a
        // locale that uses commas for grouping.
        DecimalFormat formatter = new DecimalFormat("#,##0");

        try{
            Mod.OpenDB();
            nilaitagihan = Mod.GetTotalTagihan();

            ttotaltagihan.setText("Rp. " + formatter.format(Double.parseDouble(nilaitagihan)));

            // The first list always shows unpaid bills, whatever the radio group shows at that
            // moment.
            MunculkanData("tagihan");


       }catch (SQLException e) {
        e.printStackTrace();
            Toast toast1=Toast.makeText(Pembayaran.this,e.getMessage(),Toast.LENGTH_SHORT);
            toast1.setGravity(Gravity.CENTER, 0, 0);
            toast1.show();
    }

        // The listener is attached only after the initial load, so only a later check change can
        // reload the list.
        optPilihan.setOnCheckedChangeListener(this);




    }

    private Model get(String s,String s1,String s2) {
        return new Model(s,s1,s2);
    }

    /**
     * Any pilihan other than "tagihan" selects paid rows. The customer id is bound to the LIKE
     * placeholder, and the 0 or 1 flag is written into the SQL. Rows come newest first by year,
     * then month. An empty result gives one placeholder row. Any exception is swallowed, and the
     * rows gathered so far are returned.
     */
    private ArrayList<Model> getModel(String pilihan){
        ArrayList<Model> list = new ArrayList<>();

        Integer NilaiPaid=0;
        if (pilihan .equals("tagihan")) { NilaiPaid=0; }
        else {NilaiPaid=1;}

        try{
            Mod.OpenDB();
            String Qry = "select  "+ Mod.RowIdpelanggan+", "+ Mod.RowNamabulan+", "+ Mod.RowTahun+", "+ Mod.RowTglbayar+",   "+ Mod.RowTotal+"    "+ "from T_TRANS_IPL where idpelanggan like ?  and paid = "+String.valueOf(NilaiPaid)+" order by tahun desc, bulan desc";
            Cursor c = Mod.OurDb.rawQuery(Qry, new String[]{String.valueOf(Mod.getsaveidpelanggan())});

            int iIdcust = c.getColumnIndex(Mod.RowIdpelanggan);
            int iNamabulan = c.getColumnIndex(Mod.RowNamabulan);
            int iTahun = c.getColumnIndex(Mod.RowTahun);
            int iTotal = c.getColumnIndex(Mod.RowTotal);
            int iTglBayar = c.getColumnIndex(Mod.RowTglbayar);

            String N1,N2,N3;
        if(c.getCount() > 0) {

                for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {

                    // The first column shows the customer id for bills and the payment date for
                    // payments, matching the header text set in onCheckedChanged.
                    if (pilihan .equals("tagihan")) { N1 = c.getString(iIdcust); }
                    else {N1 = c.getString(iTglBayar);}

                    // The period label joins the month name and year with a space, for example
                    // "Maret 2021".
                    N2 = c.getString(iNamabulan) + " " + c.getString(iTahun);
                    N3 = c.getString(iTotal);
                    list.add(get(N1, N2, N3));

                }

        } else {
            // Keeps the list from being empty, so the adapter always has at least one row: "-",
            // "-", "0".
            list.add(get("-", "-", "0"));

        }
            c.close();

        }  catch (Exception e) {}



        return list;
    }



        /**
         * Each call builds a new adapter from a new query and replaces the previous one.
         */
        public void MunculkanData(String pilihan){
            ArrayAdapter<Model> adapter = new ListviewCustomAdapter(Pembayaran.this, getModel(pilihan));
            lv.setAdapter(adapter);
        }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the two known radio ids are handled; any other id leaves the list unchanged.
        switch (checkedId){
            case R.id.optTagihan:
                ttextidpelanggan.setText("ID Pelanggan");
                MunculkanData("tagihan");
                break;
            case R.id.optBayar:
                ttextidpelanggan.setText("Tgl Bayar");
                MunculkanData("pembayaran");
                break;
        }

    }
}
