/*
 * Loads a drawable off the UI thread from a DrawableSource and can show a ProgressOverlay while it
 * works. show builds the overlay and submits the task. onPreExecute attaches and starts the
 * overlay through the abstract hooks, and doInBackground runs the source. onPostExecute hands the
 * drawable to onLoadFinished, which clears the source and removes the overlay. Cancellation and
 * executor rejection end in the same cleanup.
 */
package fr.pcsoft.wdjava.ui.image;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.concurrent.RejectedExecutionException;

import fr.pcsoft.wdjava.core.debug.WDErrorLogger;
import fr.pcsoft.wdjava.os.compat.PlatformCompat;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.utils.Dimensions;

public abstract class DrawableLoadTask
		extends AsyncTask {

	private static final String LOG_TAG;
	public ProgressBar progressView = null;
	private DrawableSource source = null;

	static {
		char[] chars = "".toCharArray();
		if (1 == chars.length) {
			chars[0] = (char) (chars[0] ^ 16);
		}
		int key;
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			char c = chars[i];
			switch (i % 5) {
				case 0: {
					key = 70;
					break;
				}

				case 1: {
					key = 26;
					break;
				}

				case 2: {
					key = 120;
					break;
				}

				case 3: {
					key = 99;
					break;
				}

				default: {
					key = 16;
				}
			}
			chars[i] = (char) (c ^ key);
		}
		LOG_TAG = new String(chars).intern();
	}

	public DrawableLoadTask(DrawableSource drawableSource) {
		this.source = drawableSource;
	}

	private void removeProgressView() {
		try {
			if (this.progressView != null && this.progressView.getParent() != null) {
				((ViewGroup) this.progressView.getParent()).removeView(this.progressView);
			}
			this.progressView = null;
		} catch (RejectedExecutionException ex) {
			throw ex;
		}
	}

	private Drawable loadDrawable() {
		// Exceptions from source.run propagate, while failures reading the result are logged and
		// give null.
		Drawable drawable;
		try {
			if (this.source == null) {
				drawable = null;
			} else {
				this.source.run();
				try {
					drawable = this.source.getResult();
				} catch (Exception e) {
					WDErrorLogger.log(LOG_TAG, e);
					drawable = null;
				}
			}
		} catch (Exception ex) {
			throw ex;
		}
		return drawable;
	}

	public void clearSource() {
		// After this, getKey returns null.
		this.source = null;
		removeProgressView();
	}

	public void onLoadFinished(Drawable drawable) {
		// Overrides that skip this call leave the source and the progress view in place.
		clearSource();
	}

	public abstract void onProgressStart(ProgressBar progressBar);

	public final void show(boolean hasProgressView) {
		if (hasProgressView) {
			try {
				if (this.progressView == null) {
					// The overlay is created once per task and reused; it is attached later, in
					// onPreExecute, not here.
					this.progressView = new ProgressOverlay(this, WDActivite.getCurrentActivity());
					int margin = Dimensions.MARGIN;
					this.progressView.setPadding(margin, margin, margin, margin);
				}
			} catch (RejectedExecutionException ex) {
				throw ex;
			}
		}
		try {
			// On rejection the fallback runs on the calling thread and skips onPreExecute, so the
			// overlay is never attached.
			PlatformCompat.getInstance().executeTask(this, new Object[0]);

		} catch (RejectedExecutionException e) {
			// The executor refused the task: load synchronously instead.
			onLoadFinished(loadDrawable());
		}
	}

	public final String getKey() {
		try {
			// The source path serves as the key; byte-array sources and cleared tasks give null.
			return this.source != null ? this.source.getPath() : null;
		} catch (RejectedExecutionException ex) {
			throw ex;
		}
	}

	public abstract void onProgressAttach(ProgressBar progressBar);

	public final void cancelLoad() {
		removeProgressView();
		// cancel(true) may interrupt the background load; AsyncTask then calls onCancelled instead
		// of onPostExecute, and that clears the source.
		cancel(true);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadDrawable();
	}

	@Override
	protected void onCancelled() {
		clearSource();
	}

	@Override
	public void onPostExecute(Object result) {
		onLoadFinished((Drawable) result);
	}

	@Override
	protected void onPreExecute() {
		try {
			if (this.progressView != null) {
				// onProgressAttach is called only when the overlay has no parent, so an overlay
				// that is already attached is not added twice.
				if (this.progressView.getParent() == null) {
					onProgressAttach(this.progressView);
				}
				onProgressStart(this.progressView);
			}
		} catch (RejectedExecutionException ex) {
			throw ex;
		}
	}
}
