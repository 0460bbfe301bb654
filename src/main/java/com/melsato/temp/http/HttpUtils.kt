package com.melsato.temp.http

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonParseException
import com.melsato.temp.module.LoadDialog
import com.melsato.temp.utils.showToast
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.HttpException
import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.URLConnection

// Function forms of the http helpers. The extension forms live in HttpExt.kt: a function and an
// extension with the same name in one file would get the same JVM signature.

private val JSON_TYPE = "application/json; charset=utf-8".toMediaType()

/** Runs the request on the io scheduler and delivers the answer on the main thread. */
fun <T> im(o: Observable<T>): Observable<T> =
    o.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Ends the stream (and drops a late answer) when the screen behind [provider] is destroyed. */
fun <T> bindLife(o: Observable<T>, provider: LifecycleProvider<Lifecycle.Event>): Observable<T> =
    o.compose(provider.bindUntilEvent<T>(Lifecycle.Event.ON_DESTROY))

/** Calls [onNext] only for a successful answer (code 200); any other answer shows its msg. */
fun <T> sub(o: Observable<BaseResponse<T>>, onNext: (BaseResponse<T>) -> Unit) {
    subscribeResponse(o, onNext, null, null)
}

/** A JSON request body holding [json]. */
fun build(json: JSONObject): RequestBody = json.toString().toRequestBody(JSON_TYPE)

/** A JSON request body with the single field `{key: value}`. */
fun put(value: Any?, key: String): RequestBody = build(JSONObject().put(key, value))

/** The multipart part named "file" that the upload endpoint reads. */
fun getImgBody(file: File): MultipartBody.Part {
    val type = (URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream")
        .toMediaTypeOrNull()
    return MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(type))
}

/**
 * Shared body of every `sub`: shows [dialog] while the request runs, stops [refresh] when the
 * answer or an error arrives, calls [success] only for code 200 and toasts the server's msg
 * otherwise. Network and parse errors are toasted as well.
 */
internal fun <T> subscribeResponse(
    o: Observable<BaseResponse<T>>,
    success: (BaseResponse<T>) -> Unit,
    dialog: LoadDialog?,
    refresh: SwipeRefreshLayout?
) {
    o.subscribe(
        { res ->
            refresh?.isRefreshing = false
            if (res.isSuccess) {
                success(res)
            } else {
                val msg = res.msg
                showToast(if (msg.isNullOrEmpty()) "请求失败(${res.code})" else msg)
            }
        },
        { e ->
            refresh?.isRefreshing = false
            dialog?.dismiss()
            Log.e("http", "request failed", e)
            showToast(errorText(e))
        },
        { dialog?.dismiss() },
        { dialog?.show() }
    )
}

private fun errorText(e: Throwable): String = when (e) {
    is UnknownHostException, is ConnectException -> "网络连接失败，请检查网络"
    is SocketTimeoutException -> "网络连接超时"
    is HttpException -> "服务器错误(${e.code()})"
    is JsonParseException -> "数据解析错误"
    is IOException -> "网络异常"
    else -> e.message ?: "请求失败"
}
