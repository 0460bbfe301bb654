/*
 * Receives WeChat SDK callbacks: the activity passes its launching intent to a WeChat API
 * instance, which calls back onReq or onResp, and then finishes without showing any UI. Successful
 * sign-in responses are routed by their state value to Apollo events carrying the authorization
 * code, and failures show a toast.
 */
package com.yx.singer.home.wxapi

import android.app.Activity
import android.os.Bundle
import com.lorsalix.apollo.core.Apollo
import com.melsato.temp.utils.L
import com.melsato.temp.utils.showToast
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注意要在finish前接收微信返回的请求
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
            .handleIntent(intent, this)
        finish()
    }

    /**
     * Requests started by WeChat are logged and not acted on.
     */
    override fun onReq(request: BaseReq?) {
        L.e("微信发送请求：$request")
    }

    override fun onResp(response: BaseResp?) {
        L.e("微信接收请求：$response")
        // Only non-null sign-in (SendAuth) responses are handled; everything else is only logged.
        if (response != null && response.type == ConstantsAPI.COMMAND_SENDAUTH) {
            when (response.errCode) {
                // The type check gives access to state and code; "wx_login" and "wx_bind" select
                // different events, and any other state is dropped silently.
                BaseResp.ErrCode.ERR_OK -> if (response is SendAuth.Resp) {
                    when (response.state) {
                        "wx_login" -> Apollo.emit("login_wx_resp", response.code)
                        "wx_bind" -> Apollo.emit("login_wx_bind", response.code)
                        else -> {}
                    }
                }

                BaseResp.ErrCode.ERR_USER_CANCEL -> "用户取消".showToast()
                BaseResp.ErrCode.ERR_AUTH_DENIED -> "用户拒绝授权".showToast()
                else -> ("失败:" + response.errCode).showToast()
            }
        }
    }

}
