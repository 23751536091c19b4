/*
 * Holds two pathway mode names as constants; MyPathway defaults its mode to CLASSIC.
 */
package com.telnezo.jp.domain.models.library.path.lesson.types

class PathwayMode {

    companion object {
        const val CLASSIC = "Classic"
        const val NORMAL = "Normal"
    }
}
