package com.telnezo.jp.utils.picasso_transforms

import com.squareup.picasso.Transformation
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

/**
 * Rounds the chosen corners of the image by radius pixels, inset by margin.
 */
class TransformationRoundedCorners(radius: Int, margin: Int, cornerType: CornerType) :
    Transformation by RoundedCornersTransformation(
        radius, margin, RoundedCornersTransformation.CornerType.valueOf(cornerType.name)
    ) {

    enum class CornerType { TOP, TOP_LEFT, TOP_RIGHT, BOTTOM }
}
