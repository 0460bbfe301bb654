/*
 * Builds and shows XPopup dialogs for the home module: a general confirm dialog with a short
 * wrapper, custom popups for picking a waiter, taking an order and an existing order, and an image
 * viewer. The location flow links several of these together. showLocationPop runs the callback at
 * once when both location permissions are granted. Otherwise it shows a confirm dialog whose
 * confirm button starts an XXPermissions request, and the callback runs only after a full grant.
 * showOrderTake runs its callback when the popup is dismissed, so callers continue after the user
 * closes it.
 */
package com.yx.singer.home.utils

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.lorsalix.apollo.core.Apollo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.melsato.temp.base.BaseActivity
import com.melsato.temp.utils.showToast
import com.yx.singer.home.R
import com.yx.singer.home.bean.OrderServiceUser
import com.yx.singer.home.bean.ServiceOrderBean
import com.yx.singer.home.bean.UpdateOrderStatusResponse
import com.yx.singer.home.fragment.HomeFragment
import com.yx.singer.home.pop.HaveOrderPop
import com.yx.singer.home.pop.OrderTakePop
import com.yx.singer.home.pop.SelectWaiterPop
import com.yx.singer.home.pop.SelectWaiterSuccessPop

object PopShowUtil {

    /**
     * 显示
     * @param context Context
     * @param onConfirm Function0<Unit>?
     * @param cancleListener Function0<Unit>?
     * @param dismiss whether a tap on confirm closes the popup
     */
    fun showConfirmAll(
        context: Context,
        title: String? = "温馨提示",
        content: CharSequence,
        confirmText: String? = "确定",
        cancleTxt: String? = "取消",
        onConfirm: (() -> Unit)? = null,
        cancleListener: (() -> Unit)? = null,
        isHideCancel: Boolean = false,
        dismiss: Boolean = true
    ): ConfirmPopupView {
        // autoDismiss(dismiss) decides whether a button press closes the popup; with false the
        // caller must dismiss the returned view itself.
        return XPopup.Builder(context)
            .autoDismiss(dismiss)
            .asConfirm(
                title,
                content,
                cancleTxt,
                confirmText,
                {
                    // Wrapping the optional listeners in lambdas gives XPopup a non-null handler
                    // that does nothing when onConfirm or cancleListener is null.
                    onConfirm?.invoke()
                },
                {
                    cancleListener?.invoke()
                },
                isHideCancel, R.layout.layout_confirm_pop
            ).apply {
                // show() runs inside apply, so the returned view is already on screen; callers
                // keep it only to dismiss or reuse it.
                show()
            }
    }

    fun showConfirm(context: Context, desc: String, comfrimListener: (() -> Unit)? = null): ConfirmPopupView {
        // Keeps the default title, button texts and visible cancel button; only confirm gets a
        // handler.
        return showConfirmAll(context, content = desc, onConfirm = comfrimListener)
    }

    /**
     * 选择服务人员
     *
     * @param context BaseActivity
     * @param orderId String
     */
    fun showSelectWaiter(
        context: BaseActivity,
        orderId: String
    ) {
        // Each call creates a new SelectWaiterPop for orderId; no popup instance is reused.
        XPopup.Builder(context)
            .asCustom(SelectWaiterPop(context, orderId))
            .show()
    }

    /**
     * 选择服务人员成功
     * @param context BaseActivity
     * @param orderId String
     * @param item OrderServiceUser
     */
    fun showSelectWaiterSuccess(
        context: BaseActivity,
        orderId: String,
        item: OrderServiceUser
    ) {
        XPopup.Builder(context)
            .asCustom(SelectWaiterSuccessPop(context, orderId, item))
            .show()
    }

    /**
     * 判断是否有定位权限
     * @param context Context
     * @param desc String
     * @param cb Function0<Unit>?
     */
    fun showLocationPop(context: Context, desc: String = "需要位置权限部分功能才能正常使用", cb: (() -> Unit)?): ConfirmPopupView? {
        // Both fine and coarse location must already be granted to skip the dialog.
        return if (XXPermissions.isGranted(context, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)) {
            cb?.invoke()
            // A null return means no dialog was shown and cb has already run.
            null
        } else {
            // The permission request starts only when the user taps confirm; cancel just closes
            // the dialog and cb never runs.
            showConfirm(context, desc) { checkPermission(context, cb) }
        }

    }

    private fun checkPermission(context: Context, cb: (() -> Unit)?) {
        XXPermissions.with(context)
            .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // On a partial grant, such as coarse only, all is false, so no event is
                    // emitted and cb is skipped.
                    if (all) {
                        // Emits the "pass_location_permiss" event through Apollo before cb runs.
                        Apollo.emit("pass_location_permiss")
                        cb?.invoke()
                    }
                }
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    super.onDenied(permissions, never)
                    // never is true when the system will no longer show the request, so the user
                    // is told to enable it in app settings instead.
                    if (never) {
                        HomeFragment.isNeverLocationPermission = false
                        showConfirm(
                            context,
                            "您永久拒绝了位置权限，无法获取位置相关信息！请到应用的权限设置中开启"
                        )
                    } else {
                        showToast("获取定位权限失败")
                    }
                }
            })
    }

    /**
     *
     * @param context BaseActivity
     * @param item ServiceOrderBean 接单类型
     */
    fun showOrderTake(context: BaseActivity, item: ServiceOrderBean, cb: (() -> Unit)? = null) {
        // With a null or empty completionTime nothing is shown and cb runs at once.
        if (TextUtils.isEmpty(item.completionTime)) {//没有完成时间则不弹出
            cb?.invoke()
            return
        }
        XPopup.Builder(context)
            .setPopupCallback(object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) {
                    super.onDismiss(popupView)
                    // cb runs on every dismissal, whether the user closed the popup through a
                    // button or by tapping outside.
                    cb?.invoke()
                }

            })
            .asCustom(OrderTakePop(context, item))
            .show()
    }

    fun showHaveOrder(context: Context, item: UpdateOrderStatusResponse) {
        XPopup.Builder(context).asCustom(HaveOrderPop(context, item)).show()
    }


    /**
     * 查看大图
     */
    fun showBigPic(iv: ImageView, url: Any) {
        // iv is the source view the viewer opens from, and url is passed unchanged to
        // XImageLoader; saving is switched off.
        XPopup.Builder(iv.context)
            .asImageViewer(iv, url, XImageLoader())
            .isShowSaveButton(false)
            .show()
    }
}
