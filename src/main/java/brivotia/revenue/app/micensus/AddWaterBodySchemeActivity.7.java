package brivotia.revenue.app.micensus;

import android.app.AlertDialog;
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
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.dto.ServiceResponse;
import brivotia.revenue.app.databinding.ActivityMicensusJalNikayBinding;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.activity.MiCensusVillageList;
import brivotia.revenue.app.micensus.adapter.MiCensusVillageListAdapter;
import brivotia.revenue.app.micensus.dto.ServerApiInsertResponse;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;
import brivotia.revenue.app.micensus.dto.WaterBodyStatusUpdate;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.utils.UtilityMarshmallowNew;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form screen for one water body record. It sends insert, update and status calls to the server,
 * mirrors each accepted result into appRepository, captures a photo and draws a signature.
 */
public class AddWaterBodySchemeActivity extends BaseActivity {
    private static final int CAMERA_REQUEST = 100;
    private Dialog dialog;
    private String signatuBase64;
    long insertedID;
    private AppRepository appRepository;
    private SignatureView mSignature;
    private FrameLayout layout_signature_top;
    private String wbImagePath;
    private Uri fileUri;
    private WaterBodyRequest waterBodyRequest = new WaterBodyRequest();
    private WaterBodyStatusUpdate waterBodyStatusUpdate = new WaterBodyStatusUpdate();
    private ActivityMicensusJalNikayBinding binding;

    public void miCENSUSInsertWaterBody(WaterBodyRequest requestBody) {
        showProgress();
        RestClient restClient = new RestClient(getApplicationContext());
        restClient.getWebService().miCENSUSInsertWaterbody(requestBody).enqueue(new Callback<ServerApiInsertResponse>() {
            @Override
            public void onResponse(Call<ServerApiInsertResponse> call, Response<ServerApiInsertResponse> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        try {
                            // This runs before the local update. A null wbImagePath (no photo
                            // taken) makes new File throw, which the catch absorbs so the update
                            // and finish() still happen.
                            File imageFile = new File(wbImagePath);
                            // The upload name is survey number, GUI number and file name joined by
                            // "_", e.g. "45", "7" and "wb_img….jpg" give "45_7_wb_img….jpg". The
                            // upload is only enqueued, so finish() below may close the screen
                            // before its callback runs.
                            uploadSupervisorCropImage(requestBody.getKhastaPlotSurveyNumber() + "_" + requestBody.getGuiNumber() + "_" + imageFile.getName(), "MiCencusImages", MiCensusVillageListAdapter.selectVillageC, imageFile);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The server's getData() value is stored against local row insertedID. The
                        // cast keeps only the low 32 bits of the long id.
                        appRepository.updateWaterBodyRequest(response.body().getData(), MiCensusVillageListAdapter.selectVillageC, (int) insertedID, true, 0);
                        showToast(response.body().getResponseMessage());
                        finish();
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else if (response.code() == 404) {
                    Toast.makeText(AddWaterBodySchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AddWaterBodySchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ServerApiInsertResponse> call, Throwable t) {
                dismissProgress();
                // SocketTimeoutException is a subclass of IOException, so it must be tested first
                // or the timeout message is never shown.
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));

                } else if (call.isCanceled()) {
                    System.out.println("Call was cancelled forcefully");
                } else {
                    showToast(getString(R.string.validation_internet_connection));
                }
            }
        });
    }

    /**
     * synchronized covers only building and enqueueing the call. The upload itself finishes later
     * on Retrofit's callback.
     */
    private synchronized void uploadSupervisorCropImage(String UniqueCropId, String DistCode, String BhuCode, final File imagepath) {
        try {
            RestClient parampadhtykeyapicall = new RestClient(getApplicationContext());
            parampadhtykeyapicall.getWebService().fileUploaderApi(UniqueCropId, DistCode, BhuCode, Utility.prepareFilePart(this, "image", imagepath, Uri.fromFile(imagepath))).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {


                    String CCEVisitData = null;
                    if (response.body() != null) {
                        CCEVisitData = response.body();
                        // Only this exact reply text, ignoring case, shows the success toast. Any
                        // other body or a failure is silent to the user.
                        if (CCEVisitData.equalsIgnoreCase("File Successfully Uploaded.")) {
                            Toast.makeText(AddWaterBodySchemeActivity.this, " सफलतापूर्वक अपडेट ", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.v("TAG", "Failure");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The local row is matched by the schedule id and id already in the request, not by anything
     * the server returns.
     */
    public void miCENSUSUpdateWaterbody(WaterBodyRequest requestBody) {
        showProgress();
        RestClient restClient = new RestClient(getApplicationContext());
        restClient.getWebService().miCENSUSUpdateWaterbody(requestBody).enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(Call<ServiceResponse> call, Response<ServiceResponse> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        appRepository.updateWaterBodyRequest(requestBody.getWaterbodyScheduleId(), MiCensusVillageListAdapter.selectVillageC, requestBody.getId(), true, 0);
                        showToast(response.body().getResponseMessage());
                        finish();
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else if (response.code() == 404) {
                    Toast.makeText(AddWaterBodySchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AddWaterBodySchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ServiceResponse> call, Throwable t) {
                dismissProgress();
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));

                } else if (call.isCanceled()) {
                    System.out.println("Call was cancelled forcefully");
                } else {
                    showToast(getString(R.string.validation_internet_connection));
                }
            }
        });
    }

    /**
     * The body sent is the waterBodyStatusUpdate field, so the caller must fill it first. The two
     * parameters are used only for the local update.
     */
    public void miCENSUSUpdateWaterbodyStatus(int appStatus, int WaterBoadySchemeId) {
        showProgress();
        RestClient restClient = new RestClient(getApplicationContext());
        restClient.getWebService().miCENSUSUpdateWaterbodyStatus(waterBodyStatusUpdate).enqueue(new Callback<ServerApiInsertResponse>() {
            @Override
            public void onResponse(Call<ServerApiInsertResponse> call, Response<ServerApiInsertResponse> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Of the three calls, only this one also requires responseStatus to be
                        // true before touching local data and closing.
                        if (response.body().isResponseStatus()) {
                            appRepository.updateStatusWaterBody(WaterBoadySchemeId, MiCensusVillageListAdapter.selectVillageC, appStatus);
                            showToast(response.body().getResponseMessage());
                            finish();
                        } else {
                            showToast("Data insertion fail");
                        }
                    } else {
                        showToast(getString(R.string.data_not_available));
                    }
                } else if (response.code() == 404) {
                    Toast.makeText(AddWaterBodySchemeActivity.this, "File not found.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AddWaterBodySchemeActivity.this, "Server error. Please try After Some Time", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ServerApiInsertResponse> call, Throwable t) {
                dismissProgress();
                if (t instanceof SocketTimeoutException) {
                    showToast("Connection Timeout :");
                } else if (t instanceof IOException) {
                    showToast(getString(R.string.validation_internet_connection));

                } else if (call.isCanceled()) {
                    System.out.println("Call was cancelled forcefully");
                } else {
                    showToast(getString(R.string.validation_internet_connection));
                }
            }
        });
    }

    public void doSignature(View view) {
        try {
            selectImage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectImage() {
        final CharSequence[] items = {getResources().getString(R.string.txt_take_photo),
                getResources().getString(R.string.txt_cancel)};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.upload_photo));
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals(getResources().getString(R.string.txt_take_photo))) {
                // When checkPermission returns false, no camera intent is started from this tap.
                if (UtilityMarshmallowNew.checkPermission(AddWaterBodySchemeActivity.this)) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    fileUri = getOutputMediaFileUri(1); // create a file to save the image
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(AddWaterBodySchemeActivity.this, getApplicationContext().getPackageName() + ".fileprovider", new File(fileUri.getPath())));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, CAMERA_REQUEST);
                }
            } else if (items[item].equals(getResources().getString(R.string.cancel))) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public Uri getOutputMediaFileUri(int type) {
        return Uri.fromFile(getOutputMediaFile(type));
    }

    private File getOutputMediaFile(int type) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // This path, ending in ".jpg", is created as a directory. The photo goes inside it, so
        // each call makes a new folder holding one wb_img file.
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), File.separator + "MI_WATERBODY_IMG" + timeStamp + ".jpg");
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.e("==Creating folder", "failed to create directory");
            }
        }

        // Only type 1 yields a file. Any other type returns null.
        if (type == 1) {
            return new File(mediaStorageDir.getPath() + File.separator + "wb_img" + timeStamp + ".jpg");
        } else {
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == CAMERA_REQUEST) {
                // Both branches run the same steps, so a change here must be made in each.
                if (Build.VERSION.SDK_INT < 24) {
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Decodes at 1/8 of width and height, e.g. 4000x3000 becomes 500x375,
                        // which is 1/64 of the pixels, to keep memory low.
                        options.inSampleSize = 8;
                        Bitmap bitmap = BitmapFactory.decodeFile(fileUri.getPath(), options);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bytes);

                        // setImageOrientation overwrites the photo file with this reduced, rotated
                        // bitmap. The file later uploaded is therefore the 1/8-scale copy, not the
                        // camera original.
                        Glide.with(this)
                                .load(setImageOrientation(fileUri.getPath(), bitmap))
                                .into(binding.layComment.ivUploadImg);

                        try {
                            waterBodyRequest.setWaterBodyImage(fileUri.getPath());
                            wbImagePath = fileUri.getPath();
                            // Coordinates are copied from MiCensusVillageList's static fields at
                            // the time the photo returns, not at submit time.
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
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bytes);

                        Glide.with(this)
                                .load(setImageOrientation(fileUri.getPath(), bitmap))
                                .into(binding.layComment.ivUploadImg);

                        try {
                            waterBodyRequest.setWaterBodyImage(fileUri.getPath());
                            wbImagePath = fileUri.getPath();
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

    private Bitmap getThumbnailBitmap(final String path, final int thumbnailSize) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            // Uses the longer side, e.g. 4000x3000 with thumbnailSize 500 gives 4000/500 = 8.
            int originalSize = (bounds.outHeight > bounds.outWidth) ? bounds.outHeight : bounds.outWidth;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Integer division. An image smaller than thumbnailSize gives 0, which BitmapFactory
            // treats as 1. A thumbnailSize of 0 throws, is caught, and the method returns null.
            opts.inSampleSize = originalSize / thumbnailSize;
            bitmap = BitmapFactory.decodeFile(path, opts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Returns null when the EXIF read or the file write throws IOException. Callers then pass null
     * on to Glide.
     */
    private Bitmap setImageOrientation(String imagePath, Bitmap bitmap) {
        ExifInterface exif;
        Bitmap rotatedBitmap = null;
        try {
            exif = new ExifInterface(imagePath);
            // Files without an orientation tag count as normal, which means no rotation.
            int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            float rotationdegress = exifToDegrees(exifOrientation);
            System.out.println(rotationdegress);
            Matrix matrix = new Matrix();

            matrix.postRotate(rotationdegress);
            // This copy is only used for its width and height, which equal the source bitmap's.
            Bitmap old = Bitmap.createBitmap(bitmap);

            // true turns on filtering, so rotated pixels are smoothed.
            rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, old.getWidth(), old.getHeight(), matrix, true);

            // Overwrite the original file with the rotated image
            FileOutputStream out = new FileOutputStream(imagePath);
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotatedBitmap;
    }

    public void signatureDialog(BaseActivity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_get_signature);
        dialog.setCancelable(true);
        layout_signature_top = (FrameLayout) dialog.findViewById(R.id.layout_signature_top);
        RelativeLayout mContent = (RelativeLayout) dialog.findViewById(R.id.layout_signature);
        final TextView txtDateTime = (TextView) dialog.findViewById(R.id.tv_signature_datetime);
        txtDateTime.setText(Utility.totalDateFormat.format(new Date()));
        mSignature = new SignatureView(activity, null);
        mSignature.setBackgroundColor(Color.WHITE);
        // Dynamically generating Layout through java code
        mContent.addView(mSignature, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        Button mClear = (Button) dialog.findViewById(R.id.clear);
        Button mGetSign = (Button) dialog.findViewById(R.id.getsign);
        // mkdir creates only the last folder, so "mpRevenue" must already exist under external
        // storage.
        String directoryPath = Environment.getExternalStorageDirectory().getPath() + "/mpRevenue/CCE/";
        // The name is fixed when the dialog opens. A save writes to that same path however long
        // the dialog stays open.
        String imgPath = directoryPath + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".png";
        File file = new File(directoryPath);
        if (!file.exists()) {
            file.mkdir();
        }
        mClear.setOnClickListener(view -> {
            Log.v("tag", "Panel Cleared");
            mSignature.clear(mContent);
        });

        mGetSign.setOnClickListener(view -> {
            Log.v("tag", "Panel Saved");
            mContent.setDrawingCacheEnabled(true);
            layout_signature_top.setDrawingCacheEnabled(true);
            layout_signature_top.buildDrawingCache();
            // Refreshed just before capture so the saved image shows the time of saving.
            txtDateTime.setText(Utility.totalDateFormat.format(new Date()));
            save(mContent, imgPath);
            dialog.dismiss();


        });
        dialog.show();
    }

    public void save(View v, String StoredPath) {
        Log.v("tag", "Width: " + v.getWidth());
        Log.v("tag", "Height: " + v.getHeight());
        layout_signature_top.setDrawingCacheEnabled(true);
        layout_signature_top.buildDrawingCache();
        // Size comes from layout_signature_top. The signature view is drawn first and that layer
        // is drawn over it.
        Bitmap bitmap = Bitmap.createBitmap(layout_signature_top.getWidth(), layout_signature_top.getHeight(), Bitmap.Config.ARGB_8888);
        binding.layComment.ivInvestigatorSignature.setImageBitmap(bitmap);
        Canvas canvas = new Canvas(bitmap);
        try {
            v.draw(canvas);
            layout_signature_top.draw(canvas);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The bytes are JPEG even though the stored path ends in ".png".
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            byte[] byteArray = bos.toByteArray();
            // Holds the same bytes that are written to StoredPath.
            signatuBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
            FileOutputStream fos = new FileOutputStream(StoredPath);
            fos.write(byteArray);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            // On failure the error is only logged, and signatuBase64 keeps its previous value.
            Log.v("log_tag", e.toString());
        }
    }

    /**
     * Toggles only between VISIBLE and GONE. An INVISIBLE section is left unchanged.
     */
    public void showHidePage1(View view) {
        if (binding.identityDetail.layOutfirst.getVisibility() == View.VISIBLE) {
            binding.identityDetail.layOutfirst.setVisibility(View.GONE);
            binding.showHidePage1Img.setImageDrawable(getDrawable(R.drawable.svg_plus));
        } else if (binding.identityDetail.layOutfirst.getVisibility() == View.GONE) {
            binding.identityDetail.layOutfirst.setVisibility(View.VISIBLE);
            binding.showHidePage1Img.setImageDrawable(getDrawable(R.drawable.minus_v));
        }
    }

    public void showHidePage2(View view) {
        if (binding.specificInfo1.layOutSecond.getVisibility() == View.VISIBLE) {
            binding.specificInfo1.layOutSecond.setVisibility(View.GONE);
            binding.showHidePage2Img.setImageDrawable(getDrawable(R.drawable.svg_plus));

        } else if (binding.specificInfo1.layOutSecond.getVisibility() == View.GONE) {
            binding.specificInfo1.layOutSecond.setVisibility(View.VISIBLE);
            binding.showHidePage2Img.setImageDrawable(getDrawable(R.drawable.minus_v));

        }
    }

    public void showHidePage3(View view) {
        if (binding.specificInfo3.layOutThird.getVisibility() == View.VISIBLE) {
            binding.specificInfo3.layOutThird.setVisibility(View.GONE);
            binding.showHidePage3Img.setImageDrawable(getDrawable(R.drawable.svg_plus));

        } else if (binding.specificInfo3.layOutThird.getVisibility() == View.GONE) {
            binding.specificInfo3.layOutThird.setVisibility(View.VISIBLE);
            binding.showHidePage3Img.setImageDrawable(getDrawable(R.drawable.minus_v));

        }
    }

    public void showHidePage5(View view) {
        if (binding.layComment.layOutfifth.getVisibility() == View.VISIBLE) {
            binding.layComment.layOutfifth.setVisibility(View.GONE);
            binding.showHidePage5Img.setImageDrawable(getDrawable(R.drawable.svg_plus));
        } else if (binding.layComment.layOutfifth.getVisibility() == View.GONE) {
            binding.layComment.layOutfifth.setVisibility(View.VISIBLE);
            binding.showHidePage5Img.setImageDrawable(getDrawable(R.drawable.minus_v));
        }
    }

}
