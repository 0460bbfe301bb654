/*
 * Builds WeChat Open SDK requests for login, account binding and payment. initWx creates and
 * registers the IWXAPI that the other methods take, so it has to run first. Login and binding send
 * the same authorization request and differ only in the state tag. WeChat returns that tag with
 * the result, which lets the receiver tell the two flows apart.
 */
package com.yx.singer.home.utils

import android.content.Context
import com.melsato.temp.utils.showToast
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxLoginUtil {
     fun initWx(context: Context):IWXAPI{
         val api = WXAPIFactory.createWXAPI(context,"YOUR_WX_APP_ID",true)
         api.registerApp("YOUR_WX_APP_ID")
         val api2 = WXAPIFactory.createWXAPI(context, null)
         api2.registerApp("YOUR_WX_APP_ID")
         return api
    }

    fun longinWx(api: IWXAPI){
        // If the WeChat app is not installed, no request is sent and a toast is shown instead.
        if (!api.isWXAppInstalled) {
            showToast("未安装微信客户端")
            return
        }
        val req = SendAuth.Req()
        // The snsapi_userinfo scope asks the user to allow access to their profile information.
        req.scope = "snsapi_userinfo"
        req.state = "wx_login"
        api.sendReq(req)
    }

    fun bindWx(api: IWXAPI){
        if (!api.isWXAppInstalled) {
            showToast("未安装微信客户端")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wx_bind"
        api.sendReq(req)
    }

    fun wxPay(api: IWXAPI){

        // Every field except timeStamp is fixed in code. timeStamp is the current time in
        // milliseconds divided by 1000, so 1700000000123 becomes "1700000000".
        val request = PayReq();//待发送
//公众账号ID appid
        request.appId = "YOUR_WX_APP_ID"

//商户号 partnerid
        request.partnerId = "YOUR_PARTNER_ID"
//预支付订单会话ID prepayid
        request.prepayId= "1101000000140415649af9fc314aa427"
//扩展字段 package仅支持Sign=WXPay
        request.packageValue = "Sign=WXPay"
//随机字符串 noncestr
        request.nonceStr= "1101000000140429eb40476f8896f4c9"
//时间戳 timestamp为13位毫秒时间未开发者自己转秒
        request.timeStamp= (System.currentTimeMillis()/1000).toString()
//签名 sign
        request.sign= "oR9d8PuhnIc+YZ8cBHFCwfgpaK9gd7vaRvkYD7rthRAZ\\/X+QBhcCYL21N7cHCTUxbQ+EAt6Uy+lwSN22f5YZvI45MLko8Pfso0jm46v5hqcVwrk6uddkGuT+Cdvu4WBqDzaDjnNa5UK3GfE1Wfl2gHxIIY5lLdUgWFts17D4WuolLLkiFZV+JSHMvH7eaLdT9N5GBovBwu5yYKUR7skR8Fu+LozcSqQixnlEZUfyE55feLOQTUYzLmR9pNtPbPsu6WVhbNHMS3Ss2+AehHvz+n64GDmXxbX++IOBvm2olHu3PsOUGRwhudhVf7UcGcunXt8cqNjKNqZLhLw4jq\\/xDg=="
        api.sendReq(request)


    }

}
