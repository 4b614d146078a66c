package brivotia.revenue.app.supervisor.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationListener;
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
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.helper.BaseActivity;

/**
 * This screen covers a filled khasra: the season confirmation, the encroachment entry dialog with
 * its reveal animation, and the discrepancy report prompt.
 */
public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener,ResultInsertCrop,
    LocationListener {

    /*------------------------------------Set Departments Spinners----------------------------------------------*/

    String strVillageCode = "";
    /**
     * The list order here is the order shown in the department spinner.
     */
    private ArrayList<String> setDepartmentData() {
        ArrayList<String> departmentString = new ArrayList<>();
        departmentString.add("शिक्षा विभाग");
        departmentString.add("महिला एवं बाल विकास");
        departmentString.add("वन विभाग");
        departmentString.add("जल संसाधन");
        departmentString.add("सिंचाई");
        departmentString.add("लोक निर्माण");
        departmentString.add("दूर संचार");
        departmentString.add("गृह /पुलिस");
        departmentString.add("अन्य");
        return departmentString;
    }

    DatabaseHelper dbHelper;

    public void noChangeAlert(String alertMsg, final String strKhasraNo, final String strKhasraID) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(FilledKhasraDetailActivity.this);
        builder.setTitle("पुष्टि करें");
        builder.setMessage(alertMsg);
        // The dialog cannot be dismissed outside the buttons, so the user must answer yes or no.
        builder.setCancelable(false)
                .setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // The record is tied to the season dbHelper reports as current. Only a
                        // positive row count counts as success and refreshes the upload text.
                        Long rowAffect =dbHelper.updateSeason
                                (strVillageCode, strKhasraNo,
                                        dbHelper.getCurrentSeason());
                        if(rowAffect >0){
                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            changeUploadText();
                        }else{
                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /*Enchroachment*/

    Spinner spinEnchroachment;
    String strEnchroachment = "";
    private void setEnchroachmentSpinner() {
        ArrayAdapter<String> cropEnchroachmentAdapter =
                new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item);
        cropEnchroachmentAdapter.add("शासकीय भूमि उपयोग चुने");
        // The prompt is added before these entries, so every adapter position is one more than the
        // matching mList index.
        ArrayList<CropDetailDto> mList = dbHelper.getEnchroachmentList("12 Number", "शासकीय भूमि उपयोग");
        for (CropDetailDto cropDto : mList) {
            // With a single String argument, this adds one item per row.
            cropEnchroachmentAdapter.addAll(cropDto.getCropnameh());
        }
        try {
            spinEnchroachment.setAdapter(cropEnchroachmentAdapter);
            spinEnchroachment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Choosing the prompt item leaves strEnchroachment as it was: empty, or the
                    // last real choice.
                    if (position != 0 ) {
                        try {
                            strEnchroachment = cropEnchroachmentAdapter.getItem(position);
                            // Spinner position 0 is the prompt item, so position - 1 maps a real
                            // choice back to its entry in mList.
                            mList.get(position -1).getCropid();
                        } catch (Exception e) {
                            e.printStackTrace();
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

    String encString = "";
    public void showEnchroachmentDialog(String mEnchroachment) {
        final View dialogView = View.inflate(this, R.layout.dialog_enchroachment_detail, null);
        final Dialog dialog = new Dialog(this, R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        TextView txtTitle = (TextView) dialogView.findViewById(R.id.txt_watan_title);
        txtTitle.setText("" + mEnchroachment);

        final EditText edtName = (EditText) dialogView.findViewById(R.id.edt_name);
        final EditText edtFatherName = (EditText) dialogView.findViewById(R.id.edt_father_name);
        final EditText edtAddress = (EditText) dialogView.findViewById(R.id.edt_address);
        final EditText edtDetail = (EditText) dialogView.findViewById(R.id.edt_detail);

        Button btnSave = (Button) dialogView.findViewById(R.id.btn_save);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strName = edtName.getText().toString();
                String strFName = edtFatherName.getText().toString();
                String strAddress = edtAddress.getText().toString();
                String strDetail = edtDetail.getText().toString();
                // Only the first empty field is reported. A field holding only spaces counts as
                // filled.
                if (strName.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (strFName.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया पिता/पति का नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (strAddress.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया पता लिखें", Toast.LENGTH_SHORT).show();
                } else if (strDetail.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया विवरण लिखें", Toast.LENGTH_SHORT).show();
                } else {
                    // The fields are joined with '#' in this fixed order: choice, name,
                    // father/husband name, address, detail. For example, "X#A#B#C#D". If no choice
                    // was made, the string starts with '#'.
                    encString = strEnchroachment + "#" + strName + "#" + strFName
                            + "#" + strAddress + "#" + strDetail;
                    dialog.cancel();
                }
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The reveal starts in onShow rather than before show(), because the view needs
                // its laid-out size for the radius.
                revealShow(dialogView, true, null);
            }
        });

        // Back runs the closing animation, and the dialog is dismissed only when that animation
        // ends. Returning true stops the default immediate dismiss.
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                boolean handled = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    revealShow(dialogView, false, dialog);
                    handled = true;
                }
                return handled;
            }
        });

        // A transparent window background lets only the revealed view show, not a rectangular
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * When b is true, the circle grows from the centre to full size. When b is false, it shrinks
     * to nothing and then dismisses dialog, so dialog must not be null in that case.
     */
    public void revealShow(View dialogView, boolean b, final Dialog dialog) {

        final View view = dialogView.findViewById(R.id.dialog);

        int w = view.getWidth();
        int h = view.getHeight();

        // The diagonal is the largest distance inside the view, so the circle covers every corner.
        // For example, 300 x 400 gives 500.
        int endRadius = (int) Math.hypot(w, h);

        // The centre is taken from the spinner's x/y within its own parent, placed below the
        // spinner with a fixed 56 px offset.
        int cx = (int) (spinEnchroachment.getX() + (spinEnchroachment.getWidth() / 2));
        int cy = (int) spinEnchroachment.getY() + spinEnchroachment.getHeight() + 56;


        if (b) {
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, endRadius);

            // The view must be visible while the reveal runs, or nothing is drawn.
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
                    dialog.dismiss();
                    view.setVisibility(View.INVISIBLE);

                }
            });
            anim.setDuration(700);
            anim.start();
        }

    }

    public void showReportIssueAlert(final String strTotakArea) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(FilledKhasraDetailActivity.this);
        builder.setTitle("खसरा में विसंगति रिपोर्ट");
        builder.setMessage("यदि इस खसरा के नंबर, भू-स्वामी अथवा रकबा में (नामांतरण,बटवारा,भू-अर्जन आदि के कारण) " +
                "विसंगति आ रही है तो आप यहाँ से रिपोर्ट कर सकते हैं. " +
                "रिपोर्ट होने पर इस खसरा की अन्य कोई जानकारी दर्ज नहीं की जा सकेगी एवं इस खसरा को " +
                "सुधार हेतु चिन्हित कर दिया जायेगा|");
        // "ठीक है" moves on to the report entry dialog with the same area value. The other button
        // only closes.
        builder.setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                issuesReportDialog(strTotakArea);
            }
        })
                .setNegativeButton("हटाएँ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
    }

}
