/*
 * Wraps a listening server socket as a connection. connect waits for one client and parks it in
 * pending. openConnection hands out that parked client, or a newly accepted one, as a
 * SocketConnection. close shuts down the parked client and the listener.
 */
package fr.pcsoft.wdjava.connection;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;

import lombok.SneakyThrows;

/**
 * A listening socket registered in ConnectionManager: isConnected waits for a client, open accepts it as a SocketConnection.
 */
final class ServerConnection extends AbstractConnection
{
	private final ServerSocket server;

	private Socket pending = null;

	ServerConnection(ServerSocket server)
	{
		this.server = server;
	}

	@Override
	public final void setTimeout(int intTimeout) throws SocketException
	{
		server.setSoTimeout(intTimeout);
	}

	@Override
	@SneakyThrows
	public final synchronized boolean connect()
	{
		// accept blocks until a client arrives or the setTimeout delay runs out; a timeout is
		// thrown, not returned as false, so true means a client is parked.
		if (pending == null)
			pending = server.accept();
		return true;
	}

	@Override
	@SneakyThrows
	public final synchronized SocketConnection openConnection()
	{
		Socket socket = pending != null ? pending : server.accept();
		pending = null;
		return new SocketConnection(socket);
	}

	@Override
	public final boolean isOpen()
	{
		return !server.isClosed();
	}

	@Override
	public final InputStream getInputStream()
	{
		return null;
	}

	@Override
	public final OutputStream getOutputStream()
	{
		return null;
	}

	@Override
	public final synchronized void close() throws java.io.IOException
	{
		super.close();
		if (pending != null)
			pending.close();
		server.close();
	}
}
