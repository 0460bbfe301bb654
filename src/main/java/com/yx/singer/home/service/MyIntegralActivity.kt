/*
 * Shows the user's points balance and history. onCreate sets the title, adds a recharge menu entry
 * when points are enabled, wires the list to mAdapter, and then calls loadData. loadData reads the
 * total from the first group and flattens every group's dtoList into one list, keeping their
 * order. It then flags the first entry of each year-month before handing the list to the adapter.
 */
package com.yx.singer.home.service

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsato.smallutils.TextViewUtils
import com.melsato.smallutils.custom.GridItemDecoration
import com.melsato.smallutils.getPx
import com.melsato.smallutils.text.NavigationBar
import com.melsato.temp.base.BaseBindActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.sub
import com.melsato.temp.utils.sizeNull
import com.yx.singer.home.R
import com.yx.singer.home.adapter.IntegralAdapter
import com.yx.singer.home.bean.IntegralBeanDto
import com.yx.singer.home.databinding.ActivityMyIntegralBinding
import com.yx.singer.home.utils.UserUtil

/**
 * 我的积分
 */
class MyIntegralActivity:BaseBindActivity<ActivityMyIntegralBinding>() {
    private val mAdapter = IntegralAdapter()
    private var isFirst = true
    override fun onCreate(savedInstanceState: Bundle?,bar: NavigationBar) {
        bar.title = "我的积分"
        // When UserUtil.isOpenIntegral is false the menu text view is left untouched, so there is
        // no recharge entry.
        if (UserUtil.isOpenIntegral){
            bar.menuTextView?.apply {
                text="充值"
                compoundDrawablePadding = getPx(4)
                TextViewUtils.drawLeftIcon(this, R.mipmap.ic_recharge)
                setOnClickListener {
                    goActivity(IntegralRechargeActivity::class.java)
                }
            }
        }
        bind.recyclerView.addItemDecoration(GridItemDecoration())
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        bind.recyclerView.adapter = mAdapter
        loadData()
    }

    private fun loadData() {
        sub(dataProvider.service.integralList().bindLife(provider)){ result->
            val data = result.data
            // An empty result returns early, so the total and the current list stay as they were.
            if(sizeNull(data)==0)return@sub
            // isFirst ensures the header total is written once, from the first non-empty result.
            if (isFirst){
                bind.tvTotalIntegral.text = data?.get(0)?.integral?:"0"
                isFirst = false
            }
            val dtoList = arrayListOf<IntegralBeanDto>()
            data?.forEach {
                if (sizeNull(it.dtoList)>0){
                    dtoList.addAll(it.dtoList!!)
                }
            }
            // The first entry of each month is marked as a header
            val yearMonths = arrayListOf<String?>()
            dtoList.forEach {
                val yearMonthStr = it.getYearMonthStr()
                // Flags are set in list order, so months A, A, B, A flag only the first A and the
                // B; a month that comes back later gets no second header.
                if (!yearMonths.contains(yearMonthStr)) {
                    it.isHeader = true
                    yearMonths.add(yearMonthStr)
                }
            }
            mAdapter.setList(dtoList)
        }
    }
}
