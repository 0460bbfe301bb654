package com.melsato.smallutils.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File

/**
 * A view-less fragment that takes a picture with the camera app for [com.melsato.smallutils.CameraUtils].
 * The picture is written to a cache file shared through the app's FileProvider.
 */
class InvisibleFragment : Fragment() {

    /**
     * Starts the camera. [cb] gets the picture's file path, or null when the user cancelled or no
     * camera app could take it. [cameraFacing] true asks for the front camera.
     */
    fun takePhotoNow(activity: FragmentActivity, cb: (imagePath: String?) -> Unit, cameraFacing: Boolean) {
        val dir = File(activity.cacheDir, "camera").apply { mkdirs() }
        val file = File(dir, "photo_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(activity, AUTHORITY, file)
        // The activity's registry accepts registrations at any lifecycle state (a fragment's own
        // registerForActivityResult would have to run before it is created).
        val key = "InvisibleFragment_takePhoto_${System.nanoTime()}"
        var launcher: androidx.activity.result.ActivityResultLauncher<Uri>? = null
        launcher = activity.activityResultRegistry.register(key, FacingTakePicture(cameraFacing)) { ok ->
            launcher?.unregister()
            cb(if (ok == true && file.exists() && file.length() > 0) file.absolutePath else null)
        }
        try {
            launcher.launch(uri)
        } catch (e: Exception) {
            // No camera app.
            launcher.unregister()
            cb(null)
        }
    }

    /** TakePicture that also asks for the front or back camera and grants write access. */
    private class FacingTakePicture(private val front: Boolean) : ActivityResultContracts.TakePicture() {
        override fun createIntent(context: Context, input: Uri): Intent =
            super.createIntent(context, input).apply {
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                if (front) {
                    putExtra("android.intent.extras.CAMERA_FACING", 1)
                    putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
                    putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
                }
            }
    }

    companion object {
        /** FileProvider authority declared in the manifest. */
        const val AUTHORITY = "com.yx.singer.home.fileprovider"
    }
}
