package brivotia.revenue.app.localuser;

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
import java.util.ArrayList;
import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.interfaces.ResultInsertCrop;
import brivotia.revenue.app.helper.BaseActivity;

/**
 * Screen for an already filled khasra: season confirmation, government-land-use selection with its
 * detail dialog, and the discrepancy report entry point.
 */
public class FilledKhasraDetailActivity extends BaseActivity implements View.OnClickListener,
                                                                      ResultInsertCrop{

    /**
     * strEnchroachment holds the text of the last non-prompt spinner choice, and "" until one is
     * made.
     */
    String strVillageCode= "",strEnchroachment="";
    /**
     * encString is set only after the enchroachment dialog passes all field checks.
     */
    String encString = "";
    Spinner spinEnchroachment;

    DatabaseHelper dbHelper;

    private ArrayList<String> setEnchroachmentData() {
        ArrayList<String> data = new ArrayList<String>();

        data.add("कृषि कार्य");
        data.add("व्यावसायिक उपयोग");
        data.add("रहवासी उपयोग");
        data.add("अन्य उपयोग");

        return data;
    }

    private ArrayList<String> setDepartmentData() {
        ArrayList<String> data = new ArrayList<String>();

        data.add("शिक्षा विभाग");
        data.add("महिला एवं बाल विकास");
        data.add("वन विभाग");
        data.add("जल संसाधन");
        data.add("सिंचाई");
        data.add("लोक निर्माण");
        data.add("दूर संचार");
        data.add("गृह /पुलिस");
        data.add("अन्य");

        return data;
    }

    public void noChangeAlert(String alertMsg, final String strKhasraNo, final String strKhasraID){

        androidx.appcompat.app.AlertDialog.Builder  builder = new androidx.appcompat.app.AlertDialog.Builder(FilledKhasraDetailActivity.this);
        builder.setTitle("पुष्टि करें");
        builder.setMessage(alertMsg);
        // Not cancelable, so the user must answer yes or no explicitly.
        builder.setCancelable(false)
                .setPositiveButton("हाँ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                        // A positive row count from updateSeason means the khasra now carries the
                        // current season.
                        if (dbHelper.updateSeason(strVillageCode, strKhasraNo, dbHelper.getCurrentSeason()) > 0){
                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि सफल हुई", Toast.LENGTH_LONG).show();
                            changeUploadText();
                        }else{
                            Toast.makeText(FilledKhasraDetailActivity.this, "प्रविष्टि करने में त्रुटि !!", Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .setNegativeButton("नहीं",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void setEnchroachmentSpinner() {
        final ArrayAdapter cropEnchroachmentAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item);
        // Placeholder entry kept at index 0; the list items follow from index 1.
        cropEnchroachmentAdapter.add("शासकीय भूमि उपयोग चुने");
        final ArrayList<CropDetailDto> mList = dbHelper
                .getEnchroachmentList("12 Number", "शासकीय भूमि उपयोग");
        for (CropDetailDto croplist : mList) {
            cropEnchroachmentAdapter.addAll(croplist.getCropnameh());
        }
        try {
            //Setting the ArrayAdapter data on the Spinner
            spinEnchroachment.setAdapter(cropEnchroachmentAdapter);

            spinEnchroachment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the prompt, so picking it leaves strEnchroachment at its
                    // previous value.
                    if(position != 0) {
                        try {
                            strEnchroachment = (String) cropEnchroachmentAdapter.getItem(position);
                            // Adapter index 0 is the prompt entry, so spinner position N maps to
                            // mList index N - 1.
                            mList.get(position - 1).getCropid();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    public void showEnchroachmentDialog(final String mEnchroachment) {
        final View dialogView = View.inflate(FilledKhasraDetailActivity.this, R.layout.dialog_enchroachment_detail, null);
        final Dialog dialog = new Dialog(this, R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        TextView tvEnchroachment = (TextView) dialogView.findViewById(R.id.tv_enchroachment);
        tvEnchroachment.setText(""+mEnchroachment);

        final EditText edtName = (EditText)dialogView.findViewById(R.id.edt_name);
        final EditText edtFatherName = (EditText)dialogView.findViewById(R.id.edt_father_name);
        final EditText edtAddress = (EditText)dialogView.findViewById(R.id.edt_address);
        final EditText edtDetail = (EditText)dialogView.findViewById(R.id.edt_detail);

        Button btnSave = (Button)dialogView.findViewById(R.id.btn_save);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = edtName.getText().toString();
                String fatherName = edtFatherName.getText().toString();
                String address = edtAddress.getText().toString();
                String detail = edtDetail.getText().toString();

                // Only a fully empty field is rejected; whitespace-only input passes.
                if(name.equalsIgnoreCase("")){
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया नाम लिखें", Toast.LENGTH_SHORT).show();
                }else if(fatherName.equalsIgnoreCase("")){
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया पिता/पति का नाम लिखें", Toast.LENGTH_SHORT).show();
                }else if(address.equalsIgnoreCase("")){
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया पता लिखें", Toast.LENGTH_SHORT).show();
                }else if(detail.equalsIgnoreCase("")){
                    Toast.makeText(FilledKhasraDetailActivity.this, "कृपया विवरण लिखें", Toast.LENGTH_SHORT).show();
                }else{
                    // Fields are joined with '#' and not escaped, so a '#' typed in any field adds
                    // extra separators. strEnchroachment is "" if nothing was picked.
                    encString = strEnchroachment+"#"+name+"#"+fatherName+"#"+address+"#"+detail;
                    // The dialog closes only when all four fields are filled; on a failed check it
                    // stays open with the input kept.
                    dialog.cancel();
                }
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                revealShow(dialogView, true, null);
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    revealShow(dialogView, false, dialog);
                    // Consuming the back key stops the default dismiss, so the dialog stays up
                    // until the closing animation's onAnimationEnd dismisses it.
                    return true;
                }
                return false;
            }
        });
        // A transparent window background means only the revealed layout is visible, not a dialog
        // frame around it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public void revealShow(View dialogView, boolean b, final Dialog dialog) {

        final View view = dialogView.findViewById(R.id.dialog);

        // Read at onShow time. If the view is not laid out yet, these are 0 and the radius is 0.
        int w = view.getWidth();
        int h = view.getHeight();

        // The view's diagonal is large enough to cover the whole view from any point inside it,
        // e.g. 300 x 400 gives 500.
        int maxRadius = (int) Math.hypot(w, h);

        // The reveal centre is taken from the spinner's position, e.g. x = 40 and width = 200 give
        // 140.
        int x = (int) ((spinEnchroachment.getX() + (spinEnchroachment.getWidth() / 2)));
        int y = (int) spinEnchroachment.getY() + spinEnchroachment.getHeight() + 56;

        // With b true the dialog argument is unused and may be null. With b false it must be
        // non-null, because it is dismissed when the animation ends.
        if (b) {
            final Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, x, y, 0, maxRadius);

            view.setVisibility(View.VISIBLE);
            revealAnimator.setDuration(700);
            revealAnimator.start();

        } else {

            Animator anim =
                    ViewAnimationUtils.createCircularReveal(view, x, y, maxRadius, 0);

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

    public void showReportIssueAlert(final String strTotakArea){

        androidx.appcompat.app.AlertDialog.Builder  builder = new androidx.appcompat.app.AlertDialog.Builder(FilledKhasraDetailActivity.this);
        builder.setTitle("खसरा में विसंगति रिपोर्ट");
        builder.setMessage("यदि इस खसरा के नंबर, भू-स्वामी अथवा रकबा में (नामांतरण,बटवारा,भू-अर्जन आदि के कारण) विसंगति आ रही है तो आप यहाँ से रिपोर्ट कर सकते हैं. रिपोर्ट होने पर इस खसरा की अन्य कोई जानकारी दर्ज नहीं की जा सकेगी एवं इस खसरा को सुधार हेतु चिन्हित कर दिया जायेगा|");
        builder.setCancelable(false)
                .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Only the positive button goes on to the report form. The negative button
                        // just closes this alert.
                        issuesReportDialog(strTotakArea);
                    }
                })
                .setNegativeButton("हटाएँ",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
