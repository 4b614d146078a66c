/*
 * Empty package-private BaseActivity subclass whose behaviour is all inherited.
 */
package brivotia.revenue.app.nagarettar.activity;

import brivotia.revenue.app.helper.BaseActivity;

class AssignVillageList extends BaseActivity
{
}
