package com.melsato.temp.http

/**
 * Envelope of every answer from the server: `{"code":200,"msg":"...","data":...}`.
 * Only code == [SUCCESS] is a success; any other code is an error whose [msg] is shown.
 */
class BaseResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null
) {
    /** True when the server answered with [SUCCESS]. */
    val isSuccess: Boolean
        get() = code == SUCCESS

    override fun toString(): String = "BaseResponse(code=$code, msg=$msg, data=$data)"

    companion object {
        const val SUCCESS = 200
    }
}
