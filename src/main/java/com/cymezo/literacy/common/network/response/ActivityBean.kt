/*
 * Model of a promotional activity, with checks that sort its type string, ignoring case, into
 * bonus, buy ratio, two-for-one or coupon. Both "coupon" and "three_year_coupon" count as coupon.
 * The instance checks read the bean's own type field. The companion versions take a type string,
 * so a bare string can be checked without a bean.
 */
package com.cymezo.literacy.common.network.response

import android.text.TextUtils

class ActivityBean{
    var activities: ArrayList<ActivitieDetail>? = null
    var type: String? = null
    var activity_detail: String? = null
    var check_button: String? = null
    var popup: String? = null
    var close_icon: String? = null
    var confirm_icon: String? = null
    var expire_stamp = 0L
    var redeem_code: String? = null
    // The same checks read as properties by some callers
    val isBonus: Boolean @JvmName("isBonusValue") get() = isBonus()
    val isBuyRatio: Boolean @JvmName("isBuyRatioValue") get() = isBuyRatio()
    val isTwoForOne: Boolean @JvmName("isTwoForOneValue") get() = isTwoForOne()
    val isCoupon: Boolean @JvmName("isCouponValue") get() = isCoupon()
    /**
     * equals on a nullable String is Kotlin's extension, so a null type returns false instead of
     * throwing.
     */
    fun isBonus():Boolean{
        return type.equals("bonus", ignoreCase = true)
    }
    fun isBuyRatio():Boolean{
        return type.equals("buy_ratio", ignoreCase = true)
    }
    fun isTwoForOne():Boolean{
        return type.equals("two_for_one", ignoreCase = true)
    }
    fun isCoupon():Boolean{
        return type.equals("coupon", ignoreCase = true) || type.equals("three_year_coupon", ignoreCase = true)
    }

    companion object{
        /**
         * A null or empty mType returns false before any comparison; for example,
         * isCoupon("THREE_YEAR_COUPON") returns true.
         */
        fun isBonus(mType:String? = null):Boolean{
            return if(!TextUtils.isEmpty(mType))
                mType.equals("bonus", ignoreCase = true)
            else false
        }
        fun isBuyRatio(mType:String? = null):Boolean{
            return if(!TextUtils.isEmpty(mType))
                mType.equals("buy_ratio", ignoreCase = true)
            else false
        }
        fun isTwoForOne(mType:String? = null):Boolean{
            return if(!TextUtils.isEmpty(mType))
                mType.equals("two_for_one", ignoreCase = true)
            else false
        }
        fun isCoupon(mType:String? = null):Boolean{
            return if(!TextUtils.isEmpty(mType))
                 mType.equals("coupon", ignoreCase = true) || mType.equals("three_year_coupon", ignoreCase = true)
            else false
        }
    }
}
