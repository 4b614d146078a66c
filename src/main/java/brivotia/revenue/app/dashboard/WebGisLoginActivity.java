/*
 * Shows a screen where the user types an id and taps save. An exactly empty entry only raises a
 * toast. Otherwise the OTP layout is shown and a database file name is built from the id and a
 * fixed suffix. The app's databases directory is then listed and searched for that name.
 */
package brivotia.revenue.app.dashboard;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.helper.BaseActivity;

public class WebGisLoginActivity extends BaseActivity {

    LinearLayout layout_verify_otp;
    TextView txt_mobile_number_info;
    EditText edt_webgis_user_id;
    Button btn_save;
    String DATABASE_NAME="";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_gis_login);
        inIt();

    }

    private void inIt() {
        layout_verify_otp = findViewById(R.id.layout_verify_otp);
        txt_mobile_number_info = findViewById(R.id.txt_mobile_number_info);

        edt_webgis_user_id = findViewById(R.id.edt_webgis_user_id);
        btn_save = findViewById(R.id.btn_save);

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val=edt_webgis_user_id.getText().toString();
                // Only an exactly empty entry is rejected, so an entry of only spaces is accepted
                // as an id.
                if (val.equalsIgnoreCase("")){
                    Toast.makeText(WebGisLoginActivity.this, "Please enter user-id", Toast.LENGTH_SHORT).show();
                }else {
                    Log.e("val:",val);
                    // The OTP layout is made visible before the database file list is read.
                    layout_verify_otp.setVisibility(View.VISIBLE);
                    DATABASE_NAME=val+"patwarikharif2018";
                    getDbfileNameList().contains(DATABASE_NAME);

                }
            }
        });



    }

    /**
     * Returns the plain names of every entry in the databases directory, or an empty list when the
     * directory cannot be listed.
     */
    private ArrayList<String> getDbfileNameList() {
            String root = getFilesDir().getPath();
            // The databases directory is found as a sibling of the files directory: the last path
            // segment is cut and "/databases" is appended, so ".../pkg/files" becomes
            // ".../pkg/databases".
            root = root.substring(0, root.lastIndexOf("/"));
            root = root + "/databases";
            Log.d("Files", "Path: " + root);
            File directory = new File(root);
            // Get all files from a directory.
            File[] fList = directory.listFiles();
            // listFiles returns null when the path is not a readable directory, so a missing
            // directory yields an empty list instead of a crash.
            if (fList == null) {
                return new ArrayList<>();
            }

            Log.d("Files", "Size: " + fList.length);
            ArrayList<String>fileName=new ArrayList<>();
            for (int i = 0; i < fList.length; i++) {
                Log.i("Files", "FileName:" + fList[i].getName());
                fileName.add(fList[i].getName()+"");
            }
            return fileName;
    }
}
