/*
 * Closed set of three stateless animation kinds that AnimationSettings picks from.
 */
package com.telnezo.jp.assignments.views.handgraded.audio.components

internal sealed class AnimationType {
    object InfiniteView : AnimationType()
    object InfiniteViewReverse : AnimationType()
    object FiniteView : AnimationType()
}
