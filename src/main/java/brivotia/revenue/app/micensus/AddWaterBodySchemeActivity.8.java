package brivotia.revenue.app.micensus;

import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.helper.BaseActivity;

public class AddWaterBodySchemeActivity extends BaseActivity {

    private String scheduleFor;
    private LinearLayout laySchemename, layWUAWaterBody, layEstimateEncroachedArea, layPercentageEncroachmentWaterBody;
    private LinearLayout storageLay, waterBodyManMadeTypeLay;
    private LinearLayout layReasonForNoUseWaterBody, layUseOfWaterBody, layUseIrrigationWaterBody;
    private TextView tv1, tv2;
    private TextView villageOrCityTv;
    private TextView dateTv, jalNikayType, ownershipTv;
    private TextView waterBodyUsesTv, noUseWaterBodyReasonTv, waterBodyWUAAreaTv;
    private TextView waterBodyTypeTv, waterBodyManMadeTypeTv;
    private TextView fillStorageTV, storageStatusTV;
    private TextView txt_area;
    private RadioGroup rgUseWaterBody, rgRRRWaterBody, rgWUAWaterBody, rgEncroachedAreaWaterBody, rgEstimateEncroachedAreaWaterBody;
    /**
     * Every popup handler below chooses behaviour by index into these lists. Reordering or
     * inserting entries in initOLD silently changes which choice shows or hides a section.
     */
    private List<String> listVillageOrCity, listJalNikayType, listAreaType, listOwnership, listWaterBodyUses, listWaterBodyReason, listWaterBodyNatureType, listWaterBodyManMadeType, listWaterBodyStorageStatus, listWaterBodyFillStorage, listWaterBodyCoveredArea;

    /**
     * Binds the form views and wires the radio groups that show and hide dependent sections. Must
     * run before any select* handler writes to these views.
     */
    private void initViewOLD() {
        //select rural / urban
        villageOrCityTv = findViewById(R.id.villageOrCityTv);
        tv2 = findViewById(R.id.tv2);
        tv1 = findViewById(R.id.tv1);

        //select date
        dateTv = findViewById(R.id.dateTv);

        //select jalNikayType
        jalNikayType = findViewById(R.id.jalNikayType);

        storageLay = findViewById(R.id.storageLay);
        //area type
        txt_area = findViewById(R.id.txt_area);

        //owner
        ownershipTv = findViewById(R.id.ownershipTv);

        rgUseWaterBody = findViewById(R.id.rgUseWaterBody);

        rgRRRWaterBody = findViewById(R.id.rgRRRWaterBody);

        rgWUAWaterBody = findViewById(R.id.rgWUAWaterBody);

        rgEncroachedAreaWaterBody = findViewById(R.id.rgEncroachedAreaWaterBody);

        rgEstimateEncroachedAreaWaterBody = findViewById(R.id.rgEstimateEncroachedAreaWaterBody);

        //use of water body / reason for no use
        waterBodyUsesTv = findViewById(R.id.waterBodyUsesTv);

        noUseWaterBodyReasonTv = findViewById(R.id.noUseWaterBodyReasonTv);

        layReasonForNoUseWaterBody = findViewById(R.id.layReasonForNoUseWaterBody);
        layUseOfWaterBody = findViewById(R.id.layUseOfWaterBody);
        layUseIrrigationWaterBody = findViewById(R.id.layUseIrrigationWaterBody);

        waterBodyTypeTv = findViewById(R.id.waterBodyTypeTv);
        waterBodyManMadeTypeTv = findViewById(R.id.waterBodyManMadeTypeTv);
        waterBodyManMadeTypeLay = findViewById(R.id.waterBodyManMadeTypeLay);

        laySchemename = findViewById(R.id.laySchemename);


        layWUAWaterBody = findViewById(R.id.layWUAWaterBody);

        layEstimateEncroachedArea = findViewById(R.id.layEstimateEncroachedArea);
        layPercentageEncroachmentWaterBody = findViewById(R.id.layPercentageEncroachmentWaterBody);

        fillStorageTV = findViewById(R.id.fillStorageTV);
        storageStatusTV = findViewById(R.id.storageStatusTV);

        //how much area
        waterBodyWUAAreaTv = findViewById(R.id.waterBodyWUAAreaTv);

        // Answering no also hides the irrigation section. Answering yes does not bring it back; it
        // reappears only when the first use is picked again.
        rgUseWaterBody.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.yesUseWaterBodyRB) {
                layReasonForNoUseWaterBody.setVisibility(View.GONE);
                layUseOfWaterBody.setVisibility(View.VISIBLE);
            } else if (i == R.id.noUseWaterBodyRB) {
                layReasonForNoUseWaterBody.setVisibility(View.VISIBLE);
                layUseOfWaterBody.setVisibility(View.GONE);
                layUseIrrigationWaterBody.setVisibility(View.GONE);
            }

        });

        rgRRRWaterBody.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.yesRRRWaterBodyRB) {
                laySchemename.setVisibility(View.VISIBLE);
            } else if (i == R.id.noRRRWaterBodyRB) {
                laySchemename.setVisibility(View.GONE);
            }

        });

        rgWUAWaterBody.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.yesWUAWaterBodyRB) {
                layWUAWaterBody.setVisibility(View.VISIBLE);
            } else if (i == R.id.noWUAWaterBodyRB) {
                layWUAWaterBody.setVisibility(View.GONE);
            }

        });

        // Yes reveals only the estimate question and keeps the percentage section hidden. The
        // percentage section appears only after the estimate group fires yes.
        rgEncroachedAreaWaterBody.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.yesEncroachedAreaWaterBodyRB) {
                layEstimateEncroachedArea.setVisibility(View.VISIBLE);
                layPercentageEncroachmentWaterBody.setVisibility(View.GONE);
            } else if (i == R.id.noEncroachedAreaWaterBodyRB) {
                layEstimateEncroachedArea.setVisibility(View.GONE);
                layPercentageEncroachmentWaterBody.setVisibility(View.GONE);
            }

        });

        // This listener fires only when the checked button changes. A yes chosen earlier is not
        // replayed when the estimate section is shown again.
        rgEstimateEncroachedAreaWaterBody.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.yesEstimateEncroachedAreaWaterBodyRB) {
                layPercentageEncroachmentWaterBody.setVisibility(View.VISIBLE);
            } else if (i == R.id.noEstimateEncroachedAreaWaterBodyRB) {
                layPercentageEncroachmentWaterBody.setVisibility(View.GONE);
            }

        });

    }

    /**
     * Must run before any select* handler. Until then the lists are null and the popup adapters
     * have nothing to show.
     */
    private void initOLD() {
        listVillageOrCity = new ArrayList<>();
        // Index 0 switches the labels to block/tehsil and village, and index 1 to
        // city/municipality and ward. The order must match selectVillageOrCity.
        listVillageOrCity.add("ग्रामीण");
        listVillageOrCity.add("शहरी");

        // Index 0 is the only use that reveals layUseIrrigationWaterBody in selectUseOfWaterBody.
        listWaterBodyUses = new ArrayList<>();
        listWaterBodyUses.add("सिचाई");
        listWaterBodyUses.add("ओद्योगिक");
        listWaterBodyUses.add("मत्सय पालन");
        listWaterBodyUses.add("घरेलू/पेयजल");
        listWaterBodyUses.add("मनोरंजन");
        listWaterBodyUses.add("धार्मिक");
        listWaterBodyUses.add("भूजल रिचार्ज");
        listWaterBodyUses.add("अन्य");

        listWaterBodyReason = new ArrayList<>();
        listWaterBodyReason.add("सुख गया");
        listWaterBodyReason.add("निर्माण");
        listWaterBodyReason.add("गाद");
        listWaterBodyReason.add("मरम्मत से परे नष्ट");
        listWaterBodyReason.add("लवणता");
        listWaterBodyReason.add("ओद्योगिक अपशिस्ट के कारण");
        listWaterBodyReason.add("अन्य");

        listAreaType = new ArrayList<>();
        listAreaType.add("डीपीएपी");
        listAreaType.add("जनजातीय");
        listAreaType.add("डीपीपी");
        listAreaType.add("बा\u095d प्रभावित");
        listAreaType.add("नक्सल प्रभावित क्षेत्र ");
        listAreaType.add("अन्य");


        listOwnership = new ArrayList<>();
        listOwnership.add("राज्य डबल्युआरडी/राज्य सिचाई");
        listOwnership.add("सहकारी");
        listOwnership.add("पंचायत");
        listOwnership.add("नगरपालिका प्राधिकरण");
        listOwnership.add("अन्य सहकारी संस्था");
        listOwnership.add("व्यक्तिगत");
        listOwnership.add("व्यक्तियों का समूह");
        listOwnership.add("अन्य निजी निकाय");

        // Index 5, the sixth and last entry, is the only one that reveals storageLay in
        // selectJalNikayType. Keep it last or update that check.
        listJalNikayType = new ArrayList<>();
        listJalNikayType.add("तालाब");
        listJalNikayType.add("हौज");
        listJalNikayType.add("झील");
        listJalNikayType.add("जलाशय");
        listJalNikayType.add("जल संरछण योजना/जलरिसाव हौज/चेक डेम");
        listJalNikayType.add("अन्य");

        // Index 1 is the only entry that reveals waterBodyManMadeTypeLay in
        // selectWaterBodyNatureType.
        listWaterBodyNatureType = new ArrayList<>();
        listWaterBodyNatureType.add("प्राकृतिक");
        listWaterBodyNatureType.add("मानव निर्मित (बांध, मेड निर्मित तालाब आदि)");


        listWaterBodyManMadeType = new ArrayList<>();
        listWaterBodyManMadeType.add("मिट्टी का");
        listWaterBodyManMadeType.add("ठोस");
        listWaterBodyManMadeType.add("चिनाई");
        listWaterBodyManMadeType.add("अन्य");

        listWaterBodyFillStorage = new ArrayList<>();
        listWaterBodyFillStorage.add("पूर्ण");
        listWaterBodyFillStorage.add("3/4 तक");
        listWaterBodyFillStorage.add("1/2 तक");
        listWaterBodyFillStorage.add("1/4 तक");
        listWaterBodyFillStorage.add("शून्य /नगण्य भरा हुआ");

        listWaterBodyStorageStatus = new ArrayList<>();
        listWaterBodyStorageStatus.add("हर साल भरा");
        listWaterBodyStorageStatus.add("सामान्य रूप से भरा ");
        listWaterBodyStorageStatus.add("कभी कभार भरा");
        listWaterBodyStorageStatus.add("कभी नहीं भरा");

        listWaterBodyCoveredArea = new ArrayList<>();
        listWaterBodyCoveredArea.add("पूरा");
        listWaterBodyCoveredArea.add("कुछ हिस्सा");

        Calendar myCalendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
    }


    /**
     * Each select* method builds a fresh popup as wide as the tapped view and anchored to it. The
     * popup closes itself once an item is picked.
     */
    public void selectVillageOrCity(View view) {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(view.getWidth());
        popupWindow.setAnchorView(view);
        popupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listVillageOrCity));
        popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            villageOrCityTv.setText(listVillageOrCity.get(position));
            // scheduleFor keeps the displayed text of the choice, not its index.
            scheduleFor = listVillageOrCity.get(position);
            // Only the two indices in listVillageOrCity are handled. Any extra entry would update
            // the text but leave tv1 and tv2 unchanged.
            if (position == 0) {
                tv1.setText(getString(R.string.khand_tahsil));
                tv2.setText(getString(R.string.village_v));
            } else if (position == 1) {
                tv1.setText(getString(R.string.sahar_nagarpalika));
                tv2.setText(getString(R.string.ward_number));
            }
            popupWindow.dismiss();
        });

        popupWindow.show();
    }

    public void selectJalNikayType(View view) {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(view.getWidth());
        popupWindow.setAnchorView(view);
        popupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listJalNikayType));
        popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            jalNikayType.setText(listJalNikayType.get(position));
            // Only index 5 shows storageLay. Every other index hides it, so switching away from
            // that entry collapses the section again.
            if (position == 5) {
                storageLay.setVisibility(View.VISIBLE);
            } else {
                storageLay.setVisibility(View.GONE);
            }
            popupWindow.dismiss();
        });

        popupWindow.show();
    }

    public void selectArea(View view) {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(view.getWidth());
        popupWindow.setAnchorView(view);
        popupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listAreaType));
        popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            txt_area.setText(listAreaType.get(position));
            popupWindow.dismiss();
        });

        popupWindow.show();
    }


    public void selectOwnership(View view) {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(view.getWidth());
        popupWindow.setAnchorView(view);
        popupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listOwnership));
        popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            ownershipTv.setText(listOwnership.get(position));
            popupWindow.dismiss();
        });

        popupWindow.show();
    }


    public void selectUseOfWaterBody(View view) {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(view.getWidth());
        popupWindow.setAnchorView(view);
        popupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listWaterBodyUses));
        popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            waterBodyUsesTv.setText(listWaterBodyUses.get(position));
            // The irrigation section follows the last use picked. Choosing any other use hides it
            // again.
            if (position == 0) {
                layUseIrrigationWaterBody.setVisibility(View.VISIBLE);
            } else {
                layUseIrrigationWaterBody.setVisibility(View.GONE);
            }
            popupWindow.dismiss();
        });

        popupWindow.show();
    }

    public void selectReasonForNoUseWaterBody(View view) {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(view.getWidth());
        popupWindow.setAnchorView(view);
        popupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listWaterBodyReason));
        popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            noUseWaterBodyReasonTv.setText(listWaterBodyReason.get(position));
            popupWindow.dismiss();
        });

        popupWindow.show();
    }


    public void selectWaterBodyNatureType(View view) {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(view.getWidth());
        popupWindow.setAnchorView(view);
        popupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listWaterBodyNatureType));
        popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            waterBodyTypeTv.setText(listWaterBodyNatureType.get(position));
            // Only index 1 shows the man-made sub-type. Picking index 0 hides it but keeps
            // whatever text waterBodyManMadeTypeTv already holds.
            if (position == 1) {
                waterBodyManMadeTypeLay.setVisibility(View.VISIBLE);
            } else {
                waterBodyManMadeTypeLay.setVisibility(View.GONE);
            }
            popupWindow.dismiss();
        });

        popupWindow.show();
    }

    public void selectWaterBodyManMadeType(View view) {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(view.getWidth());
        popupWindow.setAnchorView(view);
        popupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listWaterBodyManMadeType));
        popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            waterBodyManMadeTypeTv.setText(listWaterBodyManMadeType.get(position));
            popupWindow.dismiss();
        });

        popupWindow.show();
    }

    public void selectFillStorage(View view) {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(view.getWidth());
        popupWindow.setAnchorView(view);
        popupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listWaterBodyFillStorage));
        popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            fillStorageTV.setText(listWaterBodyFillStorage.get(position));
            popupWindow.dismiss();
        });

        popupWindow.show();
    }

    public void selectStorageStatus(View view) {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(view.getWidth());
        popupWindow.setAnchorView(view);
        popupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listWaterBodyStorageStatus));
        popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            storageStatusTV.setText(listWaterBodyStorageStatus.get(position));
            popupWindow.dismiss();
        });

        popupWindow.show();
    }

    public void selectCoveredAreaWaterBody(View view) {
        ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setWidth(view.getWidth());
        popupWindow.setAnchorView(view);
        popupWindow.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_new, listWaterBodyCoveredArea));
        popupWindow.setOnItemClickListener((parent, view1, position, id) -> {
            waterBodyWUAAreaTv.setText(listWaterBodyCoveredArea.get(position));
            popupWindow.dismiss();
        });

        popupWindow.show();
    }
    public static void showViewForSichaiOption() {

    }

    /**
     * Encodes the bitmap as JPEG at quality 80, then as Base64 text. A null bitmap throws here.
     * The text is about 4/3 the size of the JPEG bytes, so 30,000 bytes become roughly 40,000
     * characters.
     */
    public String getStringImage(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] imageBytes = baos.toByteArray();
        // Base64.DEFAULT inserts line breaks every 76 characters. Whatever parses this string must
        // accept embedded newlines.
        String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Maps an EXIF orientation tag to the clockwise rotation needed to show the image upright.
     * Only the three pure-rotation values are handled: 6 gives 90, 3 gives 180, 8 gives 270.
     * Everything else returns 0, including 1 (normal) and the mirrored values 2, 4, 5 and 7.
     */
    public static float exifToDegrees(float exifOrientation) {
        if (exifOrientation == 6) {
            return 90;
        } else if (exifOrientation == 3) {
            return 180;
        } else if (exifOrientation == 8) {
            return 270;
        }
        // For example, 2.0f or 0.0f both land here, so the caller applies no rotation and does no
        // flip.
        return 0;
    }
}
