package com.cymezo.literacy.common.network.response

import java.io.Serializable
import java.util.ArrayList

/**
 * Serializable; clock_date must stay a serializable list type such as ArrayList.
 */
class TaskScheduleBean : Serializable {
    var keep_days //已学习的天数
            = 0
    var task_days //任务的天数
            = 0
    var name: String? = null //任务名称
    var learning_total //学习任务总课程数量
            = 0
    var clock_date: ArrayList<String>? = null //打卡记录
}
