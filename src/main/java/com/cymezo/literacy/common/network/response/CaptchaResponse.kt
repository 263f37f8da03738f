package com.cymezo.literacy.common.network.response

/**
 *@ClassName:       class CaptchaResponse
 *@Description: 验证码响应
 */
class CaptchaResponse : BaseResponse()
