package com.yx.singer.home.utils

import android.net.Uri
import android.util.Log
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.melsato.temp.base.BaseActivity
import com.yx.singer.home.R
import com.yx.singer.home.bean.UpImgResponse
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * Picking pictures from the device: a single picture that is uploaded at once, or a grid of
 * pictures kept locally until the caller uploads them.
 */
object SelectImgUtils {
    private const val TAG = "SelectImgUtils"
    private val keys = AtomicInteger()

    /**
     * Lets the user pick one picture, shows it in [iv], uploads it through [UploadUtils] and
     * passes the upload result to [cb] (null when nothing was picked or it could not be read).
     */
    fun selectSingleImg(act: BaseActivity, iv: ImageView, cb: (UpImgResponse?) -> Unit) {
        pickImage(act) { file ->
            if (file == null) {
                cb(null)
                return@pickImage
            }
            iv.load(file)
            UploadUtils.startUp(act, listOf(file.absolutePath)) { list ->
                cb(list.firstOrNull())
            }
        }
    }

    /**
     * Shows a grid of [lineImgNum] columns on [rv]: picked pictures with a delete button each,
     * followed by an "add" cell. [cb] gets the local paths after every change.
     */
    fun bindRecyclerView(act: BaseActivity, rv: RecyclerView, lineImgNum: Int, cb: (List<String>) -> Unit) {
        val adapter = ImgSelectAdapter(lineImgNum)
        rv.layoutManager = GridLayoutManager(act, lineImgNum)
        rv.adapter = adapter
        adapter.setList(listOf(ImgSelectBean(isAdd = true)))

        fun paths() = adapter.data.filter { !it.isAdd }.map { it.path }

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (!item.isAdd) return@setOnItemClickListener
            pickImage(act) { file ->
                if (file == null) return@pickImage
                // New pictures go before the add cell, which stays last.
                val addIndex = adapter.data.indexOfFirst { it.isAdd }.let { if (it < 0) adapter.data.size else it }
                adapter.addData(addIndex, ImgSelectBean(file.absolutePath))
                cb(paths())
            }
        }
        adapter.addChildClickViewIds(R.id.iv_del)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id != R.id.iv_del) return@setOnItemChildClickListener
            if (position !in adapter.data.indices || adapter.data[position].isAdd) return@setOnItemChildClickListener
            adapter.removeAt(position)
            cb(paths())
        }
    }

    /**
     * Opens the system picker for an image and copies the chosen one into the cache directory.
     * The activity's registry allows registering at any time; the registration is dropped after
     * the single result.
     */
    private fun pickImage(act: BaseActivity, cb: (File?) -> Unit) {
        val key = "SelectImgUtils_${keys.incrementAndGet()}"
        lateinit var launcher: ActivityResultLauncher<String>
        launcher = act.activityResultRegistry.register(key, ActivityResultContracts.GetContent()) { uri ->
            launcher.unregister()
            cb(uri?.let { copyToCache(act, it) })
        }
        try {
            launcher.launch("image/*")
        } catch (e: Exception) {
            Log.e(TAG, "没有可用的图片选择器", e)
            launcher.unregister()
            cb(null)
        }
    }

    private fun copyToCache(act: BaseActivity, uri: Uri): File? = try {
        val dir = File(act.cacheDir, "select_img").apply { mkdirs() }
        val type = act.contentResolver.getType(uri)
        val ext = when {
            type == "image/png" -> "png"
            type == "image/webp" -> "webp"
            type == "image/gif" -> "gif"
            else -> "jpg"
        }
        val file = File(dir, "img_${System.currentTimeMillis()}_${keys.get()}.$ext")
        val input = act.contentResolver.openInputStream(uri)
        if (input == null) null else {
            input.use { i -> file.outputStream().use { o -> i.copyTo(o) } }
            if (file.length() > 0) file else null
        }
    } catch (e: Exception) {
        Log.e(TAG, "图片读取失败", e)
        null
    }
}
