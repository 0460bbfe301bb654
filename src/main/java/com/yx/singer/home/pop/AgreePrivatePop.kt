/*
 * Centered consent dialog. Both buttons close it and report the choice through cb, but only
 * agreeing stores the consent in UserUtil.isAgreePrivate. The description text embeds two
 * clickable links that both open AgreementInfoActivity.
 */
package com.yx.singer.home.pop

import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.melsato.smallutils.buildSpannableString
import com.melsato.temp.base.BaseActivity
import com.yx.singer.home.R
import com.yx.singer.home.mine.AgreementInfoActivity
import com.yx.singer.home.utils.UserUtil

class AgreePrivatePop(val activity: BaseActivity,val cb:(isAgree:Boolean)->Unit) : CenterPopupView(activity) {

    override fun onCreate() {
        super.onCreate()
        val tvDesc = findViewById<TextView>(R.id.tv_desc)
        val tvAgreeText = findViewById<ShapeTextView>(R.id.tv_agree)
        val tvNotAgreeText = findViewById<ShapeTextView>(R.id.tv_not_agree)
        // The dialog is dismissed before the flag is stored and the callback fires. A refusal
        // leaves isAgreePrivate untouched.
        tvAgreeText.setOnClickListener {
            dismiss()
            UserUtil.isAgreePrivate = true
            cb(true)
        }
        tvNotAgreeText.setOnClickListener {
            dismiss()
            cb(false)
        }



        // The text is built in order: lead-in, first link, connector, second link. Both links open
        // the same activity and differ only in the argument, "1" or "2".
        tvDesc.buildSpannableString(true) {
            addText("本应用尊重并保护所有用户的个人隐私权，为了给您提供更准确，更有个性化的服务，本应用会按照隐私政策的规定使用和披露您的个人信息，可阅读")
            addText("服务协议"){
                onClick {
                    activity.goActivity(AgreementInfoActivity::class.java, "1")
                }
            }
            addText("和")
            addText("隐私政策"){
                onClick {
                    activity.goActivity(AgreementInfoActivity::class.java, "2")
                }
            }

        }
    }

    /**
     * This layout must contain tv_desc, tv_agree and tv_not_agree, which onCreate looks up.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.pop_agree_private
    }
}
