/*
 * Implements OrderApi by forwarding each of its thirteen calls to a Retrofit-generated proxy of
 * the same interface and passing the returned Observable through im(). Callers hold this class
 * rather than the raw proxy, so every order request goes through im() with no separate step. The
 * proxy comes from the Retrofit instance that Koin provides.
 */
package com.melsato.temp.api

import com.melsato.temp.http.BaseResponse
import com.melsato.temp.http.im
import com.yx.singer.home.bean.CommitList
import com.yx.singer.home.bean.OrderBean
import com.yx.singer.home.bean.OrderServiceUser
import com.yx.singer.home.bean.ServiceType
import com.yx.singer.home.bean.ServiceUserInfo
import com.yx.singer.home.bean.UnFreezeRequest
import io.reactivex.Observable
import okhttp3.RequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.Retrofit

class OrderImpl:OrderApi,KoinComponent {
    /**
     * Created once, when the object is constructed, so a Retrofit definition must already be
     * registered in Koin; otherwise Koin's get throws here.
     */
    private val api = get<Retrofit>().create(OrderApi::class.java)
    override fun appServiceUserDetails(body: RequestBody): Observable<BaseResponse<ServiceUserInfo>> = api.appServiceUserDetails(body).im()
    override fun serviceUserList(body: RequestBody): Observable<BaseResponse<List<OrderServiceUser>>> =api.serviceUserList(body).im()
    override fun orderList(body: RequestBody): Observable<BaseResponse<List<OrderBean>>> = api.orderList(body).im()
    override fun orderDetails(body: RequestBody): Observable<BaseResponse<OrderBean>> = api.orderDetails(body).im()
    override fun cancelOrder(body: RequestBody): Observable<BaseResponse<String>> = api.cancelOrder(body).im()
    override fun delOrder(body: RequestBody): Observable<BaseResponse<String>> = api.delOrder(body).im()
    override fun checkedUser(body: RequestBody): Observable<BaseResponse<String>> = api.checkedUser(body).im()
    override fun completeOrder(body: RequestBody): Observable<BaseResponse<String>> = api.completeOrder(body).im()
    override fun commit(body: RequestBody): Observable<BaseResponse<String>> = api.commit(body).im()
    override fun commitList(body: RequestBody): Observable<BaseResponse<CommitList>> = api.commitList(body).im()
    /**
     * The only call here that takes a typed request object instead of a prebuilt RequestBody, so
     * the proxy's converter has to serialize it.
     */
    override fun unfreeze(body: UnFreezeRequest): Observable<BaseResponse<String>> = api.unfreeze(body).im()
    override fun postOrder(body: RequestBody): Observable<BaseResponse<String>> = api.postOrder(body).im()
    override fun serviceTypeList(body: RequestBody): Observable<BaseResponse<List<ServiceType>>> = api.serviceTypeList(body).im()
}
