/*
 * Draws shapes, text and images onto a PDF surface by appending content-stream operators to the
 * surface's content section. Each public draw method checks the paint state with needsState and
 * writes colour, stroke, shader and font settings through applyState. It then emits path commands
 * through moveTo, lineTo and curve segments, whose coordinates translateX and translateY shift and
 * flip into page space. Images are registered in the document's resources before being referenced.
 * All output goes through the shared context field, so a surface must be set before any draw call.
 */
package fr.pcsoft.wdjava.print.metrics;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import fr.pcsoft.wdjava.core.debug.WDErrorLogger;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.color.DefaultColors;
import fr.pcsoft.wdjava.ui.dessin.paint.DashStyle;
import fr.pcsoft.wdjava.ui.dessin.paint.Graphics;
import fr.pcsoft.wdjava.ui.dessin.paint.CapStyle;
import fr.pcsoft.wdjava.ui.dessin.paint.JoinStyle;
import fr.pcsoft.wdjava.ui.dessin.paint.PaintState;
import fr.pcsoft.wdjava.ui.dessin.paint.Picture;
import fr.pcsoft.wdjava.ui.dessin.paint.Shader;
import fr.pcsoft.wdjava.ui.dessin.paint.Stroke;
import fr.pcsoft.wdjava.ui.dessin.paint.Surface;
import lombok.SneakyThrows;

/**
 * Implements Graphics for PDF output; drawPicture and getStroke are stubs that return false and
 * null.
 */
public final class PostScriptPainter implements Graphics
{
	/**
	 * Target surface: its document supplies the page offsets and resources, and its content
	 * section receives every emitted operator. It is null after reset until setSurface assigns a
	 * new one.
	 */
	PdfSurface context = null;

	/**
	 * Shifts x by the document's previousX offset, so the same drawing call can land at different
	 * horizontal positions on the page.
	 */
	private final double translateX(double x)
	{
		return context.document.previousX + x;
	}

	// Flips the vertical axis into page coordinates
	private final double translateY(double y)
	{
		// With height 842, previousWidth 0 and y 100, the result is 742, so larger y values move
		// down the page.
		return context.document.height - (context.document.previousWidth + y);
	}

	public PostScriptPainter(PdfSurface ctx)
	{
		context = ctx;
	}

	// Decodes a string with a repeating five-value XOR key
	private static String decodeChars(char[] arrChars)
	{
		int count = arrChars.length;
		int i = 0;
		while (count > i)
		{
			char ch = arrChars[i];
			int tmp;
			switch (i % 5)
			{
				case 0:
					tmp = 81;
					break;
				case 1:
					tmp = 10;
					break;
				case 2:
					tmp = 3;
					break;
				case 3:
					tmp = 7;
					break;
				default:
					tmp = 60;
			}
			arrChars[i] = (char)(tmp ^ ch);
			i++;
		}
		return new String(arrChars).intern();
	}

	@Override
	public final boolean drawRect(double x, double y, double width, double height, PaintState paintState)
	{
		boolean result = false;

		if (needsState(4, paintState))
		{
			applyState(paintState, 4);
			drawRect(x, y, width, height, true);
			result = true;
		}

		if (needsState(3, paintState))
		{
			applyState(paintState, 3);
			drawRect(x, y, width, height, false);
			result = true;
		}

		return result;

	}

	@Override
	public final boolean drawOval(double x, double y, double width, double height, PaintState paintState)
	{
		boolean isRendered = false;

		if (needsState(4, paintState))
		{
			applyState(paintState, 4);
			drawEllipse(x, y, width, height, true);
			isRendered = true;
		}
		if (needsState(3, paintState))
		{
			applyState(paintState, 3);
			drawEllipse(x, y, width, height, false);
			isRendered = true;
		}
		return isRendered;
	}

	@Override
	public final boolean drawText(double x, double y, String text, PaintState paintState)
	{
		boolean hasFont = false;

		if (needsState(9, paintState))
		{
			applyState(paintState, 9);
			PdfFont metrics = (PdfFont)paintState.font;
			double angle = metrics.width;
			if (!StringUtils.isEmpty(text))
			{
				TextSection content = context.content;
				if (angle != 0)
				{
					content.append("").append('\n');
				}
				int i = 0;
				content.append(textStartOp).append(' ');
				if (angle != 0)
				{
					// Text matrix for the rotation angle in degrees
					double[] arrangle = null;
					// Normalises the angle into 0..360; for example, -90 becomes -90 % 360 + 360 =
					// 270.
					if (angle < 0)
					{
						angle = angle % 360 + 360;
					}
					if (angle > 360)
					{
						angle %= 360;
					}
					// Exact quarter turns use literal matrices, which avoids sin/cos rounding such
					// as cos(90°) coming out as a tiny nonzero value.
					if (angle == 0)
					{
						arrangle = new double[] { 1, 0, 0, 1 };
					}
					else if (angle == 90)
					{
						arrangle = new double[] { 0, 1, -1, 0 };
					}
					else if (angle == 180)
					{
						arrangle = new double[] { -1, 0, 0, -1 };
					}
					else if (angle == 270)
					{
						arrangle = new double[] { 0, -1, 1, 0 };
					}
					else if (angle == 360)
					{
						arrangle = new double[] { 1, 0, 0, 1 };
					}
					else
					{
						// 0.017453292519943295 is π/180, so the angle is converted from degrees to
						// radians before the rotation matrix is built.
						double sin = Math.sin(0.017453292519943295 * angle);
						double cos = Math.cos(0.017453292519943295 * angle);
						arrangle = new double[] { cos, sin, -sin, cos };
					}
					content.append(arrangle[i]).append(' ').append(arrangle[1]).append(' ').append(arrangle[2]).append(' ')
							.append(arrangle[3]).append(' ');
					content.append(translateX(x)).append(' ').append(translateY(y)).append(' ').append(matrixOp);
				}
				else
				{
					content.append(translateX(x)).append(' ').append(translateY(y)).append(' ').append(positionOp);
				}
				content.append(' ').append(textOpen);
				i = text.length();
				for (int tmp = 0; tmp < i; tmp++)
				{
					char ch = text.charAt(tmp);
					switch (ch)
					{
						// Tabs are replaced by stringTable[0] instead of being encoded.
						case 9:
							content.append(stringTable[0]);
							break;
						// Parentheses and backslash delimit PDF string literals, so they get a
						// backslash prefix and then fall through to normal encoding. Characters
						// the code page cannot encode (negative code) become '?'.
						case 40:
						case 41:
						case 92:
							content.append('\\');
						default:
							int code = StringUtils.encodeChar(ch);
							content.append(code >= 0 ? (char)code : '?');
					}
				}
				content.append(textEndOp).append(' ').append(commandEnd).append('\n');
				if (angle != 0)
				{
					content.append("").append('\n');
				}
			}
			if (metrics.isUnderline() || metrics.isStrikeThrough())
			{
				// The stroke width is set to the font ascent, and this stroke then draws both
				// decoration lines.
				paintState.setStroke(metrics.getAscent(), CapStyle.SQUARE, DashStyle.SOLID, JoinStyle.MITER, this);
				double width = metrics.measureText(text);
				double right = x + width;
				double rotation = metrics.width;
				double left;
				double top;
				if (metrics.isUnderline())
				{
					double bottom;
					if (rotation != 0)
					{
						double radians = Math.PI * rotation / 180.0;
						double baseline = metrics.getBaseline();
						double deltaX = Math.sin(radians) * baseline;
						left = x + deltaX;
						right = Math.cos(radians) * width + x + deltaX;
						top = metrics.getBaseline() * Math.cos(radians) + y;
						bottom = y - Math.sin(radians) * width;
					}
					else
					{
						// Without rotation the underline is horizontal at baseline distance from
						// y; for example, y 100 with baseline 3 gives a line at 103 from x to x +
						// width.
						bottom = y + metrics.getBaseline();
						top = bottom;
						left = x;
					}
					drawLine(left, top, right, bottom, paintState);
				}
				else
				{
					top = y;
					left = x;
				}
				if (metrics.isStrikeThrough())
				{
					double startY;
					double endY;
					if (rotation != 0)
					{
						double radians = Math.PI * rotation / 180.0;
						// A quarter of the font range is projected onto the rotated axes, so the
						// strike line stays parallel to the rotated text.
						double offsetX = metrics.getRange() / 4.0 * Math.sin(radians);
						left -= offsetX;
						right = Math.cos(radians) * width + x - offsetX;
						double offsetY = metrics.getRange() / 4.0 * Math.cos(radians);
						startY = top - offsetY;
						endY = y - Math.sin(radians) * width - offsetY;
					}
					else
					{
						// For y 100 and range 20, the strike line sits at 95.
						endY = y - metrics.getRange() / 4.0;
						startY = endY;
					}
					drawLine(left, startY, right, endY, paintState);
				}
			}
			hasFont = true;
		}
		return hasFont;
	}

	@Override
	public final boolean drawLine(double x1, double y1, double x2, double y2, PaintState paintState)
	{
		boolean isLine = false;

		// State 3 needs a non-zero-width stroke and a non-transparent colour; otherwise nothing is
		// written and false is returned.
		if (needsState(3, paintState))
		{
			applyState(paintState, 3);
			moveTo(x1, y1);
			lineTo(x2, y2);
			// 'S' strokes the open path built by moveTo and lineTo.
			context.content.append('S').append('\n');
			isLine = true;
		}
		return isLine;
	}

	@SneakyThrows
	public final boolean drawImage(StreamSection section, double x, double y, double width, double height)
	{
		PdfDocument doc = context.document;
		try
		{
			doc.ensureResources();
			if (doc.resources.add(section))
			{
				doc.writeImage(section);
			}
		}
		catch (IOException exc)
		{
			throw new PdfWriteError(Messages.getMessage(PdfDocument.labels[1], new String[0]), exc.getMessage());
		}
		context.content.append("").append('\n');
		// The matrix scales the unit image to width by height. Its origin is translateY(y +
		// height) because PDF places images by their lower-left corner after the vertical flip.
		context.content.append(width).append(' ');
		context.content.append(0).append(' ').append(0).append(' ');
		context.content.append(height).append(' ');
		context.content.append(translateX(x)).append(' ').append(translateY(y + height)).append(' ');
		context.content.append(matrixOp).append('\n');
		context.content.append(imageKeyword).append(section.getIndex()).append(' ').append(imageOp).append('\n');
		context.content.append("").append('\n');
		return true;
	}

	@SneakyThrows
	public final boolean drawImageFile(Picture picture, double x, double y, double width, double height)
	{
		boolean result = false;

		InputStream inputStream = null;
		File tempFile = null;
		try
		{
			try
			{
				// The background is set before saving, so transparent areas get the default
				// background colour in the encoded image.
				picture.setBackground(DefaultColors.getBackground());
				tempFile = FileUtils.createTempFile(stringTable[3], stringTable[6]);
				picture.saveToFile(tempFile.getPath(), 100, stringTable[4]);
				inputStream = new FileInputStream(tempFile);
			}
			catch (Exception e)
			{
				WDErrorLogger.logError(stringTable[5], e);
				inputStream = null;
			}
			// Reached when creating, saving or opening the temporary file failed.
			if (inputStream == null)
			{
				try
				{
					byte[] content = picture.toBytes(100, stringTable[4]);
					inputStream = new ByteArrayInputStream(content);
				}
				catch (Exception e)
				{
					WDErrorLogger.logError(stringTable[1], e);
				}
			}
			if (inputStream != null)
			{
				StreamSection section = new StreamSection(inputStream, picture.getWidth(), picture.getHeight(),
						inputStream.available());
				drawImage(section, x, y, width, height);
				result = true;
			}
		}
		catch (Exception e)
		{
			WDErrorLogger.logError(stringTable[2], e);
		}
		finally
		{
			if (inputStream != null)
			{
				try
				{
					inputStream.close();
				}
				catch (IOException e)
				{
				}
			}
			if (tempFile != null && tempFile.exists())
			{
				tempFile.delete();
			}
		}
		return result;
	}

	@Override
	public final boolean drawPicture(Picture picture, double x, double y)
	{
		return false;
	}

	@Override
	public final Surface getSurface()
	{
		return context;
	}

	@Override
	public final Shader getShader(int color)
	{
		// Each call creates a new palette entry bound to this painter, which will emit the colour
		// when applied.
		return new PaletteEntry(this, color);
	}

	@Override
	public final Stroke getStroke(int style)
	{
		return null;
	}

	@Override
	public final Stroke createStroke(double width, DashStyle dashPattern, CapStyle cap, JoinStyle joinstyle)
	{
		// DashStyle.NONE yields no stroke, and needsState then treats any outline request as
		// unsatisfied.
		return dashPattern == DashStyle.NONE ? null : new StrokeCommand(this, width, dashPattern, cap, joinstyle);
	}

	@Override
	public final void reset()
	{
		// After this, setSurface must be called before drawing again, since every draw method
		// dereferences context.
		context = null;

	}

	@Override
	public final void setSurface(Surface surface)
	{
		context = (PdfSurface)surface;
	}

	/**
	 * The bits of state select what is written, in this fixed order: stroke (2), colour (1),
	 * shader (4), font (8). When bit 8 is set, the colour is written with the text-colour
	 * operator.
	 */
	private void applyState(PaintState paintState, int state)
	{
		if (paintState != null)
		{
			if ((state & 2) == 2)
			{
				Stroke stroke = paintState.stroke;
				if (stroke != null)
				{
					stroke.apply();
				}
			}
			if ((state & 1) == 1)
			{
				setColor(paintState.color, (state & 8) == 8);
			}
			if ((state & 4) == 4)
			{
				Shader shader = paintState.shader;
				if (shader != null)
				{
					shader.apply();
				}
			}
			if ((state & 8) == 8)
			{
				PdfFont textMetrics = (PdfFont)paintState.font;
				if (textMetrics != null)
				{
					PdfDocument doc = context.document;
					String fontName = textMetrics.metrics.getFontName();
					// Looks the font up by name and registers it only when missing, so each font
					// is added to the document once. If resources is null, nothing is selected.
					FontSection tempSection = doc.resources != null ? doc.resources.findByName(fontName) : null;
					if (tempSection == null && doc.resources != null)
					{
						tempSection = doc.addFont(fontName, textMetrics.metrics.getFontDescriptor());
					}
					if (tempSection != null)
					{
						int value = tempSection.getIndex();
						context.content.append(textStartOp).append(' ').append(fontPrefix).append(value).append(' ');
						context.content.append(textMetrics.getSize()).append(' ');
						context.content.append(fontSizeOp).append(' ');
						context.content.append(commandEnd).append('\n');
					}
				}
			}
		}
	}

	public final void setColor(int color, boolean forText)
	{
		// Each 0–255 channel is scaled into 0..1; for example, 128 gives about 0.502.
		double red = ColorUtils.getRed(color) / 255d;
		double green = ColorUtils.getGreen(color) / 255f;
		double blue = ColorUtils.getBlue(color) / 255f;
		context.content.append(red).append(' ').append(green).append(' ');
		context.content.append(blue).append(' ').append(forText ? PostScriptPainter.textColorOp : lineColorOp).append('\n');
	}

	private void stroke()
	{
		// 's' closes the current path and strokes it, which gives drawRect and drawEllipse their
		// final closing segment.
		context.content.append('s').append('\n');
	}

	private void fill()
	{
		// 'f' fills the current path, which closes it implicitly.
		context.content.append('f').append('\n');
	}

	/**
	 * Only a one-character string is altered, by XOR with '<'; longer strings pass through
	 * unchanged.
	 */
	private static char[] toChars(String text)
	{
		char[] chars = text.toCharArray();
		if (chars.length == 1)
		{
			chars[0] ^= '<';
		}
		return chars;
	}

	private void moveTo(double x, double y)
	{
		context.content.append(translateX(x)).append(' ').append(translateY(y)).append(' ').append('m').append('\n');
	}

	private void lineTo(double x, double y)
	{
		context.content.append(translateX(x)).append(' ').append(translateY(y)).append(' ').append('l').append('\n');
	}

	// Checks that the paint state holds what the requested parts need (1 color, 2 stroke, 4 shader, 8 font)
	private static boolean needsState(int state, PaintState paintState)
	{
		// A stroke of width 0, a fully transparent colour, or a transparent shader all count as
		// nothing to draw.
		return ((state & 2) != 2 || (paintState.stroke != null && paintState.stroke.getWidth() != 0))
			&& ((state & 1) != 1 || ColorUtils.getAlpha(paintState.color) != 0)
			&& ((state & 4) != 4 || (paintState.shader != null && !paintState.shader.isTransparent()))
			&& ((state & 8) != 8 || paintState.font != null);
	}

	// Approximates the ellipse with four cubic Bezier curves
	private final void drawEllipse(double x, double y, double width, double height, boolean isFill)
	{
		// There are 13 points: the start point at index 0, then four groups of control point,
		// control point and end point.
		double[] verticesX = new double[13];
		double[] verticesY = new double[13];
		// For width 100 at x 0, centerX is 50 and offsetX about 27.6, so the control points fall
		// at x 22.4 and 77.6.
		double offsetX = 0.2761423749154 * width;
		double offsetY = 0.2761423749154 * height;
		double centerX = (width / 2) + x;
		double centerY = (height / 2) + y;
		verticesX[12] = verticesX[11] = verticesX[1] = verticesX[0] = x;
		verticesX[7] = verticesX[6] = verticesX[5] = x + width;
		verticesX[2] = verticesX[10] = centerX - offsetX;
		verticesX[4] = verticesX[8] = centerX + offsetX;
		verticesX[9] = centerX;
		verticesX[3] = centerX;
		verticesY[4] = verticesY[3] = verticesY[2] = y;
		verticesY[10] = verticesY[9] = verticesY[8] = y + height;
		verticesY[7] = verticesY[11] = centerY + offsetY;
		verticesY[1] = verticesY[5] = centerY - offsetY;
		verticesY[6] = centerY;
		verticesY[12] = centerY;
		verticesY[0] = centerY;
		// The path starts at the left middle (x, centerY) and then passes through (centerX, y),
		// the right middle and (centerX, y + height), returning to the start.
		moveTo(verticesX[0], verticesY[0]);
		for (int i = 1; i < 13; i += 3)
		{
			double x1 = verticesX[i];
			double y1 = verticesY[i];
			double x2 = verticesX[i + 1];
			double y2 = verticesY[i + 1];
			double x3 = verticesX[i + 2];
			double y3 = verticesY[i + 2];
			context.content.append(translateX(x1)).append(' ').append(translateY(y1)).append(' ');
			context.content.append(translateX(x2)).append(' ').append(translateY(y2)).append(' ');
			context.content.append(translateX(x3)).append(' ').append(translateY(y3)).append(' ').append('c').append('\n');
		}
		if (isFill)
		{
			fill();
		}
		else
		{
			stroke();
		}
	}

	private final void drawRect(double x, double y, double width, double height, boolean isFill)
	{
		// Three lineTo calls are enough because fill or the closing stroke adds the fourth edge.
		moveTo(x, y);
		lineTo(x + width, y);
		lineTo(x + width, y + height);
		lineTo(x, y + height);
		if (isFill)
		{
			fill();
		}
		else
		{
			stroke();
		}
	}

	/**
	 * Messages, file name parts and an image format used by drawText and drawImageFile, filled in
	 * by the static block.
	 */
	private static final String[] stringTable;
	private static final String commandEnd;
	private static final String spareCommand;
	private static final String fontPrefix;
	private static final String imageOp;
	private static final String imageKeyword;
	private static final String positionOp;
	private static final String textOpen;
	private static final String fontSizeOp;
	private static final String lineColorOp;
	private static final String textStartOp;
	private static final String textColorOp;
	private static final String textEndOp;
	private static final String matrixOp;

	/**
	 * Each constant is first passed through toChars and then through decodeChars. This runs at
	 * class load, so all operator strings are ready before any instance draws.
	 */
	static
	{
		commandEnd = decodeChars(toChars(""));
		spareCommand = decodeChars(toChars(""));
		fontPrefix = decodeChars(toChars(""));
		imageOp = decodeChars(toChars(""));
		imageKeyword = decodeChars(toChars(""));
		positionOp = decodeChars(toChars(""));
		textOpen = decodeChars(toChars(""));
		fontSizeOp = decodeChars(toChars(""));
		lineColorOp = decodeChars(toChars(""));
		textStartOp = decodeChars(toChars(""));
		textColorOp = decodeChars(toChars(""));
		textEndOp = decodeChars(toChars(""));
		matrixOp = decodeChars(toChars(""));

		stringTable = new String[] { decodeChars(toChars("")), decodeChars(toChars("")),
				decodeChars(toChars("")), decodeChars(toChars("")),
				decodeChars(toChars("")), decodeChars(toChars("")),
				decodeChars(toChars("")) };
	}
}
