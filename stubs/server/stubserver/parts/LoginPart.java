/*
 * Stub server, login part: stands in for the PatwariAppService endpoints of the start, the login,
 * the homes, the profile (and its qualification master) and feedback (GetAppVersion, isMobileExist, GetOTPByUserName,
 * GetUserInfoByUserName, Update_LoginLogout, GetDashboardBanner ...), device registration (GetOTP,
 * UserRegSaaraApp, ChangeDevice, DeviceDeleteRequest), ChangeMobileNumber, the department profile (ProfileRegistrationByMobileNo) and the CUG office masters.
 * Users, villages, crops, offices and the season are seeded from stubs/server/data/login/; OTPs are
 * generated per user, registrations, logins and logouts, feedback and profiles are kept.
 */
package stubserver.parts;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.Part;
import stubserver.Reply;
import stubserver.Req;
import stubserver.StubServer;

public class LoginPart implements Part {
    private final JsonArray users = JsonParser.parseString(StubServer.data("login/users.json")).getAsJsonArray();
    private final JsonArray villages = JsonParser.parseString(StubServer.data("login/villages.json")).getAsJsonArray();
    private final JsonArray crops = JsonParser.parseString(StubServer.data("login/crops.json")).getAsJsonArray();
    /** Crops the farmers declared themselves, by the patwari of their halka (FarmerCropDetailByPatwariID). */
    private final JsonArray farmerCrops = JsonParser.parseString(StubServer.data("login/farmer_crops.json")).getAsJsonArray();
    private final JsonObject season = JsonParser.parseString(StubServer.data("login/season.json")).getAsJsonObject();
    /** CUG masters: departments, office levels, offices, designations and blocks. */
    private final JsonObject offices = JsonParser.parseString(StubServer.data("login/offices.json")).getAsJsonObject();
    private final SecureRandom random = new SecureRandom();
    /** user id -> the last OTP generated for it. */
    public final Map<String, String> otps = new ConcurrentHashMap<>();
    /** user id -> "LOGIN" or the logout type last reported. */
    public final Map<String, String> loginState = new ConcurrentHashMap<>();
    /** user id -> device (IMEI) of its last login; another device gets code 106. */
    public final Map<String, String> devices = new ConcurrentHashMap<>();
    public final List<JsonObject> feedback = new CopyOnWriteArrayList<>();
    /** user id -> saved profile. */
    public final Map<String, JsonObject> profiles = new ConcurrentHashMap<>();
    /** users who asked for an OTP and have not yet fetched their login data (GetUserInfoByUserName). */
    public final java.util.Set<String> pendingLogins = ConcurrentHashMap.newKeySet();
    /** mobile number -> a department user's saved SSO profile. */
    public final Map<String, JsonObject> ssoProfiles = new ConcurrentHashMap<>();
    /** Requests to the tehsil office to remove a registration (DeviceDeleteRequest). */
    public final List<JsonObject> deleteRequests = new CopyOnWriteArrayList<>();

    @Override
    public void register(StubServer server) {
        server.on("GetAppVersion", this::appVersion);
        server.on("isMobileExist", this::mobileExist);
        server.on("GetActivationStatus", this::activationStatus);
        server.on("GetOTPByUserName", this::otpByUserName);
        server.on("GetUserInfoByUserName", this::userInfo);
        server.on("Update_LoginLogout", this::loginLogout);
        server.on("GetDashboardBanner", this::banner);
        server.on("SubmitFeedback", this::submitFeedback);
        server.on("GetUserProfile", this::getProfile);
        server.on("SaveUserProfile", this::saveProfile);
        server.on("qualification_type.json", req -> Reply.json(StubServer.data("login/qualification_type.json")));
        server.on("FarmerCropDetailByPatwariID", this::farmerCrops);
        server.on("ResendOtp", this::resendOtp);
        server.on("dXNlcg_EQUALS__EQUALS_", req -> Reply.html(StubServer.data("login/sso_login.html")));
        server.on("Get_SSO_ProfileRegistration_byId", this::ssoProfile);
        server.on("ProfileRegistrationByMobileNo", this::saveSsoProfile);
        server.on("GetOTP", this::deviceOtp);
        server.on("UserRegSaaraApp", this::register);
        server.on("ChangeMobileNumber", this::changeMobile);
        server.on("ChangeDevice", this::changeDevice);
        server.on("DeviceDeleteRequest", this::deviceDelete);
        server.on("api/Department/get", req -> master("departments", req));
        server.on("api/OfficeLevel/get", req -> master("levels", req));
        server.on("api/Office/get", req -> master("offices", req, "officeLevelId:OfficeLevelID", "deptId:DeptId", "distCode:DistCode"));
        server.on("api/Designation/get", req -> master("designations", req, "officeLevelId:OfficeTypeID"));
        server.on("api/Block/get", req -> master("blocks", req, "distCode:DistCode"));
    }

    private Reply appVersion(Req req) {
        JsonObject o = season.deepCopy();
        o.addProperty("ResponseMessage", "Success");
        o.add("WhoWork", new JsonArray());
        return Reply.json(o);
    }

    private Reply mobileExist(Req req) {
        JsonObject user = byMobile(req.param("mobileNo"));
        JsonObject o = new JsonObject();
        o.addProperty("ResponseCode", user != null ? "200" : "201");
        o.addProperty("ResponseMessage", user != null ? "Success" : "Mobile number not registered");
        return Reply.json(o);
    }

    /** Body {MobileNo, IMEI1, IMEI2, ...}: the account of that mobile number; IsDataExists "No" when none is registered. */
    private Reply activationStatus(Req req) {
        JsonObject user = byMobile(req.param("MobileNo"));
        JsonObject row = new JsonObject();
        row.addProperty("IsDataExists", user == null ? "No" : "Yes");
        for (String k : new String[]{"activationstatus", "mobileno", "usertype", "userid"}) {
            row.addProperty(k, user == null ? "" : str(user, k));
        }
        row.addProperty("authoritylevel", "");
        row.addProperty("imei1", String.valueOf(req.param("IMEI1")));
        row.addProperty("imei2", String.valueOf(req.param("IMEI2")));
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject o = new JsonObject();
        o.add("ActivationStatus", rows);
        o.addProperty("ResponseMessage", "Success");
        return Reply.json(o);
    }

    /** UserName "TYPE#ID#IMEI1#IMEI2"; type OTHER looks the user up by mobile number. */
    private Reply otpByUserName(Req req) {
        String[] p = parts(req.param("UserName"));
        JsonObject user = find(p[0], p[1]);
        JsonObject o = new JsonObject();
        if (user == null) {
            o.add("ServiceResponse", service("102", "User not found"));
            return Reply.json(o);
        }
        String id = str(user, "userid");
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(id, otp);
        pendingLogins.add(id);
        String code;
        if ("DEPARTMENT".equals(str(user, "usertype"))) {
            code = "105";
        } else if (devices.containsKey(id) && !devices.get(id).equals(p[2])) {
            code = "106";
        } else {
            code = "LOGIN".equals(loginState.get(id)) ? "104" : "103";
        }
        JsonObject getOtp = new JsonObject();
        getOtp.addProperty("OTP", otp);
        getOtp.addProperty("MobileNo", str(user, "mobileno"));
        o.add("GetOTP", getOtp);
        o.add("ServiceResponse", service(code, "OTP sent"));
        return Reply.json(o);
    }

    /** UserName "TYPE#ID#LOGIN#IMEI1#IMEI2". */
    private Reply userInfo(Req req) {
        String[] p = parts(req.param("UserName"));
        JsonObject user = find(p[0], p[1]);
        JsonObject o = new JsonObject();
        String id = user == null ? null : str(user, "userid");
        // A login (UserTypeActivity) follows an OTP and gets 103; a later re-sync of a logged-in
        // user on the same device (girdavari DownloadDataActivity, no OTP) gets 102 with the data.
        // SyncFilterActivity's "TYPE#ID#SYNC" of a logged-in user gets 103.
        boolean in = id != null && "LOGIN".equals(loginState.get(id));
        String code = id == null ? null : pendingLogins.remove(id) ? "103" : in && "SYNC".equals(p[2]) ? "103"
                : in && String.valueOf(devices.get(id)).equals(p[3]) ? "102" : null;
        if (code == null) {
            o.add("ServiceResponse", service("101", user == null ? "User not found" : "OTP not requested"));
            return Reply.json(o);
        }
        if (!"SYNC".equals(p[2])) {
            devices.put(id, p[3]);
        }
        JsonObject reg = user.deepCopy();
        reg.remove("villages");
        JsonArray regs = new JsonArray();
        regs.add(reg);
        o.add("AlreadyRegData", regs);
        o.add("VillagesofHalka", villagesOf(user));
        o.add("CropInfo", cropInfo());
        o.add("ServiceResponse", service(code, "Success"));
        return Reply.json(o);
    }

    /** UserName "TYPE#ID", Type LOGIN or the logout action. */
    private Reply loginLogout(Req req) {
        String[] p = parts(req.param("UserName"));
        JsonObject user = find(p[0], p[1]);
        JsonObject o = new JsonObject();
        if (user == null) {
            o.addProperty("ResponseCode", "102");
            o.addProperty("ResponseMessage", "User not found");
        } else {
            loginState.put(str(user, "userid"), String.valueOf(req.param("Type")).toUpperCase());
            o.addProperty("ResponseCode", "104");
            o.addProperty("ResponseMessage", "Success");
        }
        return Reply.json(o);
    }

    /** OTP to a known mobile number (OtherUserLogin); kept in otps under the number. */
    private Reply resendOtp(Req req) {
        String mobile = req.param("MobileNo");
        JsonObject o = new JsonObject();
        boolean known = mobile != null && byMobile(mobile) != null;
        o.addProperty("Status", known);
        o.addProperty("Message", known ? "OTP sent" : "Mobile number not registered");
        if (known) {
            String otp = String.format("%06d", random.nextInt(1_000_000));
            otps.put(mobile, otp);
            JsonObject data = new JsonObject();
            data.addProperty("OTP", otp);
            o.add("Data", data);
        }
        return Reply.json(o);
    }

    /** A department user's SSO profile by mobile number: the one saved in ssoProfiles, else none (UserInfo empty). */
    private Reply ssoProfile(Req req) {
        JsonObject o = new JsonObject();
        JsonArray info = new JsonArray();
        JsonObject saved = ssoProfiles.get(String.valueOf(req.param("UserName")));
        if (saved != null) {
            info.add(saved);
        }
        o.addProperty("ResponseMessage", "Success");
        o.addProperty("Message", "");
        o.add("UserInfo", info);
        return Reply.json(o);
    }

    /** Body {regdata "#"-joined (designation, department, ..., 7 mobile, ..., 25 office level)}: kept in ssoProfiles by mobile. */
    private Reply saveSsoProfile(Req req) {
        String[] f = String.valueOf(req.param("regdata")).split("#", -1);
        JsonObject o = new JsonObject();
        if (f.length < 26 || !f[7].matches("[6-9][0-9]{9}") || isEmpty(f[6])) {
            o.add("ServiceResponse", service("110", "Invalid profile"));
            return Reply.json(o);
        }
        JsonObject p = new JsonObject();
        String[] keys = {"designation", "deptid", "designationcode", "districtcode", "tehsilcode", "halkacode", "fullname", "mobileno",
                "imei1", "imei2", "gcmtoken", "mailid", "", "activationstatus", "authoritylevel", "divisioncode", "subdivisioncode",
                "officeid", "designationid", "empid_officialemail", "", "cugmobile", "profileImage", "ricode", "blockcode", "officelevel"};
        for (int i = 0; i < keys.length; i++) {
            if (!keys[i].isEmpty()) {
                p.addProperty(keys[i], f[i]);
            }
        }
        ssoProfiles.put(f[7], p);
        o.add("ServiceResponse", service("109", "प्रोफाइल सफलतापूर्वक सहेजी गई"));
        return Reply.json(o);
    }

    /**
     * Device registration check, body {MobileNo, IMEI1, IMEI2}: whether the number and the device
     * are registered. Neither: an OTP is generated for the number (kept in otps). Both, to one
     * account: that account's data, as a login gets it.
     */
    private Reply deviceOtp(Req req) {
        String mobile = String.valueOf(req.param("MobileNo"));
        String imei1 = String.valueOf(req.param("IMEI1")), imei2 = String.valueOf(req.param("IMEI2"));
        JsonObject o = new JsonObject();
        JsonArray rows = new JsonArray();
        o.add("MobileOTP", rows);
        if (!mobile.matches("[6-9][0-9]{9}")) {
            o.addProperty("ResponseMessage", "Invalid mobile number");
            return Reply.json(o);
        }
        JsonObject user = byMobile(mobile);
        JsonObject device = byDevice(imei1, imei2);
        JsonObject row = new JsonObject();
        row.addProperty("IsMobileNoAlreadyExists", user != null ? "Yes" : "No");
        row.addProperty("IsIMEIAlreadyExists", device != null ? "Yes" : "No");
        row.addProperty("MobileNo", device != null ? str(device, "mobileno") : mobile);
        row.addProperty("IMEI1", user != null ? str(user, "imei1") : imei1);
        row.addProperty("IMEI2", user != null ? str(user, "imei2") : imei2);
        row.addProperty("IsDatabaseDownload", "No");
        String otp = "";
        if (user == null && device == null) {
            otp = String.format("%06d", random.nextInt(1_000_000));
            otps.put(mobile, otp);
        } else if (user != null && user == device) {
            JsonObject reg = user.deepCopy();
            reg.remove("villages");
            JsonArray regs = new JsonArray();
            regs.add(reg);
            o.add("AlreadyRegData", regs);
            o.add("VillagesofHalka", villagesOf(user));
            o.add("CropInfo", cropInfo());
        }
        row.addProperty("OTP", otp);
        rows.add(row);
        o.addProperty("ResponseMessage", "Success");
        return Reply.json(o);
    }

    /**
     * A new account from regdata ("#"-joined: 0 user type (the designation), 3 district, 4 tehsil, 5 halka, 6 name,
     * 7 mobile, 8/9 device ids, 11 email, 13 activation, 14 authority level, 17 office, 19 employee id):
     * only for a number that was sent an OTP and is not registered yet; inactive until activated.
     */
    private Reply register(Req req) {
        String[] f = String.valueOf(req.param("regdata")).split("#", -1);
        JsonObject o = new JsonObject();
        String mobile = f.length > 7 ? f[7] : "";
        String error = f.length < 24 || isEmpty(f[6]) ? "Invalid registration data"
                : !otps.containsKey(mobile) ? "Mobile number not verified"
                : byMobile(mobile) != null || byDevice(f[8], f[9]) != null ? "Mobile number or device already registered" : null;
        if (error != null) {
            o.add("ServiceResponse", service("110", error));
            return Reply.json(o);
        }
        JsonObject u = new JsonObject();
        String[][] fields = {{"userid", f[7]}, {"usertype", f[0]}, {"designation", f[0]}, {"fullname", f[6]}, {"mobileno", f[7]},
                {"activationstatus", "N"}, {"districtcode", f[3]}, {"tehsilcode", f[4]}, {"halkavilldispcode", f[5]},
                {"imei1", f[8]}, {"imei2", f[9]}, {"mailid", f[11]}, {"OfficeMasterID", f[17]}, {"uniqueEmpId", f[19]}};
        for (String[] kv : fields) {
            u.addProperty(kv[0], kv[1]);
        }
        u.add("villages", new JsonArray());
        users.add(u);
        o.add("ServiceResponse", service("109", "Registration successful"));
        o.add("CropInfo", cropInfo());
        return Reply.json(o);
    }

    /** Body {OldMobileNo, DistrictCode, NewMobileNo}: the account of the old number in that district takes the new one, unless another holds it. */
    private Reply changeMobile(Req req) {
        JsonObject user = byMobile(req.param("OldMobileNo"));
        String mobile = String.valueOf(req.param("NewMobileNo"));
        JsonObject other = byMobile(mobile);
        String msg = user == null || !str(user, "districtcode").equals(req.param("DistrictCode")) ? "MobileNo not registered."
                : !mobile.matches("[6-9][0-9]{9}") ? "Invalid MobileNo."
                : other != null && other != user ? "MobileNo already registered with another user." : "MobileNo Succesfully Updated.";
        if (msg.startsWith("MobileNo Succesfully")) {
            user.addProperty("mobileno", mobile);
        }
        return Reply.json(updateInfo(user, user == null ? req.param("OldMobileNo") : str(user, "mobileno"), msg));
    }

    /** Body {MobileNo, IMEI1, IMEI2}: a registered number moves to this device (unless another account is on it); its data as a login gets it. */
    private Reply changeDevice(Req req) {
        JsonObject user = byMobile(req.param("MobileNo"));
        JsonObject device = byDevice(req.param("IMEI1"), req.param("IMEI2"));
        String msg = user == null ? "MobileNo not registered." : device != null && device != user
                ? "Device already registered with another user." : "Device Succesfully Updated.";
        JsonObject o = updateInfo(user, req.param("MobileNo"), msg);
        if (msg.startsWith("Device Succesfully")) {
            user.addProperty("imei1", req.param("IMEI1"));
            user.addProperty("imei2", req.param("IMEI2"));
            devices.put(str(user, "userid"), req.param("IMEI1"));
            JsonObject reg = user.deepCopy();
            reg.remove("villages");
            if (!reg.has("halkavilldispcode")) {
                reg.addProperty("halkavilldispcode", str(user, "halkanumber"));
            }
            JsonArray regs = new JsonArray();
            regs.add(reg);
            o.add("AlreadyRegData", regs);
            o.add("VillagesofHalka", villagesOf(user));
            o.add("CropInfo", cropInfo());
        }
        return Reply.json(o);
    }

    /**
     * The crop master as it is served: each crop under the names the login's DTO reads
     * (cropveriety, cropname_e, cropname_h_e) and under those the JSON readers of the app read
     * (AppOtpActivity, MainActivity.resultCropInfo: cropVariety, CropName_E, CropName_H_E).
     */
    private JsonArray cropInfo() {
        JsonArray cropInfo = crops.deepCopy();
        for (JsonElement c : cropInfo) {
            JsonObject crop = c.getAsJsonObject();
            crop.addProperty("cropVariety", str(crop, "cropveriety"));
            crop.addProperty("CropName_E", str(crop, "cropname_e"));
            crop.addProperty("CropName_H_E", str(crop, "cropname_h_e"));
        }
        return cropInfo;
    }

    private static JsonObject updateInfo(JsonObject user, String mobile, String msg) {
        JsonObject row = new JsonObject();
        row.addProperty("IMEI1", user == null ? "" : str(user, "imei1"));
        row.addProperty("IMEI2", user == null ? "" : str(user, "imei2"));
        row.addProperty("MobileNo", mobile);
        row.addProperty("UpdateMSG", msg);
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject o = new JsonObject();
        o.add("UpdateInfo", rows);
        return o;
    }

    /** Body {MobileNo, IMEI1, IMEI2, IsNewMobile}: kept for the tehsil office; "No" removes this device's registration, "Yes" the number's on another device. */
    private Reply deviceDelete(Req req) {
        boolean mobileDelete = "Yes".equalsIgnoreCase(req.param("IsNewMobile"));
        JsonObject user = mobileDelete ? byMobile(req.param("MobileNo")) : byDevice(req.param("IMEI1"), req.param("IMEI2"));
        JsonObject row = new JsonObject();
        row.addProperty("IMEI1", String.valueOf(req.param("IMEI1")));
        row.addProperty("IMEI2", String.valueOf(req.param("IMEI2")));
        row.addProperty("IsIMEIDelete", user != null && !mobileDelete ? "Yes" : "No");
        row.addProperty("IsMobileDelete", user != null && mobileDelete ? "Yes" : "No");
        row.addProperty("MobileNo", user == null ? String.valueOf(req.param("MobileNo")) : str(user, "mobileno"));
        row.addProperty("ResponseMSG", user == null ? "No registration found." : (mobileDelete ? "Mobile" : "IMEI") + " Delete request successfully registered.");
        if (user != null) {
            JsonObject r = row.deepCopy();
            r.addProperty("userid", str(user, "userid"));
            deleteRequests.add(r);
        }
        JsonArray rows = new JsonArray();
        rows.add(row);
        JsonObject o = new JsonObject();
        o.add("RequestMSG", rows);
        return Reply.json(o);
    }

    /** A CUG master list; each filter "queryParam:field" applies when the query gives a value. */
    private Reply master(String name, Req req, String... filters) {
        JsonArray data = new JsonArray();
        for (JsonElement e : offices.getAsJsonArray(name)) {
            boolean keep = true;
            for (String f : filters) {
                String[] pf = f.split(":");
                String want = req.param(pf[0]);
                keep &= isEmpty(want) || want.equals(str(e.getAsJsonObject(), pf[1]));
            }
            if (keep) {
                data.add(e.deepCopy());
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("Status", data.size() > 0);
        o.addProperty("Message", data.size() > 0 ? "Success" : "No record found");
        o.add("Data", data);
        return Reply.json(o);
    }

    /** Body {"InputString": {MobileNo, IMEI1, PatwariID}}: the farmers' own crop declarations of that patwari. */
    private Reply farmerCrops(Req req) {
        JsonObject in = req.json().has("InputString") ? req.json().getAsJsonObject("InputString") : new JsonObject();
        JsonObject user = byId(str(in, "PatwariID"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : farmerCrops) {
            if (user != null && str(e.getAsJsonObject(), "patwari").equals(str(user, "userid"))) {
                rows.add(e.deepCopy());
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("ResponseCode", user == null ? "102" : "200");
        o.addProperty("ResponseMessage", user == null ? "User not found" : rows.size() > 0 ? "Success" : "No Record Found");
        o.add("UploadedRecords", rows);
        return Reply.json(o);
    }

    /** One banner per village of the user: its name and how many feedbacks/logins it has seen. */
    private Reply banner(Req req) {
        JsonObject user = byId(req.param("Username"));
        JsonObject o = new JsonObject();
        if (user == null) {
            o.addProperty("ResponseCode", "102");
            o.addProperty("ResponseMessage", "User not found");
            return Reply.json(o);
        }
        JsonArray attrs = new JsonArray();
        JsonArray vs = villagesOf(user);
        JsonObject a = new JsonObject();
        a.addProperty("Type", "SURVEY");
        a.addProperty("Message", str(user, "fullname") + " : " + str(user, "halkaname"));
        a.addProperty("OtherInfo", season.getAsJsonArray("SeasonInfo").get(0).getAsJsonObject().get("seasonname_h").getAsString());
        a.addProperty("ImageURL", "");
        a.addProperty("Total", String.valueOf(vs.size()));
        a.addProperty("Completed", "0");
        a.addProperty("Remaining", String.valueOf(vs.size()));
        attrs.add(a);
        o.addProperty("ResponseCode", "200");
        o.addProperty("ResponseMessage", "Success");
        o.add("Attributes", attrs);
        return Reply.json(o);
    }

    private Reply submitFeedback(Req req) {
        JsonObject o = new JsonObject();
        if (byMobile(req.param("MobileNo")) == null || isEmpty(req.param("SubjectType"))) {
            o.addProperty("ResponseID", 0);
            o.addProperty("ResponseMessage", "Invalid request");
            return Reply.json(o);
        }
        JsonObject f = new JsonObject();
        for (String k : new String[]{"MobileNo", "IMEI1", "IMEI2", "SubjectType", "Description", "PhotoBase64"}) {
            f.addProperty(k, req.param(k));
        }
        feedback.add(f);
        o.addProperty("ResponseID", feedback.size());
        o.addProperty("ResponseMessage", "Feedback saved Successfully");
        return Reply.json(o);
    }

    private Reply getProfile(Req req) {
        String id = firstNonEmpty(req.param("UserID"), req.param("UserId"), req.param("Username"), req.param("UserName"));
        JsonObject o = new JsonObject();
        JsonObject p = profiles.get(String.valueOf(id));
        o.addProperty("ResponseStatus", p != null);
        if (p != null) {
            o.add("Userprofile", p);
        }
        return Reply.json(o);
    }

    /** Body: udeviceinfo, seasoninfo and ProfileInfo (Username, EmployeeCode, bank, Aadhaar ...): kept for that user, with the user's FullName. */
    private Reply saveProfile(Req req) {
        JsonObject body = req.json().has("ProfileInfo") ? req.json().getAsJsonObject("ProfileInfo") : new JsonObject();
        String id = body.has("Username") ? body.get("Username").getAsString() : null;
        JsonObject o = new JsonObject();
        if (byId(id) == null) {
            o.addProperty("ResponseStatus", false);
            return Reply.json(o);
        }
        body.addProperty("FullName", str(byId(id), "fullname"));
        profiles.put(id, body);
        o.addProperty("ResponseStatus", true);
        o.add("Userprofile", body);
        return Reply.json(o);
    }

    // ---- state lookups ----

    private static String[] parts(String userName) {
        String[] p = String.valueOf(userName).split("#", -1);
        String[] out = new String[Math.max(p.length, 4)];
        for (int i = 0; i < out.length; i++) {
            out[i] = i < p.length ? p[i] : "";
        }
        return out;
    }

    /** By type and id; the type OTHER (or any type but the three) by mobile number. */
    public JsonObject find(String type, String id) {
        if ("OTHER".equalsIgnoreCase(type)) {
            return byMobile(id);
        }
        JsonObject u = byId(id);
        return u != null && str(u, "usertype").equalsIgnoreCase(type) ? u : null;
    }

    public JsonObject byId(String id) {
        for (JsonElement e : users) {
            if (str(e.getAsJsonObject(), "userid").equalsIgnoreCase(String.valueOf(id))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject byMobile(String mobile) {
        for (JsonElement e : users) {
            if (str(e.getAsJsonObject(), "mobileno").equals(mobile)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The account registered on a device: its registration's ids or the device of its last login. */
    private JsonObject byDevice(String imei1, String imei2) {
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            for (String id : new String[]{str(u, "imei1"), str(u, "imei2"), String.valueOf(devices.get(str(u, "userid")))}) {
                if (!isEmpty(id) && !"null".equals(id) && (id.equals(imei1) || id.equals(imei2))) {
                    return u;
                }
            }
        }
        return null;
    }

    private JsonArray villagesOf(JsonObject user) {
        List<String> codes = new ArrayList<>();
        for (JsonElement c : user.getAsJsonArray("villages")) {
            codes.add(c.getAsString());
        }
        JsonArray out = new JsonArray();
        for (JsonElement v : villages) {
            if (codes.contains(str(v.getAsJsonObject(), "villagecode"))) {
                out.add(v.deepCopy());
            }
        }
        return out;
    }

    private static JsonObject service(String code, String message) {
        JsonObject s = new JsonObject();
        s.addProperty("ResponseCode", code);
        s.addProperty("ResponseMessage", message);
        return s;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String firstNonEmpty(String... values) {
        for (String v : values) {
            if (!isEmpty(v)) {
                return v;
            }
        }
        return null;
    }
}
