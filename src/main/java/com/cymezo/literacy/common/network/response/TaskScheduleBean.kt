package com.cymezo.literacy.common.network.response

import java.io.Serializable
import java.util.ArrayList

/**
 * Serializable; clock_date must stay a serializable list type such as ArrayList.
 */
class TaskScheduleBean : Serializable {
    @JvmField var keep_days //已学习的天数
            = 0
    @JvmField var task_days //任务的天数
            = 0
    @JvmField var name: String? = null //任务名称
    var learning_total //学习任务总课程数量
            = 0
    @JvmField var clock_date: ArrayList<String>? = null //打卡记录

    // Java-style getters, also used by the callers
    fun getKeep_days() = keep_days
    fun getTask_days() = task_days
    fun getName() = name
    fun getClock_date() = clock_date
}
