/*
 * Pairs a CRS name with an Envelope, and offers static helpers that convert between WMS CRS
 * strings and numeric EPSG codes. parseCode turns one name into a code, and toEpsgCodes applies it
 * to a whole set. crsNameFor goes the other way, choosing the name that a server's list offers for
 * a SpatialReference. isEpsgInRange tests a 1.3.0 code against the fixed range table, and swapAxes
 * exchanges the x and y of an envelope; the helpers keep no state beyond the constant tables.
 */
package com.esri.core.internal.tasks.wms;

import com.esri.core.geometry.Envelope;
import com.esri.core.geometry.SpatialReference;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class CrsBox {
    /**
     * Common CRS strings
     */
    public static String CRS84 = "CRS:84";
    public static String EPSG4326 = "EPSG:4326";

    public static String EPSG102100 = "EPSG:102100";
    public static String EPSG3857 = "EPSG:3857";

    /**
     * Inclusive low and high pairs read by isEpsgInRange. The whole table is scanned, so the order
     * of the pairs does not matter, and a single code is written with equal bounds.
     */
    private static int epsgRanges[][] = {{4001, 4999}, {2044, 2045},
            {2081, 2083}, {2085, 2086}, {2093, 2093}, {2096, 2098},
            {2105, 2132}, {2169, 2170}, {2176, 2180}, {2193, 2193},
            {2200, 2200}, {2206, 2212}, {2319, 2319}, {2320, 2462},
            {2523, 2549}, {2551, 2735}, {2738, 2758}, {2935, 2941},
            {2953, 2953}, {3006, 3030}, {3034, 3035}, {3058, 3059},
            {3068, 3068}, {3114, 3118}, {3126, 3138}, {3300, 3301},
            {3328, 3335}, {3346, 3346}, {3350, 3352}, {3366, 3366},
            {3416, 3416}, {20004, 20032}, {20064, 20092}, {21413, 21423},
            {21473, 21483}, {21896, 21899}, {22171, 22177}, {22181, 22187},
            {22191, 22197}, {25884, 25884}, {27205, 27232}, {27391, 27398},
            {27492, 27492}, {28402, 28432}, {28462, 28492}, {30161, 30179},
            {30800, 30800}, {31251, 31259}, {31275, 31279}, {31281, 31290},
            {31466, 31700}, {3038, 3051}};

    // Pairs of (CRS code, matching EPSG code)
    private static int legacyCodes[] = {84, 4326, 83, 4269, 27, 4267};

    /**
     * Extent held together with crs; both stay null until their setters are called.
     */
    Envelope envelope;
    String crs;

    public Envelope getEnvelope() {
        return envelope;
    }

    public void setEnvelope(Envelope envelope) {
        this.envelope = envelope;
    }

    public String getCrs() {
        return crs;
    }

    public void setCrs(String crs) {
        this.crs = crs;
    }

    /**
     * Returns the numeric EPSG code for an EPSG: or CRS: name, or -1. Case and surrounding blanks
     * are ignored. For EPSG:, the digits are returned as they are, except that 900913 is returned
     * as 3857. For CRS:, the number is looked up in legacyCodes, so "CRS:83" gives 4269 while
     * "CRS:1" gives -1. A null name, any other prefix, or a non-numeric tail also gives -1; the
     * non-numeric case prints the exception first.
     */
    public static int parseCode(String crs) {
        if (crs != null) {
            String srs = crs.trim();
            if (srs.toUpperCase(Locale.ENGLISH).startsWith("EPSG:")) {
                try {
                    // substring(5) skips the five prefix characters; "EPSG:" alone leaves an empty
                    // string, which throws NumberFormatException.
                    int code = Integer.parseInt(srs.substring(5));
                    if (code == 900913) {
                        return 3857;
                    } else {
                        return code;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (srs.toUpperCase(Locale.ENGLISH).startsWith("CRS:")) {
                try {
                    int crsCode = Integer.valueOf(srs.substring(4));
                    // legacyCodes is read in pairs: each even index holds a CRS number, and the
                    // next index holds its EPSG code.
                    for (int i = 0; i < (legacyCodes.length / 2); i++) {
                        if (crsCode == legacyCodes[i * 2]) {
                            return (legacyCodes[i * 2 + 1]);
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        return (-1);
    }

    /**
     * Picks the name to send for sr. With no server list, it is "EPSG:" plus the ID. With a list,
     * for IDs 3857, 4326, 4269 and 4267 a listed alias is preferred, in the order tested. For
     * example, 4326 gives "CRS:84" when the list holds it, else "EPSG:4326". A null sr gives null.
     */
    public static String crsNameFor(SpatialReference sr, List<String> wmsSrsNames) {

        String name;
        if (sr == null) {
            return (null);
        } else if (wmsSrsNames == null) {
            return ("EPSG:" + sr.getID());

        } else if (sr.getID() == 3857 || sr.getID() == 102100) {
            // Only this branch also takes 102100, the older ID of 3857, so either ID takes the
            // name the server lists.
            if (wmsSrsNames.contains(EPSG3857)) {
                name = EPSG3857;
            } else if (wmsSrsNames.contains("EPSG:3785")) {
                name = "EPSG:3785";
            } else if (wmsSrsNames.contains(EPSG102100)) {
                name = EPSG102100;
            } else {
                // Chosen without checking the list, only when none of the three names above
                // appears in it.
                name = "EPSG:102113"; // And hope for the best...

            }
        } else if (sr.getID() == 4326) {
            if (wmsSrsNames.contains(CRS84)) {
                name = CRS84;
            } else {
                name = EPSG4326;
            }
        } else if (sr.getID() == 4269) {
            if (wmsSrsNames.contains("CRS:83")) {
                name = "CRS:83";
            } else {
                name = "EPSG:4269";
            }
        } else if (sr.getID() == 4267) {
            if (wmsSrsNames.contains("CRS:27")) {
                name = "CRS:27";
            } else {
                name = "EPSG:4267";
            }
        } else {
            name = "EPSG:" + sr.getID();
        }

        return (name);
    }

    /**
     * Check to determine if the requested EPSG value is in the defined ranges.
     * Only WMS version 1.3.0 is considered.
     *
     * @param wmsVersion The WMS version
     * @param epsgString The EPSG string, e.g. "EPSG:4326"
     *
     * @return If the value is an EPSG value in one of the ranges for the given version
     */
    public static boolean isEpsgInRange(String wmsVersion, String epsgString) {

        // Any version other than exactly "1.3.0", null included, gives false.
        if (!"1.3.0".equals(wmsVersion)) {
            return (false);
        }

        // Five characters is the shortest string that can hold the "EPSG:" prefix; null or shorter
        // input falls through to false.
        if ((epsgString != null) && (epsgString.length() > 4)) {

            String epsg = epsgString.trim();
            int value;

            if (epsg.toUpperCase(Locale.ENGLISH).startsWith("CRS:")) {
                return (false);

            }
            if (epsg.toUpperCase(Locale.ENGLISH).startsWith("EPSG:")) {
                try {
                    // For example, "epsg:2193" parses to 2193, which matches the {2193, 2193}
                    // entry and returns true.
                    value = Integer.valueOf(epsg.toUpperCase(Locale.ENGLISH)
                            .substring(5));
                } catch (NumberFormatException ex) {
                    return (false);
                }

                for (int i = 0; i < epsgRanges.length; i++) {
                    if ((value >= epsgRanges[i][0]) && (value <= epsgRanges[i][1])) {
                        return (true);
                    }
                }
            } else {
                return (false);
            }
        }
        return (false);
    }

    /**
     * Runs parseCode on each name in the set's iteration order, so the array is as long as the set
     * and names that fail to parse appear as -1. A null or empty set gives null, not an empty
     * array.
     */
    public static int[] toEpsgCodes(Set<String> srsNames) {
        if ((srsNames == null) || (srsNames.size() <= 0)) {
            return (null);
        }

        int[] epsgCodes = new int[srsNames.size()];
        int i = 0;

        Iterator<String> iter = srsNames.iterator();
        while (iter.hasNext()) {
            String srs = iter.next();

            epsgCodes[i] = CrsBox.parseCode(srs);
            i++;
        }
        return (epsgCodes);
    }

    /**
     * Swap the axes -- e.g. from lon-lat to lat-lon (or vice versa).
     *
     * @param env The envelope to swap
     *
     * @return A new envelope with the x and y values swapped.
     */
    public static Envelope swapAxes(Envelope env) {
        // A null envelope is returned as null. For example, x 10 to 20 and y 30 to 40 become x 30
        // to 40 and y 10 to 20, in a new Envelope instead of a change to env.
        if (env == null) {
            return (null);
        }

        Envelope swappedEnv = new Envelope();

        swappedEnv.setXMax(env.getYMax());
        swappedEnv.setYMax(env.getXMax());
        swappedEnv.setXMin(env.getYMin());
        swappedEnv.setYMin(env.getXMin());

        return (swappedEnv);
    }

}
