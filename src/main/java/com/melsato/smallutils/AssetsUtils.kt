/*
 * Opens a file from the app's assets as a stream the caller must close.
 */
package com.melsato.smallutils

import android.content.res.AssetManager
import java.io.InputStream

object AssetsUtils {

    fun openToInputStream(assestManager: AssetManager, path:String):InputStream{
        return assestManager.open(path)
    }

}
