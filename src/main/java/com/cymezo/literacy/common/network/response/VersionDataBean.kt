/*
 * Holds apk with a private setter, plus a nullable version, force flag and release note.
 */
package com.cymezo.literacy.common.network.response

class VersionDataBean {

    var apk: String? = null
        private set
    var version: Int? = 0
    var is_force: Boolean? = false
    var release_note: String? = null
}
