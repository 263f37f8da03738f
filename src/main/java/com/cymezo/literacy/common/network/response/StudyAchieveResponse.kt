package com.cymezo.literacy.common.network.response

/**
 * 学习成果
 */
class StudyAchieveResponse : BaseResponse() {

}
