package brivotia.revenue.app.micensus.activity;

import java.util.ArrayList;

import brivotia.revenue.app.helper.BaseActivity;
import brivotia.revenue.app.micensus.dto.VillagemappinglistItem;

/**
 * Missing class, written from its callers: the minor-irrigation census village list. The
 * villages of the logged-in user, read by BaseActivity's khasra picker.
 */
public class MiCensusVillageList extends BaseActivity {
    public static ArrayList<VillagemappinglistItem> villagemappinglist = new ArrayList<>();
}
