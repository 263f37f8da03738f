/*
 * Holds the integers touchUpId, rubberX and rubberY, each zero until assigned.
 */
package com.cymezo.literacy.study.bean

class WriteBean {
    var touchUpId: Int = 0
    var rubberX: Int = 0
    var rubberY: Int = 0
}
