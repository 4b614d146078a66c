/*
 * Gathers helpers that many screens share; the IMEI list and the department-user methods are
 * instance methods and the rest are static. Stored values go through one private preferences file
 * by way of the settings helpers. Lists and objects are written as JSON with Gson and read back
 * with a TypeToken; an empty or missing entry gives an empty list, or null for the department
 * user. The other helpers build OkHttp request bodies, point URLs at a configured server, filter
 * typed text, name photos and ids from the clock, and hash or encode values.
 */
package brivotia.revenue.app.girdavari.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import brivotia.revenue.app.dashboard.dto.CheckSSOProfileRegistrationResponse;
import brivotia.revenue.app.dashboard.dto.LdapDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.fragment.CropType;
import brivotia.revenue.app.nagarettar.model.RuralInfoItem;
import brivotia.revenue.app.nagriya.model.UrbanInfoItem;
import brivotia.revenue.app.swamitva.model.InfoItem;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * App-wide helpers: settings kept in SharedPreferences, network check, request bodies, date
 * formats, input filters, image names and the server setting.
 */
public class Utility {

    /** Java system property that points every host the app names at one server (the stub server). */
    public static final String SERVER_PROPERTY = "revenue.server";

    /**
     * One preferences file backs every settings helper below; the two DEPT_USER keys hold the
     * saved department user.
     */
    private static final String SETTINGS = "GirdavariSettings";
    private static final String DEPT_USER_LOGIN = "DEPT_USER_LOGIN";
    private static final String DEPT_USER_DETAIL = "DEPT_USER_DETAIL";

    public static final String SET_CROP_DATA_Via_PREFERENCE = "SET_CROP_DATA_Via_PREFERENCE";

    /**
     * The fixed English locale keeps digits ASCII whatever the device language is;
     * applicationDateFormate's single M writes months below ten with one digit, while the others
     * pad them to two.
     */
    public static final DateFormat cceSurveyDateFormate = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    public static final DateFormat totalDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH);
    public static final DateFormat applicationDateFormate = new SimpleDateFormat("dd/M/yyyy", Locale.ENGLISH);

    /** Free text: letters (any script, with their vowel signs), digits, spaces and . , - / ( ). */
    public static final InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        // An InputFilter that returns "" drops the whole inserted chunk, so a paste with one
        // disallowed character inserts nothing; returning null accepts the text unchanged.
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (!isLetterLike(c) && !Character.isDigit(c) && !Character.isSpaceChar(c) && ".,-/()".indexOf(c) < 0) {
                return "";
            }
        }
        return null;
    };

    /** Names: letters (any script, with their vowel signs), digits and spaces. */
    public static final InputFilter filterCharInt = (source, start, end, dest, dstart, dend) -> {
        // Same all-or-nothing rule as filter, but without the punctuation set.
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (!isLetterLike(c) && !Character.isDigit(c) && !Character.isSpaceChar(c)) {
                return "";
            }
        }
        return null;
    };

    /**
     * Shared by every call of generatedCropUniqueId; only its last two decimal digits end up in
     * the id.
     */
    private static final AtomicInteger uniqueCounter = new AtomicInteger();

    private static boolean isLetterLike(char c) {
        // Vowel signs in Indic scripts are marks (Mn or Mc), not letters, so they are accepted
        // separately; otherwise words typed in those scripts would be rejected.
        int type = Character.getType(c);
        return Character.isLetter(c) || type == Character.NON_SPACING_MARK || type == Character.COMBINING_SPACING_MARK;
    }

    /**
     * The server setting, read here only: when the system property {@code revenue.server} is set
     * (e.g. "http://127.0.0.1:8080"), scheme://host[:port] of the URL is replaced by it and the
     * path, query and fragment are kept; unset, the URL is returned as it is.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty() || url == null) {
            return url;
        }
        server = server.trim();
        // One trailing slash is removed so that joining the server with the kept path does not
        // double the slash.
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        int schemeEnd = url.indexOf("://");
        // Text without "://" has no host to replace and is returned unchanged.
        if (schemeEnd < 0) {
            return url;
        }
        int pathStart = url.length();
        for (char c : new char[]{'/', '?', '#'}) {
            int i = url.indexOf(c, schemeEnd + 3);
            if (i >= 0 && i < pathStart) {
                pathStart = i;
            }
        }
        String rest = url.substring(pathStart);
        // A URL with only a host keeps nothing, so a single "/" is added and the result still has
        // a path.
        return server + (rest.isEmpty() ? "/" : rest);
    }

    private static SharedPreferences settings(Context context) {
        return context.getApplicationContext().getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
    }

    public static void setSetting(Context context, String key, String value) {
        // Every writer here uses commit(), which stores synchronously on the calling thread, so a
        // read right after sees the value.
        settings(context).edit().putString(key, value).commit();
    }

    public static String getSetting(Context context, String key, String defaultValue) {
        return settings(context).getString(key, defaultValue);
    }

    /**
     * True whenever the key exists, even if it was saved with an empty value.
     */
    public static boolean isInSharedPeferences(Context context, String key) {
        return settings(context).contains(key);
    }

    public static boolean getBooleanFromSharedPref(Context context, String key) {
        // A missing key reads as false.
        return settings(context).getBoolean(key, false);
    }

    public static void setBooleanToSharedPref(Context context, String key, boolean value) {
        settings(context).edit().putBoolean(key, value).commit();
    }

    public static boolean isConnectingToInternet(Context context) {
        // Returns true as soon as any network reports CONNECTED; it does not test whether a server
        // is reachable. With no connectivity service it returns false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (NetworkInfo info : netInfo) {
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static RequestBody convertJsonToRequestBody(JSONObject jsonObject) {
        // Sends the JSON text as the body, with a JSON content type in UTF-8.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }

    public static MultipartBody.Part prepareFilePart(Context context, String partName, File file, Uri fileUri) {
        String type = null;
        try {
            // The resolver may throw for the URI or know no type; either way the fallback is a
            // generic image type, so the part always has a media type.
            type = context.getContentResolver().getType(fileUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (type == null) {
            type = "image/*";
        }
        // The bytes come from file, while fileUri only supplies the type; the form part is named
        // partName and carries the file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse(type), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /** An id unique on this device: the prefix, the time to the millisecond and a counter. */
    public static String generatedCropUniqueId(String prefix) {
        // The id is the prefix, a 17-digit stamp, and the counter's value modulo 100 with no
        // padding; for example a counter at 205 appends "5", so the length can vary by one digit.
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH).format(new Date());
        return (prefix == null ? "" : prefix) + time + (uniqueCounter.incrementAndGet() % 100);
    }

    /** File name (under the cache directory, hence the leading "/") for a crop photo; its callers read the photo number right after the first "_". */
    public static String generateImageName(String khasraId, CropType cropType, Activity activity, int photoNumber) {
        // For example, khasraId "12", photo 3 and crop type X give "/12_3_X_" followed by a
        // 14-digit stamp and ".jpg".
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date());
        return "/" + khasraId + "_" + photoNumber + "_" + cropType.name() + "_" + time + ".jpg";
    }

    public static String[] concat(String[] first, String[] second) {
        // A null array returns the other array itself, not a copy; when both are present, a new
        // array holds first's items followed by second's.
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        String[] result = new String[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidDeviceID(Context context) {
        // This ANDROID_ID value also fills any IMEI slot that cannot be read in getIMEINumbers.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Two entries, one per SIM slot; the device id stands in where the IMEI cannot be read. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public ArrayList<String> getIMEINumbers(Context context) {
        ArrayList<String> list = new ArrayList<>();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Exactly two slots are queried, so the list always has two entries; a device with one SIM
        // gets the device id for slot 1.
        for (int slot = 0; slot < 2; slot++) {
            String imei = null;
            try {
                imei = tm == null ? null : tm.getImei(slot);
            } catch (Exception e) {
                // no permission or no such slot
            }
            // A null or empty IMEI, or one lost to an exception, is replaced by the device id, so
            // no entry is null unless ANDROID_ID itself is.
            list.add(imei == null || imei.isEmpty() ? getAndroidDeviceID(context) : imei);
        }
        return list;
    }

    public static void saveVillageGeoJson(Context context, String key, List<?> coordinates) {
        // The coordinates are stored as a JSON string under the caller's key; getVillageGeoJson
        // reads them back as a list of double lists.
        setSetting(context, key, new Gson().toJson(coordinates));
    }

    public static List<List<Double>> getVillageGeoJson(Context context, String key, String defaultValue) {
        String json = getSetting(context, key, defaultValue);
        // Missing or empty stored text gives a new empty list; malformed JSON makes Gson throw.
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the generic type, so Gson builds
        // List<List<Double>> instead of untyped lists.
        return new Gson().fromJson(json, new TypeToken<List<List<Double>>>() {
        }.getType());
    }

    public static <T> void savelistData(Context context, String key, List<T> list) {
        setSetting(context, key, new Gson().toJson(list));
    }

    /**
     * Stores exactly as savelistData does.
     */
    public static <T> void savelistDataRural(Context context, String key, List<T> list) {
        setSetting(context, key, new Gson().toJson(list));
    }

    public static ArrayList<InfoItem> getplotlistData(Context context, String key, String defaultValue) {
        // Each typed reader passes its own anonymous TypeToken, so readList can build the right
        // item class despite type erasure.
        return readList(context, key, defaultValue, new TypeToken<ArrayList<InfoItem>>() {
        });
    }

    public static ArrayList<UrbanInfoItem> getlistData(Context context, String key, String defaultValue) {
        return readList(context, key, defaultValue, new TypeToken<ArrayList<UrbanInfoItem>>() {
        });
    }

    public static ArrayList<RuralInfoItem> getlistDataRural(Context context, String key, String defaultValue) {
        return readList(context, key, defaultValue, new TypeToken<ArrayList<RuralInfoItem>>() {
        });
    }

    private static <T> ArrayList<T> readList(Context context, String key, String defaultValue, TypeToken<ArrayList<T>> type) {
        String json = getSetting(context, key, defaultValue);
        // Gson gives null for the JSON literal null, and an empty or missing entry skips parsing;
        // both end as a new empty list, so callers never get null.
        ArrayList<T> list = json == null || json.isEmpty() ? null : new Gson().fromJson(json, type.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void disable(View view) {
        setEnabled(view, false);
    }

    public static void enable(View view) {
        setEnabled(view, true);
    }

    private static void setEnabled(View view, boolean enabled) {
        // Recurses through all descendants, so disabling a layout also disables every nested
        // control, not only the top view.
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    /** JPEG, Base64 without line breaks. */
    public static String getStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 gives the largest JPEG, and the whole image is held in memory twice: once as
        // bytes, then as Base64 text.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }

    /** The stored user type in upper case (PATWARI, TEHSILDAR, LOCALUSER, ...), never null. */
    public static String getUserType(RegistrationDto registrationDto) {
        if (registrationDto == null || registrationDto.getUsertype() == null) {
            return "";
        }
        // Trimming and English upper case make " patwari " equal "PATWARI"; the English locale
        // avoids locale-specific case rules such as the Turkish dotless i.
        return registrationDto.getUsertype().trim().toUpperCase(Locale.ENGLISH);
    }

    /** The date re-written from one pattern to another; unparsable input comes back unchanged. */
    public static String convertOldDateToRequiredFormat(String date, String fromFormat, String toFormat) {
        try {
            // With fromFormat "dd/MM/yyyy" and toFormat "yyyy-MM-dd", the day, month and year
            // fields are reordered and joined with '-'.
            Date d = new SimpleDateFormat(fromFormat, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(toFormat, Locale.ENGLISH).format(d);
        } catch (Exception e) {
            // Any failure, including a null date or an invalid pattern, returns the input exactly
            // as given.
            return date;
        }
    }

    public static String getMD5EncryptedString(String encTarget) {
        try {
            MessageDigest mdEnc = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, which decides the digest of non-ASCII
            // text.
            byte[] bytes = encTarget.getBytes();
            mdEnc.update(bytes, 0, bytes.length);
            // Signum 1 reads the 16 digest bytes as a positive number. Its hex form drops leading
            // zeros, which the loop puts back to reach 32 digits; a digest starting with byte 0x0a
            // gives 31 digits before padding.
            String md5 = new BigInteger(1, mdEnc.digest()).toString(16);
            while (md5.length() < 32) {
                md5 = "0" + md5;
            }
            return md5;
        } catch (Exception e) {
            // A null input or an unavailable algorithm ends here and returns null.
            return null;
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void saveDeptUserLogin(Context context, LdapDto dto) {
        // Stored under a fixed key, so each save replaces the previously saved user.
        setSetting(context, DEPT_USER_LOGIN, new Gson().toJson(dto));
    }

    public void saveDeptUserDetail(Context context, CheckSSOProfileRegistrationResponse detail) {
        setSetting(context, DEPT_USER_DETAIL, new Gson().toJson(detail));
    }

    /** The saved department user, or null when none is saved. */
    public CheckSSOProfileRegistrationResponse getDeptUserDetail(Context context) {
        String json = getSetting(context, DEPT_USER_DETAIL, "");
        // The empty default stands for nothing saved; otherwise the JSON is read back into the
        // same response type that saveDeptUserDetail wrote.
        return json == null || json.isEmpty() ? null : new Gson().fromJson(json, CheckSSOProfileRegistrationResponse.class);
    }

    /** The value without '#' and '$', which separate the fields and records of an upload. */
    public static String stripSeparators(String value) {
        // For example, "a#b$c" becomes "abc"; null stays null.
        return value == null ? null : value.replace("#", "").replace("$", "");
    }
}
