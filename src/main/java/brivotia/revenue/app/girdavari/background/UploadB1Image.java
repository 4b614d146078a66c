/*
 * Runs as a WorkManager job that uploads one image file through the REST file-upload endpoint and
 * reports success only when the server replies with the expected confirmation text. doWork reads
 * the crop id, folder, village code and file path from the job's input data and calls uploadData.
 * uploadData enqueues the asynchronous Retrofit call and blocks the worker thread on a latch until
 * the callback fires. The volatile uploaded flag carries the outcome from the callback thread back
 * to doWork.
 */
package brivotia.revenue.app.girdavari.background;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.retrofit.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadB1Image extends Worker {

    private static final String TAG = "BackgroundOneTime";

    Context context;

    /**
     * Written on Retrofit's callback thread and read by doWork after the latch opens; volatile
     * makes that write visible across threads.
     */
    private volatile boolean uploaded;

    public UploadB1Image(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {

        String UniqueCropId = getInputData().getString("user_id");
        String DistCode = getInputData().getString("folder");
        String BhuCode = getInputData().getString("bhucode");
        // file_path must be present in the input data. A missing value makes the File constructor
        // throw NullPointerException, so doWork throws instead of returning retry.
        File imagefile = new File(getInputData().getString("file_path"));
        uploadData(UniqueCropId, DistCode, BhuCode, imagefile);

        // uploadData waits for the upload outcome, so a failed upload is retried.
        return uploaded ? Result.success() : Result.retry();
    }

    private synchronized void uploadData(String UniqueCropId, String DistCode, String BhuCode, File imagepath) {
        Log.v(TAG, UniqueCropId + "----" + DistCode + "----" + BhuCode);
        // Reset before each attempt so a value from an earlier run cannot leak into this one.
        uploaded = false;
        final CountDownLatch latch = new CountDownLatch(1);
        RestClient restClient = new RestClient(getApplicationContext());
        Call<String> call = restClient.getWebService().fileUploaderApi(UniqueCropId, DistCode, BhuCode,
                Utility.prepareFilePart(context, "image", imagepath, Uri.fromFile(imagepath)));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    // Only a case-insensitive match of this exact confirmation counts as success.
                    // Any other body leaves uploaded false, and doWork returns retry.
                    if (response.body().equalsIgnoreCase("SUCCESS:File Successfully Uploaded.")) {
                        uploaded = true;
                        Log.d(TAG, "Image upload successful");
                    } else
                        Log.d(TAG, "Image upload failed");
                } else
                    Log.d(TAG, "Image upload failed");
                // The latch is counted down in onResponse whatever the body says, and in
                // onFailure, so await returns whichever way the call ends.
                latch.countDown();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e(TAG, "API Call Failed", t);
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag. uploaded may still be false here, in which case doWork
            // returns retry.
            Thread.currentThread().interrupt();
        }
    }
    public enum FOLDER{
        B1Vachan,eDiary
    }
}
