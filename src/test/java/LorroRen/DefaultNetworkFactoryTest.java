/*
 * Exercises the file, socket-buffer and datagram helpers of DefaultNetworkFactory in one test
 * against the system temp directory and the loopback address. The temp file made for a missing
 * directory supplies the directory for the second call, and that second file's path is reused for
 * the fixed-length file. Each file is deleted once checked. The server, client and datagram
 * sockets bind to port 0, so each gets a free ephemeral port.
 */
package LorroRen;

import static org.junit.Assert.*;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class DefaultNetworkFactoryTest
{
    private final DefaultNetworkFactory factory = new DefaultNetworkFactory();

    @Test
    public void filesBuffersAndDatagrams() throws Exception
    {
        // A directory that doesn't exist is expected to fall back to the system temp directory.
        // Canonical forms are compared because the property string and the returned parent can
        // name the same directory in different forms.
        File temp = factory.createTempFileIn(System.getProperty("java.io.tmpdir") + "/no-such-dir");
        assertEquals(new File(System.getProperty("java.io.tmpdir")).getCanonicalFile(),
                     temp.getParentFile().getCanonicalFile());
        assertTrue(temp.getName().startsWith("ipw") && temp.getName().endsWith(".tmp"));
        File dir = temp.getParentFile();
        temp.delete();
        temp = factory.createTempFileIn(dir.getPath());
        assertEquals(dir, temp.getParentFile());

        try (RandomAccessFile file = factory.createFileOfLength(temp.getPath(), 1000))
        {
            assertEquals(1000, file.length());
            // The pointer is expected to sit at the end, so the file comes back positioned after
            // its last byte rather than at zero.
            assertEquals(1000, file.getFilePointer());
        }
        temp.delete();

        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        try (ServerSocket server = new ServerSocket(0, 1, loopback);
             Socket socket = new Socket(loopback, server.getLocalPort()))
        {
            int before = socket.getReceiveBufferSize();
            // A 2048-byte request must leave the receive buffer as it was while 4096 changes it.
            // The send side is checked the same way with 1024 and 4096.
            factory.setSocketReceiveBuffer(socket, 2048);
            assertEquals(before, socket.getReceiveBufferSize());
            factory.setSocketReceiveBuffer(socket, 4096);
            assertNotEquals(before, socket.getReceiveBufferSize());
            int sendBefore = socket.getSendBufferSize();
            factory.setSocketSendBuffer(socket, 1024);
            assertEquals(sendBefore, socket.getSendBufferSize());
            factory.setSocketSendBuffer(socket, 4096);
            assertNotEquals(sendBefore, socket.getSendBufferSize());
        }

        try (DatagramSocket sender = factory.createDatagramSocket(loopback, 0, false);
             DatagramSocket receiver = new DatagramSocket(0, loopback))
        {
            factory.connectSocket(sender, loopback, receiver.getLocalPort());
            DatagramPacket packet = new DatagramPacket(new byte[0], 0);
            // Offset 1 and length 5 skip the leading x, so the receiver should get exactly the
            // five bytes of hello.
            factory.setPacketData(packet, "xhello".getBytes(), 1, 5);
            sender.send(packet);
            DatagramPacket got = new DatagramPacket(new byte[16], 16);
            // The five-second timeout makes a lost datagram fail the test instead of blocking it.
            receiver.setSoTimeout(5000);
            receiver.receive(got);
            assertEquals("hello", new String(got.getData(), 0, got.getLength()));
        }
    }
}
