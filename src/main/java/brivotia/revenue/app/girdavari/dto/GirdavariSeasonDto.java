/*
 * Plain holder built by hand: no JSON annotations, and one getter and setter per field. Each field
 * starts as null until set.
 */
package brivotia.revenue.app.girdavari.dto;

/**
 * One survey season offered to the user: its name, year, database and display name.
 */
public class GirdavariSeasonDto {
    /**
     * All four are free text with no checks; the year is a String, so nothing here parses or
     * compares it as a number.
     */
    private String season, seasonyear, dbname, displayname;

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getSeasonyear() {
        return seasonyear;
    }

    public void setSeasonyear(String seasonyear) {
        this.seasonyear = seasonyear;
    }

    public String getDbname() {
        return dbname;
    }

    public void setDbname(String dbname) {
        this.dbname = dbname;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }
}
