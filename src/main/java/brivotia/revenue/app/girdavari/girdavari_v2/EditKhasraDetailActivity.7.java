package brivotia.revenue.app.girdavari.girdavari_v2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCropEditRequestData;
import brivotia.revenue.app.helper.BaseActivity;

public class EditKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCropEditRequestData, CropListAdapter.ItemActionListener {
    DatabaseHelper dbHelper;
    Spinner spinEnchroachment;
    String strVillageCode = "";
    String strEnchroachment = "";
    String encString = "";


    private ArrayList<String> setEnchroachmentData() {
        ArrayList<String> mStringArrayList = new ArrayList<>();
        mStringArrayList.add("कृषि कार्य");
        mStringArrayList.add("व्यावसायिक उपयोग");
        mStringArrayList.add("रहवासी उपयोग");
        mStringArrayList.add("अन्य उपयोग");
        return mStringArrayList;
    }

    private ArrayList<String> setDepartmentData() {
        ArrayList<String> mStringArrayList = new ArrayList<>();
        mStringArrayList.add("शिक्षा विभाग");
        mStringArrayList.add("महिला एवं बाल विकास");
        mStringArrayList.add("वन विभाग");
        mStringArrayList.add("जल संसाधन");
        mStringArrayList.add("सिंचाई");
        mStringArrayList.add("लोक निर्माण");
        mStringArrayList.add("दूर संचार");
        mStringArrayList.add("गृह /पुलिस");
        mStringArrayList.add("अन्य");
        return mStringArrayList;
    }

    public void noChangeAlert(String alertMsg, String strKhasraNo, String strKhasraID) {
        final androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("पुष्टि करें");
        alertDialogBuilder.setMessage(alertMsg);
        // Not cancelable, so the user must press yes or no to close the dialog.
        alertDialogBuilder.setCancelable(false).setPositiveButton("हाँ", (dialog, id) -> {
            dialog.cancel();
            // A row count above zero counts as success; the upload text is refreshed only then.
            if (dbHelper.updateSeason(strVillageCode, strKhasraNo, dbHelper.getCurrentSeason()) > 0) {
                Toast.makeText(this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                changeUploadText();
            } else {
                Toast.makeText(this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
            }
        }).setNegativeButton("नहीं", (dialog, id) -> {
            dialog.cancel();
        });
        androidx.appcompat.app.AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    private void setEnchroachmentSpinner() {
        final ArrayAdapter<String> cropEnchroachmentAdapter = new ArrayAdapter<String>(EditKhasraDetailActivity.this,
                android.R.layout.simple_spinner_dropdown_item);
        // This prompt takes position 0 and is ignored by the selection listener.
        cropEnchroachmentAdapter.add("शासकीय भूमि उपयोग चुने");

        final ArrayList<CropDetailDto> mList = dbHelper.getEnchroachmentList("12 Number", "शासकीय भूमि उपयोग");

        for (CropDetailDto mEncroachment : mList) {
            // addAll gets a single name per entry, so each crop lands one slot after its index in
            // mList, behind the prompt at position 0.
            cropEnchroachmentAdapter.addAll(mEncroachment.getCropnameh());
        }

        try {
            spinEnchroachment.setAdapter(cropEnchroachmentAdapter);
            spinEnchroachment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    // Position 0 is the prompt entry, so list entries are shifted by one
                    if (position != 0) {
                        try {
                            strEnchroachment = cropEnchroachmentAdapter.getItem(position);
                            // Position 1 maps to mList index 0, position 2 to index 1, and so on.
                            int mPos = position - 1;
                            mList.get(mPos).getCropid();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showEnchroachmentDialog(String mEnchroachment) {
        View dialogView = View.inflate(this, R.layout.dialog_enchroachment_detail, null);
        final Dialog dialog = new Dialog(this, R.style.MyAlertDialogStyle);
        // The title feature has to be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);


        final TextView txtEncroachmentType = dialogView.findViewById(R.id.txt_encroachment_type);
        txtEncroachmentType.setText("" + mEnchroachment);
        final EditText edtName = dialogView.findViewById(R.id.edt_name);
        final EditText edtFatherName = dialogView.findViewById(R.id.edt_father_name);
        final EditText edtAddress = dialogView.findViewById(R.id.edt_address);
        final EditText edtDetail = dialogView.findViewById(R.id.edt_detail);
        final Button btnSave = dialogView.findViewById(R.id.btn_save);
        btnSave.setOnClickListener(dialogView1 -> {
            String strName = edtName.getText().toString();
            String strFatherName = edtFatherName.getText().toString();
            String strAddress = edtAddress.getText().toString();
            String strDetail = edtDetail.getText().toString();
            // Each field must be non-empty, checked in screen order, so only the first blank one
            // is reported; whitespace-only text passes.
            if (strName.equalsIgnoreCase("")) {
                Toast.makeText(this, "कृपया नाम लिखें", Toast.LENGTH_SHORT).show();
            } else if (strFatherName.equalsIgnoreCase("")) {
                Toast.makeText(this, "कृपया पिता/पति का नाम लिखें", Toast.LENGTH_SHORT).show();
            } else if (strAddress.equalsIgnoreCase("")) {
                Toast.makeText(this, "कृपया पता लिखें", Toast.LENGTH_SHORT).show();
            } else if (strDetail.equalsIgnoreCase("")) {
                Toast.makeText(this, "कृपया विवरण लिखें", Toast.LENGTH_SHORT).show();
            } else {
                // Encroachment details are kept as one '#'-separated string
                encString = strEnchroachment + "#" + strName + "#" + strFatherName + "#" + strAddress + "#" + strDetail;

                // The dialog closes only once all four fields are filled; otherwise it stays open
                // with a toast.
                dialog.cancel();
            }

        });

        dialog.setOnShowListener(dialog1 -> revealShow(dialogView, true, null));

        dialog.setOnKeyListener((dialog12, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the hide path uses the dialog argument; the show path passes null and never
                // touches it.
                revealShow(dialogView, false, dialog);
                // Consuming back keeps the dialog open until the closing animation finishes and
                // dismisses it.
                return true;
            }
            return false;
        });

        // A transparent window background leaves only the revealed view visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public void revealShow(View dialogView, boolean b, final Dialog dialog) {

        final View view = dialogView.findViewById(R.id.dialog);

        int w = view.getWidth();
        int h = view.getHeight();
        // The reveal centre is the spinner's horizontal middle and 56 px below its bottom edge, in
        // the spinner parent's coordinates.
        int cx = (int) (spinEnchroachment.getX() + (spinEnchroachment.getWidth() / 2));
        int cy = (int) spinEnchroachment.getY() + spinEnchroachment.getHeight() + 56;

        // The diagonal covers the whole view from any centre inside it; a 300 x 400 view gives a
        // radius of 500.
        int rad = (int) Math.hypot(w, h);

        if (b) {
            // Show the view
            android.animation.Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, rad);
            view.setVisibility(View.VISIBLE);
            revealAnimator.setDuration(700);
            revealAnimator.start();

        } else {
            android.animation.Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, rad, 0);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    super.onAnimationEnd(animation);
                    // Dismissing here, not before start, lets the shrinking circle play out on
                    // screen.
                    dialog.dismiss();
                    view.setVisibility(View.INVISIBLE);
                }
            });

            anim.setDuration(700);
            anim.start();
        }

    }

    public void showReportIssueAlert(String strTotakArea) {
        final androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("खसरा में विसंगति रिपोर्ट");
        alertDialogBuilder.setMessage("यदि इस खसरा के नंबर, भू-स्वामी अथवा रकबा में (नामांतरण,बटवारा,भू-अर्जन आदि के कारण) विसंगति आ रही है तो आप यहाँ से रिपोर्ट कर सकते हैं. रिपोर्ट होने पर इस खसरा की अन्य कोई जानकारी दर्ज नहीं की जा सकेगी एवं इस खसरा को सुधार हेतु चिन्हित कर दिया जायेगा|");
        // Pressing OK passes the area straight on to the report dialog.
        alertDialogBuilder.setCancelable(false).setPositiveButton("ठीक है", (dialog, id) -> {
            issuesReportDialog(strTotakArea);
        }).setNegativeButton("हटाएँ", (dialog, id) -> {
            dialog.cancel();
        });
        androidx.appcompat.app.AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

}
