/*
 * Saves objects as Gson JSON strings in SharedPreferences and reads them back. The preferences
 * field must be assigned before get or put is called, or the lateinit access throws.
 */
package brivotia.revenue.app.swamitva.activity

import android.content.SharedPreferences

import com.google.gson.GsonBuilder

object ModelPreferencesManager {
    private const val PREFERENCES_FILE_NAME = "PREFERENCES_FILE_NAME"
    lateinit var preferences: SharedPreferences

    inline fun <reified T> get(key: String): T {
        val value = preferences.getString(key, null)
        return GsonBuilder().create().fromJson(value, T::class.java)
    }

    fun <T> put(`object`: T, key: String) = preferences.edit().putString(key, GsonBuilder().create().toJson(`object`)).apply()
}
