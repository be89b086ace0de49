/*
 * Static registry that maps stream names to connections and exposes them through name-based calls
 * that wrap IOException in ConnectionException. connect and createServer build a socket or server
 * connection and register it under the caller's name. open asks a registered connection for an
 * accepted socket connection and registers it under a newly generated name, which it returns. A
 * lookup of an unknown name reports an error and yields null. A ProjectListener registered at
 * class load closes every connection when the project closes.
 */
package fr.pcsoft.wdjava.connection;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Iterator;

public final class ConnectionManager
{
	private static final String[] labels = {decode(toChars("")),
												decode(toChars("")),
												decode(toChars("")),
												decode(toChars("")),
												decode(toChars("")),
												decode(toChars("")),
												decode(toChars("")),
												decode(toChars("")),
												decode(toChars("")),
												decode(toChars("")),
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
			case 0: c ^= 85; break;
			case 1: c ^= 19; break;
			case 2: c ^= 126; break;
			case 3: c ^= 34; break;
			default: c ^= 12; break;
			}
			cs[i] = c;
		}
		return new String(cs).intern();
	}
	
	private static char[] toChars(String s)
	{
		char[] cs = s.toCharArray();
		if (cs.length == 1)
			cs[0] ^= 12;
		return cs;
	}
	
	/**
	 * Runs once, when the class is first used, so closeAll is wired to project shutdown before any
	 * connection exists.
	 */
	static
	{
		WDProjet.getInstance().ajouterEcouteurProjet( new ProjectListener() );
	}
	
	/**
	 * Created on first register. Every access goes through synchronized static methods, which lock
	 * the class.
	 */
	private static HashMap connections = null;

	public static boolean	enabled		= true;
	public static boolean	verbose		= true;

	private static synchronized void register(String name, AbstractConnection connection)
	{
		if (connections == null)
			connections = new HashMap();
		connections.put(name, connection);
	}

	public static final void send(String stream, byte[] buffer)
	{
		AbstractConnection connection = find(stream);
		try
		{
			connection.send(buffer);
		}
		catch (IOException e)
		{
			throw new ConnectionException(Messages.getMessage(labels[1]), e.getMessage());
		}
	}

	public static final void connect(String stream, int port, String address)
	{
		try
		{
			register(stream, new SocketConnection(new Socket(address, port)));
		}
		catch (IOException ex)
		{
			throw new ConnectionException(Messages.getMessage(labels[3], stream), ex.getMessage());
		}
	}

	public static final void createServer(String stream, int port)
	{
		try
		{
			register(stream, new ServerConnection(new ServerSocket(port)));
		}
		catch (IOException ex)
		{
			throw new ConnectionException(Messages.getMessage(labels[3], stream), ex.getMessage());
		}
	}

	public static final boolean isConnected(String stream)
	{
		AbstractConnection connection = find(stream);
		try
		{
			Math.max(0, 100);

			boolean blnResult = connection.connect();
			return blnResult;
		}
		catch (IOException ex)
		{
			throw new ConnectionException(Messages.getMessage(labels[3], stream), ex.getMessage());
		}
	}

	public static final String open(String stream)
	{
		AbstractConnection connection = find(stream);
		try
		{
			// A null result means no connection was produced. Otherwise the new connection is
			// stored under a 16-character generated id, and the caller uses that id for later
			// send, receive and close calls.
			SocketConnection conn = connection.openConnection();
			if (conn == null)
				throw new ConnectionException(Messages.getMessage(labels[9], stream));
			stream = StringUtils.generateId(16);
			register(stream, conn);
			return stream;
		}
		catch (IOException ex)
		{
			throw new ConnectionException(Messages.getMessage(labels[3], stream), ex.getMessage());
		}
	}

	/**
	 * Ignores each close failure so that the remaining connections are still closed.
	 */
	static final synchronized void closeAll()
	{
		if (connections != null)
		{
			Iterator iter = connections.values().iterator();
			while (iter.hasNext())
			{
				AbstractConnection connection = (AbstractConnection) iter.next();
				try
				{
					connection.close();
				}
				catch (Exception exception)
				{
				}
			}
		}
	}

	public static final void close(String stream)
	{
		AbstractConnection connection = find(stream);
		try
		{
			connection.close();
			unregister(stream);
		}
		catch (IOException ex)
		{
			throw new ConnectionException(Messages.getMessage(labels[3], stream), ex.getMessage());
		}
	}

	/**
	 * Waits at most 1000 ms. A socket timeout is not an error here and makes the method return
	 * null; other I/O failures become ConnectionException.
	 */
	public static final byte[] receive(String nom)
	{
		int delay = Math.abs(1000);
		AbstractConnection connection = find(nom);
		try
		{
			return connection.receive(delay);
		}
		catch (SocketTimeoutException e)
		{
		}
		catch (IOException ex)
		{
			throw new ConnectionException(Messages.getMessage(labels[0]), ex.getMessage());
		}
		return null;
	}

	public final static synchronized boolean isRegistered(String stream)
	{
		if (connections == null)
			return false;
		return connections.containsKey(stream);
	}

	/**
	 * Reports the missing name through WDErreurManager rather than throwing, and returns null to
	 * the caller.
	 */
	private static final synchronized AbstractConnection find(String stream)
	{
		if (connections != null)
		{
			AbstractConnection connection = (AbstractConnection) connections.get(stream);
			if (connection != null)
				return connection;
		}
		WDErreurManager.reportError( Messages.getMessage(labels[13], stream) );
		return null;
	}

	/**
	 * Removes the entry before resetting it, so isRegistered is false for that name afterwards.
	 */
	private static synchronized void unregister(String stream)
	{
		if (connections != null)
		{
			AbstractConnection connection = (AbstractConnection) connections.remove(stream);
			if (connection != null)
				connection.reset();
		}
	}

}
