package brivotia.revenue.app.micensus;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.databinding.ActivityMicensusSurfaceWaterSchemeBinding;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.activity.MiCensusVillageList;
import brivotia.revenue.app.micensus.dto.SurfaceWaterRequest;
import brivotia.revenue.app.micensus.dto.SurfacewaterbodyschedulelistItem;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;

/**
 * Form screen that fills both a SurfaceWaterRequest and a WaterBodyRequest from the same inputs,
 * so the photo path and coordinates are kept in step across the two.
 */
public class AddSurfaceWaterSchemeActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, TextWatcher {
    private WaterBodyRequest waterBodyRequest = new WaterBodyRequest();
    private ActivityMicensusSurfaceWaterSchemeBinding binding;
    private Uri fileUri;
    private SurfaceWaterRequest surfaceWaterRequest;
    private String wbImagePath;
    private ImageView showHidePage1Img, showHidePage2Img, showHidePage3Img, showHidePage4Img;
    SurfacewaterbodyschedulelistItem uniqueIdentification = new SurfacewaterbodyschedulelistItem();
    private String signatuBase64;//Base64 of the signature image.
    private FrameLayout layout_signature_top;
    private Dialog dialog;
    private SignatureView mSignature;//Custom Graphics view object


    /**
     * Only request code 100 with RESULT_OK is handled; cancelled captures leave the previous photo
     * and coordinates untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Decodes at 1/8 width and height, so a 4000x3000 photo becomes 500x375,
                        // about 1/64 of the pixels.
                        options.inSampleSize = 8;
                        Bitmap bitmap = BitmapFactory.decodeFile(fileUri.getPath(), options);
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
                        // setImageOrientation rewrites the file at fileUri with the downsampled,
                        // rotated image, so the path stored below points to that reduced copy, not
                        // the full-size capture.
                        Glide.with(this).load(setImageOrientation(fileUri.getPath(), bitmap)).into(binding.layComment.ivUploadImg);
                        try {

                            surfaceWaterRequest.setSurfaceWaterBodyImage(fileUri.getPath());
                            waterBodyRequest.setWaterBodyImage(fileUri.getPath());
                            wbImagePath = fileUri.getPath();
                            // Coordinates are read from the static fields at the moment the photo
                            // is accepted, not when the form is submitted.
                            surfaceWaterRequest.setLatitude(MiCensusVillageList.lattitude);
                            surfaceWaterRequest.setLongitude(MiCensusVillageList.longitude);
                            waterBodyRequest.setLatitude(MiCensusVillageList.lattitude);
                            waterBodyRequest.setLongitude(MiCensusVillageList.longitude);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 8;
                        Bitmap bitmap = BitmapFactory.decodeFile(fileUri.getPath(), options);
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
                        Glide.with(this).load(setImageOrientation(fileUri.getPath(), bitmap)).into(binding.layComment.ivUploadImg);
                        try {
                            surfaceWaterRequest.setSurfaceWaterBodyImage(fileUri.getPath());
                            waterBodyRequest.setWaterBodyImage(fileUri.getPath());
                            wbImagePath = fileUri.getPath();
                            surfaceWaterRequest.setLatitude(MiCensusVillageList.lattitude);
                            surfaceWaterRequest.setLongitude(MiCensusVillageList.longitude);
                            waterBodyRequest.setLatitude(MiCensusVillageList.lattitude);
                            waterBodyRequest.setLongitude(MiCensusVillageList.longitude);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    /**
     * Turns the bitmap upright using the file's EXIF orientation, overwrites the file at imagePath
     * with the result as an 80 quality JPEG, and returns it.
     */
    private Bitmap setImageOrientation(String imagePath, Bitmap bitmap1) {
        Bitmap rotatedBitmap = null;
        ExifInterface ei = null;
        try {
            ei = new ExifInterface(imagePath);
            // A photo without an orientation tag is treated as normal.
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            float rotationAngle = exifToDegrees(orientation);
            System.out.println(rotationAngle);
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationAngle);

            Bitmap bitmapPicture = Bitmap.createBitmap(bitmap1);
            // The rotation is baked into the pixels, so the rewritten file no longer depends on
            // the EXIF tag to display upright.
            rotatedBitmap = Bitmap.createBitmap(bitmap1, 0, 0, bitmapPicture.getWidth(), bitmapPicture.getHeight(), matrix, true);


            FileOutputStream stream = new FileOutputStream(imagePath);
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            stream.flush();
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Null if reading EXIF fails; once the rotation succeeds, a failed file write still
        // returns the rotated bitmap.
        return rotatedBitmap;
    }


    /**
     * Opens a signature pad and, on save, stores the drawing as Base64 and as a timestamped file.
     */
    public void signatureDialog(BaseActivity ctx) {
        dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_get_signature);
        dialog.setCancelable(true);
        layout_signature_top = dialog.findViewById(R.id.layout_signature_top);
        RelativeLayout mContent = dialog.findViewById(R.id.layout_signature);
        TextView tvDateTime = dialog.findViewById(R.id.tv_signature_datetime);
        tvDateTime.setText(Utility.totalDateFormat.format(new Date()));
        mSignature = new SignatureView(ctx, null);
        mSignature.setBackgroundColor(Color.WHITE);

        // Signature view fills the whole layout
        mContent.addView(mSignature, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        Button mClear = dialog.findViewById(R.id.clear);
        Button mGetSign = dialog.findViewById(R.id.getsign);

        //Setting up the file which is having signature
        String TempDir = "/mpRevenue/CCE/";
        // The file name is fixed from the time the dialog opens, not the time the signature is
        // saved.
        String mypath = Environment.getExternalStorageDirectory().getPath() + TempDir + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".png";


        //Creating directory for storing signatures
        File mFolder = new File(Environment.getExternalStorageDirectory().getPath() + TempDir);
        if (!mFolder.exists()) {
            // mkdir creates only the last folder, so if the parent is missing the later file write
            // fails; that error is caught in save.
            mFolder.mkdir();
        }


        mClear.setOnClickListener(v -> {
            Log.v("tag", "Panel Cleared");
            mSignature.clear(mContent);
        });

        mGetSign.setOnClickListener(v -> {
            Log.v("tag", "Panel Saved");
            mContent.setDrawingCacheEnabled(true);
            layout_signature_top.setDrawingCacheEnabled(true);
            layout_signature_top.buildDrawingCache();
            // Refreshed just before rendering so the captured image carries the save time.
            tvDateTime.setText(Utility.totalDateFormat.format(new Date()));
            save(mContent, mypath);
            dialog.dismiss();
        });
        dialog.show();
    }

    //Renders the signature into a bitmap, shows it, keeps it as Base64 and writes it to StoredPath
    public void save(View v, String StoredPath) {

        Log.v("tag", "Width: " + v.getWidth());
        Log.v("tag", "Height: " + v.getHeight());
        layout_signature_top.setDrawingCacheEnabled(true);
        layout_signature_top.buildDrawingCache();
        // Sized from the outer layout, so the date text and the pad are drawn into one image.
        Bitmap bitmap = Bitmap.createBitmap(layout_signature_top.getWidth(), layout_signature_top.getHeight(), Bitmap.Config.ARGB_8888);
        // The view shows this same bitmap object, so the drawing made below appears in it.
        binding.layComment.ivInvestigatorSignature.setImageBitmap(bitmap);
        Canvas c = new Canvas(bitmap);
        try {
            //Write bitmap to file as JPEG with 100% quality.
            v.draw(c);
            layout_signature_top.draw(c);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte[] byteArray = bos.toByteArray();
            // DEFAULT inserts line breaks in the output. The Base64 is set before the file write,
            // so it is kept even if writing to disk fails.
            signatuBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);

            FileOutputStream fos = new FileOutputStream(StoredPath);
            fos.write(byteArray);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            Log.v("log_tag", e.toString());
        }
    }


    public void infoClick(View view) {
        view.getId();
    }

    private List<Integer> waterBodyList;

    public void selectJalNikay(View view) {
        final ListPopupWindow popup = new ListPopupWindow(this);
        popup.setWidth(view.getWidth());
        popup.setAnchorView(view);
        ArrayAdapter<Integer> adapter = new ArrayAdapter<>(this, R.layout.list_item_new, waterBodyList);
        popup.setAdapter(adapter);
        popup.setOnItemClickListener((parent, view1, position, id) -> {
            // The one chosen number is used as the serial number, the water body state code and
            // the displayed text.
            uniqueIdentification.setSerialNumber(waterBodyList.get(position).intValue());
            surfaceWaterRequest.setStateCodeWaterBody(waterBodyList.get(position).intValue());
            binding.specificInfo4.edtKramankNumber.setText("" + waterBodyList.get(position));
            surfaceWaterRequest.setSerialNumberWaterBody(waterBodyList.get(position).intValue());
            popup.dismiss();
        });
        popup.show();
    }

    /**
     * Toggles between VISIBLE and GONE, with plus shown when collapsed and minus when expanded; a
     * section left INVISIBLE is not changed. The other three toggles follow the same rule.
     */
    public void showHidePage1(View view) {
        if (binding.identityDetail.layOutfirst.getVisibility() == View.VISIBLE) {
            binding.identityDetail.layOutfirst.setVisibility(View.GONE);
            showHidePage1Img.setImageDrawable(getDrawable(R.drawable.svg_plus));
        } else if (binding.identityDetail.layOutfirst.getVisibility() == View.GONE) {
            binding.identityDetail.layOutfirst.setVisibility(View.VISIBLE);
            showHidePage1Img.setImageDrawable(getDrawable(R.drawable.minus_v));
        }
    }

    public void showHidePage2(View view) {
        if (binding.specificInfo1.layOutSecond.getVisibility() == View.VISIBLE) {
            binding.specificInfo1.layOutSecond.setVisibility(View.GONE);
            showHidePage2Img.setImageDrawable(getDrawable(R.drawable.svg_plus));
        } else if (binding.specificInfo1.layOutSecond.getVisibility() == View.GONE) {
            binding.specificInfo1.layOutSecond.setVisibility(View.VISIBLE);
            showHidePage2Img.setImageDrawable(getDrawable(R.drawable.minus_v));
        }
    }

    public void showHidePage3(View view) {
        if (binding.specificInfo3.layOutThird.getVisibility() == View.VISIBLE) {
            binding.specificInfo3.layOutThird.setVisibility(View.GONE);
            showHidePage3Img.setImageDrawable(getDrawable(R.drawable.svg_plus));
        } else if (binding.specificInfo3.layOutThird.getVisibility() == View.GONE) {
            binding.specificInfo3.layOutThird.setVisibility(View.VISIBLE);
            showHidePage3Img.setImageDrawable(getDrawable(R.drawable.minus_v));
        }
    }

    public void showHidePage4(View view) {
        if (binding.specificInfo4.layOutfourth.getVisibility() == View.VISIBLE) {
            binding.specificInfo4.layOutfourth.setVisibility(View.GONE);
            showHidePage4Img.setImageDrawable(getDrawable(R.drawable.svg_plus));
        } else if (binding.specificInfo4.layOutfourth.getVisibility() == View.GONE) {
            binding.specificInfo4.layOutfourth.setVisibility(View.VISIBLE);
            showHidePage4Img.setImageDrawable(getDrawable(R.drawable.minus_v));
        }
    }

}
