@file:JvmName("HttpRequestMangerKt")

package com.cymezo.literacy.common.network

/**
 *请求返回的code
 */
const val HTTP_SUCCESS: Int = 200
/**
 * These are matched against the code field of responses, as MyBaseModel does with HTTP_SUCCESS.
 */
const val HTTP_IS_LOGIN: Int = 401  //// token过期   要重新登录
const val HTTP_USER_NOT_EXIST = 411 //// 用户不存在
const val HTTP_STUDY_BY_STEP = 413 /// 学习阶梯出错
const val HTTP_OPEN_VIP = 416 /// 需要开通会员
