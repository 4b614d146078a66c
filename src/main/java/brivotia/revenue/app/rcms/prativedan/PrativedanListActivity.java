/*
 * Shows two lists of prativedan records in one RecyclerView: pending ones fetched from a web
 * service, and sent ones read from the local database. A radio group chooses which list the single
 * adapter displays. onCreate starts the asynchronous pending-list request, builds the adapter on
 * the still-empty list, wires the radio toggle and loads the sent list; the request callback later
 * hands the fetched list to the adapter and sets the pending counter. openPrativedanDetail fetches
 * one record's full data and opens PrativedanDetailActivity for a result, and a RESULT_OK return
 * reloads both lists; openPrativedanPdf shows a stored PDF through a FileProvider URI.
 */
package brivotia.revenue.app.rcms.prativedan;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import brivotia.revenue.app.R;
import brivotia.revenue.app.dashboard.AppSplash;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.rcms.prativedan.adapter.PrativedanListAdapter;
import brivotia.revenue.app.rcms.prativedan.models.PrativedanData;
import brivotia.revenue.app.rcms.prativedan.models.PrativedanList;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on BaseActivity for isNetworkAvailable, showProgress, dismissProgress and showToast,
 * which every network path in this class calls; each request shows progress first and every
 * callback branch dismisses it.
 */
public class PrativedanListActivity extends BaseActivity {

    public static final String NO_CHANGE = "no_change";
    public static final String PARTIAL = "partial";
    public static final String COMPLETE = "complete";
    /**
     * Request code given to startActivityForResult when opening the detail screen;
     * onActivityResult reloads the lists only when the returned request code equals this value and
     * the result is RESULT_OK.
     */
    public static final int CODE_DETAILS = 232;

    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before that call, so no
     * code may touch them earlier.
     */
    @BindView(R.id.rvPrativedanList)
    RecyclerView rvPrativedanList;
    @BindView(R.id.rbPending)
    RadioButton rbPending;
    @BindView(R.id.rbUploaded)
    RadioButton rbUploaded;
    @BindView(R.id.rgPrakaran)
    RadioGroup rgPrakaran;

    /**
     * One adapter serves both tabs: updateList feeds it pending PrativedanList items and
     * updateListData feeds it sent PrativedanData items. It is created in setUpRecycler, which
     * must run before any callback or radio toggle uses it.
     */
    private PrativedanListAdapter adapter;

    /**
     * Pending list; it starts empty, is replaced by the response body when a fetch returns one,
     * and keeps its previous contents when the body is null or the call fails.
     */
    private ArrayList<PrativedanList> prativedanListDataArray = new ArrayList<>();
    /**
     * Shared helper obtained with the application context; it supplies the registration row, the
     * stored halka numbers and the sent records.
     */
    private DatabaseHelper dbHelper;
    /**
     * Registration row read from the database in onCreate; its user id and official mobile number
     * go into every request this screen sends.
     */
    private RegistrationDto registrationDetail;
    /**
     * Sent records, reloaded from the database by setUploadedPrativedan and kept in the reverse of
     * the order the helper returns them.
     */
    private ArrayList<PrativedanData> uploadedPrativedanDataArray = new ArrayList<>();

    String strJsonObject = "[\n" +
            "    {\n" +
            "        \"ApplicantName\": \"Applicant A\",\n" +
            "        \"ApplicationID\": \"0622810101083-APP-1\",\n" +
            "        \"CaseNumber\": \"0001/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"265/4,2/1/1\",\n" +
            "        \"KhataNumber\": \"265/4\",\n" +
            "        \"NamantaranType\": \"फौती नामांतरण सभी वारिसों के हक के आधार पर\",\n" +
            "        \"VillageName\": \"अनारद\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"Applicant B &nbsp; Sample\",\n" +
            "        \"ApplicationID\": \"0622810101083-APP-2\",\n" +
            "        \"CaseNumber\": \"0002/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"6/3/2,117/1,179\",\n" +
            "        \"KhataNumber\": \"6/3/2\",\n" +
            "        \"NamantaranType\": \"नाबालिक से बालिक होने पर\",\n" +
            "        \"VillageName\": \"अनारद\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"a\",\n" +
            "        \"ApplicationID\": \"0404030202027-APP-1\",\n" +
            "        \"CaseNumber\": \"0001/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"10,6\",\n" +
            "        \"KhataNumber\": \"10\",\n" +
            "        \"NamantaranType\": \"फौती नामांतरण सभी वारिसों के हक के आधार पर\",\n" +
            "        \"VillageName\": \"अटरा\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"amln\",\n" +
            "        \"ApplicationID\": \"0531030501005-APP-11\",\n" +
            "        \"CaseNumber\": \"0006/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"30/3\",\n" +
            "        \"KhataNumber\": \"30/3\",\n" +
            "        \"NamantaranType\": \"फौती नामांतरण कुछ वारिसों के हक त्याग के साथ-साथ\",\n" +
            "        \"VillageName\": \"आमला\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"uhn\",\n" +
            "        \"ApplicationID\": \"0531030501005-APP-12\",\n" +
            "        \"CaseNumber\": \"0005/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"30/10,28/3,29/12,30/6,34/1,34/6\",\n" +
            "        \"KhataNumber\": \"30/10\",\n" +
            "        \"NamantaranType\": \"फौती नामांतरण वसीयत के आधार पर\",\n" +
            "        \"VillageName\": \"आमला\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"wevwv wevwv wevwev\",\n" +
            "        \"ApplicationID\": \"0531030501005-APP-16\",\n" +
            "        \"CaseNumber\": \"0007/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"32/8\",\n" +
            "        \"KhataNumber\": \"32/8\",\n" +
            "        \"NamantaranType\": \"नाबालिक से बालिक होने पर\",\n" +
            "        \"VillageName\": \"आमला\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"avetest\",\n" +
            "        \"ApplicationID\": \"0531030501005-APP-2\",\n" +
            "        \"CaseNumber\": \"0003/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"6/7\",\n" +
            "        \"KhataNumber\": \"6/7\",\n" +
            "        \"NamantaranType\": \"फौती नामांतरण सभी वारिसों के हक के आधार पर\",\n" +
            "        \"VillageName\": \"आमला\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"cdik fdik \",\n" +
            "        \"ApplicationID\": \"0531030501005-APP-3\",\n" +
            "        \"CaseNumber\": \"0004/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"89/78\",\n" +
            "        \"KhataNumber\": \"89/78\",\n" +
            "        \"NamantaranType\": \"व्यवहार न्यायालय के डिक्री के आधार पर\",\n" +
            "        \"VillageName\": \"आमला\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"fwef qwwq \",\n" +
            "        \"ApplicationID\": \"0531030501005-APP-5\",\n" +
            "        \"CaseNumber\": \"0001/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"55/3,10/1,12/1\",\n" +
            "        \"KhataNumber\": \"55/3\",\n" +
            "        \"NamantaranType\": \"व्यवहार न्यायालय के डिक्री के आधार पर\",\n" +
            "        \"VillageName\": \"आमला\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"qscdfv qcq ascq\",\n" +
            "        \"ApplicationID\": \"0531030501005-APP-6\",\n" +
            "        \"CaseNumber\": \"0001/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"80/17\",\n" +
            "        \"KhataNumber\": \"80/17\",\n" +
            "        \"NamantaranType\": \"नाबालिक से बालिक होने पर\",\n" +
            "        \"VillageName\": \"आमला\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"reeb qwe gr\",\n" +
            "        \"ApplicationID\": \"0531030501005-APP-7\",\n" +
            "        \"CaseNumber\": \"0001/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"32/26,32/7\",\n" +
            "        \"KhataNumber\": \"32/26\",\n" +
            "        \"NamantaranType\": \"व्यवहार न्यायालय के डिक्री के आधार पर\",\n" +
            "        \"VillageName\": \"आमला\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"anprath anidh \",\n" +
            "        \"ApplicationID\": \"0531030501005-APP-8\",\n" +
            "        \"CaseNumber\": \"0001/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"3/1\",\n" +
            "        \"KhataNumber\": \"3/1\",\n" +
            "        \"NamantaranType\": \"किसी अन्य प्रकार से हक अर्जन द्वारा\",\n" +
            "        \"VillageName\": \"आमला\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"qc\",\n" +
            "        \"ApplicationID\": \"0531030501005-APP-9\",\n" +
            "        \"CaseNumber\": \"0002/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"29/23\",\n" +
            "        \"KhataNumber\": \"29/23\",\n" +
            "        \"NamantaranType\": \"फौती नामांतरण सभी वारिसों के हक के आधार पर\",\n" +
            "        \"VillageName\": \"आमला\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"tone\",\n" +
            "        \"ApplicationID\": \"02280801001-APP-10\",\n" +
            "        \"CaseNumber\": \"0008/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"28/1/क,14/1/1\",\n" +
            "        \"KhataNumber\": \"28/1/क\",\n" +
            "        \"NamantaranType\": \"फौती नामांतरण सभी वारिसों के हक के आधार पर\",\n" +
            "        \"VillageName\": \"अमरावद खुर्द\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"applicant c\",\n" +
            "        \"ApplicationID\": \"02280801001-APP-11\",\n" +
            "        \"CaseNumber\": \"0007/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"28/1/क,14/1/1\",\n" +
            "        \"KhataNumber\": \"28/1/क\",\n" +
            "        \"NamantaranType\": \"फौती नामांतरण सभी वारिसों के हक के आधार पर\",\n" +
            "        \"VillageName\": \"अमरावद खुर्द\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"TestXYZAgain\",\n" +
            "        \"ApplicationID\": \"02280801001-APP-14\",\n" +
            "        \"CaseNumber\": \"0014/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"16/3\",\n" +
            "        \"KhataNumber\": \"16/3\",\n" +
            "        \"NamantaranType\": \"फौती नामांतरण सभी वारिसों के हक के आधार पर\",\n" +
            "        \"VillageName\": \"अमरावद खुर्द\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"applicant d\",\n" +
            "        \"ApplicationID\": \"02280801001-APP-7\",\n" +
            "        \"CaseNumber\": \"0009/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"28/1/क,14/1/1\",\n" +
            "        \"KhataNumber\": \"28/1/क\",\n" +
            "        \"NamantaranType\": \"फौती नामांतरण सभी वारिसों के हक के आधार पर\",\n" +
            "        \"VillageName\": \"अमरावद खुर्द\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"applicant d example\",\n" +
            "        \"ApplicationID\": \"02280801001-APP-8\",\n" +
            "        \"CaseNumber\": \"0006/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"28/1/क,14/1/1\",\n" +
            "        \"KhataNumber\": \"28/1/क\",\n" +
            "        \"NamantaranType\": \"फौती नामांतरण सभी वारिसों के हक के आधार पर\",\n" +
            "        \"VillageName\": \"अमरावद खुर्द\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"Applicant E\",\n" +
            "        \"ApplicationID\": \"02280801001-APP-9\",\n" +
            "        \"CaseNumber\": \"0010/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"28/1/क,14/1/1\",\n" +
            "        \"KhataNumber\": \"28/1/क\",\n" +
            "        \"NamantaranType\": \"फौती नामांतरण सभी वारिसों के हक के आधार पर\",\n" +
            "        \"VillageName\": \"अमरावद खुर्द\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"test\",\n" +
            "        \"ApplicationID\": \"02280801001-APP-2\",\n" +
            "        \"CaseNumber\": \"0002/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"46/2,6/1,80/2\",\n" +
            "        \"KhataNumber\": \"46/2\",\n" +
            "        \"NamantaranType\": \"फौती नामांतरण सभी वारिसों के हक के आधार पर\",\n" +
            "        \"VillageName\": \"मिसरोद\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"adf\",\n" +
            "        \"ApplicationID\": \"02280801001-APP-13\",\n" +
            "        \"CaseNumber\": \"0013/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"2/2\",\n" +
            "        \"KhataNumber\": \"2/2\",\n" +
            "        \"NamantaranType\": \"फौती नामांतरण सभी वारिसों के हक के आधार पर\",\n" +
            "        \"VillageName\": \"बागमुगलिया\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"Applicant  F\",\n" +
            "        \"ApplicationID\": \"02280801001-APP-1\",\n" +
            "        \"CaseNumber\": \"0001/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"5/1/1\",\n" +
            "        \"KhataNumber\": \"5/1/1\",\n" +
            "        \"NamantaranType\": \"पंजीकृत विक्रयपत्र के आधार पर\",\n" +
            "        \"VillageName\": \"एम पी नगर\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"demo\",\n" +
            "        \"ApplicationID\": \"02280801001-APP-3\",\n" +
            "        \"CaseNumber\": \"0003/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"5/2/2\",\n" +
            "        \"KhataNumber\": \"5/2/2\",\n" +
            "        \"NamantaranType\": \"फौती नामांतरण सभी वारिसों के हक के आधार पर\",\n" +
            "        \"VillageName\": \"एम पी नगर\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"Applicant  G\",\n" +
            "        \"ApplicationID\": \"02280801001-APP-5\",\n" +
            "        \"CaseNumber\": \"0004/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"5/1/1,3/1/2/1\",\n" +
            "        \"KhataNumber\": \"5/1/1\",\n" +
            "        \"NamantaranType\": \"पंजीकृत भूमिविनिमय पत्र के आधार पर\",\n" +
            "        \"VillageName\": \"एम पी नगर\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"test\",\n" +
            "        \"ApplicationID\": \"02280801001-APP-6\",\n" +
            "        \"CaseNumber\": \"0005/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"5/2/1\",\n" +
            "        \"KhataNumber\": \"5/2/1\",\n" +
            "        \"NamantaranType\": \"फौती नामांतरण सभी वारिसों के हक के आधार पर\",\n" +
            "        \"VillageName\": \"एम पी नगर\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"Applicant H Kreeta\",\n" +
            "        \"ApplicationID\": \"0532050802021-APP-10\",\n" +
            "        \"CaseNumber\": \"0004/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"72/2,71/2,71/1,75/1,76/1\",\n" +
            "        \"KhataNumber\": \"72/2\",\n" +
            "        \"NamantaranType\": \"पंजीकृत विक्रयपत्र के आधार पर\",\n" +
            "        \"VillageName\": \"आंकिया\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"Avedakuser  Avelastname\",\n" +
            "        \"ApplicationID\": \"0532050802021-APP-5\",\n" +
            "        \"CaseNumber\": \"0001/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"37/1,395/2/2\",\n" +
            "        \"KhataNumber\": \"37/1\",\n" +
            "        \"NamantaranType\": \"व्यवहार न्यायालय के डिक्री के आधार पर\",\n" +
            "        \"VillageName\": \"आंकिया\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"AVa New Vedak\",\n" +
            "        \"ApplicationID\": \"0532050802021-APP-6\",\n" +
            "        \"CaseNumber\": \"0001/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"29/1,33/3\",\n" +
            "        \"KhataNumber\": \"29/1\",\n" +
            "        \"NamantaranType\": \"व्यवहार न्यायालय के डिक्री के आधार पर\",\n" +
            "        \"VillageName\": \"आंकिया\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"Aavedak user \",\n" +
            "        \"ApplicationID\": \"0532050802021-APP-7\",\n" +
            "        \"CaseNumber\": \"0001/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"61,62/1,90\",\n" +
            "        \"KhataNumber\": \"61\",\n" +
            "        \"NamantaranType\": \"फौती नामांतरण सभी वारिसों के हक के आधार पर\",\n" +
            "        \"VillageName\": \"आंकिया\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"Kreeta  Lastname\",\n" +
            "        \"ApplicationID\": \"0532050802021-APP-8\",\n" +
            "        \"CaseNumber\": \"0002/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"37/1,395/2/2\",\n" +
            "        \"KhataNumber\": \"37/1\",\n" +
            "        \"NamantaranType\": \"पंजीकृत दान पत्र के आधार पर\",\n" +
            "        \"VillageName\": \"आंकिया\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"Avedak  Applicant J\",\n" +
            "        \"ApplicationID\": \"0532050802021-APP-9\",\n" +
            "        \"CaseNumber\": \"0003/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"244,223\",\n" +
            "        \"KhataNumber\": \"244\",\n" +
            "        \"NamantaranType\": \"फौती नामांतरण सभी वारिसों के हक के आधार पर\",\n" +
            "        \"VillageName\": \"आंकिया\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"Albus\",\n" +
            "        \"ApplicationID\": \"0733020102024-APP-1\",\n" +
            "        \"CaseNumber\": \"0001/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"71\",\n" +
            "        \"KhataNumber\": \"71\",\n" +
            "        \"NamantaranType\": \"फौती नामांतरण सभी वारिसों के हक के आधार पर\",\n" +
            "        \"VillageName\": \"भेडाघाट प.ह.न. 24\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"applicant  k\",\n" +
            "        \"ApplicationID\": \"1018630504069-APP-1\",\n" +
            "        \"CaseNumber\": \"0001/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"6/4,3/2\",\n" +
            "        \"KhataNumber\": \"6/4\",\n" +
            "        \"NamantaranType\": \"पंजीकृत विक्रयपत्र के आधार पर\",\n" +
            "        \"VillageName\": \"कडछली\"\n" +
            "    },\n" +
            "    {\n" +
            "        \"ApplicantName\": \"Applicant L \",\n" +
            "        \"ApplicationID\": \"1018630504083-APP-1\",\n" +
            "        \"CaseNumber\": \"0003/अ-6/2019-20\",\n" +
            "        \"KhasraNumberConcatenated\": \"4/2,3/1,427,198,2/1\",\n" +
            "        \"KhataNumber\": \"4/2\",\n" +
            "        \"NamantaranType\": \"फौती नामांतरण सभी वारिसों के हक के आधार पर\",\n" +
            "        \"VillageName\": \"कचनारिया\"\n" +
            "    }\n" +
            "]";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prativedant_list);
        // Must come right after setContentView and before any use of the bound views below.
        ButterKnife.bind(this);
        registrationDetail = new RegistrationDto();
        dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        registrationDetail = dbHelper.getRegistrationDetail();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The request is enqueued, so its callback is delivered on the main thread only after
        // onCreate returns; by then setUpRecycler below has created the adapter the callback
        // updates. Without a network nothing is fetched, the list stays empty and the pending
        // counter keeps its layout text.
        getPrativedanList();
        setUpRecycler();
        rgPrakaran.setVisibility(View.VISIBLE);
        // Starts on the pending tab, matching the pending list the adapter is built with; the
        // listener is attached afterwards, so this does not trigger a list swap.
        rbPending.setChecked(true);

        // The checked button's text is black and the other's white; the listener keeps this
        // pairing on every toggle.
        rbPending.setTextColor(getResources().getColor(R.color.black));
        rbUploaded.setTextColor(getResources().getColor(R.color.white));
        // Only rbPending has a listener: checking rbUploaded unchecks rbPending inside the
        // RadioGroup, which fires this with isChecked false, so one listener covers both
        // directions.
        rbPending.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Passes the current field value, so a pending list fetched while the sent tab
                    // was showing is displayed on return to this tab.
                    adapter.updateList(prativedanListDataArray);
                } else {
                    // The adapter receives the list instance present at this moment; a later
                    // reload by setUploadedPrativedan replaces the field and reaches the adapter
                    // only on the next toggle to this tab.
                    adapter.updateListData(uploadedPrativedanDataArray);
                }

                // Example: isChecked true gives rbUploaded white text and rbPending black;
                // isChecked false reverses both.
                rbUploaded.setTextColor(isChecked ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
                rbPending.setTextColor(!isChecked ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
            }
        });
        // Runs after the listener is attached; it fills only the sent list and its counter and
        // leaves the adapter on the pending list.
        setUploadedPrativedan();
    }

    /**
     * Reloads sent records each time it is called, from onCreate and after a successful detail
     * result, and updates their counter.
     */
    private void setUploadedPrativedan() {
        // The returned list replaces the field outright, so any reference taken earlier still
        // points at the old contents.
        uploadedPrativedanDataArray = dbHelper.getPrativedanListData1("KEY_PRATIVEDAN_LIST_NEW", "sent");
        // Reverses in place, so the last record the helper returns is shown first.
        Collections.reverse(uploadedPrativedanDataArray);
        setUploadedCounter();
    }

    /**
     * The label is followed by the pending count in parentheses; with 5 pending items it ends in
     * (5). It is called only from the request callbacks, so it reflects the list after each fetch
     * attempt.
     */
    private void setPendingCounter() {
        rbPending.setText("लंबित प्रतिवेदन (" + prativedanListDataArray.size() + ")");
    }

    /**
     * Same pattern for sent records; refreshed whenever setUploadedPrativedan reloads them.
     */
    private void setUploadedCounter() {
        rbUploaded.setText("प्रेषित प्रतिवेदन (" + uploadedPrativedanDataArray.size() + ")");
    }

    /**
     * Fetches pending records for the halka numbers stored locally; with no network it does
     * nothing, with no toast and no progress indicator.
     */
    private void getPrativedanList() {
        if (isNetworkAvailable()) {
            showProgress();

            // Joins trimmed halka numbers with commas: items " 12" and "15 " build "12,15," and
            // the trailing comma is then cut to give "12,15". With no stored halkas the string
            // stays empty and is sent that way.
            String halkaIds = "";
            for (String item : dbHelper.getAllHalkaNumber()) {
                halkaIds += item.trim() + ",";
            }

            // Every non-empty join ends with a comma; this check keeps an empty string from
            // reaching substring with a length of minus one, which would throw.
            if (halkaIds.contains(",")) {
                halkaIds = halkaIds.substring(0, halkaIds.length() - 1);
            }

            JSONObject jsonObject = new JSONObject();
            // On a JSONException the stack trace is printed and the request still goes out with
            // the fields added before the failure.
            try {
                jsonObject.put("GirdavariUserID", registrationDetail.getUserId());
                jsonObject.put("MobileNo", registrationDetail.getOfficialMobile());
                // The IMEI is read from a static field on AppSplash, so it holds whatever that
                // class stored before this screen opened.
                jsonObject.put("IMEI", AppSplash.imeiSIM1);
                jsonObject.put("HalkaIDConcatenated", halkaIds);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("jsonObject", jsonObject.toString());

            // A new RestClient is built for each request, pointed at the fixed base URL given
            // here.
            RestClient restClient = new RestClient(getApplicationContext(), "http://203.0.113.10/");
            // Utility turns the JSON object into a request body and the call is enqueued, so this
            // method returns at once and the callbacks below finish the work.
            restClient.getWebService().getPatwariPrativedanList(Utility.convertJsonToRequestBody(jsonObject)).enqueue(new Callback<ArrayList<PrativedanList>>() {
                @Override
                public void onResponse(Call<ArrayList<PrativedanList>> call, Response<ArrayList<PrativedanList>> response) {
                    // Gson serializes a null body as null, so error responses still produce a log
                    // line.
                    Log.e("response", new Gson().toJson(response.body()));
                    // A null body, as Retrofit gives for an HTTP error status, leaves the previous
                    // list in place instead of clearing it.
                    if (response.body() != null) {
                        prativedanListDataArray = response.body();
                    }
                    // Hands the field's list to the adapter whether or not it changed, then hides
                    // the progress indicator shown before the request and refreshes the count.
                    adapter.updateList(prativedanListDataArray);
                    dismissProgress();
                    setPendingCounter();
                }

                @Override
                public void onFailure(Call<ArrayList<PrativedanList>> call, Throwable t) {
                    // On a transport failure the existing list is redisplayed and counted, so a
                    // reload after the detail screen keeps showing the earlier records.
                    adapter.updateList(prativedanListDataArray);
                    showToast(getString(R.string.error_occured));
                    dismissProgress();
                    setPendingCounter();
                }
            });
        }
    }

    /**
     * Creates the adapter around the list instance held at this point, which is still the initial
     * empty list because the fetch cannot have returned yet; data arrives later through
     * updateList.
     */
    private void setUpRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvPrativedanList.setLayoutManager(layoutManager);
        adapter = new PrativedanListAdapter(this, prativedanListDataArray);
        rvPrativedanList.setAdapter(adapter);
    }

    /**
     * Public so code outside this class can call it with a pending item; it asks the service for
     * that item's full record and opens the detail screen with it. Without a network nothing is
     * requested.
     */
    public void openPrativedanDetail(PrativedanList itemData) {
        if (isNetworkAvailable()) {
            showProgress();

            String halkaIds = "";
            for (String item : dbHelper.getAllHalkaNumber()) {
                halkaIds += item.trim() + ",";
            }

            if (halkaIds.contains(",")) {
                halkaIds = halkaIds.substring(0, halkaIds.length() - 1);
            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("GirdavariUserID", registrationDetail.getUserId());
                jsonObject.put("MobileNo", registrationDetail.getOfficialMobile());
                jsonObject.put("IMEI", AppSplash.imeiSIM1);
                // The item's prativedan id is sent as AppID; it is the only field in this request
                // that identifies the record.
                jsonObject.put("AppID", itemData.getPrativedanId());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("jsonObject", jsonObject.toString());

            RestClient restClient = new RestClient(getApplicationContext(), "http://203.0.113.10/");
            // Enqueued like the list request, so the progress indicator stays up until one of the
            // callbacks below dismisses it.
            restClient.getWebService().getPatwariPrativedanDetail(Utility.convertJsonToRequestBody(jsonObject)).enqueue(new Callback<PrativedanData>() {
                @Override
                public void onResponse(Call<PrativedanData> call, Response<PrativedanData> response) {
                    Log.e("response", new Gson().toJson(response.body()));
                    PrativedanData prativedanData = response.body();
                    // A null body, for example from an HTTP error status, ends with the error
                    // toast and no navigation.
                    if (prativedanData == null) {
                        showToast(getString(R.string.error_occured));
                        dismissProgress();
                        return;
                    }
                    // The record travels as the "data" extra, so PrativedanData has to be a type
                    // an Intent can carry; CODE_DETAILS lets onActivityResult recognize the
                    // return.
                    startActivityForResult(new Intent(PrativedanListActivity.this,
                            PrativedanDetailActivity.class).putExtra("data", prativedanData), CODE_DETAILS);
                    dismissProgress();
                }

                @Override
                public void onFailure(Call<PrativedanData> call, Throwable t) {
                    // A failure redisplays the pending list and shows the error toast; no detail
                    // screen opens.
                    adapter.updateList(prativedanListDataArray);
                    showToast(getString(R.string.error_occured));
                    dismissProgress();
                }
            });
        }
        // Runs immediately, whether or not a request was made, so it logs the pending list as it
        // stood before any response.
        Log.e("json", new Gson().toJson(prativedanListDataArray));
    }

    /**
     * Opens the PDF at the item's stored path in an external viewer app.
     */
    public void openPrativedanPdf(PrativedanData item) {
        // The path is taken from the item as it is, with no existence check before the URI is
        // built.
        File file = new File(item.getPdfFilePath());
        // The authority is the package name plus ".fileprovider" and must match the provider
        // declared in the manifest; the file must also lie under that provider's configured paths,
        // or getUriForFile throws IllegalArgumentException.
        Uri path = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setFlags replaces any existing flags, so the read grant is added afterwards with
        // addFlags to keep both.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setDataAndType(path, "application/pdf");
        try {
            // Grants the receiving viewer temporary read access to the content URI; without it the
            // viewer could not open the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            showToast(getString(R.string.error_occured));
        }
    }

    /**
     * Only a RESULT_OK return from the screen started with CODE_DETAILS refreshes anything; other
     * request codes and results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_DETAILS) {
            // Refetches pending records, which reach the adapter through the callback, and reloads
            // sent records, which update their counter at once but reach the adapter only on the
            // next switch to the sent tab.
            getPrativedanList();
            setUploadedPrativedan();
        }
    }
}
