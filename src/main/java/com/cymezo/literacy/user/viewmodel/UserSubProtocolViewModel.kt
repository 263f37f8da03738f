/*
 * Declares a view model with no members of its own beyond what MyBaseModel supplies.
 */
package com.cymezo.literacy.user.viewmodel

import com.cymezo.literacy.base.MyBaseModel

class UserSubProtocolViewModel : MyBaseModel() {

}
