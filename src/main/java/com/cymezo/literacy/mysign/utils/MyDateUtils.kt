/*
 * Static date helpers built on Calendar and SimpleDateFormat, all using the default time zone and
 * locale; each parameterless method reads the current time. getDayOfMonthFormat builds one month
 * page for a calendar view, relying on getLastDaysOfMonth, getDaysOfMonth and isLeap to size the
 * current and previous months. getDateCh formats the current time as yyyy-MM-dd through
 * getDateToString, then rewrites each part in Chinese numerals with getCh. No state is kept
 * between calls, so the methods can be called in any order.
 */
package com.cymezo.literacy.mysign.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MyDateUtils {
    companion object {
        /**
         * 获取当前日期
         */
        fun getDate(): String {
            val date = Date()//创建Date对象
            // Month and day are zero-padded to two digits, so month 3, day 5 appears as -03-05.
            val sdf = SimpleDateFormat("yyyy-MM-dd")//定义时间格式
            return sdf.format(date)
        }

        //获取当前年份
        fun getYear(): Int {
            return Calendar.getInstance().get(Calendar.YEAR)
        }

        //获取当前日期
        fun getDay(): Int {
            // Calendar.DATE is the same field as DAY_OF_MONTH, so this returns the same value as
            // getCurrentDayOfMonth.
            return Calendar.getInstance().get(Calendar.DATE)
        }

        /**
         * 获取当前月份
         */
        fun getMonth(): Int {
            // Calendar.MONTH counts from 0 for January, so adding 1 gives the range 1 to 12.
            return Calendar.getInstance().get(Calendar.MONTH) + 1
        }

        /**
         * 获取当前日
         */
        fun getCurrentDayOfMonth(): Int {
            return Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        }

        /**
         * 获取当前周几
         */
        fun getCurrentDayOfWeek(): Int {
            // Calendar numbers weekdays from 1 for Sunday to 7 for Saturday.
            return Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        }

        /**
         * 获取当前小时
         */
        fun getHour(): Int {
            // HOUR_OF_DAY is the 24-hour clock, 0 to 23.
            return Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        }

        /**
         * 获取当前分钟
         */
        fun getMinute(): Int {
            return Calendar.getInstance().get(Calendar.MINUTE)
        }

        /**
         * 获取日历中本月的日期列表，月初前的占位为-1
         */
        fun getDayOfMonthFormat(year: Int, month: Int): ArrayList<Int> {
            val calendar = Calendar.getInstance()
            // Sets year, zero-based month and day 1; the month argument is 1-based like getMonth,
            // so month 3 selects March.
            calendar[year, month - 1] = 1 // 把日期设置为当月第一天
            // Six rows of seven give 42 cells, enough for up to six leading cells plus 31 days.
            val dateNumbs = Array(6) { IntArray(7) } // 每个月的阳历日期列表
            // 日历页中本月各日期的数字，上个月的占位为-1
            val arrDate = ArrayList<Int>()
            // Because Sunday is 1, this is also the number of leading cells plus one: a month
            // starting on Wednesday gives 4 and three leading cells.
            val firstWeek = calendar[Calendar.DAY_OF_WEEK] // 该月1日是星期几
            val currentMonthTotalDayNum =
                getDaysOfMonth(year, month) // 该年该月有几天
            val lastMonthTotalDayNum =
                getLastDaysOfMonth(year, month) // 上一个月一共有几天
            var currentDayNumber = 1
            var nextMonthDayNumber = 1
            for (i in dateNumbs.indices) {
                for (j in dateNumbs[i].indices) {
                    // Leading cells get the previous month's day numbers in the grid but only -1
                    // in the returned list; with a 30-day previous month and firstWeek 4, j = 0,
                    // 1, 2 store 28, 29, 30.
                    if (i == 0 && j < firstWeek - 1) { // 如果j小于本月1日的星期数
                        // 应该设置为上个月的时间
                        dateNumbs[i][j] = lastMonthTotalDayNum - firstWeek + 2 + j
                        // 这里使用-1代表是上个月的日期
                        arrDate.add(-1)
                    } else if (currentDayNumber <= currentMonthTotalDayNum) {
                        dateNumbs[i][j] = currentDayNumber // 把这个位置设置为本月的日期
                        arrDate.add(dateNumbs[i][j])
                        currentDayNumber++
                    } else { // 否则为下一个月的时间
                        // Cells after the last day are numbered from 1 in the grid but are not
                        // added to the returned list.
                        dateNumbs[i][j] = nextMonthDayNumber
                        nextMonthDayNumber++
                    }
                }
            }
            // Only arrDate is returned: firstWeek - 1 entries of -1 followed by 1 up to the
            // month's length; a month outside 1 to 12 yields only the -1 entries.
            return arrDate
        }

        /**
         * 获取上个月天数
         */
        fun getLastDaysOfMonth(year: Int, month: Int): Int {
            // January wraps to December of the previous year, so (year, 1) reads (year - 1, 12).
            return if (month == 1)
                getDaysOfMonth(year - 1, 12)
            else
                getDaysOfMonth(year, month - 1)
        }

        /**
         * 获取当月天数
         */
        fun getDaysOfMonth(year: Int, month: Int): Int {
            when (month) {
                1, 3, 5, 7, 8, 10, 12 -> return 31
                2 -> return if (isLeap(year)) 29 else 28
                4, 6, 9, 11 -> return 30
            }
            // Any month outside 1 to 12 falls through to -1.
            return -1
        }

        /**
         * 判断是否为闰年
         *
         * @param year
         * @return true:闰年 false:非闰年
         */
        fun isLeap(year: Int): Boolean {
            // Gregorian rule: divisible by 4 but not by 100, or divisible by 400; 1900 is not a
            // leap year, 2000 is.
            return year % 4 == 0 && year % 100 != 0 || year % 400 == 0
        }

        /**
         * 时间转字符串
         *
         * @param time
         */
        fun getDateToString(time: Long): String? {
            val d = Date(time)
            // Interprets time as milliseconds since the epoch and formats it as yyyy-MM-dd in the
            // default time zone.
            val sf = SimpleDateFormat("yyyy-MM-dd")
            return sf.format(d)
        }

        /***
         * 当前时间的中文计数方式 2021年02月02日 二零二一年二月二日
         */
        fun getDateCh(): String {
            val date = getDateToString(System.currentTimeMillis()) ?: return ""
            val dateArr = date.split("-")
            var dateCh = ""
            try {
                var yyyy = ""
                // The year is converted digit by digit, so 2021 becomes 二零二一.
                for (s in dateArr[0]) {
                    yyyy += getCh(s.toString())
                }
                dateCh = "${yyyy}年"
                // Months 10 to 12 are built around 十 and a tens digit of 1 is dropped, so 12
                // becomes the string 十2 and then 十二 after getCh.
                val mmService = if (dateArr[1].toInt() >= 10) {
                    val mmFir = if (dateArr[1].toInt() / 10 == 1) "" else "${dateArr[1].toInt() / 10}"
                    if (dateArr[1].toInt() % 10 == 0) {
                        "${mmFir}十"
                    } else {
                        "${mmFir}十${dateArr[1].toInt() % 10}"
                    }

                } else {
                    // toInt drops the leading zero, so 02 becomes 2 and then 二.
                    dateArr[1].toInt().toString()
                }
                for (s in mmService) {
                    dateCh += getCh(s.toString())
                }
                dateCh += "月"
                val ddService =
                    if (dateArr[2].toInt() >= 10) {
                        // Days follow the same rule with tens digits up to 3: 20 gives 2十, which
                        // becomes 二十, and 31 gives 3十1, which becomes 三十一.
                        val ddFir = if (dateArr[2].toInt() / 10 == 1) "" else "${dateArr[2].toInt() / 10}"
                        if (dateArr[2].toInt() % 10 == 0) {
                            "${ddFir}十"
                        } else {
                            "${ddFir}十${dateArr[2].toInt() % 10}"
                        }
                    } else {
                        dateArr[2].toInt().toString()
                    }
                for (s in ddService) {
                    dateCh += getCh(s.toString())
                }
                dateCh += "日"
            } catch (e: Exception) {
                // A parsing failure is only logged, and whatever part of the string was already
                // built is returned.
                e.printStackTrace()
            }
            return dateCh
        }

        /**
         * 数字字符串对应的中文
         */
        fun getCh(str: String): String {
            // Only the single characters 0 to 9 are mapped; anything else, such as 十, comes back
            // unchanged, which getDateCh relies on.
            var result = str
            when (result) {
                "0" -> {
                    result = "零"
                }
                "1" -> {
                    result = "一"
                }
                "2" -> {
                    result = "二"
                }
                "3" -> {
                    result = "三"
                }
                "4" -> {
                    result = "四"
                }
                "5" -> {
                    result = "五"
                }
                "6" -> {
                    result = "六"
                }
                "7" -> {
                    result = "七"
                }
                "8" -> {
                    result = "八"
                }
                "9" -> {
                    result = "九"
                }
            }
            return result
        }
    }
}
