package androidx.compose.material

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal object AnchoredDraggableDefaults {

    /**
     * Reacts to changed anchors. If the offset of the anchor has changed, the state animates to it
     * again when it still exists, or snaps to one of the new anchors when it is gone.
     */
    internal fun <T> ReconcileAnimationOnAnchorChangedCallback(
        state: AnchoredDraggableState<T>,
        animationScope: CoroutineScope
    ): AnchoredDraggableState.AnchorChangedCallback<T> =
        object : AnchoredDraggableState.AnchorChangedCallback<T> {
            override fun onAnchorsChanged(
                removedAnchor: T,
                previousAnchors: Map<T, Float>,
                newAnchors: Map<T, Float>
            ) {
                val previousOffset = previousAnchors[removedAnchor]
                val newOffset = newAnchors[removedAnchor]
                // Nothing happens when the anchor keeps its offset. A missing entry on both sides
                // also compares equal.
                if (previousOffset != newOffset) {
                    // The anchor still exists at a new position, so the animation reruns toward it
                    // with the last velocity.
                    if (newOffset != null) {
                        animationScope.launch {
                            state.animateTo(removedAnchor, state.lastVelocity)
                        }
                    } else {
                        // The anchor is gone, so the state jumps to the new anchor nearest its
                        // current offset.
                        animationScope.launch {
                            state.snapTo(newAnchors.closestAnchor(state.requireOffset()))
                        }
                    }
                }
            }
        }
}
