/*
 * Records one e-diary attendance entry on the server as a WorkManager job. When REQUEST_TYPE is
 * "LOCATION_CHECK", it first posts the current coordinates to a point-lookup service to get a
 * village code. It then checks that code against VILLAGE_LIST and inserts the record. Any other
 * request type builds the record straight from input keys and inserts it. Both Retrofit calls are
 * asynchronous, so doWork blocks on a one-count latch that only the insert callbacks release, and
 * a volatile flag set there chooses success or retry.
 */
package brivotia.revenue.app.diary.data.workers;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import brivotia.revenue.app.b1vaachan.response.B1DataInsertResponse;
import brivotia.revenue.app.diary.data.local.model.AttendaceData;
import brivotia.revenue.app.diary.data.remote.model.ResponseCheckPoint;
import brivotia.revenue.app.girdavari.background.UploadB1Image;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallWorker extends Worker   {
    /**
     * Counted down only by the insert call's callbacks, so every path out of doWork's branch must
     * reach makeApiCall2 or doWork keeps waiting.
     */
    private final CountDownLatch insertDone = new CountDownLatch(1);
    /**
     * Written on a Retrofit callback thread and read by the worker thread after await; it turns
     * true only on the exact success message.
     */
    private volatile boolean inserted = false;
    public ApiCallWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {

        // A missing key or any other value takes the direct insert path, which reads USERID,
        // BHUCODE and the other keys of getData instead.
        String request_type = getInputData().getString("REQUEST_TYPE");
        if (request_type != null && request_type.equals("LOCATION_CHECK")){
            makeApiCall();
        }else{
            makeApiCall2(null, null);
        }

        // Retrofit's enqueue returns at once, so wait for the insert call to finish and report
        // its outcome, letting WorkManager retry when the record was not inserted.
        try {
            // There is no timeout: this returns only after an insert callback counts down or the
            // thread is interrupted.
            insertDone.await();
        } catch (InterruptedException e) {
            return Result.retry();
        }
        // A failed request, a null body or any other message gives retry, so the location lookup,
        // when used, runs again too.
        return inserted ? Result.success() : Result.retry();
    }

    /**
     * Absent string keys leave null fields, and an absent IS_INSIDE gives 0.
     */
    private AttendaceData getData() {
        Data inputData = getInputData();
        String userId = inputData.getString("USERID");
        String bhucode = inputData.getString("BHUCODE");
        String distCode = inputData.getString("DISTCODE");
        String latitude = inputData.getString("LAT");
        String longitude = inputData.getString("LONGI");
        int isInsideAssignedVillages = inputData.getInt("IS_INSIDE", 0);
        String remarks = inputData.getString("REMARKS");
        String s3ImagePath = inputData.getString("S3IMAGEPATH");
        AttendaceData attendaceData = new AttendaceData(
                userId,
                distCode,
                bhucode,
                latitude,
                longitude,
                isInsideAssignedVillages,
                remarks,
                s3ImagePath);
        return attendaceData;
    }

    /**
     * Reads different keys from getData: CURRENT_LATITUDE, CURRENT_LONGITUDE, DIST_CODE, plus
     * IMAGEPATH, which only this path hands on, so only here can an image upload follow.
     */
    private void makeApiCall() {
        Data inputData = getInputData();
        String userId = inputData.getString("USERID");
        String latitude = inputData.getString("CURRENT_LATITUDE");
        String longitude = inputData.getString("CURRENT_LONGITUDE");
        String imagepath = inputData.getString("IMAGEPATH");
        String districtcode = inputData.getString("DIST_CODE");
        String s3ImagePath = inputData.getString("S3IMAGEPATH");
        String[] assignedVillages = inputData.getStringArray("VILLAGE_LIST");

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("currentLat", latitude);
            jsonObject.put("currentLong", longitude);
            jsonObject.put("AdminUnitCode", inputData.getString("AdminUnitCode"));
            jsonObject.put("AdminUnitType", "Village");
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Used whenever the lookup fails or returns no body: bhucode "NA" and outside (0), so
        // attendance is still inserted.
        AttendaceData apiFailedCaseAttendaceData = new AttendaceData(userId, districtcode, "NA", latitude, longitude, 0, "", s3ImagePath);
        // The lookup is sent to its own base URL, with the village unit type fixed and
        // AdminUnitCode taken from the input.
        Call<ResponseCheckPoint> call = new RestClient(getApplicationContext(), "https://geoportal.mp.gov.in/GetVillageInfoOfPoint/RestServiceImpl.svc/").getWebService().checkLatLongWithinLGD(Utility.convertJsonToRequestBody(jsonObject));
        Callback<ResponseCheckPoint> callback = new Callback<ResponseCheckPoint>() {
            @Override
            public void onResponse(Call<ResponseCheckPoint> call, Response<ResponseCheckPoint> response) {
                ResponseCheckPoint body = response.body();
                if (body != null) {
                    try {
                        String adminUnitCode = body.getAdminUnitCode();
                        // Exact, case-sensitive match: with VILLAGE_LIST {"101","205"}, a returned
                        // "205" gives 1, while "205 " or a null list gives 0.
                        boolean isContains = false;
                        if (assignedVillages != null) {
                            for (String assignedVillage : assignedVillages) {
                                if (assignedVillage.equals(adminUnitCode)) {
                                    isContains = true;
                                    break;
                                }
                            }
                        }
                        int isInside = isContains ? 1 : 0;
                        // The code returned by the lookup becomes the record's bhucode.
                        AttendaceData attendaceData = new AttendaceData(userId, districtcode, adminUnitCode, latitude, longitude, isInside, "", s3ImagePath);
                        makeApiCall2(attendaceData, imagepath);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        makeApiCall2(apiFailedCaseAttendaceData, imagepath);
                    }
                } else {
                    makeApiCall2(apiFailedCaseAttendaceData, imagepath);
                }
            }

            @Override
            public void onFailure(Call<ResponseCheckPoint> call, Throwable t) {
                makeApiCall2(apiFailedCaseAttendaceData, imagepath);
            }
        };
        call.enqueue(callback);
    }

    private void makeApiCall2(AttendaceData attendaceData, String imagepath) {
        // A null record means the direct path, so the fields come from the input data.
        if (attendaceData == null) {
            attendaceData = getData();
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("UserID", attendaceData.getUserId());
            jsonObject.put("DistCode", attendaceData.getDistCode());
            jsonObject.put("BhuCode", attendaceData.getBhucode());
            jsonObject.put("Latitude", attendaceData.getLatitude());
            jsonObject.put("Longitude", attendaceData.getLongitude());
            jsonObject.put("ImageS3Path", attendaceData.getS3ImagePath());
            jsonObject.put("Is_InSide_WorkArea", attendaceData.getIsInsideAssignedVillages());
            jsonObject.put("Remark", attendaceData.getRemarks());
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        Call<B1DataInsertResponse> call = new RestClient(getApplicationContext()).getWebService().Insert_eDiary_Attendance(Utility.convertJsonToRequestBody(jsonObject));
        // An effectively final copy, so the anonymous callback below can capture it.
        AttendaceData finalAttendaceData = attendaceData;
        call.enqueue(new Callback<B1DataInsertResponse>() {
            @Override
            public void onResponse(Call<B1DataInsertResponse> call, Response<B1DataInsertResponse> response) {
                B1DataInsertResponse body = response.body();
                if (body != null) {
                    String responseMessage = body.getResponseMessage();
                    // Only this message, ignoring case, counts as inserted; a null message would
                    // throw before the latch is released.
                    if (responseMessage.equalsIgnoreCase("Insert/Update Successfully")) {
                        Log.d("EdiaryActivity", "Record inserted");
                        inserted = true;
                        // imagepath is always null on the direct path, so images are uploaded only
                        // after a location check.
                        if (imagepath != null) {
                            // The record's S3 path goes into the upload job's user_id key, and
                            // bhucode into its bhucode key.
                            uploadImage(finalAttendaceData.getS3ImagePath(),
                                    finalAttendaceData.getBhucode(),
                                    imagepath,
                                    UploadB1Image.FOLDER.eDiary.toString());
                        }
                    }
                }
                // Released whether or not the message matched, so doWork resumes after any parsed
                // response.
                insertDone.countDown();
            }

            @Override
            public void onFailure(Call<B1DataInsertResponse> call, Throwable t) {
                Log.d("EdiaryActivity", "Record insertion failed");
                insertDone.countDown();
            }
        });
    }

    /**
     * Queued as separate work that waits for a network connection; its outcome does not change
     * this worker's result.
     */
    private void uploadImage(String userId, String bhucode, String imagePath, String folder) {
        Data inputData = new Data.Builder()
                .putString("folder", folder)
                .putString("file_path", imagePath)
                .putString("user_id", userId)
                .putString("bhucode", bhucode)
                .build();

        // Define constraints for the work request
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // Create a work request
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(UploadB1Image.class)
                .setInputData(inputData)
                .setConstraints(constraints)
                .build();

        // Enqueue the work request
        WorkManager.getInstance(getApplicationContext()).enqueue(workRequest);
    }
}
