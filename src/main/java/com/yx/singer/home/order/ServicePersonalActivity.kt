/*
 * Shows one service worker's details and their evaluations. onCreate sets up the list and requests
 * the details by the userId taken from the intent. It then binds the reply to the layout and to
 * the evaluation adapter, and only after that wires the button that opens the full review list.
 */
package com.yx.singer.home.order

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsato.smallutils.custom.GridItemDecoration
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.put
import com.melsato.temp.http.sub
import com.yx.singer.home.adapter.CommitAdapter
import com.yx.singer.home.databinding.ActivityServicePersonalBinding

class ServicePersonalActivity : BaseBindActivity<ActivityServicePersonalBinding>() {

    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.setTitle("服务人员")
        val rv = bind.recyclerView
        rv.addItemDecoration(GridItemDecoration())
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter =  mAdapter
        onEvent()

        // A missing extra becomes an empty string, which is still sent as userId.
        val id = intent.getStringExtra("id")?:""
        getDataProvider().order.appServiceUserDetails(
            put(id,"userId")
        )
            .bindLife(provider)
            .sub {
                val data = it.data
                bind.item = data
                // data may be null, so this list may be null too, and setList receives it as is.
                val evaluationListSubDtos = data?.evaluationListSubDtos
                mAdapter.setList(evaluationListSubDtos)

                // The listener is set inside the reply callback, so the button does nothing until
                // the details arrive. The next screen gets the same id and the fetched data
                // object.
                bind.tvAllCommit.setOnClickListener {
                    val intent = Intent(this, CommitListActivity::class.java)
                    intent.putExtra("id", id)
                    intent.putExtra("item", data)
                    startActivity(intent)
                }
            }
    }


    /**
     * The adapter is initialized when the activity is constructed, so it already exists when
     * onCreate assigns it to the list.
     */
    private val mAdapter = CommitAdapter()


    private fun onEvent() {

    }
}
