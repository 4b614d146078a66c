/*
 * Backs up, mails and reloads the app's SQLite database file, and lists saved backups. On creation
 * the activity wires three text views, then copies the database from an alternate path over the
 * default database file through importDB. Local backup runs a confirm dialog, then saveDatabase,
 * then CopyFile, which writes a timestamped copy into backupFolderPath and shows a success dialog.
 * Mail backup runs the same confirm dialog, then exportDB, which copies the database named in the
 * stored setting to external storage and opens a send chooser with that file attached. The restore
 * option lists the names of files in backupFolderPath, which saveDatabase, CopyFile and the list
 * share.
 */
package brivotia.revenue.app.girdavari.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.utils.Utility;

public class BackupActivity extends AppCompatActivity{
    AlertDialog dialog = null;
    TextView txtRestoreDb,txtLocaLBackup, txtMailBackup;
    /**
     * Ends with a slash so saveDatabase can append a file name directly, and getBackupFilesList
     * can list the same folder.
     */
    String backupFolderPath = Environment.getExternalStorageDirectory()+"/GirdavariBckp/";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        inIt();
        // Runs on every creation, before any user action, so the default database is replaced by
        // the alternate copy each time this screen opens; the boolean result is ignored.
        importDB(BackupActivity.this);
    }

    private void inIt() {
        txtRestoreDb = (TextView) findViewById(R.id.txt_restore_backup);
        txtRestoreDb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackupFilesList(backupFolderPath);
            }
        });

        txtLocaLBackup = (TextView) findViewById(R.id.txt_local_backup);
        txtLocaLBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackupAlert("क्या आप अपने द्वारा किये गए कार्य का बैकअप लेना चाहते हैं");
            }
        });

        txtMailBackup = (TextView) findViewById(R.id.txt_mail_backup);
        txtMailBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BackupAlert("क्या आप अपने द्वारा किये गए कार्य का बैकअप सर्वर पर मेल करना चाहते हैं");

            }
        });

    }


    /**
     * Builds a dialog that can't be dismissed by back or outside taps. Yes dispatches on the title
     * text, and a title matching neither literal does nothing. No only cancels.
     */
    public void BackupAlert(final String title) {

        AlertDialog.Builder builder = new AlertDialog.Builder(BackupActivity.this);
        builder.setTitle(title);
        builder.setCancelable(false)
                .setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        if(title.equalsIgnoreCase("क्या आप अपने द्वारा किये गए कार्य का बैकअप लेना चाहते हैं")){
                            saveDatabase();
                        }
                        if(title.equalsIgnoreCase("क्या आप अपने द्वारा किये गए कार्य का बैकअप सर्वर पर मेल करना चाहते हैं")){

                            exportDB(getApplicationContext());

                        }
                    }
                })
                .setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                    }
                });

        AlertDialog alertDialog = builder.create();

        alertDialog.show();

    }

    public void saveDatabase() {

        String BackupFolderName = backupFolderPath;
        Date date = new Date();
        // Hyphens stand in for colons in the time, so the name has spaces and parentheses but no
        // colons; two backups in the same second get the same name, and FileOutputStream
        // overwrites the first.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd (HH-mm-ss)");
        String formattedDate = df.format(date);
        String BackupFileName = BackupFolderName + formattedDate +".db";
        // getDatabasePath resolves this name inside the app's own database directory, so the
        // source is the live database file.
        String dbName = DatabaseHelper.DATABASE_NAME; // Database name
            // /data/data/<your-app-package>/databases/<your-db-name>
            // the app's database file (data/data/<package>/databases/<name> on a device)
            CopyFile(getDatabasePath(dbName).getPath(), BackupFileName);

    }

    private void CopyFile(String SourceFile, String DestinationFile) {

        try {

            // The folder is created on demand and the mkdirs result is not checked; if it can't be
            // made, opening the output stream throws FileNotFoundException and the toast below is
            // shown.
            File fBackupDir = new File(backupFolderPath);
            if (!fBackupDir.exists()) {
                fBackupDir.mkdirs();
            }

            try (InputStream in = new FileInputStream(SourceFile);
                 OutputStream out = new FileOutputStream(DestinationFile)) {

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of file; len is the byte count of each chunk, and the last
            // chunk can be shorter than 1024.
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            in.close();
            out.flush();
            out.close();
            }

            // Reached only when the whole copy finished without an exception, so the success
            // dialog never follows a failed copy.
            showBackupAlert(DestinationFile);

        } catch (FileNotFoundException ex) {
            Log.e("tag", ex.getMessage());
            Toast.makeText(getBaseContext(), "बैकअप लेने में असमर्थ| कृपया थोड़ी देर बाद प्रयास करें", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
            Toast.makeText(getBaseContext(), "बैकअप लेने में असमर्थ| कृपया थोड़ी देर बाद प्रयास करें", Toast.LENGTH_LONG).show();
        }
    }

    public void showBackupAlert(String dbPath) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("बैकअप सफलतापूर्वक लिया गया");
        builder.setMessage("आपके डेटा का बैकअप फोल्डर GirdavariBckp में सेव कर दिया गया हैं")
                .setCancelable(false)
                .setPositiveButton("ठीक है",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });

        AlertDialog alertDialog = builder.create();

        // show alert
        alertDialog.show();
    }

    /**
     * Copies the database whose file name is stored under the LOGGEDIN_DBNAME setting, with an
     * empty default, to the root of external storage under that same name. It then attaches the
     * copy to an ACTION_SEND intent. If external storage isn't writable or the source is missing,
     * no copy is made and the check after the try decides what happens next.
     */
    public void exportDB(Context ctx) {

        File sd = Environment.getExternalStorageDirectory();
        File data = Environment.getDataDirectory();
        FileChannel source;
        FileChannel destination;
        String currentDBPath = null;
        File currentDB = null;
        File backupDB = null;
        try {
            String backupDBPath = Utility.getSetting(getApplicationContext(), "LOGGEDIN_DBNAME", "");
            if (sd.canWrite()) {
                // The doubled slashes act as single separators, so with the data directory this
                // resolves to data/<package>/databases/<name>.
                currentDBPath = "//data//" + ctx.getPackageName() + "//databases//" + backupDBPath;
                currentDB = new File(data, currentDBPath);
                backupDB = new File(sd, backupDBPath);

                if (currentDB.exists()) {
                    try (FileInputStream fis = new FileInputStream(currentDB);
                         FileOutputStream fos = new FileOutputStream(backupDB)) {
                    source = fis.getChannel();
                    destination = fos.getChannel();
                    // transferFrom copies from position 0 up to the source's size into the
                    // destination.
                    destination.transferFrom(source, 0, source.size());
                    source.close();
                    destination.close();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ctx, "बैकअप लेने में असमर्थ| कृपया थोड़ी देर बाद प्रयास करें", Toast.LENGTH_LONG).show();
            return;
        }
        // backupDB stays null when storage wasn't writable. A file already present from an earlier
        // export passes this check even if nothing was copied now.
        if (backupDB == null || !backupDB.exists()) {
            Toast.makeText(ctx, "बैकअप लेने में असमर्थ| कृपया थोड़ी देर बाद प्रयास करें", Toast.LENGTH_LONG).show();
            return;
        }
        Intent email = new Intent(Intent.ACTION_SEND);
        // The wildcard type lets the chooser offer any app that handles ACTION_SEND, not only mail
        // clients.
        email.setType("*/*");

        //need to "send multiple" to get more than one attachment
        email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        // Appends a random int, which can be negative, to the subject.
        email.putExtra(Intent.EXTRA_SUBJECT, "Local db "+new Random().nextInt());
        email.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(backupDB));
        startActivity(Intent.createChooser(email, "Export database"));
    }

    // Copies the database from the alternate database path over the app's default database file
    public boolean importDB(Activity currentActivity) {

        try {

            String currentDBPath = "/data/data/brivotia.revenue.app/databases/" + DatabaseHelper.DATABASE_NAME;
            String backupDBPath = DatabaseHelper.DATABASE_NAME;
            String colFilePath = currentActivity.getDatabasePath(DatabaseHelper.DIFFERENT_DATABASE_FILE_PATH+backupDBPath).getPath();
            File backupDB = new File(colFilePath);
            File currentDB = new File(currentDBPath);
            // The source stream opens first, so a missing source throws before the output stream
            // is opened and the current database is left untouched. FileNotFoundException is an
            // IOException, so that case returns false.
            try (FileInputStream fis = new FileInputStream(backupDB);
                 FileOutputStream fos = new FileOutputStream(currentDB)) {
            FileChannel src = fis.getChannel();
            FileChannel dst = fos.getChannel();
            dst.transferFrom(src, 0, src.size());
            src.close();
            dst.close();
            }

            return true;

        } catch (IOException e) {

            e.printStackTrace();

            return false;

        }
    }

    /**
     * Returns bare file names, not paths, in whatever order listFiles gives. A null from
     * listFiles, as when the folder does not exist, yields an empty list.
     */
    private ArrayList<String> getBackupFilesList(String sourcePath) {

        ArrayList<String> fileList = new ArrayList<>();

        String path = sourcePath;
        Log.d("Files", "Path: " + path);
        File directory = new File(path);
        File[] files = directory.listFiles();
        if (files == null) {
            return fileList;
        }
        Log.d("Files", "Size: " + files.length);
        for (int i = 0; i < files.length; i++) {
            fileList.add(files[i].getName());
            Log.d("Files", "FileName:" + files[i].getName());
        }

        return fileList;
    }

    private void showBackupFilesList(String fragmentPath) {
        ArrayList<String> backupFiles = getBackupFilesList(fragmentPath);

        // A final reference to the same list, so the anonymous click listener can read it by
        // position.
        final ArrayList<String> finalbackupFiles = backupFiles;

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(BackupActivity.this);
        // Reuses a two-list dialog layout; only the first ListView is kept visible, and the second
        // list, both headers and both buttons are hidden below.
        View mView = getLayoutInflater().inflate(R.layout.layout_dialog_patwari_farmer_crop_comparision, null);
        mBuilder.setView(mView);

        ListView Zones = (ListView) mView.findViewById(R.id.listview_crop_patwari);
        ListView Villages = (ListView) mView.findViewById(R.id.listview_crop_kisan);
        TextView txt_heading_patwari_dialog = (TextView) mView.findViewById(R.id.txt_header_patwari);
        TextView txt_heading_kisan_dialog = (TextView) mView.findViewById(R.id.txt_header_kisan);
        Button btnAccept = (Button) mView.findViewById(R.id.btn_accept);
        Button btnReject = (Button) mView.findViewById(R.id.btn_reject);

        Villages.setVisibility(View.GONE);
        txt_heading_patwari_dialog.setVisibility(View.GONE);
        txt_heading_kisan_dialog.setVisibility(View.GONE);
        btnAccept.setVisibility(View.GONE);
        btnReject.setVisibility(View.GONE);
        final ArrayAdapter<String> BackupFilesAdapter = new ArrayAdapter<String>(this,

                android.R.layout.simple_list_item_1, android.R.id.text1, finalbackupFiles);

        Zones.setAdapter(BackupFilesAdapter);
        Zones.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // position indexes finalbackupFiles directly because the adapter wraps that same
                // list in the same order.
                String fileName = finalbackupFiles.get(position);
                Log.e("fileName",""+fileName);
            }
        });

        // create dialog
        dialog = mBuilder.create();
        // show dialog
        dialog.show();

    }
}
