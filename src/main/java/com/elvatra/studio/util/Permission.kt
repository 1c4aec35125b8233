/*
 * Picks the media-storage runtime permissions by API level once, when the companion is first
 * loaded, and offers ways to check or request them. checkPermission checks and, at the first
 * missing permission, hands off to requestPermission, while onlyCheckPermission checks without
 * prompting. requestPermission asks only for the entries not yet granted, so one system dialog
 * covers all of them, and the answer reaches the activity's onRequestPermissionsResult.
 */
package com.elvatra.studio.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat

class Permission {
    companion object {
        /**
         * API 33 and above use the separate media read permissions, and older versions use the
         * legacy external storage pair.
         */
        var permissions: List<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            listOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        fun checkPermission(act: Activity): Boolean {
            // The flag starts false, so an empty permissions list yields false; otherwise the
            // result is true only when every entry is granted.
            var hasPermissions = false
            for (element in permissions) {
                hasPermissions =
                    if (ActivityCompat.checkSelfPermission(
                            act,
                            element
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        requestPermission(act)
                        // The check stops at the first denied entry, but requestPermission rescans
                        // the whole list, so every missing permission is requested together.
                        return false
                    } else {
                        true
                    }
            }
            return hasPermissions
        }

        fun onlyCheckPermission(act: Activity): Boolean {
            var hasPermissions = false

            for (element in permissions) {
                hasPermissions =
                    if (ActivityCompat.checkSelfPermission(
                            act,
                            element
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        return false
                    } else {
                        true
                    }
            }
            return hasPermissions
        }

        fun requestPermission(act: Activity) {
            val denied = ArrayList<String>()
            for (i in permissions) {
                if (ActivityCompat.checkSelfPermission(
                        act, i
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    denied.add(i)
                }
            }

            if (denied.isNotEmpty()) {
                // The activity's permission result callback sees this request under code 144.
                ActivityCompat.requestPermissions(act, denied.toTypedArray(), 144)
            }
        }
    }
}
