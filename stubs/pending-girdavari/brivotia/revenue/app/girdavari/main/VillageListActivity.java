/*
 * Stands in, until girdavari/main/VillageListActivity (girdavari part) is in the build, for the two
 * statics micensus/adapter/MiCensusVillageListAdapter writes. The first-commit file wins over this
 * stand-in as soon as it leaves out-of-build.txt; then this folder is to be deleted.
 */
package brivotia.revenue.app.girdavari.main;

public class VillageListActivity {
    public static String BHU_CODE, VILLAGE_NAME;
}
