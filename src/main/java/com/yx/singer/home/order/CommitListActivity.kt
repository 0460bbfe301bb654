/*
 * Shows a paged list of reviews for one user, filtered by tab. onCreate reads the user id and an
 * optional summary, sets up the list and its refresh and load-more listeners, and then loads page
 * 1. Each load posts page, type and userId to commitList; page 1 replaces the adapter's list and
 * later pages append to it. The first successful response builds custom tab labels with good and
 * bad counts and attaches the tab listener, which resets page and type.
 */
package com.yx.singer.home.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.melsato.smallutils.SmallUtils
import com.melsato.smallutils.custom.GridItemDecoration
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.build
import com.melsato.temp.http.sub
import com.melsato.temp.utils.sizeNull
import com.yx.singer.home.R
import com.yx.singer.home.adapter.CommitAdapter
import com.yx.singer.home.bean.ServiceUserInfo
import com.yx.singer.home.databinding.ActivityCommitListBinding
import com.yx.singer.home.utils.setEmptyId
import org.json.JSONObject

/**
 * 评论列表
 */
class CommitListActivity : BaseBindActivity<ActivityCommitListBinding>() {

    /**
     * This is the review filter sent to the server: null for tab 0 and the selected tab index for
     * any other tab.
     */
    private var type: Int? = null

    private val mAdapter = CommitAdapter()

    /**
     * The page is 1-based. Refresh and tab changes reset it to 1, and load-more increments it.
     */
    private var page = 1

    private var userId = ""

    /**
     * Tab labels and the tab listener are set up once, on the first successful response; if the
     * first load fails they stay unset until a later load succeeds.
     */
    private var isFirst=true

    override fun onCreate(savedInstanceState: Bundle?, bar: NavigationBar) {
        bar.setTitle("全部评价")
        userId = intent.getStringExtra("id") ?: ""
        intent.getParcelableExtra<ServiceUserInfo>("item")?.run {
            bind.tvCommitTotalNum.text = evaluationNumber
            bind.tvScore.text = "评分:${score}分"
        }
        with(bind.recyclerView) {
            addItemDecoration(GridItemDecoration())
            layoutManager = LinearLayoutManager(this@CommitListActivity)
            adapter = mAdapter
        }
        onEvent()
        loadData()
    }

    private fun onEvent() {
        with(bind.refreshLayout) {
            setOnRefreshListener {
                page = 1
                loadData()
            }
        }
        with(mAdapter) {
            setEmptyId()
            loadMoreModule.setOnLoadMoreListener {
                page++
                loadData()
            }
            setOnItemClickListener { adapter, _, _ ->

            }
        }
    }

    private fun loadData() {
        val json = JSONObject()
            .put("page", page)
            .put("type", type)
            .put("userId", userId)
        val body = json.build()
        dataProvider.order.commitList(body).bindLife(provider).sub({
            val data = it.data
            data?.run {
                if (isFirst){
                    initTab(bind.tabLayout,getGoodReviewNumberInt(),getBadReviewNumberInt())
                    isFirst=false
                }
                subDtoList.run {
                    with(mAdapter) {
                        // An empty page ends paging. On page 1 it also replaces the list with the
                        // empty result, for example when switching to a tab that has no reviews.
                        if (sizeNull() > 0) {
                            if (page == 1) {
                                setList(this@run)
                            } else {
                                // Later pages are appended so that earlier items stay in place.
                                addData(this@run!!)
                            }
                            loadMoreModule.loadMoreComplete()
                        } else {
                            if (page == 1) {
                                setList(this@run)
                            }
                            loadMoreModule.loadMoreEnd()
                        }
                    }
                }
            }
        }, refreshLayout = bind.refreshLayout)
    }

    private fun initTab(tabLayout: TabLayout,goodCount:Int,badCount:Int) {
        // The TabLayout's first child holds the tab views. Each tab's view is replaced with an
        // inflated tab_text view that carries the tab's title.
        val tabViewCount=(tabLayout[0] as ViewGroup).childCount
        for (i in 0 until tabViewCount){
            val tabAt = tabLayout.getTabAt(i)
            val view = LayoutInflater.from(SmallUtils.context).inflate(R.layout.tab_text, null)
            view.findViewById<TextView>(R.id.tv).text=when(i){
                // Tabs 2 and 3 get the good and bad counts added to the title; a good count of 5
                // puts "5" after tab 2's title.
                2->tabAt?.text.toString()+goodCount
                3->tabAt?.text.toString()+badCount
                else->tabAt?.text
            }
            tabAt?.customView = view
        }
        tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                // For example, selecting tab 2 sends type 2 and restarts at page 1, while tab 0
                // clears the filter. Reselecting does nothing, so tapping the current tab never
                // reloads.
                type = if (position == 0) null else position
                page = 1
                loadData()
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }
        })
    }
}
