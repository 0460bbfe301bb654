/*
 * Starts a photo capture from any FragmentActivity by routing it through an InvisibleFragment
 * attached under a fixed tag. The fragment is reused if one is already attached. Otherwise it is
 * added with commitNow, so it is attached before takePhotoNow is called. The callback receives a
 * nullable image path from the fragment.
 */
package com.melsato.smallutils

import androidx.fragment.app.FragmentActivity
import com.melsato.smallutils.fragment.InvisibleFragment

/**

 *@Description: 相机调用辅助类
 */
object CameraUtils {

    private const val TAG = "InvisibleFragment"

    const val REQUEST_CAMERA = 909

    fun takePhoto(
        activity: FragmentActivity,
        cb: (imagePath: String?) -> Unit,
        cameraFacing: Boolean = false
    ) {
        val fragmentManager = activity.supportFragmentManager
        val existedFragment = fragmentManager.findFragmentByTag(TAG)
        val invisibleFragment: InvisibleFragment = if (existedFragment != null) {
            existedFragment as InvisibleFragment
        } else {
            val invisibleFragment = InvisibleFragment()
            fragmentManager.beginTransaction().add(
                invisibleFragment,
                TAG
            ).commitNow()
            invisibleFragment
        }
        //此处还要传Activity
        invisibleFragment.takePhotoNow(activity, cb, cameraFacing)
    }

}
