/*
 * Hosts two fixed pages in a ViewPager and serves as their Communicator. The first page hands its
 * ApplicationDetails to setApplicantDetail; the second hands its own to setChaturSimaDetail, which
 * merges them, adds the village's administrative codes and saves. applicantDetail is the only
 * state carried between pages, so the first page must report before the second can save. callNext
 * and callPrevious move between pages, and back or up on the first page closes the screen.
 */
package brivotia.revenue.app.pendingworks;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import brivotia.revenue.app.R;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.LandRecordDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;
import brivotia.revenue.app.pendingworks.frag.FragAavedakVivaran;
import brivotia.revenue.app.pendingworks.frag.FragChatursimaVivaran;
import brivotia.revenue.app.pendingworks.models.ApplicationDetails;

/**
 * Two-step residential patta application for the village in "dataObj": applicant details, then
 * boundaries (and, for a legacy patta, act, case and order numbers). The last step saves the
 * application (new, or the one in "applicationData" when "isForUpdate") to the local table of its
 * kind and returns RESULT_OK.
 */
public class PattaApplicationActivity extends AppCompatActivity implements Communicator {

    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    /**
     * Set by the first page and cleared after a successful save; setChaturSimaDetail refuses to
     * save while it is null.
     */
    private ApplicationDetails applicantDetail;
    private DatabaseHelper mydb;
    private VillageDto villageDto;
    /**
     * Taken from the isPattaLegacy extra (false by default). It chooses the table the application
     * is saved to and is stored on the record.
     */
    private boolean isPattaLegacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patta_application);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.residential_lease));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mydb = DatabaseHelper.getInstance(this);
        villageDto = (VillageDto) getIntent().getSerializableExtra("dataObj");
        isPattaLegacy = getIntent().getBooleanExtra("isPattaLegacy", false);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
        final List<Fragment> pages = new ArrayList<>();
        pages.add(new FragAavedakVivaran());
        pages.add(new FragChatursimaVivaran());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                addBottomDots(position);
            }
        });
        addBottomDots(0);
    }

    private void addBottomDots(int currentPage) {
        dotsLayout.removeAllViews();
        // Two dots, one per page; this count must match the pages list.
        for (int i = 0; i < 2; i++) {
            TextView dot = new TextView(this);
            dot.setText(Html.fromHtml("&#8226;"));
            dot.setTextSize(35);
            dot.setTextColor(getResources().getColor(i == currentPage ? R.color.dot_inactive : R.color.dot_active));
            dotsLayout.addView(dot);
        }
    }

    @Override
    public void setApplicantDetail(ApplicationDetails data) {
        applicantDetail = data;
    }

    @Override
    public void setChaturSimaDetail(ApplicationDetails data) {
        // Without applicant details, it returns to the first page with a message and saves
        // nothing.
        if (applicantDetail == null) {
            viewPager.setCurrentItem(0);
            Toast.makeText(this, getString(R.string.please_fill_name), Toast.LENGTH_SHORT).show();
            return;
        }
        // The boundaries page fills the same kind of object; its fields join the applicant's.
        applicantDetail.setEast(data.getEast());
        applicantDetail.setWest(data.getWest());
        applicantDetail.setNorth(data.getNorth());
        applicantDetail.setSouth(data.getSouth());
        applicantDetail.setTerms(data.isTerms());
        applicantDetail.setAct(data.getAct());
        applicantDetail.setCaseNumber(data.getCaseNumber());
        applicantDetail.setPattaOrderNumber(data.getPattaOrderNumber());
        applicantDetail.setFilePathPanchayatCertificateImage(data.getFilePathPanchayatCertificateImage());
        applicantDetail.setFilePathMapImage(data.getFilePathMapImage());
        applicantDetail.setFilePathSpotCertificateImage(data.getFilePathSpotCertificateImage());
        applicantDetail.setLatitude(data.getLatitude());
        applicantDetail.setLongitude(data.getLongitude());
        applicantDetail.setPattaLegacy(isPattaLegacy);

        String villageCode = villageDto.getVillagecode();
        // District, tahsil and RI circle codes are looked up from the village code in the local
        // database; the halka number comes from the passed village.
        LandRecordDto codes = mydb.getDistrictTahsilUsingVillageId(villageCode);
        applicantDetail.setVillageCode(villageCode);
        applicantDetail.setDistrictCode(codes.getDistrictCode());
        applicantDetail.setTahsilCode(codes.getTehsilCode());
        applicantDetail.setRIcircle(codes.getRiCircleCode());
        applicantDetail.setPatwariHalkaNumber(villageDto.getHalkavillcode());
        // For an update, the existing application's id is copied across, so the saved record keeps
        // it. The applicationData extra must then be present.
        if (getIntent().getBooleanExtra("isForUpdate", false)) {
            ApplicationDetails old = (ApplicationDetails) getIntent().getSerializableExtra("applicationData");
            applicantDetail.setApplicationId(old.getApplicationId());
        }
        // A result of -1 is treated as a failed save. The screen stays open with the entered data,
        // so saving can be tried again.
        long row = isPattaLegacy ? mydb.saveLegacyPattaApplication(applicantDetail) : mydb.saveNewPattaApplication(applicantDetail);
        if (row == -1) {
            Toast.makeText(this, "आवेदन सेव नहीं हुआ", Toast.LENGTH_SHORT).show();
            return;
        }
        // Cleared once saved; the screen then returns RESULT_OK to its caller.
        applicantDetail = null;
        Toast.makeText(this, "आवेदन सेव किया गया", Toast.LENGTH_SHORT).show();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void callNext() {
        // Moves forward only from the first page; on the last page nothing happens.
        if (viewPager.getCurrentItem() < 1)
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    @Override
    public void callPrevious() {
        // On the first page it closes without setting a result, so the caller gets
        // RESULT_CANCELED.
        if (viewPager.getCurrentItem() > 0)
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        else
            finish();
    }

    @Override
    public void onBackPressed() {
        // Back steps to the previous page first and only leaves from the first page.
        callPrevious();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like back, stepping through pages before closing.
        callPrevious();
        return true;
    }
}
