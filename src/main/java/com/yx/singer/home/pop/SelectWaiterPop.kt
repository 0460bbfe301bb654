/*
 * Shows a bottom sheet that lists the service users available for one order and lets the customer
 * pick one, open a profile, or cancel the order. On create it wires the close and cancel buttons,
 * sets up the list and requests the user list for orderId. The response fills the adapter and
 * stores the user IDs in unFreezeRequest. Tapping the tv_select_ta child view closes the sheet,
 * posts the choice, broadcasts order updates, hands off to PopShowUtil.showSelectWaiterSuccess and
 * then sends the stored unfreeze request.
 */
package com.yx.singer.home.pop

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorsalix.apollo.core.Apollo
import com.lxj.xpopup.core.BottomPopupView
import com.melsato.smallutils.custom.GridItemDecoration
import com.melsato.temp.base.BaseActivity
import com.melsato.temp.http.bindLife
import com.melsato.temp.http.build
import com.melsato.temp.http.put
import com.melsato.temp.http.sub
import com.melsato.temp.utils.showToast
import com.melsato.temp.utils.sizeNull
import com.yx.singer.home.R
import com.yx.singer.home.bean.OrderServiceUser
import com.yx.singer.home.bean.UnFreezeRequest
import com.yx.singer.home.order.ServicePersonalActivity
import com.yx.singer.home.utils.PopShowUtil
import org.json.JSONObject

class SelectWaiterPop(val activity: BaseActivity, val orderId: String) :BottomPopupView(activity){
    private val mAdapter=SelectWaiterAdapter()
    /**
     * Built only when the list response has at least one user. It stays null when the list is
     * empty or null, and then no unfreeze call is made.
     */
    private var unFreezeRequest : UnFreezeRequest?=null
    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_cancel_order).setOnClickListener {
            // The request is bound to the activity's lifecycle provider. Only on success does it
            // broadcast update_order, show a toast and close the sheet.
            activity.dataProvider.order.cancelOrder(orderId.put("orderId")).bindLife(activity.provider).sub{
                Apollo.emit("update_order")
                "取消成功".showToast()
                dismiss()
            }
        }

        findViewById<RecyclerView>(R.id.recycler_view).apply {
            addItemDecoration(GridItemDecoration())
            layoutManager = LinearLayoutManager(context)
            adapter=mAdapter
        }
        activity.dataProvider.order.serviceUserList(orderId.put("orderId"))
            .bindLife(activity.provider)
            .sub {
                val data = it.data
                // An empty or null list opens a dialog with only a confirm button, and confirming
                // cancels the order. The adapter is still given the same data on the next line.
                if(data.sizeNull()==0) PopShowUtil.showConfirmAll(activity,content="附近暂无符合您条件的接单人员，请选择其他区域、服务类型进行发布，或是联系平台",onConfirm = {
                    activity.dataProvider.order.cancelOrder(orderId.put("orderId"))
                        .bindLife(activity.provider)
                        .sub{
                            Apollo.emit("update_order")
                            dismiss()
                        }
                },isHideCancel = true)
                mAdapter.setList(data)
                // IDs keep the list order, so three users give a request with three IDs.
                val ids = data?.map { it.userId }
                if(ids.sizeNull()>0){
                    unFreezeRequest=UnFreezeRequest(ids!!)
                }
            }
        // Child clicks fire only for views registered here. This keeps the select button apart
        // from a tap on the row itself, which opens the profile further down.
        mAdapter.addChildClickViewIds(R.id.tv_select_ta)
        mAdapter.setOnItemChildClickListener { adapter,view,position ->
            val item = adapter.getItem(position) as OrderServiceUser
            // The sheet closes before the selection request is sent, so it is already gone whether
            // the call succeeds or fails.
            dismiss()
            val json = JSONObject().put("orderId", orderId).put("userId", item.userId)
            activity.dataProvider.order.checkedUser(json.build())
                .bindLife(activity.provider)
                .sub {
                    Apollo.emit("update_order")
                    Apollo.emit("queray_user_order")
                    PopShowUtil.showSelectWaiterSuccess(activity, orderId, item)
                    //选择人员后请求解冻接口
                    if(unFreezeRequest!=null)
                        // Sent only after the selection succeeds and the success sheet has been
                        // requested. Its result is ignored.
                        activity.dataProvider.order.unfreeze(unFreezeRequest!!) .bindLife(activity.provider)
                            .sub {  }
                }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as OrderServiceUser
            dismiss()
            // The user ID is the argument passed to the profile screen.
            activity.goActivity(ServicePersonalActivity::class.java,item.userId)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_waiter
    }
}
