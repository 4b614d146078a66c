/*
 * Static helpers that take a day-month-year string and return a Date, send a destination
 * coordinate to the Google Maps app, and render latitude or longitude as degrees, minutes and
 * seconds with a hemisphere letter. The methods share no state and can be called in any order.
 */
package brivotia.revenue.app.micensus.utils;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import brivotia.revenue.app.utils.DateUtil;

public class CommonMethods {

    /**
     * Trims first, so surrounding spaces do not break parsing; an unparseable string is caught and
     * returns null, while a null argument fails at trim.
     */
    public static Date getFormattedDate(String dateStr) {
        dateStr = dateStr.trim();
        // A new formatter per call keeps calls independent, since SimpleDateFormat instances hold
        // mutable parse state.
        SimpleDateFormat sdf = new SimpleDateFormat(DateUtil.FORMAT_DD_MM_YYYY);
        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static void showLocationMap(View v, double lanLongLatitude, double lanLongLongitute) {
        final String geoUriString = String.format(Locale.ENGLISH, "geo:%f,%f", lanLongLatitude, lanLongLongitute);
        // The daddr parameter marks the coordinate as a directions destination; doubles are
        // concatenated with their default string form.
        String uri = "http://maps.google.com/maps?daddr=" + lanLongLatitude+","+lanLongLongitute;

        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
        // Restricting the intent to this package sends it only to the Maps app rather than
        // offering a chooser.
        intent.setPackage("com.google.android.apps.maps");
        v.getContext().startActivity(intent);
    }

    /**
     * Method to convert latitude into DMS (degree minutes seconds) format.
     */
    public static String convertLatitude(double latitude) {
        StringBuilder builder = new StringBuilder();

        // Zero counts as north, and the sign is dropped below so it appears only as the letter.
        if (latitude < 0) {
            builder.append("S ");
        } else {
            builder.append("N ");
        }

        // FORMAT_SECONDS yields degrees:minutes:seconds, so the split gives three parts; 12.5
        // gives 12, 30 and a zero seconds part.
        String[] latitudeDegrees = Location.convert(Math.abs(latitude), Location.FORMAT_SECONDS).split(":");
        builder.append(latitudeDegrees[0]).append("°").append(latitudeDegrees[1]).append("'").append(latitudeDegrees[2]).append("\"");

        return builder.toString();
    }

    /**
     * Method to convert longitude into DMS (degree minutes seconds) format.
     */
    public static String convertLongitude(double longitude) {
        StringBuilder builder = new StringBuilder();

        // Zero counts as east; the letter replaces the sign, as in convertLatitude.
        if (longitude < 0) {
            builder.append("W ");
        } else {
            builder.append("E ");
        }

        String[] longitudeDegrees = Location.convert(Math.abs(longitude), Location.FORMAT_SECONDS).split(":");
        builder.append(longitudeDegrees[0]).append("°").append(longitudeDegrees[1]).append("'").append(longitudeDegrees[2]).append("\"");

        return builder.toString();
    }
}
