package com.elvatra.studio.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat

class Permission {
    companion object {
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
            var hasPermissions = false
            for (element in permissions) {
                hasPermissions =
                    if (ActivityCompat.checkSelfPermission(
                            act,
                            element
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        requestPermission(act)
                        return false
                    } else {
                        true
                    }
            }
            return hasPermissions
        }

        fun onlyCheckPermision(act: Activity): Boolean {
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
            val permis = ArrayList<String>()
            for (i in permissions) {
                if (ActivityCompat.checkSelfPermission(
                        act, i
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    permis.add(i)
                }
            }

            if (permis.isNotEmpty()) {
                ActivityCompat.requestPermissions(act, permis.toTypedArray(), 144)
            }
        }
    }
}
