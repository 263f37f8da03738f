/*
 * Subclass of MyBaseModel that declares no members of its own.
 */
package com.cymezo.literacy.main.viewmodel

import com.cymezo.literacy.base.MyBaseModel

class SignInModel : MyBaseModel() {
}
