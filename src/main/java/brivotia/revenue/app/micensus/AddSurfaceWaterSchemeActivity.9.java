package brivotia.revenue.app.micensus;
import android.media.ExifInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.databinding.ActivityMicensusSurfaceWaterSchemeBinding;
import brivotia.revenue.app.helper.BaseActivity;

/**
 * Form screen for a surface water scheme. It is its own TextWatcher so typing in the area fields
 * keeps the two totals current, while its spinner callbacks do nothing.
 */
public class AddSurfaceWaterSchemeActivity extends BaseActivity implements AdapterView.OnItemSelectedListener,
        TextWatcher {

    private ActivityMicensusSurfaceWaterSchemeBinding binding;
    private List<String> listSWSchemeOwner, listSWCast, listSWGender, listSWEstablishYear, listSWFinanceBy,
            listschemeUseTv, listSWFullStorage, listSWStorageStatus, listSurfaceWaterType,
            listSurfaceWaterFlowType, listSurfaceWaterElevationSchType;
    private TextView surface_waterTypeTv,surface_water_flowTypeTv,surfaceElevationSchemeTypeTV ,swSchemeOwnertv,swCastTv , swGenderTv , swEstablishYeartv, swFinanceBytv, schemeUseTv, tvSWFullStorage, tvSWStorageStatus;
    private LinearLayout temporaryUseSchemelay, permanentUseSchemelay, noUseSchemelay;
    private LinearLayout surface_water_flowTypeLay,surface_elevation_scheme_typeLay,farmerNameTv;
    private double ipu_kharif, ipu_rabi, ipu_yearly, ipu_other, ipc_kharif, ipc_rabi, ipc_yearly, ipc_other;
    private EditText edt_ipu_kharif, edt_ipu_rabi, edt_ipu_yearly, edt_ipu_other;
    private EditText edt_ipc_kharif, edt_ipc_rabi, edt_ipc_yearly, edt_ipc_other;

    /**
     * Fills the option lists shown by the select methods. Each popup reports a position into these
     * lists, so the order of entries here defines what those positions mean. Reordering one list
     * changes which layouts the position checks in selectSurfaceWaterType, selectSWSchemeOwner and
     * selectSchemeStatus show or hide.
     */
    private void initDataOLD() {
        listSurfaceWaterType = new ArrayList<>();
        listSurfaceWaterType.add("सतही प्रवाह योजना");
        listSurfaceWaterType.add("सतही उन्नयन (लिफ्ट)योजना");

        listSurfaceWaterFlowType = new ArrayList<>();
        listSurfaceWaterFlowType.add("जलाशय");
        listSurfaceWaterFlowType.add("हौज/तालाब");
        listSurfaceWaterFlowType.add("अन्य जल भंडार");
        listSurfaceWaterFlowType.add("स्थाई विपथन");
        listSurfaceWaterFlowType.add("अस्थाई विपथन");
        listSurfaceWaterFlowType.add("जल संरक्छन-काम-भूजल पुनभरण योजना/जलरिसाव हौज आदि");
        listSurfaceWaterFlowType.add("झरना प्रवाह");
        listSurfaceWaterFlowType.add("अन्य");

        listSurfaceWaterElevationSchType = new ArrayList<>();
        listSurfaceWaterElevationSchType.add("नदी पर");
        listSurfaceWaterElevationSchType.add("धारा पर");
        listSurfaceWaterElevationSchType.add("नाले/नहर पर");
        listSurfaceWaterElevationSchType.add("हौज/तालाब/जलाशय/चेक डेम आदि पर");
        listSurfaceWaterElevationSchType.add("अन्य");

        listSWSchemeOwner = new ArrayList<>();
        listSWSchemeOwner.add("सहकारी स्वामित्व");
        listSWSchemeOwner.add("सरकारी स्वामित्व");
        listSWSchemeOwner.add("पंचायती स्वामित्व");
        listSWSchemeOwner.add("किसानो के समूह का स्वामित्व");
        listSWSchemeOwner.add("एकल किसान स्वामित्व");
        listSWSchemeOwner.add("अन्य");

        listSWCast = new ArrayList<>();
        listSWCast.add("अनुसूचित जाति");
        listSWCast.add("अनुसूचित जन जाति");
        listSWCast.add("अन्य पिछ\u095cा वर्ग");
        listSWCast.add("अन्य");

        listSWGender = new ArrayList<>();
        listSWGender.add("पुरुष");
        listSWGender.add("स्त्री");
        listSWGender.add("किन्नर");

        listSWEstablishYear = new ArrayList<>();
        listSWEstablishYear.add("2013-14 तक");
        listSWEstablishYear.add("2014-15 तक");
        listSWEstablishYear.add("2015-16 तक");
        listSWEstablishYear.add("2016-17 तक");
        listSWEstablishYear.add("2017-18 तक");
        listSWEstablishYear.add("2018-19 तक");

        listSWFinanceBy = new ArrayList<>();
        listSWFinanceBy.add("बैंक से ऋण");
        listSWFinanceBy.add("सरकारी वित्तपोषण");
        listSWFinanceBy.add("निजी बचत");
        listSWFinanceBy.add("साहूकार");
        listSWFinanceBy.add("अन्य");

        // selectSchemeStatus handles only positions 0 to 2, so a fourth entry here would be shown
        // but change no layout.
        listschemeUseTv = new ArrayList<>();
        listschemeUseTv.add("उपयोग में");
        listschemeUseTv.add("अस्थाई रूप से उपयोग में");
        listschemeUseTv.add("स्थाई रूप से उपयोग में");

        listSWFullStorage  = new ArrayList<>();
        listSWFullStorage.add("पूर्ण");
        listSWFullStorage.add("3/4 तक");
        listSWFullStorage.add("1/2 तक");
        listSWFullStorage.add("1/4 तक");
        listSWFullStorage.add("शून्य /नगण्य भरा हुआ");

        listSWStorageStatus  = new ArrayList<>();
        listSWStorageStatus.add("हर साल भरा");
        listSWStorageStatus.add("सामान्य रूप से भरा ");
        listSWStorageStatus.add("कभी कभार भरा");
        listSWStorageStatus.add("कभी नहीं भरा");
    }

    /**
     * Opens a dropdown as wide as the tapped view and writes the chosen entry into its TextView.
     * The other select methods follow the same pattern, each building a new popup per tap.
     */
    public void selectSurfaceWaterType(View view) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(view.getWidth());
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listSurfaceWaterType));
        // The flow type layout and the lift type layout are never visible together. Any position
        // other than 1 shows the flow layout.
        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            surface_waterTypeTv.setText(listSurfaceWaterType.get(position));
            if (position == 1) { // lift scheme
                surface_elevation_scheme_typeLay.setVisibility(View.VISIBLE);
                surface_water_flowTypeLay.setVisibility(View.GONE);
            } else {
                surface_water_flowTypeLay.setVisibility(View.VISIBLE);
                surface_elevation_scheme_typeLay.setVisibility(View.GONE);
            }
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }

    public void selectSWFlowType(View view) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(view.getWidth());
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listSurfaceWaterFlowType));
        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            surface_water_flowTypeTv.setText(listSurfaceWaterFlowType.get(position));
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }

    public void selectSWElevationSchemeType(View view) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(view.getWidth());
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listSurfaceWaterElevationSchType));
        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            surfaceElevationSchemeTypeTV.setText(listSurfaceWaterElevationSchType.get(position));
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }


    public void selectSWSchemeOwner(View view) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(view.getWidth());
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listSWSchemeOwner));
        // Only the entry at index 4 of listSWSchemeOwner shows farmerNameTv. Any other choice
        // hides it again, so an earlier choice leaves no stale row.
        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            swSchemeOwnertv.setText(listSWSchemeOwner.get(position));
            if(position == 4){// एकल किसान स्वामित्व
                farmerNameTv.setVisibility(View.VISIBLE);
            }else {
                farmerNameTv.setVisibility(View.GONE);
            }
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }

    public void selectSWCast(View view) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(view.getWidth());
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listSWCast));
        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            swCastTv.setText(listSWCast.get(position));
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }

    public void selectSWGender(View view) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(view.getWidth());
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listSWGender));
        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            swGenderTv.setText(listSWGender.get(position));
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }

    public void selectSWYear(View view) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(view.getWidth());
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listSWEstablishYear));
        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            swEstablishYeartv.setText(listSWEstablishYear.get(position));
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }

    public void selectSWFinanceBy(View view) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(view.getWidth());
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listSWFinanceBy));
        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            swFinanceBytv.setText(listSWFinanceBy.get(position));
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }

    public void selectSchemeStatus(View view) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(view.getWidth());
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listschemeUseTv));
        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            schemeUseTv.setText(listschemeUseTv.get(position));
            // Case 0 hides all three layouts. Cases 1 and 2 both show noUseSchemelay and differ
            // only in whether the temporary or the permanent layout is visible. There is no
            // default, so a position above 2 leaves the previous visibility as it was.
            switch (position){
                case 0:
                    noUseSchemelay.setVisibility(View.GONE);
                    temporaryUseSchemelay.setVisibility(View.GONE);
                    permanentUseSchemelay.setVisibility(View.GONE);
                    break;
                case 1:
                    noUseSchemelay.setVisibility(View.VISIBLE);
                    temporaryUseSchemelay.setVisibility(View.VISIBLE);
                    permanentUseSchemelay.setVisibility(View.GONE);
                    break;
                case 2:
                    noUseSchemelay.setVisibility(View.VISIBLE);
                    temporaryUseSchemelay.setVisibility(View.GONE);
                    permanentUseSchemelay.setVisibility(View.VISIBLE);
                    break;
            }
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }

    public void selectSWFullStorage(View view) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(view.getWidth());
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listSWFullStorage));
        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            tvSWFullStorage.setText(listSWFullStorage.get(position));
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }

    public void selectSWStorageStatus(View view) {
        ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        listPopupWindow.setWidth(view.getWidth());
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listSWStorageStatus));
        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            tvSWStorageStatus.setText(listSWStorageStatus.get(position));
            listPopupWindow.dismiss();
        });
        listPopupWindow.show();
    }


    public void showHidePage5(View view){

    }

    /**
     * Adds the four IPU fields and shows the sum in edtIpuTotal. A field whose text
     * Double.parseDouble rejects counts as 0 and does not block the total. Example: 2.5, 1, an
     * unparsable entry and 0.5 give "4.0", because a double joined to a string keeps its decimal
     * part.
     */
    private void sumIPU(){
        try {
            // Each field gets its own try block so one bad entry zeroes only that term, not the
            // ones after it.
            ipu_kharif = Double.parseDouble(edt_ipu_kharif.getText().toString());
        }catch (NumberFormatException ne){
            ipu_kharif = 0;
            ne.printStackTrace();
        }
        try {
            ipu_rabi = Double.parseDouble(edt_ipu_rabi.getText().toString());
        }catch (NumberFormatException ne){
            ipu_rabi = 0;
            ne.printStackTrace();
        }
        try {
            ipu_yearly = Double.parseDouble(edt_ipu_yearly.getText().toString());
        }catch (NumberFormatException ne){
            ipu_yearly = 0;
            ne.printStackTrace();
        }
        try {
            ipu_other = Double.parseDouble(edt_ipu_other.getText().toString());
        }catch (NumberFormatException ne){
            ipu_other = 0;
            ne.printStackTrace();
        }
        binding.specificInfo4.edtIpuTotal.setText((ipu_kharif+ipu_rabi+ipu_yearly+ipu_other)+"");
    }

    /**
     * Same rules as sumIPU, applied to the four IPC fields and written to edtIpcTotal.
     */
    private void sumIPC(){
        try {
            ipc_kharif = Double.parseDouble(edt_ipc_kharif.getText().toString());
        }catch (NumberFormatException ne){
            ipc_kharif = 0;
            ne.printStackTrace();
        }
        try {
            ipc_rabi = Double.parseDouble(edt_ipc_rabi.getText().toString());
        }catch (NumberFormatException ne){
            ipc_rabi = 0;
            ne.printStackTrace();
        }
        try {
            ipc_yearly = Double.parseDouble(edt_ipc_yearly.getText().toString());
        }catch (NumberFormatException ne){
            ipc_yearly = 0;
            ne.printStackTrace();
        }
        try {
            ipc_other = Double.parseDouble(edt_ipc_other.getText().toString());
        }catch (NumberFormatException ne){
            ipc_other = 0;
            ne.printStackTrace();
        }
        binding.specificInfo4.edtIpcTotal.setText((ipc_kharif+ipc_rabi+ipc_yearly+ipc_other)+"");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both totals are recomputed whatever field fired, so the listener need not know which
        // EditText changed. The sums read each field's current text, so they never depend on the
        // order of edits.
        sumIPU();
        sumIPC();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Maps an EXIF orientation tag to a clockwise rotation in degrees. The float argument is
     * compared with the int ExifInterface constants after widening, so only exact matches count.
     */
    public static float exifToDegrees(float exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        // Normal, undefined, flipped and transposed orientation codes all land here. Mirroring is
        // not reported, only the three pure rotations.
        return 0;
    }
}
