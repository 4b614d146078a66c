/*
 * Builds one Amazon S3 client for the whole process from a bucket name and access keys kept
 * encrypted in app settings, decrypting each with CryptUtils. getInstance creates the object on
 * first use and returns that same object after that, so settings written later are not read again.
 * The client is fixed to the ap-south-1 region, with an endpoint passed through Utility.serverUrl.
 */
package brivotia.revenue.app.utils;

import android.content.Context;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;

import brivotia.revenue.app.girdavari.utils.Utility;

public class AwsHelperUtils {
    private static AwsHelperUtils instance;
    private AmazonS3 s3Client;
    private String bucketName;
    private String accessKey;
    private String secretKey;
    private Context context;

    private AwsHelperUtils(Context context) throws Exception {
        // Settings that are missing come back as the empty-string default and still go through
        // decryption.
        String bucketName = Utility.getSetting(context, "BUCKET", "");
        String accessKey = Utility.getSetting(context, "ACCESS_KEY", "");
        String secretKey = Utility.getSetting(context, "SECRET_KEY", "");

        // A decryption failure leaves the constructor by exception, so instance stays null and the
        // next getInstance call tries again.
        this.bucketName = CryptUtils.decryptString(bucketName);
        this.accessKey = CryptUtils.decryptString(accessKey);
        this.secretKey = CryptUtils.decryptString(secretKey);

        this.context = context;

        initializeS3Client();
    }

    /**
     * synchronized keeps concurrent first calls from building two clients, and only the first
     * caller's context is stored.
     */
    public static synchronized AwsHelperUtils getInstance(Context context) throws Exception {
        if (instance == null) {
            instance = new AwsHelperUtils(context);
        }
        return instance;
    }

    private void initializeS3Client() {
        BasicAWSCredentials credentials = new BasicAWSCredentials(accessKey, secretKey);
        s3Client = new AmazonS3Client(credentials);
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        s3Client.setEndpoint(Utility.serverUrl("https://s3.ap-south-1.amazonaws.com"));
    }


    public AmazonS3 getS3Client() {
        return s3Client;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
