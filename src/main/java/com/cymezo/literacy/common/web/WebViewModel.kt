/*
 * Empty view model that supplies the type parameter for WebPageActivity and adds nothing to
 * MyBaseModel.
 */
package com.cymezo.literacy.common.web

import com.cymezo.literacy.base.MyBaseModel

class WebViewModel : MyBaseModel() {

}
