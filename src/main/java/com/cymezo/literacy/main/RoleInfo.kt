/*
 * Mutable holder of a role's word index, positions and rotation.
 */
package com.cymezo.literacy.main

class RoleInfo {
    var wordIndex = 0
    var rolePos = 0
    var adapterPos = 0
    var mRotationY = 0f
}
