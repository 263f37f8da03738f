/*
 * Holds the string keys used to tag events; a receiver matches on the value, not on the constant's
 * name.
 */
package com.cymezo.literacy

object EventConfig {
    const val MAIN_CHANGE_STUDY_POS = "MAIN_CHANGE_STUDY_POS" //首页学习
    const val WORD_CHANGE_STUDY = "WORD_CHANGE_STUDY" //生词切换 学习


    const val GOTO_START_STUDY = "GOTO_START_STUDY"   //开始学习

    const val FINSH_STUDY_ACTIVITY = "FINSH_STUDY_ACTIVITY"   //退出学习
    const val CHANGE_LOGIN_STATUS = "CHANGE_LOGIN_STATUS"   //更新用户登录
    const val CHANGE_CLEAR_USERINFO = "CHANGE_CLEAR_USERINFO"   //退出用户登录
    const val CHANGE_UPDTA_USERINFO = "CHANGE_UPDTA_USERINFO"   //更新用户头像
    const val QUIT_LOGIN = "QUIT_LOGIN"  //退出登录前展示的弹窗

    const val QUIT_STRUDY_AC = "QUIT_STRUDY_AC"  //退出页面
    const val MEMBER_HAS_EXPIRE = "MEMBER_HAS_EXPIRE"  //会员过期 显示弹框

    const val GET_USERID = "GET_USERID"  //userid

    const val UPDATE_USER_INOF = "UPDATE_USER_INOF"

    const val POST_STUDY = "POST_STUDY"

    const val CLEAR_USER = "CLEAR_USER"

    /**
     * The value is "StartStatus", unlike the upper-case keys that repeat their own name.
     */
    const val START_STATUS = "StartStatus"   //app 开始页面

    const val JUMP_TO_USER_SETTING_POS = "JUMP_TO_USER_SETTING_POS"

    const val OPEN_SKIP_SWITH = "OPEN_SKIP_SWITH"   //待开启跳过按钮

    const val GET_COUPON="GET_COUPON"
    /**
     * The name ends in N, but the value is "GET_ACTIVITY".
     */
    const val GET_ACTIVITYN="GET_ACTIVITY"
}
