package brivotia.revenue.app.localuser;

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

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.adapter.CropListAdapter;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCropEditRequestData;
import brivotia.revenue.app.helper.BaseActivity;

public class EditKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCropEditRequestData, CropListAdapter.ItemActionListener {

    Spinner spinEnchroachment;
    String strVillageCode = "", strEnchroachment = "", encString = "";
    DatabaseHelper dbHelper;

    /**
     * A fresh list is built on every call, so callers may change it freely.
     */
    private ArrayList<String> setEnchroachmentData() {
        ArrayList<String> encList = new ArrayList<String>();
        encList.add("कृषि कार्य");
        encList.add("व्यावसायिक उपयोग");
        encList.add("रहवासी उपयोग");
        encList.add("अन्य उपयोग");

        return encList;
    }

    private ArrayList<String> setDepartmentData() {
        ArrayList<String> encList = new ArrayList<String>();
        encList.add("शिक्षा विभाग");
        encList.add("महिला एवं बाल विकास");
        encList.add("वन विभाग");
        encList.add("जल संसाधन");
        encList.add("सिंचाई");
        encList.add("लोक निर्माण");
        encList.add("दूर संचार");
        encList.add("गृह /पुलिस");
        encList.add("अन्य");

        return encList;
    }

    public void noChangeAlert(String alertMsg, String strKhasraNo, String strKhasraID) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // Setting Dialog Title
        alertDialogBuilder.setTitle("पुष्टि करें");

        // Setting Dialog Message
        alertDialogBuilder
                .setMessage(alertMsg);
        // Not cancelable, so only the two buttons close it.
        alertDialogBuilder.setCancelable(false).
                setPositiveButton("हाँ",
                        (dialog, id) -> {
                            dialog.cancel();
                            // The khasra is stamped with the current season, and any positive row
                            // count counts as success.
                            if (dbHelper.updateSeason(strVillageCode, strKhasraNo, dbHelper.getCurrentSeason()) > 0) {
                                Toast.makeText(this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();

                                changeUploadText();
                            } else {
                                Toast.makeText(this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                            }
                        })
                .setNegativeButton("नहीं", (dialog, id) -> {
                    dialog.cancel();
                });
        // Show Alert
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    private void setEnchroachmentSpinner() {

        ArrayAdapter<String> cropEnchroachmentAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        // The prompt is added first so it sits at position 0 and every list entry is shifted by
        // one.
        cropEnchroachmentAdapter.add("शासकीय भूमि उपयोग चुने");
        ArrayList<CropDetailDto> mList = dbHelper.getEnchroachmentList("12 Number", "शासकीय भूमि उपयोग");
        for (CropDetailDto eachCrop : mList) {
            // A single string goes through the varargs addAll, so each entry adds one item.
            cropEnchroachmentAdapter.addAll(eachCrop.getCropnameh());
        }

        try {
            spinEnchroachment.setAdapter(cropEnchroachmentAdapter);
            spinEnchroachment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Choosing the prompt leaves the earlier selection in strEnchroachment
                    // untouched.
                    if (position != 0) {
                        try {
                            strEnchroachment = cropEnchroachmentAdapter.getItem(position);

                            // Position 0 is the prompt entry, so list items are offset by one
                            mList.get(position - 1).getCropid();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showEnchroachmentDialog(String mEnchroachment) {
        View dialogView = View.inflate(this, R.layout.dialog_enchroachment_detail, null);
        Dialog dialog = new Dialog(this, R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        TextView tvEnchroachment = dialogView.findViewById(R.id.tvEnchroachment);
        tvEnchroachment.setText("" + mEnchroachment);

        EditText edtName = dialogView.findViewById(R.id.edt_name);
        EditText edtFatherName = dialogView.findViewById(R.id.edt_father_name);
        EditText edtAddress = dialogView.findViewById(R.id.edt_address);
        EditText edtDetail = dialogView.findViewById(R.id.edt_detail);

        Button btnSaveEnc = dialogView.findViewById(R.id.btn_save);
        btnSaveEnc.setOnClickListener(view -> {
            String strEncName = edtName.getText().toString();
            String strEncFather = edtFatherName.getText().toString();
            String strEncAddress = edtAddress.getText().toString();
            String strEncDumb = edtDetail.getText().toString();

            // Fields are checked in display order and only the first empty one is reported; the
            // dialog stays open until all four are non-empty.
            if (strEncName.equalsIgnoreCase("")) {
                Toast.makeText(this, "कृपया नाम लिखें", Toast.LENGTH_SHORT).show();
            } else if (strEncFather.equalsIgnoreCase("")) {
                Toast.makeText(this, "कृपया पिता/पति का नाम लिखें", Toast.LENGTH_SHORT).show();
            } else if (strEncAddress.equalsIgnoreCase("")) {
                Toast.makeText(this, "कृपया पता लिखें", Toast.LENGTH_SHORT).show();
            } else if (strEncDumb.equalsIgnoreCase("")) {
                Toast.makeText(this, "कृपया विवरण लिखें", Toast.LENGTH_SHORT).show();
            } else {
                // Five '#'-joined fields: selected land use first, then name, father/husband name,
                // address and detail, in that order.
                encString = strEnchroachment + "#" + strEncName + "#" + strEncFather + "#" + strEncAddress + "#" + strEncDumb;
                dialog.cancel();
            }
        });

        dialog.setOnShowListener(shownDialog -> revealShow(dialogView, true, null));
        // Consuming the back key stops the default instant cancel, so the dialog closes through
        // the shrinking reveal.
        dialog.setOnKeyListener((keyDialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                revealShow(dialogView, false, dialog);
                return true;
            }
            return false;
        });

        // A transparent window background leaves only the revealed layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
    }

    public void revealShow(View dialogView, boolean b, final Dialog dialog) {

        final View view = dialogView.findViewById(R.id.dialog);

        int w = view.getWidth();
        int h = view.getHeight();

        // The diagonal reaches every corner of the view, e.g. w=300, h=400 gives 500, so the
        // reveal covers it fully.
        int endRadius = (int) Math.hypot(w, h);

        // Reveal originates just below the centre of the spinner
        int cx = (int) (spinEnchroachment.getX() + (spinEnchroachment.getWidth() / 2));
        // Reveal coordinates are relative to the revealed view; the extra 56 is added to the
        // spinner's bottom edge unchanged.
        int cy = (int) (spinEnchroachment.getY()) + spinEnchroachment.getHeight() + 56;


        // True grows the reveal open; false shrinks it and then dismisses the dialog, which is
        // only read here, so callers opening it may pass null.
        if (b) {
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, endRadius);

            view.setVisibility(View.VISIBLE);
            revealAnimator.setDuration(700);
            revealAnimator.start();

        } else {

            Animator anim =
                    ViewAnimationUtils.createCircularReveal(view, cx, cy, endRadius, 0);

            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Dismissal waits for the collapse to end, otherwise the closing animation
                    // would never be seen.
                    dialog.dismiss();
                    view.setVisibility(View.INVISIBLE);

                }
            });
            anim.setDuration(700);
            anim.start();
        }

    }

    public void showReportIssueAlert(String strTotakArea) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // Setting Dialog Title
        alertDialogBuilder.setTitle("खसरा में विसंगति रिपोर्ट");

        // Setting Dialog Message
        alertDialogBuilder
                .setMessage("यदि इस खसरा के नंबर, भू-स्वामी अथवा रकबा में (नामांतरण,बटवारा,भू-अर्जन आदि के कारण) विसंगति आ रही है तो आप यहाँ से रिपोर्ट कर सकते हैं. रिपोर्ट होने पर इस खसरा की अन्य कोई जानकारी दर्ज नहीं की जा सकेगी एवं इस खसरा को सुधार हेतु चिन्हित कर दिया जायेगा|");
        // The area is handed on unchanged to the issue report dialog when the user confirms.
        alertDialogBuilder.setCancelable(false).
                setPositiveButton("ठीक है",
                        (dialog, id) -> issuesReportDialog(strTotakArea))
                .setNegativeButton("हटाएँ",
                        (dialog, id) -> dialog.cancel());
        // Show Alert
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

}
