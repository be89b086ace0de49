/*
 * Spinner-style ProgressBar for DrawableLoadTask that draws a translucent gray rounded rectangle
 * behind the spinner.
 */
package fr.pcsoft.wdjava.ui.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ProgressBar;

import fr.pcsoft.wdjava.ui.utils.Dimensions;

final class ProgressOverlay
		extends ProgressBar {

	final DrawableLoadTask task;
	private Paint paint = new Paint();
	private RectF rect;

	ProgressOverlay(DrawableLoadTask task, Context context) {
		super(context, null, android.R.attr.progressBarStyle);
		this.task = task;
		this.paint.setColor(android.graphics.Color.GRAY);
		// Alpha 80 out of 255 keeps the backdrop faint.
		this.paint.setAlpha(80);
		this.paint.setStyle(android.graphics.Paint.Style.FILL);

		this.rect = new RectF();
	}

	@Override
	protected final synchronized void onDraw(Canvas canvas) {
		this.rect.set(0, 0, getWidth(), getHeight());
		// The corner radius equals the padding that show applies, and the backdrop is drawn before
		// super so the spinner sits on top.
		int radius = Dimensions.MARGIN;
		canvas.drawRoundRect(this.rect, radius, radius, this.paint);
		super.onDraw(canvas);
	}
}
