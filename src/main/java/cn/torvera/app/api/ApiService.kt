/*
 * Declares the life-account endpoints as suspend Retrofit calls that return the raw Response, so
 * safe in SafeCalls can read the status code when no body was parsed. Paths are relative to
 * NetworkModule's base URL. The form-encoded POSTs that change device or use-code state take the
 * session as a FieldMap, which callers fill from NetworkModule.authFields. The GETs carry no
 * session fields of their own and depend on the interceptor adding them as headers.
 */
package cn.torvera.app.api

import cn.torvera.app.model.BaseResponse
import cn.torvera.app.model.BillItem
import cn.torvera.app.model.DeviceInfo
import cn.torvera.app.model.UseCodeData
import cn.torvera.app.model.WalletData
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The life-account (qzxy) API. Requests without explicit auth fields get them as headers from NetworkModule. */
interface ApiService {
    /**
     * The password is sent as received; AuthRepository passes the MD5Utils form rather than the
     * typed text.
     */
    @FormUrlEncoded
    @POST("user/login")
    suspend fun login(@Field("telephone") phone: String, @Field("password") password: String): Response<BaseResponse<JsonObject>>

    @FormUrlEncoded
    @POST("user/sms/send")
    suspend fun sendSmsCode(@Field("telephone") phone: String): Response<BaseResponse<JsonObject>>

    @FormUrlEncoded
    @POST("user/sms/login")
    suspend fun smsLogin(@Field("telephone") phone: String, @Field("code") code: String): Response<BaseResponse<JsonObject>>

    @GET("user/projects")
    suspend fun getUserProjects(): Response<BaseResponse<List<UserProjectItem>>>

    @GET("device/info")
    suspend fun getDeviceInfo(@Query("snCode") snCode: String): Response<BaseResponse<DeviceInfo>>

    /**
     * The devAuth entries are encoded into the same form body as snCode.
     */
    @FormUrlEncoded
    @POST("device/start")
    suspend fun startDevice(@Field("snCode") snCode: String, @FieldMap devAuth: Map<String, String>): Response<BaseResponse<Unit>>

    @FormUrlEncoded
    @POST("device/using")
    suspend fun queryUsing(@Field("snCode") snCode: String, @FieldMap devAuth: Map<String, String>): Response<BaseResponse<UsingOrder>>

    @FormUrlEncoded
    @POST("order/stop")
    suspend fun stopOrder(@Field("orderNo") orderNo: String, @FieldMap auth: Map<String, String>): Response<BaseResponse<Unit>>

    /**
     * startTime goes out as a query parameter; the server decides which bills fall after it.
     */
    @GET("bill/list")
    suspend fun getBills(@Query("startTime") startTime: Long): Response<BaseResponse<List<BillItem>>>

    @GET("useCode")
    suspend fun getUseCode(): Response<BaseResponse<UseCodeData>>

    @FormUrlEncoded
    @POST("useCode/generate")
    suspend fun generateUseCode(@FieldMap auth: Map<String, String>): Response<BaseResponse<UseCodeData>>

    /**
     * status follows UseCodeData's convention, where 1 is on.
     */
    @FormUrlEncoded
    @POST("useCode/status")
    suspend fun updateUseCodeStatus(@Field("status") status: Int, @FieldMap auth: Map<String, String>): Response<BaseResponse<Unit>>

    @GET("wallet")
    suspend fun getWallet(): Response<BaseResponse<WalletData>>
}

/** The order a device is running for this account. */
data class UsingOrder(val orderNo: String?)
