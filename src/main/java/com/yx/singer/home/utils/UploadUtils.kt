/*
 * Uploads local image files one at a time and passes the collected server replies to a callback
 * once at the end. startUp resets the shared state in this object and calls uploadImg. uploadImg
 * sends the file at upImgIndex, and its success callback moves the index forward and calls
 * uploadImg again, so uploads never overlap. Because all state lives in the object, starting a new
 * batch resets the index and results of any batch still running.
 */
package com.yx.singer.home.utils

import com.melsato.temp.base.BaseActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.getImgBody
import com.melsato.temp.http.sub
import com.melsato.temp.utils.L
import com.melsato.temp.utils.sizeNull
import com.yx.singer.home.bean.UpImgResponse
import java.io.File

object UploadUtils {
    private var imgList:List<String>?=null
    private var upImgIndex = 0
    /**
     * Replies are kept in upload order. A reply without data adds no entry, so this list can be
     * shorter than imgList.
     */
    private var upImgPaths = mutableListOf<UpImgResponse>()
    private var listener:((List<UpImgResponse>)->Unit)?=null

    /**
     * 上传图片
     */
    fun startUp(
        activity: BaseActivity,
        imgList: List<String>?,
        cb: (List<UpImgResponse>) -> Unit = {}
    )
    {
        this.imgList  =  imgList //需要上传的图片地址列表
        upImgIndex = 0
        upImgPaths.clear()
        listener = cb
        uploadImg(activity)
    }

    fun startUpSingle(
        activity: BaseActivity,
        imgPath: String,
        cb: (String?) -> Unit = {}
    ){
        activity.dataProvider.com.upImg(getImgBody(File(imgPath))).sub({ res ->
            cb(res.data?.imgUrl)
        },dialog = activity.dialog)
    }

    private fun uploadImg(activity: BaseActivity) {
        // An empty batch still fires the listener, with an empty list.
        if (sizeNull(imgList) == 0){
            L.e("没有要上传的图片，直接提交")
            listener?.invoke(upImgPaths)
            return
        }

        //开始上传图片
        val file = File(imgList!![upImgIndex])

        activity.dataProvider.com.upImg(getImgBody(file))
            .bindLife(activity.provider)
            .sub({ res ->
                L.e("上传后返回：${res.data}")
                // An answer without data adds no url, but the batch goes on.
                res.data?.apply {
                    upImgPaths.add(this)
                }
                // With three paths, the index is 3 after the third success, which is not below 3,
                // so the listener fires.
                upImgIndex++
                if (upImgIndex < sizeNull(imgList)) {
                    L.e("开始上传第${upImgIndex + 1}个")
                    uploadImg(activity)
                } else {
                    L.e("上传完了${upImgIndex}张图片，开始提交")
                    listener?.invoke(upImgPaths)
                }

            }, dialog = activity.dialog)
    }

}
