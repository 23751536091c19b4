/*
 * Ignores its own argument and uses the Resource given at construction. That Resource's data, cast
 * to a nullable list, becomes the fragment's newest lessons, and a null Resource gives null.
 */
package com.telnezo.jp.presentation.screens.browse

import com.telnezo.jp.domain.services.pathways.Resource

class NewestLessonsHandlerB(
    private val parent: NewestLoaderB,
    private val resource: Resource?
) : Function1<Resource, kotlin.Unit> {
    override fun invoke(it: Resource) { parent.fragment.setNewestLessons(resource?.data as List<*>?) }
}
