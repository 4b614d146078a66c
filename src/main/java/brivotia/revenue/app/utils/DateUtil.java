/*
 * Converts between date strings, Date objects and epoch values with SimpleDateFormat, and offers
 * shared pattern constants to callers. Most converters build a new formatter on each call, parse
 * with one pattern and format with another. On a ParseException they print the stack trace and
 * return an empty string, or null in parseDate, rather than throw. Some variants shift between the
 * device time zone and UTC for values sent to or read from a server, and the others use the
 * default zone and locale. compareDate turns an ordering into codes 0, 1 or 2, or -1 on failure.
 */
package brivotia.revenue.app.utils;

import android.content.Context;
import android.util.Log;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

    /**
     * These patterns are handed to SimpleDateFormat, so trust the pattern over the name:
     * FORMAT_DD_MM_YYYY also carries a 12-hour time with no am/pm marker, so 14:05 comes out as
     * 02:05.
     */
    public static String FORMAT_AUGUST_20_2016 = "MMMM d, yyyy";
    public static String FORMAT_THU_DEC_hh_mm_GMT_ss_2020 = "EEE MMM dd HH:mm:ss zzzz yyyy";
    public static String FORMAT_DD_MM_YYYY = "dd-MM-yyyy hh:mm:ss";
    public static String FORMAT_DD_MM_YYYY_FRONT_SLASH = "dd/MM/yyyy";
    public static String FORMAT_MM_DD_YYYY_hh_mm_ss_aa = "MM/dd/yyyy hh:mm:ss aaa";
    public static String FORMAT_yyyy_MM_dd_hh_mm_aa = "yyyy-MM-dd hh:mm aaa";
    public static String FORMAT_dd_MM_yy_HH_mm_aa = "dd/MM/yy, hh:mm aaa";

    public static String FORMAT_1_MONDAY_yyyy = "dd-MMM-yyyy";

    public static String FORMAT_h_mm_a = "h:mm a";
    public static String FORMAT_hh_mm_a = "hh:mm a";
    public static String FORMAT_HH_mm = "HH:mm";
    public static String FORMAT_HH_mm_ss = "HH:mm:ss";
    public static String FORMAT_MONDAY_1_JAN_2016 = "EEEE d MMM yyyy";
    public static String FORMAT_SUNDAY_AUGUST_20 = "EEEE, MMMM d";
    public static String FORMAT_SUNDAY_AUGUST_20_2016 = "EEEE, MMMM d, yyyy";
    public static String FORMAT_YYYY_MM_DD = "yyyy-MM-dd";
    public static String FORMAT_yyyy_MM_dd_HH_mm = "yyyy-MM-dd HH:mm";
    public static String FORMAT_yyyy_MM_dd_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";
    public static String FORMAT_MMM_DD_YYYY = "MMM dd yyyy";

    public static String TAG = "DateUtil";


    /**
     * Gets the hour of day, 0 to 23, in the device zone by formatting with "HH" and parsing that
     * back to a number. For example, 3,600,000 ms in a UTC zone gives 1. Any failure gives 0, the
     * same value as midnight.
     */
    public static long getSleepTimestampToDate(long milliSeconds) {
        try {
            Timestamp stemp = new Timestamp(milliSeconds);
            SimpleDateFormat sdfInput = new SimpleDateFormat("HH");
            sdfInput.setTimeZone(TimeZone.getDefault());
            return Long.parseLong(sdfInput.format(stemp));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * @return time of day in the device timezone (HH:mm:ss)
     */
    public static String getTimestampToDate(long milliSeconds) {
        try {
            Timestamp stemp = new Timestamp(milliSeconds);
            SimpleDateFormat sdfInput = new SimpleDateFormat("HH:mm:ss");
            sdfInput.setTimeZone(TimeZone.getDefault());
            return sdfInput.format(stemp);
        } catch (Exception e) {
            // This fallback looks just like a real midnight value.
            return "00:00:00";
        }
    }

    /**
     * Lengthens a timestamp of fewer than 13 digits to 13 by multiplying by a power of ten, then
     * fills the new low digits from the current clock. For example, 1600000000 has 10 digits, so
     * the factor is 1000 and the result is 1600000000000 plus System.currentTimeMillis() % 1000. A
     * value of 13 or more digits comes back unchanged.
     */
    public static long correctTimestamp(long timestampInMessage) {
        String actualTimePutInComputation = "1";

        int length = 13 - String.valueOf(timestampInMessage).length();

        // Pads timestamps shorter than 13 digits up to milliseconds
        if (String.valueOf(timestampInMessage).length() < 13) {
            for (int i = 0; i < length; i++) {
                actualTimePutInComputation += "0";
            }

            // The factor is parsed as an int, so an input of 3 digits or fewer needs 10^10 or more
            // and throws NumberFormatException.
            timestampInMessage = (timestampInMessage * Integer.parseInt(actualTimePutInComputation));
            long milliSeconds = System.currentTimeMillis() % Integer.parseInt(actualTimePutInComputation);

            timestampInMessage = timestampInMessage + milliSeconds;
        }
        return timestampInMessage;
    }

    /**
     * Both sides use the default zone and locale, so there is no zone shift. For example,
     * "2020-01-05" read as yyyy-MM-dd and written as dd/MM/yyyy gives "05/01/2020". Parsing is
     * lenient and reads only a leading match, so month 13 rolls into the next year and trailing
     * text is ignored.
     */
    public static String changeLocalDateFormat(String oldDate, String oldFormat, String newFormat) {
        String strNewDate = "";
        // This sits outside the try, so a malformed oldFormat throws IllegalArgumentException
        // instead of returning "".
        SimpleDateFormat sdfInput = new SimpleDateFormat(oldFormat);
        try {
            Date inDate = sdfInput.parse(oldDate);
            SimpleDateFormat sdfDate = new SimpleDateFormat(newFormat);
            strNewDate = sdfDate.format(inDate).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strNewDate;
    }

    /**
     * Returns null when the text does not match, so callers must check for it. The same lenient,
     * prefix-only parsing as the other methods applies.
     */
    public static Date parseDate(String oldDate, String oldFormat) {
        SimpleDateFormat sdfInput = new SimpleDateFormat(oldFormat);
        Date inDate = null;
        try {
            inDate = sdfInput.parse(oldDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return inDate;
    }

    public static String changeLocalDateFormat(Date date, String newFormat) {
        String strNewDate = "";
        try {
            // Because the formatter is built inside the try, a malformed pattern is caught here
            // too and gives "".
            SimpleDateFormat sdf = new SimpleDateFormat(newFormat);
            strNewDate = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strNewDate;
    }


    /**
     * Follows the same steps as changeLocalDateFormat. With a time-only pattern the parsed date is
     * 1 January 1970, and "14:30" read as HH:mm and written as hh:mm a gives "02:30 PM" in an
     * English locale.
     */
    public static String changeLocalTimeFormat(String oldTime, String oldFormat, String newFormat) {
        String strNewDate = "";
        SimpleDateFormat sdfInput = new SimpleDateFormat(oldFormat);
        try {
            Date inDate = sdfInput.parse(oldTime);
            SimpleDateFormat sdfDate = new SimpleDateFormat(newFormat);
            strNewDate = sdfDate.format(inDate).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strNewDate;
    }


    /**
     * A method for retrieving date from the string(yyyy-MM-dd) received from server.
     */

    public static String changeDateFormat(String serverDate, String newFormat) {

        String dateInStandard = "";
        // The input is read as midnight UTC and written in the device zone. So "2020-01-05"
        // written as yyyy-MM-dd in a UTC-5 zone gives "2020-01-04", while in UTC+5:30 it stays on
        // the 5th at 05:30.
        SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd");

        try {
            sdfInput.setTimeZone(TimeZone.getTimeZone("UTC"));  // This line convert the given date into UTC time zone
            Date inDate = sdfInput.parse(serverDate);
            SimpleDateFormat sdfDate = new SimpleDateFormat(newFormat);
            sdfDate.setTimeZone(TimeZone.getDefault());
            dateInStandard = sdfDate.format(inDate).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateInStandard;
    }

    /**
     * Neither formatter sets a zone, so both use the default, the same as changeLocalDateFormat
     * with a String.
     */
    public static String changeDateFormat(String date, String oldFormat, String newFormat) {
        String strNewDate = "";
        SimpleDateFormat sdfInput = new SimpleDateFormat(oldFormat);
        try {
            Date inDate = sdfInput.parse(date);
            SimpleDateFormat sdfDate = new SimpleDateFormat(newFormat);
            strNewDate = sdfDate.format(inDate).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strNewDate;
    }


    public static String changeDateFormat(Date date, String newFormat) {
        String strNewDate = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(newFormat);
            // A new SimpleDateFormat already uses the default zone, so this gives the same output
            // as changeLocalDateFormat with a Date.
            sdf.setTimeZone(TimeZone.getDefault());
            strNewDate = sdf.format(date).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strNewDate;
    }

    /**
     * The input is read as device-local time and written in UTC. For example, "2020-01-05 10:00"
     * in UTC+5:30 becomes "2020-01-05 04:30". A date-only value can move back a day: local
     * midnight on the 5th is 18:30 UTC on the 4th.
     */
    public static String changeDateFormatToServer(String oldDate, String oldFormat, String newFormat) {
        String strNewDate = "";
        SimpleDateFormat sdfInput = new SimpleDateFormat(oldFormat);
        sdfInput.setTimeZone(TimeZone.getDefault());
        try {
            Date inDate = sdfInput.parse(oldDate);
            SimpleDateFormat sdfDate = new SimpleDateFormat(newFormat);
            sdfDate.setTimeZone(TimeZone.getTimeZone("UTC"));
            strNewDate = sdfDate.format(inDate).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strNewDate;
    }

    /**
     * A time-only input lands on 1 January 1970 in the local zone, so the offset applied is the
     * zone's offset on that date.
     */
    public static String changeTimeFormatToServer(String oldTime, String oldFormat, String newFormat) {
        String strNewDate = "";
        SimpleDateFormat sdfInput = new SimpleDateFormat(oldFormat);
        sdfInput.setTimeZone(TimeZone.getDefault());
        try {
            Date inDate = sdfInput.parse(oldTime);
            SimpleDateFormat sdfDate = new SimpleDateFormat(newFormat);
            sdfDate.setTimeZone(TimeZone.getTimeZone("UTC"));
            strNewDate = sdfDate.format(inDate).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strNewDate;
    }


    /**
     * Returns epoch seconds, as a string, for local midnight at the start of start_date
     * (yyyy-MM-dd), or of today when start_date is empty. For example, "2020-01-05" in UTC+5:30
     * gives 1578162600. An unparseable date gives "".
     */
    public static String getCurrentStartDateToUnix(String start_date) {

        String startDateUnix = "";
        String currentStartDate = "";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        TimeZone timeZone = TimeZone.getDefault();
        simpleDateFormat.setTimeZone(timeZone);

        if (start_date.length() == 0) {
            currentStartDate = simpleDateFormat.format(Calendar.getInstance().getTime());
        } else
            currentStartDate = start_date;

        currentStartDate = currentStartDate + " 00:00:00";
        SimpleDateFormat s_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        s_date.setTimeZone(timeZone);
        try {
            Date date = s_date.parse(currentStartDate);
            // Integer division drops the milliseconds, leaving whole seconds.
            startDateUnix = date.getTime() / 1000 + "";

        } catch (ParseException e) {
        }
        return startDateUnix;
    }


    /**
     * Like getCurrentStartDateToUnix but fixed at 23:59:59 local time, so the end value is the
     * start value plus 86399 on a day with no clock change. For example, "2020-01-05" in UTC+5:30
     * gives 1578248999.
     */
    public static String getCurrentEndDateToUnix(String end_date) {

        String endDateUnix = "";

        String currentEndDate = "";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        TimeZone timeZone = TimeZone.getDefault();
        simpleDateFormat.setTimeZone(timeZone);

        if (end_date.length() == 0) {
            currentEndDate = simpleDateFormat.format(Calendar.getInstance().getTime());
        } else {
            currentEndDate = end_date;
        }

        currentEndDate = currentEndDate + " 23:59:59";
        SimpleDateFormat e_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        e_date.setTimeZone(timeZone);
        try {
            Date date = e_date.parse(currentEndDate);
            endDateUnix = date.getTime() / 1000 + "";

        } catch (ParseException e) {
        }
        return endDateUnix;
    }

    /**
     * @param dateFormat = Pass the format you want. [e.g. for getting date & time : yyyy-MM-dd<little seperation> hh:mm:ss (output) 2017-11-11 02:10:10]
     */
    public static String getCurrentDateTime(Context context, String dateFormat) {
        // Formats the current time in the default zone and locale, and a malformed pattern is
        // logged and gives "".
        String currentdateAsString = "";
        try {
            Calendar currentCal = Calendar.getInstance();
            Date currentdate = currentCal.getTime();

            SimpleDateFormat month_date = new SimpleDateFormat(dateFormat);
            currentdateAsString = month_date.format(currentdate);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return currentdateAsString;
    }

    public static Date getCurrentDateTime(Context context) {
        Date currentdate = null;
        try {
            Calendar currentCal = Calendar.getInstance();
            currentdate = currentCal.getTime();

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return currentdate;
    }

    /**
     * Adds day calendar days to now and keeps the time of day. Negative values go back, and month
     * and year boundaries roll over, so +1 on 31 January gives 1 February.
     */
    public static String getNextDateBySpecifiedNoOfDay(int day, String dateFormat) {
        String nextDate = "";
        try {

            Date ourDate = new Date();
            Calendar c = Calendar.getInstance();
            c.setTime(ourDate);
            c.add(Calendar.DATE, day);

            ourDate = c.getTime();

            SimpleDateFormat month_date1 = new SimpleDateFormat(dateFormat);
            nextDate = month_date1.format(ourDate);


        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return nextDate;
    }


    /**
     * compare date : Checks To See if startDate is after endDate
     *
     * @return int
     * compare date return value if:
     * 0 if startDate < endDate
     * 1 if startDate == endDate
     * 2 if startDate > endDate
     * -1 if error
     */
    public static int compareDate(String startDate, String endDate, String dateFormat) {

        // Locale.ENGLISH makes month and weekday names in the pattern match English text whatever
        // the device locale. For example, "05-Jan-2020" against "06-Jan-2020" with dd-MMM-yyyy
        // returns 0.
        try {
            Date m_date = new SimpleDateFormat(dateFormat, Locale.ENGLISH).parse(startDate);
            Date n_date = new SimpleDateFormat(dateFormat, Locale.ENGLISH).parse(endDate);

            if (m_date.compareTo(n_date) > 0) {
                return 2;
            } else if (m_date.compareTo(n_date) < 0) {
                return 0;
            } else if (m_date.compareTo(n_date) == 0) {
                return 1;
            } else {
                return -1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int compareDate(Date startDate, Date endDate) {

        try {
            // A null startDate or endDate throws inside the try and so returns -1, the same code
            // as any other failure.
            if (startDate.compareTo(endDate) > 0) {
                return 2;
            } else if (startDate.compareTo(endDate) < 0) {
                return 0;
            } else if (startDate.compareTo(endDate) == 0) {
                return 1;
            } else {
                return -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }


}
