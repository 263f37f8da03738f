/*
 * Serializable setting item whose nullable properties are copied from the constructor arguments in
 * init.
 */
package com.cymezo.literacy.user.bean

import java.io.Serializable

open class StudySettingBean(mid:Int=0,mRId:Int?,mTitleStr:String?,mMsgStr:String?,mTitleId:Int? = 0,mIsColose:Int? = 0):Serializable {
    var id:Int? = 0
    var rId:Int? = 0
    var titleId:Int? = 0
    var titleStr:String?=null
    var msgStr:String?=null
    var selectPos :Int? = 0

    init {
        id = mid
        rId = mRId
        titleId = mTitleId
        titleStr = mTitleStr
        msgStr = mMsgStr
        // selectPos takes mIsColose, which defaults to 0.
        selectPos = mIsColose
    }
}
