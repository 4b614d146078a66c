package brivotia.revenue.app.girdavari.girdavari_v2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.DialogInterface;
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
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.localuser.frags.ShowSelectedKhasraMap;

public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener, ResultInsertCrop, CropListAdapter.ItemActionListener, ShowSelectedKhasraMap.IParentLatLongUpdate, ShowGirdavariDialogFragment.IGirdawariDialogActionPerform {
    DatabaseHelper dbHelper;

    String strVillageCode = "";

    /**
     * Stays "" until the encroachment form is saved.
     */
    String encString = "";
    Spinner spinEnchroachment, spinDeptName;
    String strDeptName;
    String strEnchroachment = "";

    // Sets department data
    private void setEnchDeptSpinner(ArrayList<String> mList) {
        ArrayAdapter cropEnchroachmentAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        cropEnchroachmentAdapter.add("विभाग का नाम ");
        cropEnchroachmentAdapter.addAll(mList);
        spinDeptName.setAdapter(cropEnchroachmentAdapter);
        spinDeptName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "department name" prompt, so strDeptName stays null until a
                // real department is chosen.
                if (position != 0) {
                    strDeptName = spinDeptName.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    // Sets data in Encroachment TextList
    private ArrayList<String> setEnchroachmentData() {
        // Fixed land-use choices, listed in display order.
        ArrayList<String> listEnchroachment = new ArrayList<>();
        listEnchroachment.add("कृषि कार्य");
        listEnchroachment.add("व्यावसायिक उपयोग");
        listEnchroachment.add("रहवासी उपयोग");
        listEnchroachment.add("अन्य उपयोग");
        return listEnchroachment;
    }

    /**
     * Fixed department choices, listed in display order. The last entry is the catch-all "other".
     */
    private ArrayList<String> setDepartmentData() {
        ArrayList<String> listEnchroachment = new ArrayList<>();
        listEnchroachment.add("शिक्षा विभाग");
        listEnchroachment.add("महिला एवं बाल विकास");
        listEnchroachment.add("वन विभाग");
        listEnchroachment.add("जल संसाधन");
        listEnchroachment.add("सिंचाई");
        listEnchroachment.add("लोक निर्माण");
        listEnchroachment.add("दूर संचार");
        listEnchroachment.add("गृह /पुलिस");
        listEnchroachment.add("अन्य");
        return listEnchroachment;
    }

    // Alert msg for checking no change in khasra
    public void noChangeAlert(String alertMsg, final String strKhasraNo, final String strKhasraID) {
        AlertDialog.Builder builder = new AlertDialog.Builder(FilledKhasraDetailActivity.this);
        builder.setTitle("पुष्टि करें");
        builder.setMessage(alertMsg);
        // Not cancelable, so the user must answer. Yes moves this khasra to the current season,
        // and a status above 0 counts as success.
        builder.setCancelable(false)
                .setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        long status = dbHelper.updateSeason(strVillageCode, strKhasraNo, dbHelper.getCurrentSeason());
                        if (status > 0) {
                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            // The upload text is refreshed only after the season update succeeds.
                            changeUploadText();
                        } else {
                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .setNegativeButton("नहीं", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    ///////////////////////////////////////// ENCHROACHMENT DIALOG //////////////////////////////////////
    private void setEnchroachmentSpinner() {
        final ArrayAdapter cropEnchroachmentAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        cropEnchroachmentAdapter.add("शासकीय भूमि उपयोग चुने");
        // Entries come from the database, filtered by the two given category strings, and follow
        // the prompt in the order returned.
        final ArrayList<CropDetailDto> mList = dbHelper.getEnchroachmentList("12 Number", "शासकीय भूमि उपयोग");
        for (CropDetailDto dto : mList) {
            cropEnchroachmentAdapter.addAll(dto.getCropnameh());
        }
        try {
            spinEnchroachment.setAdapter(cropEnchroachmentAdapter);
            spinEnchroachment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Adapter position 0 is the prompt, so adapter positions are one ahead of
                    // mList. Choosing the prompt keeps the previous strEnchroachment.
                    if (position != 0) {
                        try {
                            strEnchroachment = (String) cropEnchroachmentAdapter.getItem(position);
                            mList.get(position - 1).getCropid();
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

    /**
     * Shows the encroachment detail form with a circular reveal. encString is set only when Save
     * passes validation; closing with Back leaves it as it was.
     */
    public void showEnchroachmentDialog(String mEnchroachment) {
        final View dialogView = View.inflate(FilledKhasraDetailActivity.this, R.layout.dialog_enchroachment_detail, null);
        final Dialog dialog = new Dialog(FilledKhasraDetailActivity.this, R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        TextView tvDetail = (TextView) dialogView.findViewById(R.id.tv_detail);
        // Concatenating with "" turns a null argument into the text "null" instead of throwing.
        tvDetail.setText("" + mEnchroachment);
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

                // Only an exactly empty field is rejected, so a value of spaces passes. Fields are
                // checked in form order, and only the first empty one is reported.
                if (strName.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (strFName.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया पिता/पति का नाम लिखें", Toast.LENGTH_SHORT).show();
                } else if (strAddress.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया पता लिखें", Toast.LENGTH_SHORT).show();
                } else if (strDetail.equalsIgnoreCase("")) {
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया विवरण लिखें", Toast.LENGTH_SHORT).show();
                } else {
                    // Fields are joined with "#" in a fixed order: land use, name, father/husband
                    // name, address, detail. The land use is "" if no use was picked in the
                    // spinner.
                    encString = strEnchroachment + "#" + strName + "#" + strFName + "#" + strAddress + "#" + strDetail;
                    dialog.cancel();
                }
            }
        });

        // The reveal starts on show, not before, so the view has been measured and w/h in
        // revealShow are not zero.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                revealShow(dialogView, true, null);
            }
        });

        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {

                // Consuming Back stops the dialog from closing at once. The shrinking animation
                // dismisses it when it ends.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    revealShow(dialogView, false, dialog);
                    return true;
                }
                return false;
            }
        });

        // A transparent window background leaves only the animated circle visible, not a rectangle
        // behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

    }

    /**
     * With b true the dialog grows and the dialog argument is unused, so null is allowed. With b
     * false it shrinks, then dismisses the dialog, so the dialog must be non-null.
     */
    public void revealShow(View dialogView, boolean b, final Dialog dialog) {

        final View view = dialogView.findViewById(R.id.dialog);

        int w = view.getWidth();
        int h = view.getHeight();

        // The diagonal is the largest distance between two points of the view, so the circle
        // covers it from any centre inside it. For example, 300x400 gives 500.
        int maxRadius = (int) Math.hypot(w, h);

        if (b) {

            // The centre is the spinner's horizontal middle, 56 px below its bottom edge, in the
            // spinner parent's coordinates.
            int cx = (int) (spinEnchroachment.getX() + (spinEnchroachment.getWidth() / 2));
            int cy = (int) spinEnchroachment.getY() + spinEnchroachment.getHeight() + 56;
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, maxRadius);

            view.setVisibility(View.VISIBLE);
            revealAnimator.setDuration(700);
            revealAnimator.start();

        } else {

            int cx = (int) (spinEnchroachment.getX() + (spinEnchroachment.getWidth() / 2));
            int cy = (int) spinEnchroachment.getY() + spinEnchroachment.getHeight() + 56;

            Animator anim =
                    ViewAnimationUtils.createCircularReveal(view, cx, cy, maxRadius, 0);

            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Dismissal waits for the animation to end so the shrink is visible. The view
                    // is then hidden so it does not flash at full size.
                    dialog.dismiss();
                    view.setVisibility(View.INVISIBLE);

                }
            });
            anim.setDuration(700);
            anim.start();

        }

    }

    /**
     * Ok opens the issue report form with the given area. Remove just closes the alert, and
     * nothing is recorded.
     */
    public void showReportIssueAlert(final String strTotakArea) {
        AlertDialog.Builder builder = new AlertDialog.Builder(FilledKhasraDetailActivity.this);
        builder.setTitle("खसरा में विसंगति रिपोर्ट");
        builder.setMessage("यदि इस खसरा के नंबर, भू-स्वामी अथवा रकबा में (नामांतरण,बटवारा,भू-अर्जन आदि के कारण) विसंगति आ रही है तो आप यहाँ से रिपोर्ट कर सकते हैं. रिपोर्ट होने पर इस खसरा की अन्य कोई जानकारी दर्ज नहीं की जा सकेगी एवं इस खसरा को सुधार हेतु चिन्हित कर दिया जायेगा|");
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        issuesReportDialog(strTotakArea);
                    }
                })
                .setNegativeButton("हटाएँ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
