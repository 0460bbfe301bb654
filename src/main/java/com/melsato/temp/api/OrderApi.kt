/*
 * Retrofit interface for orders. Placing an order and listing service types sit under
 * appApi/call/service. Cancelling, deleting, completing and unfreezing orders, the service-user
 * list, selection and details, order details and lists, and reviews sit under appApi/user/order.
 * All are POSTs returning BaseResponse, and a request goes out only when its Observable is
 * subscribed.
 */
package com.melsato.temp.api

import com.melsato.temp.http.BaseResponse
import com.yx.singer.home.bean.CommitList
import com.yx.singer.home.bean.OrderBean
import com.yx.singer.home.bean.OrderServiceUser
import com.yx.singer.home.bean.ServiceType
import com.yx.singer.home.bean.ServiceUserInfo
import com.yx.singer.home.bean.UnFreezeRequest
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * unfreeze alone takes a typed UnFreezeRequest, which Retrofit serializes with its configured
 * converter instead of a prebuilt RequestBody. commitList returns one CommitList object, orderList
 * and serviceUserList return lists, and orderDetails returns a single OrderBean.
 */
interface OrderApi {
    /**
     * 下单
     */
    @POST("appApi/call/service/postOrder")
    fun postOrder(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * 查询服务类型
     */
    @POST("appApi/call/service/serviceTypeList")
    fun serviceTypeList(@Body body: RequestBody): Observable<BaseResponse<List<ServiceType>>>

    /**
     * 取消订单
     */
    @POST("appApi/user/order/cancelOrder")
    fun cancelOrder(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * 删除订单
     */
    @POST("appApi/user/order/delOrder")
    fun delOrder(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * 订单完成
     */
    @POST("appApi/user/order/completeOrder")
    fun completeOrder(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * 解冻订单
     */
    @POST("appApi/user/order/unfreeze")
    fun unfreeze(@Body body: UnFreezeRequest): Observable<BaseResponse<String>>

    /**
     * 应摄者列表
     */
    @POST("appApi/user/order/appServiceUserList")
    fun serviceUserList(@Body body: RequestBody): Observable<BaseResponse<List<OrderServiceUser>>>

    /**
     * 选定应摄者
     */
    @POST("appApi/user/order/checkedUser")
    fun checkedUser(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * 应摄者信息
     */
    @POST("appApi/user/order/appServiceUserDetails")
    fun appServiceUserDetails(@Body body: RequestBody): Observable<BaseResponse<ServiceUserInfo>>

    /**
     * 扣费单，订单详情
     */
    @POST("appApi/user/order/appUserOrderDetails")
    fun orderDetails(@Body body: RequestBody): Observable<BaseResponse<OrderBean>>

    /**
     * 订单列表
     */
    @POST("appApi/user/order/appUserOrderPageQuery")
    fun orderList(@Body body: RequestBody): Observable<BaseResponse<List<OrderBean>>>

    /**
     * 提交评价
     */
    @POST("appApi/user/order/evaluation")
    fun commit(@Body body: RequestBody): Observable<BaseResponse<String>>

    /**
     * 已评价列表
     */
    @POST("appApi/user/order/reviewList")
    fun commitList(@Body body: RequestBody): Observable<BaseResponse<CommitList>>
}
