// Stand-in for XXPermissions (com.hjq.permissions): written for this project.
package com.hjq.permissions

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

/** Headless fragment that asks for the permissions once, reports the answer and removes itself. */
class PermissionFragment : Fragment() {
    private var permissions: Array<String> = emptyArray()
    private var callback: OnPermissionCallback? = null

    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        val granted = permissions.filter { result[it] == true || XXPermissions.isGranted(requireContext(), it) }
        val denied = permissions.filter { it !in granted }
        // "Never" when the system no longer offers a rationale for a denied permission.
        val never = denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it) }
        val cb = callback
        removeSelf()
        if (cb == null) return@registerForActivityResult
        if (denied.isNotEmpty()) cb.onDenied(ArrayList(denied), never)
        if (granted.isNotEmpty()) cb.onGranted(ArrayList(granted), denied.isEmpty())
    }

    internal fun setRequest(permissions: Array<String>, callback: OnPermissionCallback) {
        this.permissions = permissions
        this.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after a configuration change: the callback is gone, so there is nothing to do.
        if (savedInstanceState != null || callback == null) {
            removeSelf()
            return
        }
        launcher.launch(permissions)
    }

    private fun removeSelf() {
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    internal companion object {
        const val TAG = "com.hjq.permissions.PermissionFragment"
    }
}
