package LorroRen;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

/**
 * Default implementation of network objects.  This implementation
 * just performs a standard implementation of the capabilities.
 */
class DefaultNetworkFactory implements NetworkFactory
{
    @Override
    public boolean allowsReuse(DatagramSocket socket)
    {
        // This factory never reports datagram sockets as reusable.
        return false;
    }

    @Override
    public void setSocketReceiveBuffer(Socket s, int size)
        throws SocketException
    {
        // Sizes of 2048 or less are ignored and the socket keeps its current buffer size; the same
        // limit applies to the other buffer setters.
        if (size > 2048) s.setReceiveBufferSize(size);
    }

    @Override
    public void setSocketSendBuffer(Socket s, int size)
        throws SocketException
    {
        if (size > 2048) s.setSendBufferSize(size);
    }

    @Override
    public DatagramSocket createDatagramSocket(InetAddress ia, int port,
                                               boolean reuseAddress)
        throws IOException
    {
        // reuseAddress is not applied here.
        return new DatagramSocket(port, ia);
    }

    @Override
    public void connectSocket(DatagramSocket s, InetAddress address, int port)
        throws IllegalArgumentException, SecurityException
    {
        s.connect(address, port);
    }

    @Override
    public void setDatagramReceiveBuffer(DatagramSocket s, int size)
        throws SocketException
    {
        if (size > 2048) s.setReceiveBufferSize(size);
    }

    @Override
    public void setDatagramSendBuffer(DatagramSocket s, int size)
        throws SocketException
    {
        if (size > 2048) s.setSendBufferSize(size);
    }

    @Override
    public void setPacketData(DatagramPacket packet, byte[] buffer, int offset, int length)
    {
        packet.setData(buffer, offset, length);
    }

    @Override
    public File createTempFile() throws NetworkException
    {
        return createTempFileIn(null);
    }

    @Override
    public File createTempFileIn(String tempDir) throws NetworkException
    {
        try
        {
            File file = null;
            // A directory that is empty or does not exist falls back to the system temp directory,
            // passed as null.
            if (tempDir != null && tempDir.length() > 0)
            {
                file = new File(tempDir);
                if (!file.exists())
                {
                    file = null;
                }
            }
            // The prefix "ipw" with null suffix gives a file named ipw...tmp.
            return File.createTempFile("ipw", null, file);
        }
        catch (IOException e)
        {
            String error = "Error creating temporary file: " + NetworkException.describe(e);
            // IOException is rethrown as NetworkException with code 285.
            throw new NetworkException(285, error);
        }
    }

    @Override
    public File[] listRoots()
    {
        return File.listRoots();
    }

    /**
     * Opens the file for reading and writing and sets it to the requested
     * length.
     *
     * @param filename  The full path and filename for the file to create.
     * @param length    The length of the file to create.
     *
     * @return The opened file, positioned at the given length.
     *
     * @exception IOException    Thrown if we cannot complete our request due to
     * some type of error creating the file.
     */
    @Override
    public RandomAccessFile createFileOfLength( String filename, long length )
        throws IOException
    {
        RandomAccessFile raFile = new RandomAccessFile( filename, "rw" );
        // Returns with the position at the new end of the file. setLength grows or truncates the
        // file to exactly the given length.
        try
        {
            raFile.seek( length );
            raFile.setLength( length );
        }
        catch (IOException e)
        {
            raFile.close();
            throw e;
        }
        return( raFile );
    }
}
