/*
 * Fragment screen that shows two survey photos, lets the user retake them with the device camera,
 * and displays a GPS fix. onCreateView loads any photo paths already held in the shared
 * CceSurveyActivity.cceSurveyDataObj. It also wires both image views so that a tap opens the
 * camera, unless the status in CceSurveyActivity.cceInfo has a second '~' part equal to Review.
 * selectImageFromCamera creates a MediaStore entry, keeps its Uri and file path in fields, and
 * starts the camera with a request code. onActivityResult then copies that path and a timestamp
 * into the survey object and redraws the matching view with a bitmap from decodeFile. The host
 * calls setLatitudeLongitude to show a location, which needs the views created in onCreateView.
 */
package brivotia.revenue.app.cropcutting.frag;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import brivotia.revenue.app.R;
import brivotia.revenue.app.cropcutting.CceSurveyActivity;

public class FragImageDetail extends Fragment {

    private TextView tv_cce_subtitle, tv_latitude, tv_longitude, tv_gps_accuracy;

    /**
     * Set by getOutputMediaFile to the request code it was given.
     */
    private int clickCode;
    /**
     * Request codes passed to startActivityForResult. Of these, onActivityResult and
     * getOutputMediaFile handle only OVERVIEW_CODE and CROP_CUT_CODE.
     */
    private final int OVERVIEW_CODE = 111;
    private final int CROP_CUT_CODE = 222;
    private final int WEIGHT_CODE = 333;
    private final int FORM_8_CODE = 444;

    private ImageView iv_image_details_overview_of_field, iv_crop_cut_area,iv_weighting_operation, iv_form_8;

    /**
     * File-system path of the MediaStore entry made by the latest selectImageFromCamera call.
     * onActivityResult copies it into the survey object on success, so it must stay set between
     * launching the camera and receiving the result.
     */
    private String pictureImagePath ="";
    /**
     * Content Uri of that same entry; it is also the image handed to the cropper for
     * REQUEST_CODE_CAMERA results.
     */
    private Uri uri;

    String imageBase64 ="";

    /**
     * Handled in onActivityResult by opening the crop screen on uri.
     */
    private static final int REQUEST_CODE_CAMERA = 100;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates the layout, finds the views, shows the photos already stored for this survey and
     * sets the tap handlers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_cce_image_details, container, false);

        tv_cce_subtitle = (TextView) view.findViewById(R.id.tv_images_details_subtitle);
        tv_latitude = (TextView) view.findViewById(R.id.tv_latitude);
        tv_longitude = (TextView) view.findViewById(R.id.tv_longitude);
        tv_gps_accuracy = (TextView) view.findViewById(R.id.tv_gps_accuracy);
        iv_image_details_overview_of_field = (ImageView) view.findViewById(R.id.iv_image_details_overview_of_field);
        iv_crop_cut_area = (ImageView) view.findViewById(R.id.iv_image_details_crop_cut_area);
        iv_form_8 = (ImageView) view.findViewById(R.id.iv_image_details_form_2_8_table);

        // Each photo is loaded when its own path is set.
        if ((CceSurveyActivity.cceSurveyDataObj.getPathPhoto1()!= null
                && !CceSurveyActivity.cceSurveyDataObj.getPathPhoto1().isEmpty()) || CceSurveyActivity.cceSurveyDataObj.getPathPhoto2() != null) {

            if(CceSurveyActivity.cceSurveyDataObj.getPathPhoto1()!= null
                && !CceSurveyActivity.cceSurveyDataObj.getPathPhoto1().isEmpty()){
                // decodeFile returns a downsampled bitmap, or null if the file cannot be read; a
                // null bitmap leaves the view empty.
                Bitmap bitmap = decodeFile(new File(CceSurveyActivity.cceSurveyDataObj.getPathPhoto1()));
                iv_image_details_overview_of_field.setImageBitmap(bitmap);
            }


            if(CceSurveyActivity.cceSurveyDataObj.getPathPhoto2()!= null
                    && !CceSurveyActivity.cceSurveyDataObj.getPathPhoto2().isEmpty()){
                Bitmap bitmap = decodeFile(new File(CceSurveyActivity.cceSurveyDataObj.getPathPhoto2()));
                iv_crop_cut_area.setImageBitmap(bitmap);
            }
        }




        iv_image_details_overview_of_field.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The status is split on '~'. If the second part equals Review in any letter case,
                // the photo is locked: for example, "A~review" shows the toast. With no '~', as in
                // "A", the array has one element and the camera opens.
                String[] ssinfo = CceSurveyActivity.cceInfo.getCCEStatus().split("~");

                if (ssinfo.length>1){
                    if(ssinfo[1].equalsIgnoreCase("Review")){

                        Toast.makeText(getActivity(), "Can not change picture", Toast.LENGTH_SHORT).show();
                    }else{
                        selectImageFromCamera(OVERVIEW_CODE,"overviewPic");
                    }
                }else {
                    selectImageFromCamera(OVERVIEW_CODE,"overviewPic");
                }
            }
        });

        iv_crop_cut_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Same status check as for the overview photo; the launch uses CROP_CUT_CODE
                // instead.
                String[] ssinfo = CceSurveyActivity.cceInfo.getCCEStatus().split("~");

                if (ssinfo.length>1){
                    if(ssinfo[1].equalsIgnoreCase("Review")){

                        Toast.makeText(getActivity(), "Can not change picture", Toast.LENGTH_SHORT).show();
                    }else{
                        selectImageFromCamera(CROP_CUT_CODE,"cropCutPic");

                    }
                }else{
                    selectImageFromCamera(CROP_CUT_CODE,"cropCutPic");
                }
            }
        });

        return view;
    }

    /**
     * Inserts an empty MediaStore entry and points the camera at it. Path and timestamp are stored
     * when the picture is taken, not when the camera is launched.
     */
    private void selectImageFromCamera(int IMAGE_CODE, String imgName) {
        // Shows the path left by the previous launch, because pictureImagePath is only updated
        // further down.
        Toast.makeText(getActivity().getApplicationContext(),pictureImagePath, Toast.LENGTH_LONG).show();
        // The two branches differ only in the TITLE written to MediaStore; the request code passed
        // in decides which photo the result updates. Any other imgName launches nothing.
        if (imgName.equalsIgnoreCase("overviewPic")) {

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, imgName);
            // insert creates a row and returns its content Uri, and the camera app writes the JPEG
            // to that Uri via EXTRA_OUTPUT.
            uri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            // The path is resolved now, before the camera runs, because onActivityResult stores it
            // as it is without querying again.
            pictureImagePath = getRealPathFromURI(uri);
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(cameraIntent, IMAGE_CODE);

        }
        if (imgName.equalsIgnoreCase("cropCutPic")) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, imgName);
            uri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            pictureImagePath = getRealPathFromURI(uri);

            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(cameraIntent, IMAGE_CODE);
        }

    }

    /**
     * Turns a content Uri into a file path by reading the DATA column of the first row. When the
     * resolver returns no cursor, the Uri's own path is used instead.
     */
    private String getRealPathFromURI(Uri contentURI) {
        String result;
        Cursor cursor = getActivity().getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }


    // function to capture image
    private void captureImage(int CAMERA_CAPTURE_IMAGE_REQUEST_CODE, String imageName) {


        // Unlike selectImageFromCamera, the target here is a plain file, and getOutputMediaFile
        // already records its path in the survey object before the camera starts.
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // Captures the image from the camera into a file under /mpRevenue/CCE
        File file = getOutputMediaFile(imageName, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
        if (Build.VERSION.SDK_INT < 24) {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        } else {
            String authority = getActivity().getApplicationContext().getPackageName() + ".fileprovider";
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), authority, file));
        }
        startActivityForResult(cameraIntent, CAMERA_CAPTURE_IMAGE_REQUEST_CODE);
    }

    /** Create a File for saving an image */
    private File getOutputMediaFile(String imageName, int CAMERA_CAPTURE_IMAGE_REQUEST_CODE){
        // Returns null when the folder is missing and mkdirs fails.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(),
                "/mpRevenue/CCE");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // Create a media file name
        File mediaFile = new File(mediaStorageDir.getPath() + "/" + imageName +"_"+ System.currentTimeMillis() + ".jpg");

        // Records which photo this file is for, then stores the path in the survey object ahead of
        // capture. For example, imageName "overviewPic" with OVERVIEW_CODE gives
        // .../mpRevenue/CCE/overviewPic_<millis>.jpg as pathPhoto1. Any other code only sets
        // clickCode.
        clickCode = CAMERA_CAPTURE_IMAGE_REQUEST_CODE;


        switch (CAMERA_CAPTURE_IMAGE_REQUEST_CODE){

            case OVERVIEW_CODE:
                CceSurveyActivity.cceSurveyDataObj.setPathPhoto1(mediaFile.getPath());
                // The clock is read again here, so the timestamp can differ slightly from the
                // millis in the file name.
                CceSurveyActivity.cceSurveyDataObj.setTimeStampPhoto1(System.currentTimeMillis()+"");
                break;

            case CROP_CUT_CODE:
                CceSurveyActivity.cceSurveyDataObj.setPathPhoto2(mediaFile.getPath());
                CceSurveyActivity.cceSurveyDataObj.setTimeStampPhoto2(System.currentTimeMillis()+"");
                break;

            default:
                break;
        }

        return mediaFile;
    }


    /**
     * Acts only on RESULT_OK, so a cancelled capture leaves the survey object and views as they
     * were. Both photo cases take pictureImagePath, which was set at launch, and stamp the time of
     * the result, not of the launch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case OVERVIEW_CODE:
                    CceSurveyActivity.cceSurveyDataObj.setPathPhoto1(pictureImagePath);
                    CceSurveyActivity.cceSurveyDataObj.setTimeStampPhoto1(System.currentTimeMillis()+"");
                    // Skips decoding when path resolution gave null or an empty string.
                    if(CceSurveyActivity.cceSurveyDataObj.getPathPhoto1() != null
                            && !CceSurveyActivity.cceSurveyDataObj.getPathPhoto1().isEmpty()){
                        Bitmap bitmap = decodeFile(new File(CceSurveyActivity.cceSurveyDataObj.getPathPhoto1()));
                        iv_image_details_overview_of_field.setImageBitmap(bitmap);
                    }
                    break;

                case CROP_CUT_CODE:
                    CceSurveyActivity.cceSurveyDataObj.setPathPhoto2(pictureImagePath);
                    CceSurveyActivity.cceSurveyDataObj.setTimeStampPhoto2(System.currentTimeMillis()+"");
                    if(CceSurveyActivity.cceSurveyDataObj.getPathPhoto2()!= null
                            && !CceSurveyActivity.cceSurveyDataObj.getPathPhoto2().isEmpty()){
                        Bitmap bitmap = decodeFile(new File(CceSurveyActivity.cceSurveyDataObj.getPathPhoto2()));
                        iv_crop_cut_area.setImageBitmap(bitmap);
                    }

                    break;

                case REQUEST_CODE_CAMERA:
                    // Opens the cropper, with guidelines on, on the Uri from the latest
                    // selectImageFromCamera call. Passing this fragment to start routes the crop
                    // result back to it.
                    CropImage.activity(uri)
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .start(getActivity(), this);

                    break;

                default:
                    break;
            }
        }
    }





    /**
     * Re-encodes the bitmap as a JPEG at quality 10, giving a small lossy copy, and returns it as
     * Base64. NO_WRAP keeps the result on one line with no newline characters.
     */
    public String getStringFromBitmap(Bitmap bitmapPicture) {



        String encodedImage;
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        bitmapPicture.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();
        encodedImage = Base64.encodeToString(b, Base64.NO_WRAP);
        return encodedImage;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to f and returns f's path, or "" if writing throws
     * IOException.
     */
    private String saveImageToSdCard(Bitmap bitmap, File f) {

        String path = "";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        byte[] byteA = bytes.toByteArray();

        try {

            File myDir;
            // On API 19 the folder goes under the app cache directory, otherwise under external
            // storage. The folder is only created here; the bytes go to f.
            if (Build.VERSION.SDK_INT == 19) {

                myDir = new File(getActivity().getCacheDir(), "/mpRevenue/CCE");

            } else {

                myDir = new File(Environment.getExternalStorageDirectory() + "/mpRevenue/CCE");
            }
            // mkdir creates one level only, so CCE is created here only when mpRevenue already
            // exists.
            if (!myDir.exists()) myDir.mkdir();


            path = f.getPath();
            try (FileOutputStream fos = new FileOutputStream(f)) {
                fos.write(byteA);
                fos.flush();
            }


        } catch (IOException e) {
            e.printStackTrace();
        }

        return path;
    }

    /**
     * Decodes f, downsampling by a power of two when the file is over 350 KB, and returns null if
     * the file cannot be read.
     */
    private Bitmap decodeFile(File f) {

        try {

            // Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // This first pass reads only the dimensions into o and allocates no pixels.
            o.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(f)) {
                BitmapFactory.decodeStream(in, null, o);
            }

            // The size test uses the file length in KB, while the loop compares pixel dimensions
            // against the same 350.
            long imageSize = f.length() / 1024;
            int size;
            size = 350;

            Log.e("imageSize", imageSize + " size required " + size);
            if (imageSize > size) {
                int scale = 1;
                // Find the correct scale value. It should be the power of 2.
                while (o.outWidth / scale / 2 >= size && o.outHeight / scale / 2 >= size) {

                    scale *= 2;
                }


                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = scale;
                try (FileInputStream in = new FileInputStream(f)) {
                    return BitmapFactory.decodeStream(in, null, o2);
                }
            } else {

                // Files of 350 KB or less are decoded at full resolution.
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = 1;
                try (FileInputStream in = new FileInputStream(f)) {
                    return BitmapFactory.decodeStream(in, null, o2);
                }
            }
        } catch (IOException e) {
        }
        return null;

    }

    /**
     * Shows the fix in the three text views. Those views are assigned in onCreateView, so this
     * must be called after the view exists. The accuracy shown is Location's value in meters.
     */
    public void setLatitudeLongitude(Location lolat) {
        tv_gps_accuracy.setText(lolat.getAccuracy() + " meter");
        tv_latitude.setText(getString(R.string.latitude) + " : " + lolat.getLatitude());
        tv_longitude.setText(getString(R.string.longitude) + " : " + lolat.getLongitude());
    }
}
