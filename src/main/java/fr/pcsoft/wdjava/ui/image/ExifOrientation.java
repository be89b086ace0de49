/*
 * Reads the EXIF orientation tag of an image and applies it to a bitmap. Streams and byte arrays
 * are first copied to a temporary file, which getOrientation reads by path and which is deleted
 * afterwards. Any IOException is logged and reported as orientation 0.
 */
package fr.pcsoft.wdjava.ui.image;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import fr.pcsoft.wdjava.core.codepage.StreamUtils;
import fr.pcsoft.wdjava.core.debug.WDErrorLogger;
import fr.pcsoft.wdjava.core.ressources.StreamFactory;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ui.utils.DrawUtils;

public final class ExifOrientation {

	private static final String[] KEYS = new String[5];

	static {
		KEYS[0] = decodeString(toCharArray(""));
		KEYS[1] = decodeString(toCharArray(""));
		KEYS[2] = decodeString(toCharArray(""));
		KEYS[3] = decodeString(toCharArray(""));
		KEYS[4] = decodeString(toCharArray(""));
	}

	private static final int readOrientation(InputStream inputStream) throws IOException {
		// The copy to a file is needed because getOrientation reads by path.
		File tempFile = FileUtils.createTempFile("", KEYS[0]);
		try {
			StreamUtils.copyToFile(inputStream, tempFile);
			return getOrientation(tempFile.getPath());
		} finally {
			// Runs in finally, so the temporary copy is removed even when copying or reading
			// fails.
			if (tempFile != null && tempFile.exists()) {
				tempFile.delete();
			}
		}
	}

	public static final int getOrientation(String path) {
		int orientation = 0;
		try {
			InputStream stream = StreamFactory.getStream(path);
			// Streams that StreamFactory can open are copied to a temp file. Otherwise the path is
			// read directly only when its part at index 1 matches KEYS[3] or KEYS[4], ignoring
			// case.
			if (stream != null) {
				orientation = readOrientation(new BufferedInputStream(stream));
			} else {
				String pathPart = DrawUtils.getPathPart(path, 1);
				if (pathPart != null) {
					if (pathPart.equalsIgnoreCase(KEYS[3]) || pathPart.equalsIgnoreCase(KEYS[4])) {
						// A missing tag yields the default 0, which applyOrientation leaves
						// unchanged.
						orientation = new ExifInterface(FileUtils.toFile(path).getPath())
								.getAttributeInt(KEYS[2], 0);
					}
				}
			}
		} catch (IOException e) {
			WDErrorLogger.log(KEYS[1], e);
		}
		return orientation;
	}

	public static final int getOrientationFromBytes(byte[] bytes) {
		try {
			return readOrientation(new BufferedInputStream(new ByteArrayInputStream(bytes)));
		} catch (IOException e) {
			WDErrorLogger.log(KEYS[1], e);
			return 0;
		}
	}

	public static final Bitmap applyOrientation(Bitmap bitmap, int orientation) {
		// Values follow the EXIF orientation tag: 2 and 4 mirror; 3, 6 and 8 rotate by 180, 90 and
		// 270 degrees; 5 and 7 rotate and flip. 0, 1 and any other value return the bitmap as is.
		switch (orientation) {
			case 2:
				return DrawUtils.flipHorizontal(bitmap);
			case 3:
				return DrawUtils.rotate(bitmap, 180.0, 0, 0);
			case 4:
				return DrawUtils.flipVertical(bitmap);
			case 5:
				return DrawUtils.rotateAndFlip(bitmap, 270.0);
			case 6:
				return DrawUtils.rotate(bitmap, 90.0, 0, 0);
			case 7:
				return DrawUtils.rotateAndFlip(bitmap, 90.0);
			case 8:
				return DrawUtils.rotate(bitmap, 270.0, 0, 0);
			default:
				return bitmap;
		}
	}

	private static String decodeString(char[] chars) {
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			char c = chars[i];
			char key;
			switch (i % 5) {
				case 0:
					key = 92;
					break;
				case 1:
					key = 50;
					break;
				case 2:
					key = 117;
					break;
				case 3:
					key = 67;
					break;
				default:
					key = 10;
					break;
			}
			chars[i] = (char) (c ^ key);
		}
		return new String(chars).intern();
	}

	private static char[] toCharArray(String str) {
		char[] chars = str.toCharArray();
		if (1 == chars.length) {
			chars[0] = (char) (chars[0] ^ 10);
		}
		return chars;
	}
}
