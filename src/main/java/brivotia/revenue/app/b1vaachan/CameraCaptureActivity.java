/*
 * Shows a front camera preview with live coordinates and a timestamp, captures one photo into the
 * app cache, and draws the on-screen capture layout over it before offering accept or retake.
 * onCreate reads a file name and a village code from the launching intent, then starts the camera
 * and location updates, either at once or after the permission dialog. Location callbacks fill the
 * shared latitude, longitude and time fields and reveal the capture button. Those same fields
 * appear in the stamped image, and they are returned to the caller. Accepting also stores them in
 * shared preferences under keys built from the village code, then finishes with RESULT_OK and the
 * saved path.
 */
package brivotia.revenue.app.b1vaachan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import brivotia.revenue.app.R;

public class CameraCaptureActivity extends AppCompatActivity {
    private static final String TAG = "CameraCropCaptureAct";
    /**
     * IMAGE_NAME carries the cache-relative file name in and the absolute saved path back out;
     * STRING_EXTRA1 carries the village code used to build the preference keys.
     */
    public static final String IMAGE_NAME = "IMAGE_NAME";
    public static final String STRING_EXTRA1 = "STRING_EXTRA1";
    public static final String STRING_EXTRA2 = "STRING_EXTRA2";
    public static final String STRING_EXTRA3 = "STRING_EXTRA3";

    public static final String GETSET_CROP_NAME = "CROP_NAME";
    public static final String GETSET_CROP_AREA = "CROP_AREA";
    /**
     * Result extras set on accept; each holds the string last written by the location callback.
     */
    public static final String DATE_TIME = "DATE_TIME";
    public static final String LAT_COOR = "LAT_COOR";
    public static final String LONG_COOR = "LONG_COOR";
    public static final String PEOPLE_COUNT = "PEOPLE_COUNT";

    private PreviewView previewView;
    private LocationManager locationManager;
    private FloatingActionButton fabCamera;
    private ImageCapture imageCapture;
    /**
     * Filled by setPermissions; it must be populated before allPermissionsGranted or
     * requestPermissions reads it, since unfilled slots stay null.
     */
    private String[] requiredPermissions = new String[6];
    private ExecutorService cameraExecutor;
    private TextView tvLat;
    private TextView tvLong;
    private TextView tvTimeStamp;
    private String time;
    /**
     * Empty until the first fix reaches the location callback, which overwrites them with every
     * later fix until updates are removed.
     */
    private String latitude = "", longitude = "";
    private final int REQUEST_CODE_PERMISSIONS = 20;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback locationCallback;
    private ProgressBar progressBar;
    /**
     * Set only after a capture has been stamped and written; accept returns this absolute path.
     */
    private String savedImagePath = "";
    private ImageView ivCapture;
    private ConstraintLayout clCapture;
    private FloatingActionButton fabAcceptImage, fabRetakeImage;
    /**
     * Joined to the cache directory by plain string concatenation in takePhoto, so it must start
     * with a path separator: "/a.jpg" gives ".../cache/a.jpg", matching the File(parent, child)
     * path used when the stamped image is written.
     */
    private String baseImagePath = "";
    private String villageCode = "";
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    private String  peopleCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_capture);
        initViews();
        // Runs after initViews and before any capture, so baseImagePath and villageCode are set
        // before takePhoto or accept can read them.
        setCropDetails();
        setClickListeners();
        // One background thread receives the CameraX save callback; it is shut down in onDestroy.
        cameraExecutor = Executors.newSingleThreadExecutor();
        // Must run before allPermissionsGranted and requestPermissions below, because both read
        // the array.
        setPermissions();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (allPermissionsGranted()) {
            startCamera();
            getUserLocation();
        } else {
            // When anything is missing, startup continues in onRequestPermissionsResult with this
            // same request code.
            ActivityCompat.requestPermissions(this, requiredPermissions, REQUEST_CODE_PERMISSIONS);

        }
    }

    /**
     * Missing extras leave both fields as empty strings; an empty village code turns the
     * preference keys into "_lat", "_long" and "_datetime".
     */
    private void setCropDetails() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle!=null) {
                baseImagePath = bundle.getString(IMAGE_NAME, "");
                villageCode= bundle.getString(STRING_EXTRA1, "");
            }
        }
    }

    private void initViews() {
        previewView = findViewById(R.id.viewFinder);
        tvLat = findViewById(R.id.tv_lat);
        tvLong = findViewById(R.id.tv_long);
        tvTimeStamp = findViewById(R.id.tv_timeStamp);
        fabCamera = findViewById(R.id.cameraCaptureButton);
        progressBar = findViewById(R.id.progressBar);
        ivCapture = findViewById(R.id.iv_capture);
        clCapture = findViewById(R.id.cl_capture);
        fabAcceptImage = findViewById(R.id.fab_acceptImage);
        fabRetakeImage = findViewById(R.id.fab_retakeImage);
    }

    private void setClickListeners() {
        fabCamera.setOnClickListener(view -> {
            // Stopping updates freezes the coordinates and time shown in the overlay while the
            // photo is taken and stamped; retake restarts them through getUserLocation.
            mFusedLocationClient.removeLocationUpdates(locationCallback);
                    takePhoto();
        });
        // Persists the coordinates first, then hands the path, coordinates and time back to the
        // caller in the result intent.
        fabAcceptImage.setOnClickListener(view -> {
            saveLatLongTimeByVillageCode(latitude,longitude);
            Intent intent = new Intent();
            intent.putExtra(IMAGE_NAME, savedImagePath);
            intent.putExtra(LAT_COOR, latitude);
            intent.putExtra(LONG_COOR, longitude);
            intent.putExtra(DATE_TIME, time);
            setResult(Activity.RESULT_OK, intent);
            CameraCaptureActivity.this.finish();
        });
        // Restores the live preview, overlay and capture button and requests fresh location
        // updates; the next capture overwrites the same cache file.
        fabRetakeImage.setOnClickListener(view -> {
                    ivCapture.setVisibility(View.GONE);
                    fabRetakeImage.setVisibility(View.GONE);
                    fabAcceptImage.setVisibility(View.GONE);
                    clCapture.setVisibility(View.VISIBLE);
                    previewView.setVisibility(View.VISIBLE);
                    fabCamera.setVisibility(View.VISIBLE);
                    getUserLocation();
        });

    }

    private void setPermissions() {
        requiredPermissions[0] = Manifest.permission.CAMERA;
        requiredPermissions[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        requiredPermissions[2] = Manifest.permission.READ_EXTERNAL_STORAGE;
        requiredPermissions[3] = Manifest.permission.ACCESS_FINE_LOCATION;
        requiredPermissions[4] = Manifest.permission.ACCESS_COARSE_LOCATION;
        requiredPermissions[5] = Manifest.permission.ACCESS_COARSE_LOCATION;
    }

    private boolean allPermissionsGranted() {
        boolean runtimePermission = false;
        for (String permission : requiredPermissions) {
            // Each pass overwrites runtimePermission, so after the loop it holds the check for the
            // last array entry only; the return then also requires CAMERA.
            runtimePermission = ContextCompat.checkSelfPermission(this, permission) ==
                    PackageManager.PERMISSION_GRANTED;
        }
        return runtimePermission && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED;
    }

    private void startCamera() {
        // The provider arrives asynchronously; the listener runs on the main executor, where
        // binding use cases to the lifecycle is done.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                bindPreview(cameraProvider);
            } catch (ExecutionException | InterruptedException e) {
                // No errors need to be handled for this Future.
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Builds fresh Preview and ImageCapture use cases and binds them with the front lens to this
     * activity's lifecycle, so the camera stops and resumes with it. imageCapture stays null until
     * this has run.
     */
    void bindPreview(ProcessCameraProvider cameraProvider) {
        Preview preview = new Preview.Builder()
                .build();
        imageCapture = new ImageCapture.Builder()
                .build();
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                .build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-evaluates the grant state instead of reading grantResults; a refusal finishes without
        // calling setResult, so the caller receives RESULT_CANCELED.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startCamera();
                getUserLocation();
            } else {
                Toast.makeText(this,
                        "Permissions not granted by the user.",
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void getUserLocation() {
        // Either fine or coarse location is enough; with neither, it returns before creating the
        // client or callback.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Each call creates a new client and callback and replaces both fields, so later
        // removeLocationUpdates calls target the most recent registration.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Asks for a fix every 2000 ms at high accuracy.
        LocationRequest locationRequest
                = new LocationRequest.Builder(2000)
                .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                .build();
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {

                // One result can batch several locations; the loop leaves the last non-null one in
                // the fields and on screen.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        latitude = location.getLatitude() + "";
                        longitude = location.getLongitude() + "";
                        Log.d(TAG, "Latitude" + latitude);
                        Log.d(TAG, "Longitude" + longitude);
                        tvLat.setText("Latitude : " + latitude);
                        tvLong.setText("Longitude : " + longitude);
                        // The time comes from the device clock when the fix is handled, not from
                        // the Location; Timestamp.toString gives the form yyyy-mm-dd
                        // hh:mm:ss.fffffffff.
                        time = new Timestamp(System.currentTimeMillis()).toString();
                        tvTimeStamp.setText(time);
                        if (!latitude.isEmpty()) {
                            fabCamera.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            }
        };
        // A null looper delivers callbacks on the calling thread's looper; every caller here runs
        // on the main thread, so the view updates in the callback are allowed.
        mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);


    }

    //Take photo when capture button is clicked
    private void takePhoto() {

        // Create output file to hold the image
        File photoFile = new File(getCacheDir() + baseImagePath);
        // Same path as photoFile, kept as a string for decodeFile and the EXIF read inside the
        // callback.
        final String pathName = getCacheDir() + baseImagePath;
        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions
                .Builder(photoFile).build();

        // The save callback runs on cameraExecutor, so all view changes and bitmap work are posted
        // to the UI thread.
        imageCapture.takePicture(outputFileOptions, cameraExecutor, new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                runOnUiThread(() -> {
                    ivCapture.setVisibility(View.VISIBLE);
                    fabAcceptImage.setVisibility(View.VISIBLE);
                    fabRetakeImage.setVisibility(View.VISIBLE);
                    previewView.setVisibility(View.GONE);

                    // Decode the saved JPEG, rotate it to its EXIF orientation, snapshot the
                    // overlay layout while it is still visible, then draw that snapshot over the
                    // scaled photo.
                    Bitmap bitmap = BitmapFactory.decodeFile(pathName);
                    Bitmap reset = reset(bitmap, pathName);
                    // Must happen before clCapture is hidden below, because the snapshot uses the
                    // view's current size and createBitmap rejects a zero width or height.
                    Bitmap clCaptureBitmap = getBitmapFromView(clCapture);
                    Bitmap combinedBitmap = combineImage(reset, clCaptureBitmap);
                    ivCapture.setImageBitmap(combinedBitmap);
                    clCapture.setVisibility(View.GONE);
                    fabCamera.setVisibility(View.GONE);

                    // Overwrites the raw capture at the same location with the stamped image at
                    // JPEG quality 50.
                    File f = new File(getCacheDir(), baseImagePath);
                    savedImagePath = f.getAbsolutePath();

                    try (FileOutputStream out = new FileOutputStream(f)) {
                        combinedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                    } catch (IOException e) {
                        // A write failure is rethrown unchecked on the UI thread.
                        throw new RuntimeException(e);
                    }
                });
            }

            @Override
            public void onError(@NonNull ImageCaptureException error) {
                // Capture failures are only logged; the screen is left as it was before the shot.
                Log.e(TAG, "Error:onError():" + error.getLocalizedMessage());
            }
        });

    }

    /**
     * Renders the view at its current laid-out size into an ARGB_8888 bitmap, filling white first
     * when the view has no background drawable.
     */
    private Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        else
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        // draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    /**
     * decodeFile does not apply EXIF orientation, so it is read from the file. Values 6, 3 and 8
     * map to rotations of 90, 180 and 270 degrees, and any other value keeps an identity matrix,
     * giving an unrotated copy. Example: a 4000x3000 capture tagged 6 comes back 3000x4000. Any
     * exception, including one from a null bitmap, is logged and the input is returned unchanged.
     */
    public Bitmap reset(Bitmap myBitmap, String pathname) {
        Bitmap source = myBitmap;
        try {
            ExifInterface exif = new ExifInterface(pathname);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            Log.d(TAG, "Orientation value:" + orientation);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90);
            } else if (orientation == 3) {
                matrix.postRotate(180);
            } else if (orientation == 8) {
                matrix.postRotate(270);
            }
            source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true); // rotating bitmap
        } catch (Exception e) {
            Log.e(TAG, "Error:" + e.getMessage());
        }
        return source;
    }
    /**
     * The output matches the display's pixel metrics. The photo is stretched to fill it without
     * keeping its aspect ratio, and the overlay is drawn unscaled at the top-left. Example: on a
     * 1080x2280 display, a 3000x4000 photo is scaled to 1080x2280 and the overlay covers its
     * top-left corner.
     */
    public Bitmap combineImage(Bitmap bottomImage, Bitmap overlayImage) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;

        Bitmap cs;

        cs = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas comboImage = new Canvas(cs);

        bottomImage = Bitmap.createScaledBitmap(bottomImage, width, height, true);
        comboImage.drawBitmap(bottomImage, 0, 0, null);
        comboImage.drawBitmap(overlayImage, 0, 0, null);

        Log.d(TAG, "Image Combined");

        return cs;
    }

    /**
     * Keys are prefixed by the village code, so each village keeps only its latest accepted
     * values; code 123 gives 123_lat, 123_long and 123_datetime. The time comes from the field,
     * not a parameter, and apply writes asynchronously.
     */
    private void saveLatLongTimeByVillageCode(String latitude, String longitude) {
        SharedPreferences sharedPreferences =
                getSharedPreferences("myPreference", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(villageCode+"_lat",latitude);
        editor.putString(villageCode+"_long",longitude);
        editor.putString(villageCode+"_datetime",time);
        editor.apply();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both fields stay null when getUserLocation returned early without location permission.
        if (this.mFusedLocationClient != null && this.locationCallback != null) {
            this.mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
        cameraExecutor.shutdown();
    }
}
