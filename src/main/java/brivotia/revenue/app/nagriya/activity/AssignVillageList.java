/*
 * Package-private BaseActivity subclass with an empty body, adding nothing to BaseActivity.
 */
package brivotia.revenue.app.nagriya.activity;

import brivotia.revenue.app.helper.BaseActivity;

class AssignVillageList extends BaseActivity {
}
