/*
 * Declares a view model with no members beyond what MyBaseModel provides.
 */
package com.cymezo.literacy.user.viewmodel

import com.cymezo.literacy.base.MyBaseModel

class UserSubCustomerViewModel : MyBaseModel()
