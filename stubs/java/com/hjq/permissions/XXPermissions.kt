// Stand-in for XXPermissions (com.hjq.permissions): written for this project on Android's runtime
// permission check and request (through a headless fragment's activity-result launcher).
package com.hjq.permissions

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/** Builder of one permission request: `XXPermissions.with(ctx).permission(...).request(cb)`. */
class XXPermissions private constructor(private val context: Context) {
    private val permissions = mutableListOf<String>()

    fun permission(vararg names: String) = apply {
        names.forEach { if (it !in permissions) permissions.add(it) }
    }

    /**
     * Calls [callback] at once when everything is granted already; otherwise asks the system and
     * reports the answer (denied ones first, then the granted ones with all = false).
     */
    fun request(callback: OnPermissionCallback) {
        require(permissions.isNotEmpty()) { "No permission requested" }
        if (isGranted(context, *permissions.toTypedArray())) {
            callback.onGranted(ArrayList(permissions), true)
            return
        }
        val activity = findActivity(context)
            ?: throw IllegalArgumentException("XXPermissions needs a FragmentActivity context")
        val fragment = PermissionFragment()
        fragment.setRequest(permissions.toTypedArray(), callback)
        activity.supportFragmentManager.beginTransaction().add(fragment, PermissionFragment.TAG)
            .commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = XXPermissions(context)

        @JvmStatic
        fun isGranted(context: Context, vararg permissions: String): Boolean = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        private fun findActivity(context: Context): FragmentActivity? {
            var c: Context? = context
            while (c != null) {
                if (c is FragmentActivity) return c
                c = (c as? ContextWrapper)?.baseContext
            }
            return null
        }
    }
}
