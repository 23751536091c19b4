/*
 * Declares an empty marker annotation that is kept only in source, not in compiled classes.
 */
package com.telnezo.jp.domain.models.library.path.lesson.types

@Retention(AnnotationRetention.SOURCE)
annotation class PathwayModes
