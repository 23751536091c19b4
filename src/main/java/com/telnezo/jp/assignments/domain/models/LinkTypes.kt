/*
 * Restricts annotated String values to the three Link type constants during lint checks.
 */
package com.telnezo.jp.assignments.domain.models

import androidx.annotation.StringDef

@StringDef(Link.LINK, Link.LESSON, Link.PATH)
@Retention(AnnotationRetention.SOURCE)
annotation class LinkTypes
