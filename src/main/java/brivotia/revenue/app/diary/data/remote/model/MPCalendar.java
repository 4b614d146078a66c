/*
 * Gson target for calendar data, where the "Table" key holds one Entry per day. Each Entry holds
 * the date parts, day images, and English and Hindi texts for government and optional holidays.
 * Fields are public and also have getters that return them unchanged, with no fallback for null.
 */
package brivotia.revenue.app.diary.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MPCalendar {

  /**
   * Public, so it can be read or replaced directly as well as through getTable; it stays null when
   * the key is absent.
   */
  @SerializedName("Table")
  public List<Entry> table;

  public List<Entry> getTable() {
    return table;
  }

  /**
   * Static nested class, so Gson can create entries on its own; every getter simply returns the
   * matching field.
   */
  public static class Entry {

    @SerializedName("eng_cal_month_eng")
    public String eng_cal_month_eng;

    @SerializedName("eng_cal_month_hindi")
    public String eng_cal_month_hindi;

    @SerializedName("eng_cal_date")
    public String eng_cal_date;

    /**
     * Primitive int, so Gson expects a JSON number here, and the value defaults to 0 when the key
     * is missing.
     */
    @SerializedName("hindi_cal_day")
    public int hindi_cal_day;

    @SerializedName("")
    public String hindi_cal_month_eng;

    @SerializedName("hindi_cal_month_eng")
    public String hindi_cal_month_hindi;

    /**
     * Holiday texts come in pairs, one in English and one in Hindi, each under its own key; a day
     * with no holiday leaves these null.
     */
    @SerializedName("govt_holiday_eng")
    public String govt_holiday_eng;

    @SerializedName("govt_holiday_hindi")
    public String govt_holiday_hindi;

    @SerializedName("option_holiday_eng")
    public String option_holiday_eng;

    @SerializedName("option_holiday_hindi")
    public String option_holiday_hindi;

    /**
     * Treasury-related flags are kept as raw strings; their values are not interpreted anywhere in
     * this class.
     */
    @SerializedName("na_for_treasury")
    public String na_for_treasury;

    @SerializedName("applicable_for_treasury_only")
    public String applicable_for_treasury_only;

    @SerializedName("day_img_url")
    public String day_img_url;

    /**
     * The top and bottom texts are paired the same way, with an _E suffix on the English key and
     * field.
     */
    @SerializedName("Top_Text")
    public String Top_Text;

    @SerializedName("Bottom_Text")
    public String Bottom_Text;

    @SerializedName("Top_Text_E")
    public String Top_Text_E;

    @SerializedName("Bottom_Text_E")
    public String Bottom_Text_E;

    public String getEng_cal_month_eng() {
      return eng_cal_month_eng;
    }

    public String getEng_cal_month_hindi() {
      return eng_cal_month_hindi;
    }

    public String getEng_cal_date() {
      return eng_cal_date;
    }

    public int getHindi_cal_day() {
      return hindi_cal_day;
    }

    public String getHindi_cal_month_eng() {
      return hindi_cal_month_eng;
    }

    public String getHindi_cal_month_hindi() {
      return hindi_cal_month_hindi;
    }

    public String getGovt_holiday_eng() {
      return govt_holiday_eng;
    }

    public String getGovt_holiday_hindi() {
      return govt_holiday_hindi;
    }

    public String getOption_holiday_eng() {
      return option_holiday_eng;
    }

    public String getOption_holiday_hindi() {
      return option_holiday_hindi;
    }

    public String getNa_for_treasury() {
      return na_for_treasury;
    }

    public String getApplicable_for_treasury_only() {
      return applicable_for_treasury_only;
    }

    public String getDay_img_url() {
      return day_img_url;
    }

    public String getTop_Text() {
      return Top_Text;
    }

    public String getBottom_Text() {
      return Bottom_Text;
    }

    public String getTop_Text_E() {
      return Top_Text_E;
    }

    public String getBottom_Text_E() {
      return Bottom_Text_E;
    }
  }
}
