/*
 * Static helpers that call DrawScope drawing methods and let the caller swap chosen arguments for
 * fixed defaults through a trailing bit mask. For most tested bits, a set bit puts a fixed default
 * in place of the caller's argument and a clear bit passes the argument through; a few bits
 * instead choose between two fixed values, and bits a helper does not test are ignored. Three
 * rectangle helpers first may reset the offset and then may derive the size through
 * sizeMinusOffset.
 */
package app.compose2;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.PathEffect;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.unit.IntOffset;

public abstract class DrawScopeDefaults {
	public static final int topLeftDefaultOffset;

	static {
		topLeftDefaultOffset = 0;
	}

	public static long sizeMinusOffset(long size, long offset) {
		return SizeKt.a(Size.d(size) - Offset.e(offset), Size.b(size) - Offset.f(offset));
	}

	public static void drawCircleWithDefaults(DrawScope drawScope, long brushArg, float radius, long center, DrawStyle style, int i) {
		// Example: i = 20 sets bits 4 and 16, so radius passes through while center becomes
		// drawScope.O0() and style becomes Fill.a; bit 2 alone would replace radius with half of
		// Size.c(drawScope.d()).
		drawScope.T(brushArg, (i & 2) == 0 ? radius : Size.c(drawScope.d()) / 2.0f, (i & 4) == 0 ? center : drawScope.O0(), 1.0f, (i & 16) == 0 ? style : Fill.a, null, 3);
	}




	public static void drawImageWithDefaults(DrawScope drawScope, ImageBitmap imageBitmap, long srcOffset, long size, long dstSize, float alpha, ColorFilter colorFilter, int filQuality, int fourthLast) {
		// Bits 8, 64 and 256 pick between two fixed values rather than replacing a parameter; with
		// fourthLast = 0 the call receives srcOffset, size, 0L, dstSize, alpha, null, colorFilter,
		// 0 and filQuality. Bit 16 reuses size in place of dstSize.
		drawScope.R0(
			imageBitmap,
			(fourthLast & 2) == 0 ? srcOffset : IntOffset.b,
				size,
				(fourthLast & 8) == 0 ? 0L : IntOffset.b,
				(fourthLast & 16) == 0 ? dstSize : size,
				(fourthLast & 32) == 0 ? alpha : 1.0f,
				(fourthLast & 64) == 0 ? null : Fill.a,
				colorFilter,
				(fourthLast & 256) == 0 ? 0 : 3,
						(fourthLast & 512) == 0 ? filQuality : 1
		);

	}


	public static void drawImageAtOrigin(DrawScope drawScope, ImageBitmap imageBitmap, ColorFilter colorFilter) {
		drawScope.D(imageBitmap, Offset.b, 1.0f, Fill.a, colorFilter, 3);
	}


	public static void drawBrushWithDefaults(DrawScope drawScope, Brush brushArg, long start, long size, float width, int alphaOrZero,
	 																				 float brushAlpha,
	 																				 int usingEvenOddFillType) {
		// Only bits 16 and 64 are tested: 16 zeroes alphaOrZero and 64 forces brushAlpha to 1.0f.
		drawScope.D0(
				brushArg,
				start,
				size,
				width,
				(usingEvenOddFillType & 16) == 0 ? alphaOrZero : 0,
						null,
						(usingEvenOddFillType & 64) == 0 ? brushAlpha : 1.0f,
								null,
								3
		);
	}

	public static void drawLineWithDefaults(DrawScope drawScope, long sourceLocation, float linePadding, float kGradient, long onScreenLoc,
	 																				long vertexPadding, float centerOffset,
	 																				DrawStyle brushArg, int usingEvenOddFillType) {
		// Only bit 64 is tested, and it forces centerOffset to 1.0f; the DrawStyle named brushArg
		// always passes through.
		drawScope.F0(
				sourceLocation,
				linePadding,
				kGradient,
				onScreenLoc,
				vertexPadding,
				(usingEvenOddFillType & 64) == 0 ? centerOffset : 1.0f,
						brushArg,
						null,
						3
		);
	}



	public static void drawLineWithPathEffect(DrawScope drawScope, long sourceLocation, long onScreenLoc, long vertexPadding, float centerOffset,
			int cornerRadiusDivisor, PathEffect pathEffect, int usingEvenOddFillType) {
		// Bits 8, 16 and 32 reset centerOffset to 0.0f, cornerRadiusDivisor to 0 and pathEffect to
		// null; the value after pathEffect is fixed at 1.0f.
		drawScope.K(
				sourceLocation,
				onScreenLoc,
				vertexPadding,
				(usingEvenOddFillType & 8) == 0 ? centerOffset : 0.0f,
						(usingEvenOddFillType & 16) == 0 ? cornerRadiusDivisor : 0,
								(usingEvenOddFillType & 32) == 0 ? pathEffect : null,
												1.0f,
												null,
												3
		);
	}




	public static void drawPathWithBrush(DrawScope drawScope, Path path, Brush brushArg, float alpha, DrawStyle brushAlpha, int usingEvenOddFillType) {
		// Bit 4 forces alpha to 1.0f, bit 8 swaps the style for Fill.a, and bit 32 changes the
		// last argument from 0 to 3.
		drawScope.u0(
				path,
				brushArg,
				(usingEvenOddFillType & 4) == 0 ? alpha : 1.0f,
						(usingEvenOddFillType & 8) == 0 ? brushAlpha : Fill.a,
								null,
								(usingEvenOddFillType & 32) == 0 ? 0 : 3
		);
	}

	public static void drawPathWithStroke(DrawScope drawScope, Path path, long brushArg, float alpha, Stroke brushAlpha, int usingEvenOddFillType) {
		// Bit 8 can replace the given Stroke with Fill.a, so the draw call may receive a fill
		// style even though the parameter is typed Stroke.
		drawScope.L(
				path,
				brushArg,
				(usingEvenOddFillType & 4) == 0 ? alpha : 1.0f,
						(usingEvenOddFillType & 8) == 0 ? brushAlpha : Fill.a,
								null,
								3
		);
	}


	public static void drawStrokeWithFilter(DrawScope drawScope, long brushArg, long offset, long size, float brushAlpha, Stroke style,
																					ColorFilter usingEvenOddFillType, int usingEvenOddFillTy2pe) {
		// The offset reset has to come first so that a size derived under bit 4 subtracts the
		// reset offset; mask 6 gives offset Offset.b and size sizeMinusOffset(drawScope.d(),
		// Offset.b).
		if ((usingEvenOddFillTy2pe & 2) != 0) {
			offset = Offset.b;
		}
		drawScope.M(
			brushArg,
			offset,
				(usingEvenOddFillTy2pe & 4) == 0 ? size : sizeMinusOffset(drawScope.d(), offset),
						(usingEvenOddFillTy2pe & 8) == 0 ? brushAlpha : 1.0f,
						(usingEvenOddFillTy2pe & 16) == 0 ? style : Fill.a,
								(usingEvenOddFillTy2pe & 32) == 0 ? usingEvenOddFillType : null,
								(usingEvenOddFillTy2pe & 64) == 0 ? 0 : 3
		);
	}


	public static void drawRoundRectWithDefaults(DrawScope drawScope, long cornerRadius1, long cornerRadius2, long rectangularSize, long cornerRadius4, DrawStyle style, int usingEvenOddFillType) {

		drawScope.V0(
				cornerRadius1,
				(usingEvenOddFillType & 2) == 0 ? cornerRadius2 : Offset.b,
								rectangularSize,
								cornerRadius4,
								style,
								1.0f,
								null,
								3
		);
	}




	public static void drawBrushWithOffsetSize(DrawScope drawScope, Brush brushArg, long offset, long size, long cornerRadius, DrawStyle style, int usingEvenOddFillType) {
		// Same reset-then-derive order as drawStrokeWithFilter; bit 32 swaps style for Fill.a, and
		// alpha is fixed at 1.0f.
		if ((usingEvenOddFillType & 2) != 0) {
			offset = Offset.b;
		}
		drawScope.m0(
				brushArg,
				offset,
				(usingEvenOddFillType & 4) == 0 ? size : sizeMinusOffset(drawScope.d(), offset),
						cornerRadius,
						1.0f,
						(usingEvenOddFillType & 32) == 0 ? style : Fill.a,
										null,
										3
		);
	}


	public static void drawBrushWithStyle(DrawScope drawScope, Brush brushArg, long offset, long size, float brushAlpha, DrawStyle style,
																				ColorFilter usingEvenOddFillType, int usingEvenOddFillTy2pe) {
		if ((usingEvenOddFillTy2pe & 2) != 0) {
			offset = Offset.b;
		}
		// After bits 2 and 4 settle offset and size, bits 8, 16 and 32 force brushAlpha to 1.0f,
		// style to Fill.a and the ColorFilter usingEvenOddFillType to null.
		drawScope.I(
				brushArg,
				offset,
								(usingEvenOddFillTy2pe & 4) == 0 ? size : sizeMinusOffset(drawScope.d(), offset),
								(usingEvenOddFillTy2pe & 8) == 0 ? brushAlpha : 1.0f,
								(usingEvenOddFillTy2pe & 16) == 0 ? style : Fill.a,
												(usingEvenOddFillTy2pe & 32) == 0 ? usingEvenOddFillType : null,
															3
		);
	}


}
