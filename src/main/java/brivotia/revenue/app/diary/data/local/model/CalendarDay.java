/*
 * Represents one day of a calendar as strings for day, month and year, plus an optional holiday
 * name, and can attach one attendance record to that day. createAttendanceRecord builds and stores
 * the record, and getAttendanceRecord returns it later, so the record has to be created before it
 * can be read.
 */
package brivotia.revenue.app.diary.data.local.model;

public class CalendarDay {
  private final String dayOfMonth;
  private final String month;
  private final String year;
  private String holiday;

  public CalendarDay(String dayOfMonth, String month, String year, String holiday) {
    this.dayOfMonth = dayOfMonth;
    this.month = month;
    this.year = year;
    this.holiday = holiday;
  }

  public String getDayOfMonth() {
    return dayOfMonth;
  }

  public String getMonth() {
    return month;
  }

  public String getYear() {
    return year;
  }

  /**
   * Returns an empty string instead of null, so callers can display or compare it without a null
   * check.
   */
  public String getHoliday() {
    return holiday != null ? holiday : "";
  }

  /**
   * Null until createAttendanceRecord runs; each later call replaces the stored record instead of
   * keeping several.
   */
  private AttendanceRecord attendanceRecord;

  /**
   * Builds the record and keeps it on this day. The same object is also returned, so the caller
   * and getAttendanceRecord both see one shared instance.
   */
  public AttendanceRecord createAttendanceRecord(
      String userId,
      String name,
      String dateTime,
      String villageName,
      String bhucode,
      String halkaName,
      String remark,
      String latlong, String isInside) {

    attendanceRecord = new AttendanceRecord(
        userId, name, dateTime, villageName, bhucode, halkaName, remark, latlong,isInside);
    return attendanceRecord;
  }
  public AttendanceRecord getAttendanceRecord(){
    return attendanceRecord;
  }
  /**
   * Non-static inner class, so every record is tied to an enclosing CalendarDay and is created
   * here through createAttendanceRecord.
   */
  public class AttendanceRecord {
    private String userId;
    private String name;
    private String dateTime;
    private String villageName;
    private String bhucode;
    private String halkaName;
    private String remark;
    private String latlong;
    private String isInsideHalka;

    public AttendanceRecord(
        String userId,
        String name,
        String dateTime,
        String villageName,
        String bhucode,
        String halkaName,
        String remark,
        String latlong, String isInsideHalka) {
      this.userId = userId;
      this.name = name;
      this.dateTime = dateTime;
      this.villageName = villageName;
      this.bhucode = bhucode;
      this.halkaName = halkaName;
      this.remark = remark;
      this.latlong = latlong;
      this.isInsideHalka=isInsideHalka;
    }

    public String getUserId() {
      return userId;
    }

    public String getName() {
      return name;
    }

    public String getDateTime() {
      return dateTime;
    }

    public String getVillageName() {
      return villageName;
    }

    public String getBhucode() {
      return bhucode;
    }

    public String getHalkaName() {
      return halkaName;
    }

    public String getRemark() {
      return remark;
    }

    public String getLatlong() {
      return latlong;
    }

    public String getIsInsideHalka() {
      // Null is turned into an empty string; any other value is returned unchanged.
      return isInsideHalka!=null?isInsideHalka:"";
    }
  }
}
