/*
 * Declares an activity that extends BaseActivity and adds no fields or behaviour of its own.
 */
package brivotia.revenue.app.swamitva.activity;

import brivotia.revenue.app.helper.BaseActivity;

class AssignVillageList extends BaseActivity {

}
