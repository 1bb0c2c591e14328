package com.eltavex.herry.clustery;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * "Detail" tab of TabDetailIPL: the unpaid T_TRANS_IPL rows of the saved customer, as in
 * Pembayaran's "tagihan" list. ListHistoryIPL shows the paid rows.
 */
public class ListDetailIPL extends Fragment {

    // Value of the paid column to list; ListHistoryIPL sets "1".
    String paid = "0";

    /**
     * Fragments need a public no-argument constructor, because the framework calls it when it
     * recreates them.
     */
    public ListDetailIPL() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView lv = new ListView(getActivity());
        lv.setAdapter(new ListviewCustomAdapter(getActivity(), getModel()));
        return lv;
    }

    private ArrayList<Model> getModel() {
        ArrayList<Model> list = new ArrayList<>();
        SqlFunction Mod = new SqlFunction(getActivity());
        try {
            Mod.OpenDB();
            // Rows come newest first, by year and then by month.
            String Qry = "select " + SqlFunction.RowIdpelanggan + ", " + SqlFunction.RowNamabulan + ", "
                    + SqlFunction.RowTahun + ", " + SqlFunction.RowTglbayar + ", " + SqlFunction.RowTotal
                    + " from " + SqlFunction.DbTable + " where " + SqlFunction.RowIdpelanggan + " like ? and "
                    + SqlFunction.RowPaid + " = ? order by " + SqlFunction.RowTahun + " desc, "
                    + SqlFunction.RowBulan + " desc";
            Cursor c = SqlFunction.OurDb.rawQuery(Qry, new String[]{Mod.getsaveidpelanggan(), paid});
            // The first column is the customer id for unpaid rows and the payment date for paid
            // rows, as in Pembayaran.
            int iN1 = c.getColumnIndex(paid.equals("0") ? SqlFunction.RowIdpelanggan : SqlFunction.RowTglbayar);
            int iNamabulan = c.getColumnIndex(SqlFunction.RowNamabulan);
            int iTahun = c.getColumnIndex(SqlFunction.RowTahun);
            int iTotal = c.getColumnIndex(SqlFunction.RowTotal);
            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                list.add(new Model(c.getString(iN1), c.getString(iNamabulan) + " " + c.getString(iTahun),
                        c.getString(iTotal)));
            }
            c.close();
            // A single "-", "-", "0" row stands in for an empty result, so the tab never shows a
            // blank list.
            if (list.isEmpty()) {
                list.add(new Model("-", "-", "0"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
