/*
 * Shows the unit accounts stored in the local T_Multi_Unit table as a three-column list. It lets
 * the user add another account ID or activate an inactive one. onCreate fills the list through
 * MunculkanData and getModel, sends row taps to onItemClick, and makes the floating button open a
 * dialog that starts insertakun. A tapped row fills usernya and idunitnya, and openAlert's Yes
 * button hands them to konek. Both background tasks call the server through SqlFunction and reload
 * the list on the UI thread when they succeed. These shared string fields must be set before a
 * task starts, because the task reads them while it runs.
 */
package com.eltavex.herry.clustery;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class TambahUnit extends AppCompatActivity implements AdapterView.OnItemClickListener {
    com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton fabButton;
    ListView lv;
    TextView tperumahan;

    SqlFunction Mod;
    Func1 func;

    String connString = "";
    String usernya = "";
    /**
     * Unit ID read by both background tasks. It is set from a tapped row in onItemClick or from
     * the add dialog's text field just before a task is executed.
     */
    String idunitnya = "";
    /**
     * Becomes "yes" once the user confirms an activation. onKeyDown reads it to choose between a
     * plain finish and a restart from Splash.
     */
    String flag = "no";

    String pilihancluster = "";
    String qry = "";
    /**
     * Last server reply, written by the background tasks. The toasts they post read it when they
     * run, so a toast shows whatever hasil holds at that moment.
     */
    String hasil = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tambahunit);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(
                getResources().getColor(R.color.White)));
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.drawable.customactionbar);

        actionBar.setElevation(0);

        fabButton = (com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton) findViewById(R.id.fabButton);
        lv = (ListView) findViewById(R.id.listView1);
        this.tperumahan = (TextView) findViewById(R.id.tnamaperumahan);

        Mod = new SqlFunction(this);
        // Header text is the housing name saved by SqlFunction, not a value taken from the intent.
        this.tperumahan.setText(Mod.getsavenamaperumahan().toString());

        // Each new instance starts with plain back-key behaviour until an activation is confirmed.
        flag = "no";
        // Any exception while loading the list or wiring listeners is shown as a toast instead of
        // ending the activity.
        try {
            MunculkanData();
            lv.setOnItemClickListener(this);
            fabButton.setOnClickListener(new View.OnClickListener() {
                String N1 = "";
                String NamaPelanggan = "";

                @Override
                public void onClick(View v) {

                    final Dialog dialog = new Dialog(TambahUnit.this);
                    dialog.setContentView(R.layout.insertunitsingle);

                    // The dialog takes 99% of the screen width and 44% of its height, truncated to
                    // whole pixels. For example, a 1080x1920 screen gives 1069.2 → 1069 by 844.8 →
                    // 844.
                    int widthnya = (int) (TambahUnit.this.getResources().getDisplayMetrics().widthPixels * 0.99);
                    int heightnya = (int) (TambahUnit.this.getResources().getDisplayMetrics().heightPixels * 0.44);

                    final TextView tidacc = (TextView) dialog.findViewById(R.id.tidacc);
                    final TextView tjudul = (TextView) dialog.findViewById(R.id.tjudul);
                    final Button btnsubmit = (Button) dialog.findViewById(R.id.btnsubmit);
                    tjudul.setText("Tambah Akun");

                    dialog.getWindow().setLayout(widthnya, heightnya);
                    dialog.show();

                    btnsubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The ID is copied into the field on the UI thread before execute,
                            // because insertakun reads idunitnya from its background thread.
                            idunitnya = tidacc.getText().toString();
                            new insertakun().execute();
                            // The dialog closes at once; the task keeps running and reports its
                            // outcome through toasts.
                            dialog.dismiss();
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Builds a new adapter from a fresh database read on every call. It runs in onCreate and,
     * through runOnUiThread, after a task succeeds, because it replaces the ListView's adapter.
     */
    public void MunculkanData()
    {
        ArrayAdapter adapter   = new ListviewCustomAdapter3Kolom(this, getModel());
        lv.setAdapter(adapter);
    }

    private Model3Kolom get(String s,String x,String y) {
        return new Model3Kolom(s,x,y);
    }

    /**
     * Turns every row of T_Multi_Unit into a Model3Kolom of user, upper-cased unit ID and active
     * flag, in cursor order. An empty table yields one row of three empty strings, so the list
     * shows a single blank line. On an exception, a toast is shown and the rows gathered so far
     * are returned.
     */
    private ArrayList<Model3Kolom> getModel()
    {
        ArrayList<Model3Kolom> list = new ArrayList<>();
        try {
            Mod.OpenDB();//open db
            String Qry = "select  "+"usernya"+", "+"idunit"+", "+"aktif"+" from "+"T_Multi_Unit";

            Cursor c = Mod.OurDb.rawQuery(Qry, null);
            // Column positions are looked up by name once, so the loop does not depend on the
            // select order.
            int iUser = c.getColumnIndex("usernya");
            int iUnit = c.getColumnIndex("idunit");
            int iAktif = c.getColumnIndex("aktif");

            if (c.getCount() > 0) {//ada next
                c.moveToFirst();

                while (c.isAfterLast() == false) {
                    String N1 = c.getString(iUser);
                    // A null idunit makes toUpperCase throw; the catch below then shows the
                    // message and stops the loop early.
                    String N2 = c.getString(iUnit).toUpperCase();
                    String N3 = c.getString(iAktif);

                    list.add(get(N1,N2,N3));
                    c.moveToNext();
                }
            }else{
                // Placeholder row; tapping it has status "" and therefore leads to the
                // confirmation with an empty ID.
                list.add(get("","", ""));
            }
            c.close();
        } catch (Exception e) {
            Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        return list;
    }

    /**
     * Asks for confirmation before activating Nilainya. Yes marks flag and starts konek with the
     * usernya and idunitnya already stored by onItemClick. No only closes the dialog and leaves
     * both fields as they are.
     */
    private void openAlert(String Nilainya){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Informasi");
        alertDialogBuilder.setMessage("Apakah anda ingin mengaktifkan\nID Unit : "+Nilainya+" ?");
        alertDialogBuilder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        flag = "yes";
                        new konek().execute("");
                    }
                });

        alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The three labels of the tapped row carry user, unit ID and active status; label3 is the
        // aktif column from getModel.
        TextView tuser = (TextView) view.findViewById(R.id.label);
        TextView tid = (TextView) view.findViewById(R.id.label2);
        TextView tstatus = (TextView) view.findViewById(R.id.label3);
        // A status of "1" means the unit is already active, so it is refused with a toast and no
        // task starts.
        if (tstatus.getText().toString().equalsIgnoreCase("1"))
        {
            Toast toast = Toast.makeText(getApplicationContext(), "Harap pilih id akun lain.", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        else
        {
            try {
                // Both values are stored before openAlert, because its Yes handler and konek read
                // them later, not the row views.
                usernya = tuser.getText().toString();
                idunitnya = tid.getText().toString();
                openAlert(idunitnya);
            } catch (Exception e) {
                Toast toast = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }


    /**
     * Only the back key is handled and consumed here; every other key returns false from this
     * method.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (flag.equalsIgnoreCase("yes"))
                {
                    // After an activation, the activities of this task are closed and Splash
                    // starts anew; otherwise only this screen closes.
                    finishAffinity();
                    Intent mulai = new Intent(getApplicationContext(), Splash.class);
                    startActivity(mulai);
                }else{
                    finish();
                }
                result = true;
                break;
            default:
                break;
        }
        return result;
    }


    /**
     * Activates the chosen unit. It first posts an update, then re-checks on the server, and
     * reloads the list only when the check replies "done".
     */
    public class konek extends AsyncTask
    {
        /**
         * Spinner dialog created in onPreExecute; it is dismissed in the catch block.
         */
        ProgressDialog dialog;
        @Override
        protected void onPreExecute()
        {
            dialog = new ProgressDialog(TambahUnit.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setCanceledOnTouchOutside(false);
        }

        protected Object doInBackground(Object... params)
        {
            // hasil starts as "0", so an exception before any reply makes the task return "0".
            hasil = "0";
            Boolean cek = false;
            try {
                // Posts the activation for the row's user and unit. Only a reply equal to "done",
                // ignoring case, goes on to the check; any other reply is shown as it is.
                hasil=Mod.PostUpdateMultiUnit(usernya,idunitnya,"update multiunit","");
                if (hasil.equalsIgnoreCase("done"))
                {
                    // Re-checks the same user's units on the server at func.URL_POST_SAVE_DATA1.
                    hasil=Mod.PostCekMultiUnit(usernya,"","cek multiunit",func.URL_POST_SAVE_DATA1);
                    if (!hasil.equalsIgnoreCase("done")) {
                        // Toasts and list reloads go through runOnUiThread because doInBackground
                        // runs off the main thread.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast toast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        });
                    }else{
                        runOnUiThread(new Runnable() {
                            public void run() {
                                MunculkanData();
                                Toast toast = Toast.makeText(TambahUnit.this, "Ubah ID Akun berhasil.\nData akan berubah pada login berikutnya.", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        });
                    }
                }else{
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast toast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });
                }
            }catch(Exception e){
                dialog.dismiss();
                // Connection errors are logged with an empty-string prefix so a null message is
                // still printed.
                Log.w("Error connection","" + e.getMessage());
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast toast = Toast.makeText(TambahUnit.this, e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            }
            return hasil;
        }
        protected void onProgressUpdate(Integer... progress)
        {
            dialog.incrementProgressBy(progress[0]);
        }
        protected void onPostExecute(String results)
        {
            dialog.dismiss();
        }
    }


    /**
     * Adds an account ID typed in the dialog, in three server calls. It searches the ID under the
     * saved housing name, inserts it for the saved user, then checks that user's units. Each step
     * stops and shows a toast unless its reply matches, and the list reloads only after all three
     * pass.
     */
    public class insertakun extends AsyncTask<String, Integer, String>
    {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute()
        {
            dialog = new ProgressDialog(TambahUnit.this);
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.setTitle("Loading...");
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... params)
        {
            // hasil starts as "0", so it is the return value if the first call throws.
            hasil = "0";//global var
            Boolean cek = false;

            try {
                // Only a reply equal to "done.." (two dots, ignoring case) counts as found. Any
                // other reply, including plain "done", is shown inside the not-registered message.
                hasil=Mod.PostSearchMultiUnit(idunitnya,Mod.getsavenamaperumahan().toString(),"cek idunit perumahan",func.URL_POST_SAVE_DATA1);
                if (!hasil.equalsIgnoreCase("done..")) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast toast = Toast.makeText(getApplicationContext(), "ID Akun yang anda masukkan tidak terdaftar.\nHarap masukkan ID Akun dengan benar.\n(" + hasil + ")", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });
                } else {
                    // The insert uses the user saved in SqlFunction, not the usernya field that
                    // row taps set.
                    hasil=Mod.PostUpdateMultiUnit(Mod.getsaveuser(),idunitnya,"insert multiunit","");
                    if (hasil.equalsIgnoreCase("done"))
                    {
                        // Confirms the insert by checking the saved user's units on the server.
                        hasil=Mod.PostCekMultiUnit(Mod.getsaveuser(),"","cek multiunit",func.URL_POST_SAVE_DATA1);
                        if (!hasil.equalsIgnoreCase("done")) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast toast = Toast.makeText(getApplicationContext(), "ID Akun belum terdaftar.\n(" + hasil + ")", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                }
                            });
                        }else{
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast toast = Toast.makeText(TambahUnit.this, "Tambah Akun Berhasil.", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    // The list reloads after the success toast, on the UI thread,
                                    // so the new unit appears at once.
                                    MunculkanData();
                                }
                            });
                        }
                    }else{
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Toast toast = Toast.makeText(getApplicationContext(), hasil, Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        });
                    }
                }
            }catch(Exception e){
                dialog.dismiss();
                Log.w("Error connection","" + e.getMessage());
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast toast = Toast.makeText(TambahUnit.this, e.getMessage(), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            }
            return hasil;
        }
        protected void onProgressUpdate(Integer... progress)
        {
            dialog.incrementProgressBy(progress[0]);
        }
        protected void onPostExecute(String results)
        {
            dialog.dismiss();
        }
    }
}
