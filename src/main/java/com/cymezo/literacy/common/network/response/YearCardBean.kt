package com.cymezo.literacy.common.network.response

/**
 * 年卡 (year card) data; nothing in the app reads its fields yet.
 */
class YearCardBean
