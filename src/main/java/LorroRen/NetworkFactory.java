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
 * Makes and sets up the network objects and files that the package uses.
 */
interface NetworkFactory
{
    /**
     * @return true if the datagram socket may be reused.
     */
    boolean allowsReuse(DatagramSocket socket);

    /**
     * Sets the receive buffer size of the socket.
     */
    void setSocketReceiveBuffer(Socket s, int size)
        throws SocketException;

    /**
     * Sets the send buffer size of the socket.
     */
    void setSocketSendBuffer(Socket s, int size)
        throws SocketException;

    /**
     * Creates a datagram socket bound to the address and port.
     */
    DatagramSocket createDatagramSocket(InetAddress ia, int port,
                                        boolean reuseAddress)
        throws IOException;

    /**
     * Connects the datagram socket to the address and port.
     */
    void connectSocket(DatagramSocket s, InetAddress address, int port)
        throws IllegalArgumentException, SecurityException;

    /**
     * Sets the receive buffer size of the datagram socket.
     */
    void setDatagramReceiveBuffer(DatagramSocket s, int size)
        throws SocketException;

    /**
     * Sets the send buffer size of the datagram socket.
     */
    void setDatagramSendBuffer(DatagramSocket s, int size)
        throws SocketException;

    /**
     * Sets the data of the packet.
     */
    void setPacketData(DatagramPacket packet, byte[] buffer, int offset, int length);

    /**
     * Creates a temporary file in the system temp folder.
     */
    File createTempFile() throws NetworkException;

    /**
     * Creates a temporary file in the given folder.
     */
    File createTempFileIn(String tempDir) throws NetworkException;

    /**
     * @return the file system roots.
     */
    File[] listRoots();

    /**
     * Opens the file for reading and writing, set to the given length.
     */
    RandomAccessFile createFileOfLength( String filename, long length )
        throws IOException;
}
