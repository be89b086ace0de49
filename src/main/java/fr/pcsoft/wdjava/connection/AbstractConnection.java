/*
 * Base class for a connection that exchanges whole messages over a pair of byte streams.
 * Subclasses supply the streams through getInputStream and getOutputStream. send and receive frame
 * each message according to mode: a decimal length header, a trailing terminator, or no framing at
 * all. receive hands the read to one of three private readers. The input and output fields cache
 * the streams and are shared with subclasses. In mode 2, readUntilTerminator may replace input
 * with a buffered wrapper, so bytes read past a terminator are still there for the next receive.
 */
package fr.pcsoft.wdjava.connection;

import fr.pcsoft.wdjava.core.TextFormat;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

public abstract class AbstractConnection
{
	private static final String[] labels = {decode(toChars("")),
											decode(toChars("")),
											decode(toChars("")),
											decode(toChars("")),
											decode(toChars("")),
											};
	private static String decode(char[] cs)
	{
		int length = cs.length;
		for (int i = 0; i < length; ++i) {
			char c = cs[i];
			switch(i%5)
			{
			case 0: c ^= 11; break;
			case 1: c ^= 14; break;
			case 2: c ^= 63; break;
			case 3: c ^= 89; break;
			default: c ^= 68; break;
			}
			cs[i] = c;
		}
		return new String(cs).intern();
	}
	
	private static char[] toChars(String s)
	{
		char[] cs = s.toCharArray();
		if (cs.length == 1)
			cs[0] ^= 68;
		return cs;
	}

	// Mode d'échange : 0 et 2 avec terminateur, 1 avec longueur en tête, 3 brut
	protected int			mode		= 1;

	protected String		terminator	= labels[4];

	protected InputStream	input		= null;

	protected OutputStream	output		= null;

	/**
	 * Scans byte by byte for the terminator bytes in sequence, with terminatorRefCpt counting how
	 * many have matched, and returns the bytes before the terminator. If the stream ends first, it
	 * returns whatever was collected. A partial match at the end of a 4096-byte block is held back
	 * in pendingByte and written out only if the next block breaks the match. With
	 * blnRestoreExcedent true, bytes after the terminator are reported as an error; with false,
	 * they stay in the reused buffered stream.
	 */
	private byte[] readUntilTerminator(boolean blnRestoreExcedent) throws IOException
	{
		ByteArrayOutputStream baos = null;
		try
		{
			InputStream is = getInputStream();
			if (is == null)
			{
				throw new SocketException(Messages.getMessage(labels[0]));
			}

			BufferedInputStream bis;
			if( blnRestoreExcedent )
				bis = new BufferedInputStream( is );
			else if(is instanceof BufferedInputStream)
				bis = (BufferedInputStream)is;
			else
			{
				bis = new BufferedInputStream( is );
				input = bis;
			}
			baos = new ByteArrayOutputStream();
			byte[] abyte = new byte[4096];
			int nbRead = 0;
			byte pendingByte[] = null;
			byte verifBytes[] = TextFormat.toBytes(terminator);
			int terminatorRefCpt = 0;
			byte terminatorChar = verifBytes[terminatorRefCpt];
			boolean verifLuOk = false;

			int indBuff=0;
			bis.mark(abyte.length);
			while (true)
			{
				nbRead = bis.read(abyte, 0, abyte.length);
				if (nbRead < 0)
				{
					// Fin du stream avant d'avoir lu le terminateur
					break;
				}

				for (indBuff = 0; indBuff < nbRead; indBuff++)
				{
					if( abyte[indBuff] == terminatorChar )
					{
						++terminatorRefCpt;
						if( terminatorRefCpt >= verifBytes.length )
						{
							verifLuOk = true;
							if( indBuff < nbRead - 1 )
							{
								if( blnRestoreExcedent )
								{
									byte[] diag = new byte[nbRead];
									System.arraycopy(abyte, 0, diag, 0, diag.length);
									WDErreurManager.reportError( Messages.getMessage( labels[1], TextFormat.fromBytes( diag ) ) );
								}
								// Rewinds to the mark at the start of this block and skips through
								// the terminator, leaving the rest unread in bis. For example, a
								// terminator at indices 5 and 6 of a 10-byte block skips 7 bytes
								// and leaves 3.
								bis.reset();
								bis.skip(indBuff+1);
							}
							break;
						}
						terminatorChar = verifBytes[terminatorRefCpt];
					}
					else
					{
						if( terminatorRefCpt > 0 )
						{
							if( pendingByte!=null )
							{
								baos.write( pendingByte );
								pendingByte = null;
							}
							terminatorRefCpt = 0;
							terminatorChar = verifBytes[terminatorRefCpt];
						}
					}
				}
				bis.mark(abyte.length);
				
				if( verifLuOk )
				{
					// With a two-byte terminator at indices 5 and 6, indBuff is 6 and the count is
					// 2, so bytes 0 to 4 are written. A terminator split across blocks writes
					// max(0, 0-1) = 0 bytes.
					baos.write(abyte, 0, Math.max(0,indBuff - (terminatorRefCpt-1)));	// indBuff est sur le dernier octet du terminateur
					break;
				}
				else
				{
					// The block ended inside a possible terminator, so the matched prefix is set
					// aside and left out of the write. For example, 4096 bytes ending in the first
					// byte of a two-byte terminator writes 4095.
					if( terminatorRefCpt > 0 )
					{
						pendingByte = new byte[terminatorRefCpt];
						System.arraycopy(verifBytes, 0, pendingByte, 0, terminatorRefCpt);
					}
					baos.write(abyte, 0, Math.max(0,nbRead - (terminatorRefCpt)));
				}
			}
			byte[] wait = baos.toByteArray();
			return wait;
		}
		finally
		{
			if (baos != null)
				baos.close();
		}
	}

	/**
	 * Makes a single read of up to 4096 bytes. It returns an array sized to the bytes read, the
	 * buffer itself when 4096 arrive, or null at end of stream.
	 */
	private byte[] readChunk() throws IOException
	{
		InputStream is = getInputStream();
		if (is == null)
		{
			throw new SocketException(Messages.getMessage(labels[0]));
		}
		byte[] abyte = new byte[4096];
		int nbRead = is.read(abyte, 0, 4096);
		byte[] waitBuffer = null;
		if (nbRead >= 0)
		{
			if( nbRead < 4096 )
			{
				waitBuffer = new byte[nbRead];
				System.arraycopy(abyte, 0, waitBuffer, 0, waitBuffer.length);
			}
			else
			{
				waitBuffer = abyte;
			}
		}
		return waitBuffer;
	}

	/**
	 * Parses a header line read with readLine as the body length, then loops until exactly that
	 * many bytes are read. End of stream before the header gives an empty array, and end of stream
	 * during the body throws EOFException.
	 */
	private byte[] readLengthPrefixed() throws IOException
	{
		InputStream is = getInputStream();
		if (is == null)
				throw new SocketException(Messages.getMessage(labels[0]));

		DataInputStream dis = new DataInputStream(is);
		int intDataLength;
		String strlen = dis.readLine();
		if (strlen != null)
				intDataLength = TextFormat.parseInt(strlen);
		else
				intDataLength = 0;
		if (intDataLength < 0)
				throw new SocketException(labels[3]);
		// The header is read under the caller's timeout; the body is then read with socket timeout
		// 0, which waits without limit.
		setTimeout(0);
		ByteArrayOutputStream baos = new ByteArrayOutputStream(Math.min(intDataLength, 4096));
		byte[] chunk = new byte[4096];
		int remaining = intDataLength;
		while (remaining > 0)
		{
			int nbRead = dis.read(chunk, 0, Math.min(chunk.length, remaining));
			if (nbRead < 0)
				throw new EOFException();
			baos.write(chunk, 0, nbRead);
			remaining -= nbRead;
		}
		return baos.toByteArray();
	}

	public void reset()
	{
		terminator = null;
		input = null;
		output = null;
	}

	public abstract void setTimeout(int intTimeout) throws SocketException;

	public final void send(byte[] abyte) throws IOException
	{
		if (!isOpen())
		{
				throw new SocketException(Messages.getMessage(labels[0]));
		}
		OutputStream os = getOutputStream();
		if (os == null)
		{
			throw new SocketException(Messages.getMessage(labels[0]));
		}
		switch (mode)
		{
		case 1:
			// The header is the decimal payload length followed by labels[2], which
			// readLengthPrefixed reads back with readLine. A 5-byte payload sends "5", the
			// separator, then the 5 bytes.
			os.write(TextFormat.toBytes(String.valueOf(abyte.length)+labels[2]));
			os.write(abyte);
			os.flush();
			break;

		case 2:
		case 0:
			os.write(abyte);
			os.write(TextFormat.toBytes(terminator));
			os.flush();
			break;

		case 3:
			os.write(abyte);
			os.flush();
			break;
		default:
			throw new SocketException(labels[3]);
		}
	}

	/**
	 * Ignores close failures and clears each field, so a second call does nothing.
	 */
	public synchronized void close() throws IOException
	{
		if (input != null)
		{
			try
			{
				input.close();
			}
			catch (IOException ioexception)
			{
			}
			input = null;
		}

		if (output != null)
		{
			try
			{
				output.close();
			}
			catch (IOException ioexception1)
			{
			}
			output = null;
		}
	}

	/**
	 * Applies the timeout before checking isOpen, then picks the reader by mode. Modes 0 and 2
	 * differ only in what happens to bytes after the terminator.
	 */
	public final byte[] receive(int intTimeout) throws IOException
	{
		setTimeout(intTimeout);
		if (!isOpen())
		{
			throw new SocketException(Messages.getMessage(labels[0]));
		}
		
		switch (mode)
		{
		case 1:
			return readLengthPrefixed();

		case 0:
			return readUntilTerminator(true);

		case 2:
			return readUntilTerminator(false);

		case 3:
			return readChunk();
		}
		throw new SocketException(labels[3]);
	}

	public abstract boolean connect() throws SocketException;

	public abstract SocketConnection openConnection() throws SocketException;

	public abstract boolean isOpen();

	public abstract InputStream getInputStream() throws IOException;

	public abstract OutputStream getOutputStream() throws IOException;
}
