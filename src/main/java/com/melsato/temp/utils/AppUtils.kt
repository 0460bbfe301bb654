/*
 * Reads package metadata and launches APK installs for the running app, all keyed on the package
 * name taken from MyApplication.instance. The version getters query PackageManager on every access
 * and fall back to 0 or an empty string when the lookup fails. installApk chooses between a
 * content URI and a file URI depending on the platform level.
 */
package com.melsato.temp.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import com.melsato.temp.MyApplication

import java.io.File

object AppUtils {

    val appPackageName: String
        get() = MyApplication.instance.packageName

    val versionCode: Int
        get() {
            var versionCode = 0
            try {
                val manager = MyApplication.instance.packageManager
                val info = manager.getPackageInfo(appPackageName, 0)
                // This is the deprecated int field; on API 28 and later it holds only the low 32
                // bits of the long version code.
                versionCode = info.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return versionCode
        }

    val versionName: String
        get() {
            return try {
                val manager = MyApplication.instance.packageManager
                val info = manager.getPackageInfo(appPackageName, 0)
                if (info.versionName.isEmpty()) "" else info.versionName
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

        }

    /**
     * 使apk可安装
     *
     * @param downloadApk apk文件路径
     */
    fun installApk(activity: Activity, downloadApk: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        val file = File(downloadApk)
        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
            // The authority must match a FileProvider declared in the manifest, for example
            // package com.example.app gives com.example.app.fileprovider; on a mismatch, or a file
            // outside the provider's configured paths, getUriForFile throws
            // IllegalArgumentException.
            val apkUri: Uri = FileProvider.getUriForFile(activity, appPackageName + ".fileprovider", file)//在AndroidManifest中的android:authorities值
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Grants the installer read access to the content URI; without it, the receiving app
            // cannot open the APK.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(
                Uri.fromFile(file),
                "application/vnd.android.package-archive"
            )
        }
        activity.startActivity(intent)
    }


    private fun getProcessName(context: Context, pid: Int): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Returns null both when the process list is unavailable and when no entry has the given
        // pid.
        val runningApps = am.runningAppProcesses ?: return null
        for (procInfo in runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName
            }
        }
        return null
    }
}
