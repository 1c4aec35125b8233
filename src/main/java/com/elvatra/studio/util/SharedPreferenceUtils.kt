/*
 * Holds a BusinessDetail instance for the whole process and wraps one private preferences file,
 * named sharedPreference, for boolean and string values under the key constants declared here.
 * Each helper opens that file through the Activity passed in, so every activity reads and writes
 * the same store, and clearData removes every key in it.
 */
package com.elvatra.studio.util

import android.app.Activity
import android.content.SharedPreferences
import com.elvatra.studio.model.detail.BusinessDetail

class SharedPreferenceUtils {
    companion object {
        @JvmField var businessDetail = BusinessDetail()
        fun getBusinessDetail() = businessDetail
        val user_id = "user_id"
        val employee_id = "employee_id"
        val employee_no = "employee_no"
        /**
         * The key actually stored is is_purchase, and callers reach it through this constant's
         * name.
         */
        val is_purhcase = "is_purchase"
        fun saveBoolean(activity: Activity, key: String, value: Boolean) {
            val sharedPref: SharedPreferences =
                activity.getSharedPreferences("sharedPreference", Activity.MODE_PRIVATE)
            val editor = sharedPref.edit()
            editor.putBoolean(key, value)
            editor.apply()
            editor.commit()
        }

        fun getBoolean(activity: Activity, key: String): Boolean {
            val sharedPref: SharedPreferences =
                activity.getSharedPreferences("sharedPreference", Activity.MODE_PRIVATE)
            // A key that was never saved reads as false.
            return sharedPref.getBoolean(key, false)
        }

        fun saveString(activity: Activity, key: String, value: String) {
            val sharedPref: SharedPreferences =
                activity.getSharedPreferences("sharedPreference", Activity.MODE_PRIVATE)
            val editor = sharedPref.edit()
            editor.putString(key, value)
            editor.apply()
            editor.commit()
        }

        fun getString(activity: Activity, key: String): String {
            val sharedPref: SharedPreferences =
                activity.getSharedPreferences("sharedPreference", Activity.MODE_PRIVATE)
            // A missing key returns the empty-string default, so the non-null assertion does not
            // throw for keys that were never saved.
            return sharedPref.getString(key, "")!!
        }

        fun clearData(activity: Activity) {
            val sharedPref: SharedPreferences =
                activity.getSharedPreferences("sharedPreference", Activity.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPref.edit()
            editor.clear()
            editor.apply()
            editor.commit()
        }
    }
}
