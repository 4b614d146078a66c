/*
 * Runs as a WorkManager job that uploads each pending crop photo from the local database to an S3
 * bucket and clears a record's stored image path once its photos are up. doWork first obtains the
 * AWS helper. codeYouWantToRun then opens the logged-in user's database, builds an object key for
 * each photo file and uploads it synchronously through uploadDataTS3. The allUploaded and
 * anyUploaded fields are shared between that loop and uploadDataTS3: they are reset for each
 * record and decide whether that record's path is cleared.
 */
package brivotia.revenue.app.girdavari.background;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.PutObjectRequest;

import java.io.File;
import java.util.ArrayList;

import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.SavedCropDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.retrofit.RestClient;
import brivotia.revenue.app.utils.AwsHelperUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadImageWorker extends Worker {
    private static final String TAG = "BackgroundOneTime";

    ArrayList<SavedCropDto> savedCropDtoArrayList = new ArrayList<>();
    Context context;
    DatabaseHelper databaseHelper;
    AwsHelperUtils utils;
    /**
     * Per-record flags: allUploaded drops to false on any missing file or failed put, and
     * anyUploaded turns true on the first successful put.
     */
    private boolean allUploaded, anyUploaded;
    public UploadImageWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            utils = AwsHelperUtils.getInstance(getApplicationContext());
            Log.d("encrypted_A",utils.getBucketName());
        }catch (Exception e){
            Log.e(TAG,"No Creds");
            // Without credentials the worker throws instead of returning a result, so no upload is
            // attempted in this run.
            throw new RuntimeException(e);
        }
        codeYouWantToRun();


        // Success is returned even when single uploads failed, because codeYouWantToRun catches
        // its own exceptions.
        return Result.success();
    }

    public void codeYouWantToRun() {
            try {
                Log.d(TAG, "jobStarted");
                context = getApplicationContext();
                // A worker may run in a fresh process, where the static DATABASE_NAME is still
                // empty: the logged-in user's database is opened by its stored name.
                databaseHelper = new DatabaseHelper(context, Utility.getSetting(context, "LOGGEDIN_DBNAME", DatabaseHelper.DATABASE_NAME));
                savedCropDtoArrayList = databaseHelper.getImagesToUpload();

                Log.d(TAG, "Record to upload  -  " + savedCropDtoArrayList.size());
                // Records are handled one after another on the worker thread. The try surrounds
                // the whole loop, so an exception in one record, such as a null encextra, ends
                // processing of all remaining records.
                for (int i = 0; i < savedCropDtoArrayList.size(); i++) {
                    String encextra = savedCropDtoArrayList.get(i).getEncextra();
                    String appUserType = databaseHelper.getAppUserType();
                    // Each '#' in the season becomes '_', so season A#B yields the path segment
                    // A_B.
                    String season = databaseHelper.getCurrentSeason().replace("#", "_");
                    String distrorcode = savedCropDtoArrayList.get(i).getDistrorcode();
                    String bhucode = savedCropDtoArrayList.get(i).getBhucode();
                    // For example, season A_B, user type P, district 12 and village 345 give
                    // Girdavari-Production-Images/A_B/P/12/345/.
                    String folderPath = String.format("Girdavari-Production-Images/"+season+"/%s/%s/%s/",appUserType,distrorcode,bhucode);
                    String uniquecropid = savedCropDtoArrayList.get(i).getUniquecropid();
                    String uniquecropid1 = savedCropDtoArrayList.get(i).getUniquecropid();
                    allUploaded = true;
                    anyUploaded = false;
                    // encextra holds either one file path or several separated by commas.
                    if (encextra.contains(",")) {
                        String val[] = encextra.split(",");
                        for (String photofile : val) {
                            Log.d(TAG, "photofile: " + photofile);
                            // Parts of length 0 or 1 are skipped, so "a.jpg,,b.jpg" uploads two
                            // files, and a skipped part does not set allUploaded to false.
                            if (photofile.length() > 1) {
                                File data1 = new File(photofile);
                                // The key puts the crop id in front of the file name, so record C7
                                // with photo x.jpg is stored as folderPath + C7x.jpg.
                                String keyName = uniquecropid + data1.getName();
                                uploadDataTS3(folderPath+keyName,data1,uniquecropid1);
                            }
                        }
                    } else {
                        File mFile = new File(encextra);
                        Log.d(TAG, "photofile: " + encextra);
                        String keyName = uniquecropid + mFile.getName();
                        String filepath = folderPath+keyName;
                        Log.d("ImageUploadToS3: ",filepath);
                        uploadDataTS3(folderPath+keyName,mFile,uniquecropid1);
                    }
                    // Both flags are needed: allUploaded alone would stay true for a record whose
                    // parts were all skipped, and its path would be cleared with nothing uploaded.
                    if (allUploaded && anyUploaded) {
                        Log.d(TAG, "deleting image path from local db");
                        updateLocalDbImagePath(uniquecropid1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    private synchronized void uploadData(int position, String UniqueCropId, String DistCode, String BhuCode, File imagepath) {
        Log.v(TAG, UniqueCropId + "----" + DistCode + "----" + BhuCode);
        RestClient restClient = new RestClient(getApplicationContext());

        Call<String> call = restClient.getWebService().fileUploaderApi(UniqueCropId, DistCode, BhuCode,
                Utility.prepareFilePart(context, "image", imagepath, Uri.fromFile(imagepath)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> r) {
                String response = r.body();
                if (response != null && r.body().equalsIgnoreCase("SUCCESS:File Successfully Uploaded." + position)) {
                    Log.d(TAG, "deleting image path from local db");
                    updateLocalDbImagePath(UniqueCropId);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.v(TAG, "Failure");
            }
        });
    }

    private synchronized void uploadDataTS3(String keyName, File imagepath,String uniquecropid) {

        // Get the S3 client
        AmazonS3 s3Client = utils.getS3Client();
        String bucketName = utils.getBucketName();

        // A missing file counts as a failure for the record, which keeps its path in the database.
        if (imagepath == null || !imagepath.exists()) {
            allUploaded = false;
            return;
        }

        try {
            // Upload the image to S3
            s3Client.putObject(new PutObjectRequest(bucketName, keyName, imagepath));
            anyUploaded = true;

            // The path is cleared by the caller once every file of the record has uploaded.
        } catch (Exception e) {
            Log.e("S3Upload", "Upload failed", e);
            allUploaded = false;
        }
    }

    /**
     * The loop calls this only after every present file of the record uploaded. The record is
     * identified by its unique crop id.
     */
    private void updateLocalDbImagePath(String UniqueCropId) {
        Log.d(TAG, "updating - " + UniqueCropId);
        //here the image path is deleted from local db if image upload successfully to server
        databaseHelper.updateImagePathAfterUpload(UniqueCropId);
    }
}
