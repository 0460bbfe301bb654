/*
 * Shows the current user's orders in a paged list that is filtered by status tabs, with actions on
 * each row. Changing tab, pull-to-refresh, the login_success and update_order events, and a
 * successful cancel or complete all reset page to 1 and then call loadData. Load-more increments
 * page first. loadData then replaces or appends adapter rows depending on page. The tab set, the
 * status mapping, the detail screen and the contact number all depend on UserUtil.isService, so
 * initTab has to run again whenever that role can change.
 */
package com.yx.singer.home.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorsalix.apollo.core.annotations.Receive
import com.melsato.smallutils.MobileUtils
import com.melsato.smallutils.custom.GridItemDecoration
import com.melsato.temp.base.BaseActivity
import com.melsato.temp.base.BaseBindFragment
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.build
import com.melsato.temp.http.put
import com.melsato.temp.http.sub
import com.melsato.temp.utils.isY
import com.melsato.temp.utils.showToast
import com.melsato.temp.utils.sizeNull
import com.yx.singer.home.CallServiceActivity
import com.yx.singer.home.R
import com.yx.singer.home.bean.OrderBean
import com.yx.singer.home.databinding.FragmentListBinding
import com.yx.singer.home.order.OrderCommitActivity
import com.yx.singer.home.order.OrderDetailActivity
import com.yx.singer.home.service.ServiceOrderDetailActivity
import com.yx.singer.home.utils.PopShowUtil
import com.yx.singer.home.utils.TabUtils
import com.yx.singer.home.utils.UserUtil
import com.yx.singer.home.utils.setEmptyId
import org.json.JSONObject

class ListFragment : BaseBindFragment<FragmentListBinding>() {
    /**
     * Status sent with each list request. Null stands for the first tab, which applies no status
     * filter.
     */
    private var status: Int? = null
    private val mAdapter = OrderListAdapter()
    /**
     * One-based number of the next page to request. Every reset path sets it to 1 before loadData,
     * so the list is replaced instead of appended to.
     */
    private var page = 1
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTab()
        bind.recyclerView.apply {
            addItemDecoration(GridItemDecoration())
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        onEvent()
        loadData()
    }

    private fun initTab() {
        bind.tabLayout.removeAllTabs()
        // The rebuilt tabs start on 全部, so the filter of the previous tab set goes too.
        status = null
        TabUtils.initTabCreate(
            bind.tabLayout,
            if (UserUtil.isService) listOf("全部", "已接单", "已完成", "已取消") else listOf(
                "全部",
                "待选择",
                "已接单",
                "已完成",
                "已取消"
            )
        ) { tabPosition ->
            //服务人员没有“待选择”标签，状态值需加1
            status = if (UserUtil.isService) (if (tabPosition != 0) (tabPosition + 1) else null) else {
                if (tabPosition != 0) (tabPosition) else null
            }
            // A new tab starts over from the first page of the new filter.
            page = 1
            loadData()
        }
    }

    /**
     * The role may be different after login, so the tabs are rebuilt and the adapter is given the
     * new role before reloading.
     */
    @Receive("login_success")
    fun loginSuccess() {
        initTab()
        page = 1
        mAdapter.isService = UserUtil.isService
        loadData()
    }

    @Receive("update_order")
    fun updateList() {
        page = 1
        loadData()
    }

    private fun onEvent() {
        bind.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }
        mAdapter.setEmptyId()
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Load-more advances page before loading, and loadData appends because page is then
            // above 1.
            page++
            loadData()
        }
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as OrderBean
            goActivity(
                if (UserUtil.isService) ServiceOrderDetailActivity::class.java else OrderDetailActivity::class.java,
                bean.orderId
            )
        }
        // Child click callbacks fire only for view ids registered here, so a new action button
        // needs its id both here and in the when below.
        mAdapter.addChildClickViewIds(
            R.id.tv_cancel_order,
            R.id.tv_contact,
            R.id.tv_reset_push,
            R.id.tv_commit,
            R.id.tv_service,
            R.id.tv_confirm_complete,
            R.id.tv_del_order
        )
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as OrderBean
            when (view.id) {
                R.id.tv_cancel_order -> {
                    PopShowUtil.showConfirm(
                        requireActivity(),
                        "是否确定取消该（${bean.serviceTypeName}）订单"
                    ) {
                        cancelOrder(bean.orderId)
                    }
                }
                R.id.tv_del_order -> {
                    PopShowUtil.showConfirm(
                        requireActivity(),
                        "是否确定删除该（${bean.serviceTypeName}）订单"
                    ) {
                        // Delete removes only this row on success and does not reload, so page and
                        // the other rows stay as they are.
                        dataProvider.order.delOrder(put(bean.orderId, "orderId")).bindLife(provider).sub {
                            mAdapter.removeAt(position)
                        }
                    }
                }
                R.id.tv_contact -> {
                    MobileUtils.callPhone(
                        requireActivity(),
                        (if (UserUtil.isService) bean.phone else bean.userAccount) ?: ""
                    )
                }
                R.id.tv_confirm_complete -> {
                    PopShowUtil.showConfirm(
                        requireActivity(),
                        "是否确定该（${bean.serviceTypeName}）订单已完成"
                    ) {
                        //完成订单
                        completeOrder(bean.orderId)
                    }
                }
                R.id.tv_reset_push -> {
                    // Fresh user info is fetched first, so a frozen account is caught before the
                    // call service screen opens. When data is present, userEnable is updated
                    // either way.
                    dataProvider.login.userInfo().bindLife(provider).sub {
                        it.data?.let {
                            UserUtil.userEnable = it.userStatus.isY()

                            if (it.userStatus.isY()) {
                                goActivity(CallServiceActivity::class.java)
                            } else {
                                "该账号已被冻结".showToast()
                            }
                        }
                    }
                }
                R.id.tv_commit -> {
                    val intent = Intent(requireActivity(), OrderCommitActivity::class.java)
                    intent.putExtra("item", bean)
                    startActivity(intent)
                }
                R.id.tv_service -> {
                    PopShowUtil.showSelectWaiter(requireActivity() as BaseActivity, bean.orderId)
                }
            }
        }
    }

    fun cancelOrder(orderId: String) {
        // Cancel and complete reload from page 1 on success, so the list shows the order's new
        // status.
        dataProvider.order.cancelOrder(put(orderId, "orderId")).bindLife(provider).sub {
            page = 1
            loadData()
        }
    }

    fun completeOrder(orderId: String) {
        dataProvider.order.completeOrder(put(orderId, "orderId")).bindLife(provider).sub {
            page = 1
            loadData()
        }
    }

    fun loadData() {
        // Logged-out users send no request, and the refresh spinner is stopped here so it does not
        // keep spinning.
        if (!UserUtil.isLogin) {
            bind.refreshLayout.isRefreshing = false
            return
        }
        // When status is null, Android's JSONObject.put removes the key, so the 全部 tab sends only
        // page.
        val obj = JSONObject().put("page", page).put("status", status)
        dataProvider.order.orderList(build(obj)).bindLife(provider).sub({
            val data = it.data
            // A non-empty result is set or appended and more loading stays open. An empty result
            // ends load-more, and on page 1 it also replaces the list so rows from the previous
            // filter disappear. Example: an empty page 3 keeps the existing rows and only calls
            // loadMoreEnd.
            if (data.sizeNull() > 0) {
                if (page == 1) mAdapter.setList(data) else mAdapter.addData(data!!)
                mAdapter.loadMoreModule.loadMoreComplete()
            } else {
                if (page == 1) {
                    mAdapter.setList(data)
                }
                mAdapter.loadMoreModule.loadMoreEnd()
            }
        }, refreshLayout = bind.refreshLayout)
    }
}
