package fr.pcsoft.wdjava.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Flux de lecture gérant nativement l'utilisation des marques BOM
 */
public final class BomInputStream extends InputStream
{
	/**
	 * Flux sous-jacent
	 */
	private final PushbackInputStream stream;

	/**
	 * Encodage (si transmis et si existant)
	 */
	public final BomEncoding encoding;

	/**
	 * <code>true</code> si le prolog a été sauté (voir {@link #skipBom()})
	 */
	private boolean skipped = false;

	public BomInputStream(InputStream p_stream) throws IOException
	{
		stream = new PushbackInputStream(p_stream, BomEncoding.getMaxLength());

		byte[] firstBytes = new byte[BomEncoding.getMaxLength()];

		int bytesAvailable = stream.read(firstBytes);

		// Détection de l'encodage selon le nombre d'octets lus
		switch(bytesAvailable)
		{
			case 4 :
				if(BomEncoding.UTF32_LE.matches(firstBytes))
				{
					encoding = BomEncoding.UTF32_LE;
					break;
				}
				if(BomEncoding.UTF16_LE.matches(firstBytes))
				{
					encoding = BomEncoding.UTF16_LE;
					break;
				}
			case 3 :
				if(BomEncoding.UTF8.matches(firstBytes))
				{
					encoding = BomEncoding.UTF8;
					break;
				}
			case 2 :
				if(BomEncoding.UTF32_BE.matches(firstBytes))
				{
					encoding = BomEncoding.UTF32_BE;
					break;
				}
				if(BomEncoding.UTF16_BE.matches(firstBytes))
				{
					encoding = BomEncoding.UTF16_BE;
					break;
				}
			default :
				encoding = null;
		}

		// Si on a lu quelque chose, on ré-injecte
		if(bytesAvailable > 0)
		{
			stream.unread(firstBytes, 0, bytesAvailable);
		}
	}

	/**
	 * Permet de sauter le prolog BOM
	 *
	 * @return this
	 * @throws IOException
	 */
	public final BomInputStream skipBom() throws IOException
	{
		if(!skipped && encoding != null)
		{
			stream.skip(encoding.getSignature().length);
			skipped = true;
		}
		return this;
	}

	@Override
	public final int available() throws IOException
	{
		return stream.available();
	}

	@Override
	public final void close() throws IOException
	{
		stream.close();
	}

	@Override
	public final synchronized void mark(int readlimit)
	{
		stream.mark(readlimit);
	}

	@Override
	public final boolean markSupported()
	{
		return stream.markSupported();
	}

	@Override
	public final int read() throws IOException
	{
		return stream.read();
	}

	@Override
	public final int read(byte[] b) throws IOException
	{
		return stream.read(b, 0, b.length);
	}

	@Override
	public final int read(byte[] b, int off, int len) throws IOException
	{
		return stream.read(b, off, len);
	}

	@Override
	public final synchronized void reset() throws IOException
	{
		stream.reset();
	}

	@Override
	public final long skip(long n) throws IOException
	{
		return stream.skip(n);
	}

}
