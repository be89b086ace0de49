/*
 * Lazily created, string-keyed cache of decoded images, registered as a project listener so that
 * low-memory events empty it. Entries are keyed by lowercased path plus width and height.
 */
package fr.pcsoft.wdjava.ui.image;

import fr.pcsoft.wdjava.core.application.EcouteurProjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.cache.Cache;

public abstract class ImageCache<T>
		implements EcouteurProjet {

	private Cache<String, T> cache;

	protected abstract Cache<String, T> createCache();

	public ImageCache() {
		WDProjet.getInstance().ajouterEcouteurProjet(this);
	}

	private static String buildKey(String path, int width, int height) {
		// Example: "Img.PNG", 100, 50 gives "img.png|100|50", so the case of the path does not
		// matter.
		return new StringBuilder(path.length() + 4).append(path.toLowerCase()).append('|').append(width).append('|').append(height)
				.toString();
	}

	@Override
	public void onLowMemory() {
		// Before the first get or put there is no cache to clear.
		if (this.cache != null) {
			this.cache.clear();
		}
	}

	@Override
	public void onCharsetChanged(String charset) {
	}

	@Override
	public void onFermetureProjet() {
	}

	public final T get(String path, int width, int height) {
		T t = null;
		String lowerCase = path.toLowerCase();
		// The first get only creates the cache and returns null; lookups start with later calls.
		if (this.cache == null) {
			this.cache = createCache();
		} else {
			t = this.cache.get(buildKey(lowerCase, width, height));
		}
		return t;
	}

	public final void put(String path, T t, int width, int height) {
		// Null values are ignored rather than stored.
		if (t != null) {
			path = buildKey(path, width, height);
			if (this.cache == null) {
				this.cache = createCache();
			}
			this.cache.put(path, t);
		}
	}

	public final void remove(String path, int width, int height) {
		if (this.cache != null) {
			this.cache.remove(buildKey(path, width, height));
		}
	}
}
