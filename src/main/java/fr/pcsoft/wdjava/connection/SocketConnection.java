/*
 * Connection over one TCP socket. The streams are taken from the socket lazily and cached in the
 * inherited fields, and the connection counts as open while a socket is held. reset and close
 * release the socket and its streams. connect and openConnection always throw, since a plain
 * socket cannot accept.
 */
package fr.pcsoft.wdjava.connection;

import fr.pcsoft.wdjava.core.ressources.messages.Messages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;

public final class SocketConnection extends AbstractConnection
{
	private static final String[] labels2 = {decode(toChars("")),
												decode(toChars("")),
												};
	private static String decode(char[] cs)
	{
		int length = cs.length;
		for (int i = 0; i < length; ++i) {
			char c = cs[i];
			switch(i%5)
			{
			case 0: c ^= 123; break;
			case 1: c ^= 8; break;
			case 2: c ^= 69; break;
			case 3: c ^= 6; break;
			default: c ^= 50; break;
			}
			cs[i] = c;
		}
		return new String(cs).intern();
	}
	
	private static char[] toChars(String s)
	{
		char[] cs = s.toCharArray();
		if (cs.length == 1)
			cs[0] ^= 50;
		return cs;
	}
	
	
	private Socket	socket;

	public SocketConnection(Socket socket)
	{
		this.socket = socket;
	}

	/**
	 * Dropping the socket makes isOpen false, so send and receive on this object throw afterwards.
	 */
	@Override
	public final void reset()
	{
		super.reset();
		socket = null;
	}

	@Override
	public final void setTimeout(int intTimeout) throws SocketException
	{
		if (socket != null)
		{
			socket.setSoTimeout(intTimeout);
		}
	}

	/**
	 * The parent closes the cached streams first; then the socket itself is closed.
	 */
	@Override
	public final synchronized void close() throws IOException
	{
		super.close();
		if (socket != null)
		{
			socket.close();
		}
	}
	
	/**
	 * Throws, so ConnectionManager.isConnected fails for names bound to a socket connection.
	 */
	@Override
	public final boolean connect() throws SocketException
	{
		throw new SocketException(Messages.getMessage(labels2[0]));
	}

	@Override
	public final SocketConnection openConnection() throws SocketException
	{
		throw new SocketException(Messages.getMessage(labels2[0]));
	}

	@Override
	public final boolean isOpen()
	{
		return socket != null;
	}

	/**
	 * Returns input once it is set, including a BufferedInputStream stored there by
	 * readUntilTerminator, so buffered excess bytes are not bypassed.
	 */
	@Override
	public final InputStream getInputStream() throws IOException
	{
		if (input == null && socket != null)
			input = socket.getInputStream();
		return input;
	}

	@Override
	public final OutputStream getOutputStream() throws IOException
	{
		if (output == null && socket != null)
			output = socket.getOutputStream();
		return output;
	}
}
