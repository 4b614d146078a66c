/*
 * Shows one month of a diary calendar as a Monday-first seven-column grid and overlays the
 * signed-in user's attendance for that month, fetched from a web service. Day cells come from the
 * local database through generateDaysOfMonth, padded with blank cells before the first weekday.
 * updateCalendar rebuilds the adapter and then calls onStatusCheckBw, whose response is padded
 * with the same number of blank items so list positions line up with grid cells. The shared
 * currentCalendar holds the browsed month; the month buttons move it, and several methods also
 * reset its day of month as a side effect. Menu actions sync a calendar table into the database,
 * refetch attendance, or open a monthly report page in a browser, and a separate path saves
 * attendance as a PDF through the system file picker.
 */
package brivotia.revenue.app.diary.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import brivotia.revenue.app.R;
import brivotia.revenue.app.diary.data.local.model.CalendarDay;
import brivotia.revenue.app.diary.data.remote.model.AttendanceResponse;
import brivotia.revenue.app.diary.data.remote.model.MPCalendar;
import brivotia.revenue.app.diary.pdfutils.PDFUtility;
import brivotia.revenue.app.diary.ui.adapters.CalendarAdapter;
import brivotia.revenue.app.diary.ui.fragments.DiaryReportsDialogFragment;
import brivotia.revenue.app.girdavari.db.DatabaseHelper;
import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.RegistrationDto;
import brivotia.revenue.app.girdavari.utils.Utility;
import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.retrofit.RestClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the adapter's click listener for day cells and as the PDF close callback; onCreate must
 * set up the views and database access before any other method here runs.
 */
public class ReportsActivity extends BaseActivity implements CalendarAdapter.OnItemClickListener, PDFUtility.OnDocumentClose {
    /**
     * Lets onActivityResult match the file-picker result to the request started by
     * initiateSavePDF.
     */
    private static final int CREATE_FILE_REQUEST_CODE = 123;
    private RecyclerView recyclerView;
    private TextView monthTextView;
    /**
     * Holds the month being browsed. Only its month and year matter, because updateCalendar and
     * onStatusCheckBw move its day of month to 1 and then to the month's last day.
     */
    private Calendar currentCalendar;
    /**
     * Today's year, month and day are captured once in onCreate and compared with the browsed
     * month by getCurrentDay.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDayOfMonth;
    private CalendarAdapter adapter;
    private Button prevMonthButton;
    private Button nextMonthButton;
    private DatabaseHelper dbHelper;
    /**
     * Attendance list aligned with the grid: leading blank items for gap cells, followed by the
     * server items once a response is applied.
     */
    private List<AttendanceResponse.AttendanceItem> attendaceDataGapDays;
    private String userName;
    /**
     * The bare user name and id go into the report URL; userName combines both for the toolbar
     * label and the PDF header.
     */
    private String userNameOnly;
    private String userId;


    /**
     * initViews has to run before updateCalendar because it assigns dbHelper and the views that
     * updateCalendar and generateDaysOfMonth use. currentCalendar must also be set before the
     * first updateCalendar.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);
        initViews();
        setToolbar();
        setClickListeners();
        currentCalendar = Calendar.getInstance();
        currentYear = currentCalendar.get(Calendar.YEAR);
        currentMonth = currentCalendar.get(Calendar.MONTH);
        currentDayOfMonth = currentCalendar.get(Calendar.DAY_OF_MONTH);
        updateCalendar(currentDayOfMonth);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.diary_menu, menu);
        return true;
    }

    /**
     * Sync first calls downloadMPCalendar, which may return at once or finish later, and then
     * refetches attendance without waiting for it. The PDF item refetches attendance with
     * isDownload true and then falls through to the superclass result instead of returning true.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemID = item.getItemId();
        if (itemID == R.id.ic_sync) {
            downloadMPCalendar();
            onStatusCheckBw(false);
            return true;

        } else if (itemID == R.id.ic_download_pdf) {
            onStatusCheckBw(true);
        }
        return super.onOptionsItemSelected(item);
    }

    private void setClickListeners() {
        // Set listeners to buttons for navigating between months
        prevMonthButton.setOnClickListener(view -> {
            // Navigation stays inside the starting year: January is the lower bound here and
            // December is the upper bound in the next listener, so the browsed year always equals
            // currentYear.
            if (currentCalendar.get(Calendar.MONTH) != Calendar.JANUARY) {
                nextMonthButton.setVisibility(View.VISIBLE);
                currentCalendar.add(Calendar.MONTH, -1);
                updateCalendar(getCurrentDay());
            } else{
                // The button is hidden only when a click is made while January is already shown;
                // moving forward again shows it.
                prevMonthButton.setVisibility(View.GONE);
                showToast("वर्तमान वर्ष से अलग ");
            }
        });

        nextMonthButton.setOnClickListener(view -> {
            if (currentCalendar.get(Calendar.MONTH) != Calendar.DECEMBER) {
                prevMonthButton.setVisibility(View.VISIBLE);
                currentCalendar.add(Calendar.MONTH, 1);
                updateCalendar(getCurrentDay());
            } else {
                nextMonthButton.setVisibility(View.GONE);

                showToast("वर्तमान वर्ष से अलग ");
            }
        });
    }

    /**
     * Chooses the day value passed to the adapter: today's day of month when the browsed month is
     * the current one, -2 for an earlier month and -1 for a later one. Because navigation never
     * leaves the current year, comparing months alone decides the direction; for example, browsing
     * month index 2 while currentMonth is 4 gives -2.
     */
    private int getCurrentDay(){
        int clickedMonth = currentCalendar.get(Calendar.MONTH);
        int clickedYear = currentCalendar.get(Calendar.YEAR);

        // Get the current day based on whether the clicked month and year match the current month and year
        if (clickedMonth == currentMonth && clickedYear == currentYear) {
            return currentDayOfMonth;
        } else if (currentMonth > clickedMonth) {
            // Browsing a previous month
            return -2;
        } else {
            // Browsing a future month
            return -1;
        }

    }


    /**
     * Reads the stored registration once and keeps the user name and id in fields for the toolbar
     * label, the report URL and the PDF header.
     */
    private void initViews() {
        recyclerView = findViewById(R.id.recycler_view_calendar);
        monthTextView = findViewById(R.id.monthTextView);
        prevMonthButton = findViewById(R.id.prevMonthButton);
        nextMonthButton = findViewById(R.id.nextMonthButton);
        TextView tvUser = findViewById(R.id.tv_user);
        TextView appName = findViewById(R.id.txt_app_version);
        String versionName = "5.0.3";
        appName.setText(String.format("वर्जन \n%s",versionName));
        dbHelper = DatabaseHelper.getInstance(getApplicationContext());
        RegistrationDto reg = dbHelper.getRegistrationDetail();
        // The displayed label is the name followed by the id in parentheses.
        userName = reg.getUsername() + " (" + reg.getUserId() + ")";
        userNameOnly = reg.getUsername();
        userId = reg.getUserId();
        tvUser.setText(userName);
    }

    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.header);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back_arrow));
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Rebuilds the grid from scratch on each call. A fresh adapter gets the padded day list and
     * the marker from getCurrentDay, and then onStatusCheckBw requests the month's attendance so
     * the adapter can be updated when the response arrives.
     */
    private void updateCalendar(int currentDay) {
        // Format the month and year fo the text view
        String monthYear = new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(currentCalendar.getTime());
        monthTextView.setText(monthYear);
        List<CalendarDay> days = generateDaysOfMonth(currentCalendar);
        // Seven columns, one per weekday, so the gap cells from generateDaysOfMonth push day 1
        // under its own weekday.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        // Set up the adapter with the list of days for the current view
        adapter = new CalendarAdapter(days, this, getApplicationContext(),String.valueOf(currentDay));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        onStatusCheckBw(false);

    }

    /**
     * Formats as dd-MM-yyyy, giving the strings sent as FrmDate and Todate.
     */
    private static String formatDate(Calendar calendar) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        return dateFormat.format(calendar.getTime());
    }


    /**
     * Builds the grid list for the calendar's month: the rows stored under its MM-yyyy key,
     * preceded by one blank CalendarDay for each weekday before the 1st. It also resets
     * attendaceDataGapDays to the same number of blank items and leaves the passed calendar on day
     * 1. An empty database result gives only the gap cells.
     */
    private List<CalendarDay> generateDaysOfMonth(Calendar calendar) {
        List<CalendarDay> days = new ArrayList<>();
        String yearMonth =getDateInFormat();
        List<CalendarDay> calendarDays = dbHelper.getCalendarForMonth(yearMonth);
        calendar.set(Calendar.DAY_OF_MONTH,1);
        // Get the first day of the month and its preceding initial gap days.
        int initialGapDays = getFirstDayOfMonth(calendar);
        // Add empty days for the initial gap.
        if(attendaceDataGapDays==null){
            attendaceDataGapDays = new ArrayList<>();
        } else{
            attendaceDataGapDays.clear();
        }
        // A month starting on Thursday maps to 4 and gets three blank cells for Monday to
        // Wednesday; a month starting on Monday maps to 1 and gets none.
        while (initialGapDays > 1) {
            days.add(new CalendarDay("", "13", "0",null));
            initialGapDays--;
            attendaceDataGapDays.add(new AttendanceResponse.AttendanceItem());
        }

        // Then add the real days.
        days.addAll(calendarDays);

        return days;
    }

    private String getDateInFormat(){
        SimpleDateFormat yearMonthFormat = new SimpleDateFormat("MM-yyyy", Locale.getDefault());
        // Format the current calendar date as a string using the defined format.
       return yearMonthFormat.format(currentCalendar.getTime());
    }

    /**
     * Returns the weekday of the calendar's 1st in Monday-first order, from Monday 1 to Sunday 7,
     * so the gap before day 1 is this value minus one. It sets the calendar's day of month to 1 as
     * a side effect, which is why onStatusCheckBw passes a clone.
     */
    private int getFirstDayOfMonth(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                return 7;
            case Calendar.MONDAY:
                return 1;
            case Calendar.TUESDAY:
                return 2;
            case Calendar.WEDNESDAY:
                return 3;
            case Calendar.THURSDAY:
                return 4;
            case Calendar.FRIDAY:
                return 5;
            case Calendar.SATURDAY:
                return 6;
            // DAY_OF_WEEK is always one of the seven constants above, so this branch is not
            // reached; a 0 would produce no gap cells.
            default:
                return 0;
        }
    }

    /**
     * Opens the detail dialog only for days that carry an attendance record, showing the village
     * as its name with its code in parentheses. A day without a record shows a not-found toast,
     * and a null day is ignored.
     */
    @Override
    public void onItemClick(CalendarDay day, AttendanceResponse.AttendanceItem dayItem) {
        if (day != null) {
            CalendarDay.AttendanceRecord record = day.getAttendanceRecord();
            if(record!=null) {
                showDialogFragment(record.getDateTime(), record.getVillageName() + " (" + record.getBhucode() + ")", record.getHalkaName(), record.getRemark(), record.getLatlong());
            }
            else showToast("रिकॉर्ड नहीं मिला");
        }
    }

    @Override
    public void onItemLongClick(String date, String holidayName) {
        // The message is the tapped day, a dash and the month title, then the holiday name on a
        // new line.
        String message = date + "-" + monthTextView.getText().toString() + "\n" + holidayName;
        showAlert(this, message, false);
    }


    /**
     * Passes the values to the dialog as string arguments and rebuilds the name-and-id label from
     * a fresh registration read. The dialog is set non-cancelable, so back and outside taps do not
     * dismiss it.
     */
    public void showDialogFragment(String reportDate, String villageName, String halkaName, String refreshTime, String latLong) {
        DiaryReportsDialogFragment dialogFragment = new DiaryReportsDialogFragment();
        RegistrationDto reg = this.dbHelper.getRegistrationDetail();
        String userName = reg.getUsername() + " (" + reg.getUserId() + ")";
        Bundle args = new Bundle();
        args.putString("USER_NAME", userName);
        args.putString("DIARY_DATE", reportDate);
        args.putString("DIARY_VILLAGE", villageName);
        args.putString("DIARY_HALKA", halkaName);
        // The remark from onItemClick arrives in the refreshTime parameter and is stored under
        // DIARY_REMARKS.
        args.putString("DIARY_REMARKS", refreshTime);
        args.putString("DIARY_LAT_LONG", latLong);
        dialogFragment.setArguments(args);
        dialogFragment.setCancelable(false);
        dialogFragment.show(this.getSupportFragmentManager(), "CustomDialogTag");
    }

    private void downloadMPCalendar() {

        // On API 24 and newer the download is skipped once calendar rows exist for the
        // calendar's year; older devices download on every sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (this.dbHelper.getCalendarCount(this.currentCalendar.get(Calendar.YEAR)) > 0) return;
        }


        // The network check comes after the stored-year check, so a year already in the database
        // needs no connection.
        if (!isNetworkAvailable()) {
            showAlert(this, getString(R.string.please_check_your_internet_connection), true);
            return;
        }
        showProgress();

        RestClient restClient = new RestClient("https://diary.mp.gov.in", 0);
        restClient.getWebService().get_mp_diary_calendar().enqueue(new Callback<MPCalendar>() {
            public void onFailure(@NonNull Call<MPCalendar> call, @NonNull Throwable th) {
                ReportsActivity.this.dismissProgress();
                showToast(getString(R.string.error_occured));
            }

            public void onResponse(@NonNull Call<MPCalendar> call, @NonNull Response<MPCalendar> response) {
                // A missing body only ends the progress and shows an error; nothing is written.
                if (response.body() == null) {
                    ReportsActivity.this.dismissProgress();
                    showToast(getString(R.string.error_occured));
                } else {
                    // The table is stored under the calendar's current year.
                    List<MPCalendar.Entry> calendarEntries = response.body().getTable();
                    // The year is read when the response arrives, which is the browsed year
                    // because navigation never leaves it. The grid is not rebuilt in this
                    // callback, so newly stored rows appear on the next updateCalendar.
                    String yearString = String.valueOf(ReportsActivity.this.currentCalendar
                            .get(Calendar.YEAR));
                    ReportsActivity.this.dbHelper
                            .insertMpCalendarEntry(calendarEntries, yearString);
                    ReportsActivity.this.dismissProgress();
                }
            }
        });
    }

    /**
     * Requests attendance for the whole browsed month and, when a non-empty list comes back, lines
     * it up with the grid and hands it to the adapter. With isDownload true, the same non-empty
     * response also opens the monthly report page in a browser.
     */
    private void onStatusCheckBw(boolean isDownload) {
        // Field 5 is Calendar.DAY_OF_MONTH. The calendar goes to day 1 for FrmDate and then to its
        // last day for Todate, so a 30-day month gives days 01 and 30, and the calendar is left on
        // the last day.
        this.currentCalendar.set(5, 1);
        String frmDate = formatDate(this.currentCalendar);
        // This is the same object as currentCalendar, not a copy.
        Calendar calendar = this.currentCalendar;
        calendar.set(5, calendar.getActualMaximum(5));
        String toDate = formatDate(this.currentCalendar);
        // Captured before the call so the callback can tell whether the user has moved to another
        // month in the meantime.
        String requestMonth = getDateInFormat();
        RegistrationDto dto = this.dbHelper.getRegistrationDetail();
        if (isNetworkAvailable()) {
            JSONObject object = new JSONObject();
            try {
                object.put("UserID", dto.getUserId());
                object.put("FrmDate", frmDate);
                object.put("Todate", toDate);
                // Progress starts only after the request body is built; a JSON failure returns
                // without showing it.
                showProgress();
            } catch (JSONException e) {
                showToast(getString(R.string.error_occured));
                return;
            }
            new RestClient(getApplicationContext()).getWebService()
                    .get_eDiary_AttendanceBwDates(Utility.convertJsonToRequestBody(object))
                    .enqueue(new Callback<AttendanceResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<AttendanceResponse> call, @NonNull Response<AttendanceResponse> response) {
                            AttendanceResponse dto = response.body();
                            if (dto != null) {
                                List<AttendanceResponse.AttendanceItem> mList = dto.getAttendenceList();
                                // An empty or null list stops here, so the report page is not
                                // opened, the adapter is not updated, and the grid keeps what it
                                // had.
                                if (mList == null || mList.size() < 1) {
                                    dismissProgress();
                                    return;
                                }
                                if (isDownload) {
                                    int month = ReportsActivity.this.currentCalendar.get(Calendar.MONTH);
                                    int year = ReportsActivity.this.currentCalendar.get(Calendar.YEAR);
                                    // Each query value is wrapped in double quotes, and the month
                                    // is made one-based and zero-padded, so zero-based month 2
                                    // becomes 03.
                                    StringBuilder Url = new StringBuilder("https://saara.mp.gov.in/saaraweb/PublicReport/PatwariDiaryM.aspx?U=\"");
                                    Url.append(userId).append("\"&M=\"");
                                    Url.append(String.format("%02d", month + 1)).append("\"&Y=\"").append(year).append("\"&UN=\"").append(userNameOnly).append("\"");
                                    Log.d("ReportsActivity pdf: ", Url.toString());

                                    ReportsActivity.this.openUrlInBrowser(Utility.serverUrl(Url.toString()));
                                }
                                // One blank item per leading gap cell comes first, so the server
                                // list keeps each attendance item at the same index as its grid
                                // cell. A response for a month no longer shown is not applied.
                                if (requestMonth.equals(getDateInFormat())) {
                                    List<AttendanceResponse.AttendanceItem> items = new ArrayList<>();
                                    // A clone is used because getFirstDayOfMonth moves its
                                    // argument to day 1, which would otherwise change
                                    // currentCalendar.
                                    for (int i = getFirstDayOfMonth((Calendar) ReportsActivity.this.currentCalendar.clone()); i > 1; i--) {
                                        items.add(new AttendanceResponse.AttendanceItem());
                                    }
                                    items.addAll(mList);
                                    // Replaces the field with a new list rather than refilling the
                                    // one built by generateDaysOfMonth.
                                    attendaceDataGapDays = items;
                                    adapter.updateList(attendaceDataGapDays);
                                }
                            } else {
                                showToast(getString(R.string.error_occured));
                            }
                            // Progress is dismissed here for both a non-empty response and a
                            // missing body; the empty-list path dismissed it earlier.
                            ReportsActivity.this.dismissProgress();
                        }

                        @Override
                        public void onFailure(@NonNull Call<AttendanceResponse> call, @NonNull Throwable t) {
                            // A failed call only ends the progress; no message is shown.
                            ReportsActivity.this.dismissProgress();
                        }
                    });
        } else {
            showAlert(this, getString(R.string.please_check_your_internet_connection), true);
        }
    }

    /**
     * Holds the list to print between initiateSavePDF and onActivityResult, because the file
     * picker returns its result later in a separate callback. A local variable with the same name
     * in onStatusCheckBw hides this field there.
     */
    List<AttendanceResponse.AttendanceItem> mList;

    //This method is called to initiate the save PDF process
    public void initiateSavePDF(List<AttendanceResponse.AttendanceItem> pdfList)
    {
        //save the diary list to global object
        mList = pdfList;
        //Create a new intent to save the PDF file
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        // Asks the system document picker for a new PDF location, suggesting a name that ends in
        // the current time in milliseconds. The chosen location comes back in onActivityResult
        // under CREATE_FILE_REQUEST_CODE.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        //Set the default file name
        String fileName = "drep_" + System.currentTimeMillis() + ".pdf"; // Set the file name here
        intent.putExtra(Intent.EXTRA_TITLE, fileName);
        //Start the intent activity to save the file
        startActivityForResult(intent, CREATE_FILE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Check if the result code is OK and the request code matches the one passed to createDocument
        if (requestCode == CREATE_FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A cancelled picker, a null result intent or a null URI all fall through with no
            // message; only an empty path produces a toast.
            if (data != null) {
                Uri uri = data.getData();
                // Check if the URI is not null and has a path
                if (uri != null) {
                    String path = uri.getPath();
                    // Check if the path is not null and not empty
                    if (path != null && !path.equals("")) {
                        try {
                            // Get an output stream for the selected file URI
                            OutputStream outputStream = getContentResolver().openOutputStream(uri);

                            // The header text is the month title on screen when the picker
                            // returns, together with the name-and-id label.
                            String pdfHeader = monthTextView.getText().toString();
                            PDFUtility.setPdfHeaderText(userName,pdfHeader);
                            PDFUtility.createPdf(this, mList, uri.getPath(), true, outputStream);
                        } catch (Exception e) {
                            // Any failure opening the stream or writing the PDF is rethrown
                            // unchecked rather than reported to the user.
                            throw new RuntimeException(e);
                        }
                    } else {
                        // Show a toast message if the path is null or empty
                        showToast(getString(R.string.error_occured));
                    }
                }
            }
        }
    }


    /**
     * Runs initiateSavePDF off the main thread through CompletableFuture's default async executor;
     * on devices below API 24, executeTask does nothing.
     */
    public class MyTask {

        List<AttendanceResponse.AttendanceItem> pdfList;

        public MyTask(List<AttendanceResponse.AttendanceItem> pdfList) {
            this.pdfList = pdfList;
        }

        public void executeTask() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                CompletableFuture.supplyAsync(this::doInBackground)
                        .thenAccept(this::onPostExecute);
            }
        }
        /**
         * Returns null, so onPostExecute only ever receives null. An exception from
         * initiateSavePDF is wrapped and completes the future exceptionally, which skips the
         * thenAccept step.
         */
        private ArrayList<CropDetailDto> doInBackground() {
            try {
             initiateSavePDF(pdfList);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            return null;
        }

        private void onPostExecute(ArrayList<CropDetailDto> result) {
        }
    }


    /**
     * Hands the address to whichever app handles ACTION_VIEW for it.
     */
    private void openUrlInBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Required by PDFUtility.OnDocumentClose; the closed file is not used here.
     */
    @Override
    public void onPDFDocumentClose(File file) {

    }
}
