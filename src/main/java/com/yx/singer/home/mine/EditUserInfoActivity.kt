/*
 * Lets the signed-in user edit their profile: nickname, avatar and introduction, plus entry points
 * for password change, phone binding and WeChat binding. onCreate fills the views from the cached
 * UserUtil.userInfo and wires each control. Nickname, avatar and introduction edits all go through
 * updateUserInfo, which sends only the fields that changed. WeChat binding runs in two steps: the
 * tvWx click starts authorisation, and the bindWx receiver later takes a "login_wx_bind" code,
 * trades it for an openid and posts it to the bind endpoint.
 */
package com.yx.singer.home.mine

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.content.Intent
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.annotations.Receive
import com.lxj.xpopup.XPopup
import com.melsato.smallutils.KeyboardUtils
import com.melsato.smallutils.TextViewUtils
import com.melsato.smallutils.addAfterTextChangeListener
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.build
import com.melsato.temp.http.im
import com.melsato.temp.http.put
import com.melsato.temp.http.sub
import com.melsato.temp.utils.showToast
import com.melsato.temp.utils.DataBindingAdapter
import com.yx.singer.home.R
import com.yx.singer.home.bean.WxAccessToken
import com.yx.singer.home.databinding.ActivityEditUserInfoBinding
import com.yx.singer.home.login.UpdatePassActivity
import com.yx.singer.home.utils.SelectImgUtils
import com.yx.singer.home.utils.UserUtil
import com.yx.singer.home.utils.WxLoginUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.json.JSONObject

class EditUserInfoActivity : BaseBindActivity<ActivityEditUserInfoBinding>() {
    /**
     * Set in onCreate and flipped to true after a successful bind, so the tvWx click handler
     * always reads the current state.
     */
    private var isBindWx = false
    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.title = "编辑资料"
        bind.etDesc.addAfterTextChangeListener {
            // Counter shows the current length against 500, refreshed after every edit, e.g. 12
            // characters gives "12/500".
            bind.tvNum.text = "${it?.length}/500"
        }
        bind.btnUpdatePass.setOnClickListener {
            val userInfo = UserUtil.userInfo
            // Changing the password needs a bound phone account, which is passed on as the "phone"
            // extra.
            if(TextUtils.isEmpty(userInfo?.userAccount)){
                showToast("请先绑定手机")
                return@setOnClickListener
            }
            val intent = Intent(this, UpdatePassActivity::class.java)
            intent.putExtra("phone",UserUtil.userInfo?.userAccount)
            startActivity(intent)
        }
        bind.tvName.setOnClickListener {
            XPopup.Builder(this)
                .asInputConfirm(
                    "修改昵称", ""
                ) { text ->
                    if (TextUtils.isEmpty(text)) {
                        // A blank nickname closes the dialog without sending any request.
                        return@asInputConfirm
                    }
                    updateUserInfo(userNickName = text)
                }
                .show()
        }
        bind.ivAvatar.setOnClickListener {
            SelectImgUtils.selectSingleImg(this, bind.ivAvatar) {
                val imgUrl = it?.imgUrl
                if (!TextUtils.isEmpty(imgUrl)) {
                    // TextUtils.isEmpty is true for null, so the `!!` only runs on a non-empty
                    // URL.
                    updateUserInfo(avatarUri = imgUrl!!)
                }
            }
        }
        // Saves the introduction once the keyboard closes, if it was changed
        KeyboardUtils.SoftKeyBoardListener.setListener(this,@SuppressLint("SetTextI18n")
        object : KeyboardUtils.SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
            }

            override fun keyBoardHide(height: Int) {
                val text = bind.etDesc.text.toString()
                if (TextUtils.isEmpty(text)) {
                    return
                }
                // Skips the request when the text still matches the cached introduction, so
                // closing the keyboard without editing sends nothing.
                if (text == UserUtil.userInfo?.briefIntroduction) {
                    return
                }
                updateUserInfo(briefIntroduction = text)
            }
        })
        // With no cached user, the listeners above stay active, but the fields and the phone and
        // WeChat click handlers are never set up.
        val userInfo = UserUtil.userInfo ?: return
        if(!TextUtils.isEmpty(userInfo.briefIntroduction))
            bind.etDesc.setText(userInfo.briefIntroduction)
        if(!TextUtils.isEmpty(userInfo.avatarUri))
            DataBindingAdapter.avatar(bind.ivAvatar,userInfo.avatarUri)
        bind.tvName.text = userInfo.userNickName
        val isBindPhone = !TextUtils.isEmpty(userInfo.userAccount)
        isBindWx = !TextUtils.isEmpty(userInfo.openId)
        bind.tvPhone.text = if (isBindPhone)"去修改" else "未绑定"
        bind.tvPhone.setTextColor(Color.parseColor(if (isBindPhone)"#34FFF0" else "#ff0000"))
        bind.tvWx.text = if (isBindWx)"已绑定" else "未绑定"
        bind.tvWx.setTextColor(Color.parseColor(if (isBindWx)"#27FF59" else "#ff0000"))
        if(isBindPhone){
            bind.tvPhoneNum.text = userInfo.getUserAccountStr()
            TextViewUtils.drawRightIcon(bind.tvPhone,R.mipmap.ic_arrow_green_right30)
        }
        bind.tvPhone.setOnClickListener {
            // isBindPhone is fixed when onCreate runs, so the target screen does not change until
            // the activity is recreated.
            goActivity(if (isBindPhone) UpdatePhoneActivity::class.java else BindPhoneActivity::class.java)
        }
        bind.tvWx.setOnClickListener {
            // Already bound: nothing to do. Otherwise WeChat authorisation starts, and the code is
            // handled in bindWx when the "login_wx_bind" event arrives.
            if(isBindWx)
                return@setOnClickListener
            val wxApi = WxLoginUtil.initWx(this)
            WxLoginUtil.bindWx(wxApi)
        }
    }

    /**
     * An empty argument means "leave unchanged", so a field can never be cleared this way. For
     * example, updateUserInfo(userNickName = "A") sends {"userId": …, "userNickName": "A"}.
     */
    private fun updateUserInfo(avatarUri:String = "",userNickName:String = "",briefIntroduction:String = ""){
        val params =
            JSONObject().put("userId", UserUtil.userInfo?.userId)
        if(!TextUtils.isEmpty(userNickName))
            params.put("userNickName", userNickName)
        if(!TextUtils.isEmpty(briefIntroduction))
            params.put("briefIntroduction", briefIntroduction)
        if(!TextUtils.isEmpty(avatarUri))
            params.put("avatarUri", avatarUri)
        // On success, only the nickname label is refreshed here, and "update_user_info" is emitted
        // only when UserUtil.isService is true.
        bindLife(dataProvider.login.updUserInfo(
            build(params)
        ), provider).sub(
            block = {
                showToast("修改成功")
                if (!TextUtils.isEmpty(userNickName)) {
                    bind.tvName.text = userNickName
                }
                if(UserUtil.isService)
                    Apollo.emit("update_user_info")
            }
        )
    }

    @Receive(value = ["login_out"])
    fun loginOut(){
        // A logout event closes this screen.
        finish()
    }

    @Receive(value = ["login_wx_bind"])
    fun bindWx(code:String){
        // Builds the OAuth access-token request from the base URL in wx_api_url and the code
        // received in the event.
        val url = "${getString(R.string.wx_api_url)}sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=${code}&grant_type=authorization_code"
        im(bindLife(dataProvider.login.getWxAccessToken(url), provider))
            .safeSubscribe(object :Observer<WxAccessToken>{
                override fun onSubscribe(d: Disposable) {}

                // The second request sends the returned openid, or an empty string if none came
                // back, under "openId". On success it marks the account as bound and refreshes the
                // tvWx label.
                override fun onNext(accessToken: WxAccessToken) {
                    bindLife(dataProvider.login.
                    bindWx(put(accessToken.openid ?:"","openId")),provider).sub(
                        block = {
                            showToast("绑定成功")
                            isBindWx = true
                            bind.tvWx.text = if (isBindWx)"已绑定" else "未绑定"
                            bind.tvWx.setTextColor(Color.parseColor(if (isBindWx)"#27FF59" else "#ff0000"))
                        }
                    )
                }

                override fun onError(e: Throwable) {
                    // Only failures of the token request reach this toast. The bind request's
                    // result is handled inside its own sub block.
                    showToast("微信绑定失败")
                }

                override fun onComplete() {

                }
            })
    }
}
