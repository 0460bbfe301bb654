package com.melsato.temp.http

import androidx.lifecycle.Lifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melsato.temp.module.LoadDialog
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Observable
import okhttp3.RequestBody
import org.json.JSONObject

// Extension forms of the helpers in HttpUtils.kt (kept in their own file to avoid JVM clashes).

/** Runs the request on the io scheduler and delivers the answer on the main thread. */
fun <T> Observable<T>.im(): Observable<T> = im(this)

/** Ends the stream when the screen behind [provider] is destroyed. */
fun <T> Observable<T>.bindLife(provider: LifecycleProvider<Lifecycle.Event>): Observable<T> =
    bindLife(this, provider)

/**
 * Subscribes: [success] runs only for code 200, otherwise the server's msg is toasted.
 * [dialog] is shown on subscribe and dismissed at the end; [refreshLayout] stops refreshing when
 * the answer or an error arrives.
 * Forms: `.sub({..})`, `.sub({..}, dialog = d)`, `.sub({..}, refreshLayout = r)`,
 * `.sub(success = {..}, refreshLayout = r)`. A trailing lambda `.sub {..}` goes to the
 * `block` overload.
 */
fun <T> Observable<BaseResponse<T>>.sub(
    success: (BaseResponse<T>) -> Unit = {},
    dialog: LoadDialog? = null,
    refreshLayout: SwipeRefreshLayout? = null
) {
    subscribeResponse(this, success, dialog, refreshLayout)
}

/** `.sub({..}, refreshView = r)`: as [sub], stopping [refreshView]. */
@JvmName("subRefreshView")
fun <T> Observable<BaseResponse<T>>.sub(
    success: (BaseResponse<T>) -> Unit,
    refreshView: SwipeRefreshLayout?
) {
    subscribeResponse(this, success, null, refreshView)
}

/** `.sub {..}` and `.sub(block = {..})`: [block] runs only for a successful answer. */
@JvmName("subBlock")
fun <T> Observable<BaseResponse<T>>.sub(block: (BaseResponse<T>) -> Unit) {
    subscribeResponse(this, block, null, null)
}

/** A JSON request body holding this object. */
fun JSONObject.build(): RequestBody = build(this)

/** A JSON request body with the single field `{key: this}`. */
fun Any?.put(key: String): RequestBody = put(this, key)
