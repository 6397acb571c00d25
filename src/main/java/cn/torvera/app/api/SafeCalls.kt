/*
 * Wraps each life API call in safe, which turns a response with no parsed body into a failed
 * BaseResponse carrying the status code and a fixed message. Exceptions from the call itself, such
 * as I/O or conversion errors, still propagate. Each wrapper only binds its arguments into the
 * lambda passed to safe.
 */
package cn.torvera.app.api

import cn.torvera.app.model.BaseResponse
import cn.torvera.app.model.BillItem
import cn.torvera.app.model.DeviceInfo
import cn.torvera.app.model.UseCodeData
import cn.torvera.app.model.WalletData
import retrofit2.Response

/**
 * The *Safe calls answer an HTTP error status with a failed BaseResponse instead of throwing; I/O
 * errors still throw. Some are called as extensions, some with the service as first argument.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <T> safe(call: suspend () -> Response<BaseResponse<T>>): BaseResponse<T> {
    val response = call()
    // Retrofit gives a null body for error statuses and also for 204 and 205, so a 204 becomes
    // success = false, errorCode 204 and the message 服务器错误（204）; only 401 gets the login-expired
    // text.
    return response.body() ?: BaseResponse(
        success = false,
        data = null as T,
        errorCode = response.code(),
        errorMessage = if (response.code() == 401) "登录状态已失效，请重新登录" else "服务器错误（${response.code()}）"
    )
}

suspend fun ApiService.getDeviceInfoSafe(snCode: String): BaseResponse<DeviceInfo> = safe { getDeviceInfo(snCode) }

/**
 * The extension above compiles to a static method with the same JVM signature, so this overload
 * needs its own JVM name.
 */
@JvmName("getDeviceInfoSafeOf")
suspend fun getDeviceInfoSafe(api: ApiService, snCode: String): BaseResponse<DeviceInfo> = api.getDeviceInfoSafe(snCode)

suspend fun ApiService.queryUsingSafe(snCode: String, devAuth: Map<String, String>): BaseResponse<UsingOrder> =
    safe { queryUsing(snCode, devAuth) }

suspend fun ApiService.startDeviceSafe(snCode: String, devAuth: Map<String, String>): BaseResponse<Unit> =
    safe { startDevice(snCode, devAuth) }

suspend fun ApiService.stopOrderSafe(orderNo: String, auth: Map<String, String>): BaseResponse<Unit> =
    safe { stopOrder(orderNo, auth) }

suspend fun ApiService.getBillsSafe(startTime: Long): BaseResponse<List<BillItem>> = safe { getBills(startTime) }

/**
 * These wrappers take the service as an argument instead of as a receiver.
 */
suspend fun getUseCodeSafe(api: ApiService): BaseResponse<UseCodeData> = safe { api.getUseCode() }

suspend fun generateUseCodeSafe(api: ApiService, auth: Map<String, String>): BaseResponse<UseCodeData> =
    safe { api.generateUseCode(auth) }

suspend fun ApiService.updateUseCodeStatusSafe(status: Int, auth: Map<String, String>): BaseResponse<Unit> =
    safe { updateUseCodeStatus(status, auth) }

suspend fun getWalletSafe(api: ApiService): BaseResponse<WalletData> = safe { api.getWallet() }

suspend fun ApiService.getUserProjectsSafe(): BaseResponse<List<UserProjectItem>> = safe { getUserProjects() }
