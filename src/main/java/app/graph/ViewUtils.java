/*
 * Maps a rectangle from a descendant view's coordinates into an ancestor group's coordinates.
 * transformMatrixToAncestor builds one matrix from the chain of parents, mapRectToGroup applies it
 * and rounds the result, and getDescendantRect starts from the view's own full bounds. Per-thread
 * cached Matrix and RectF objects are reused across calls instead of being allocated each time.
 */
package app.graph;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {
	public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
	public static final ThreadLocal<RectF> rectFCache = new ThreadLocal<>();

	public static void mapRectToGroup(ViewGroup group, View view, Rect rect) {
		Matrix matrix = matrixCache.get();
		if (matrix == null) {
			matrix = new Matrix();
			matrixCache.set(matrix);
		} else {
			// A reused matrix still holds the previous call's transform, so it is reset; a new
			// Matrix starts as identity.
			matrix.reset();
		}

		transformMatrixToAncestor(group, view, matrix);
		RectF rectF = rectFCache.get();
		if (rectF == null) {
			rectF = new RectF();
			rectFCache.set(rectF);
		}

		rectF.set(rect);
		// mapRect stores the bounding box of the transformed corners, so a rotated view gives a
		// larger axis-aligned box; rounding then adds 0.5 and truncates, turning 10.6 into 11.
		matrix.mapRect(rectF);
		// Round the mapped bounds back to whole pixels
		rect.set(((int) (rectF.left + 0.5f)),
				((int) (rectF.top + 0.5f)),
				((int) (rectF.right + 0.5f)),
				((int) (rectF.bottom + 0.5f)));
	}

	// Accumulates the transforms of every view between the ancestor and the view
	public static void transformMatrixToAncestor(ViewParent ancestor, View view,
			Matrix matrix) {
		View parentView;
		ViewParent parent = view.getParent();
		// Recursing first means outer parents are pre-multiplied before inner views, so a point
		// passes through the view's own transform first and the outermost parent's last; the walk
		// stops at the ancestor or at a parent that is not a View.
		if (((parent instanceof View)) && (parent != ancestor)) {
			parentView = ((View) parent);
			ViewUtils.transformMatrixToAncestor(ancestor, parentView, matrix);
			// A child's left and top are in its parent's scrolled content, so the parent's scroll
			// is subtracted.
			matrix.preTranslate(-parentView.getScrollX(),
					-parentView.getScrollY());
		}

		// For a view directly in the group at left 20 and top 30, its point (0, 0) maps to (20,
		// 30).
		matrix.preTranslate(view.getLeft(), view.getTop());
		if (!view.getMatrix().isIdentity())
			matrix.preConcat(view.getMatrix());

	}

	public static void getDescendantRect(ViewGroup group, View view, Rect rect) {
		rect.set(0, 0, view.getWidth(), view.getHeight());
		mapRectToGroup(group, view, rect);
	}
}
