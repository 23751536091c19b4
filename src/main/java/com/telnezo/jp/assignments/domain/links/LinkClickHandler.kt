/*
 * A one-method contract that each link handler implements to act on a clicked Link.
 */
package com.telnezo.jp.assignments.domain.links

import com.telnezo.jp.assignments.domain.models.Link

interface LinkClickHandler {
    fun handle(link: Link)
}
