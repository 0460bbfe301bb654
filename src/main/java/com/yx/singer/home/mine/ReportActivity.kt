/*
 * Feedback form: validates that the text is not empty, posts it as "content", then shows the
 * server's message and closes.
 */
package com.yx.singer.home.mine

import android.os.Bundle
import android.text.TextUtils
import com.melsato.smallutils.addAfterTextChangeListener
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.put
import com.melsato.temp.http.sub
import com.melsato.temp.utils.showHint
import com.melsato.temp.utils.showToast
import com.yx.singer.home.databinding.ActivityReportBinding

class ReportActivity : BaseBindActivity<ActivityReportBinding>() {
    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.title = "意见反馈"
        bind.btnSumit.setOnClickListener {
            val text = bind.etContent.text.toString()
            if (TextUtils.isEmpty(text)) {
                // Empty input only gets a hint on the field, and nothing is sent.
                showHint(bind.etContent)
                return@setOnClickListener
            }
            bindLife(dataProvider.login.feedback(put(text, "content")), provider).sub(
                block = {
                    it.msg?.let { msg -> showToast(msg) }
                    finish()
                }
            )
        }
        bind.etContent.addAfterTextChangeListener {
            // Live counter against a 200-character display limit.
            bind.tvNum.text = "${it?.length}/200"
        }
    }
}
