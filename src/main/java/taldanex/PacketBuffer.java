/*
 * Holds one packet tagged with a one-byte type, either building an outgoing body in memory or
 * wrapping a received body for reading; the single-byte constructor sets up only the write
 * streams, the two-argument one only the read streams.
 */
package taldanex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PacketBuffer {
    
    private ByteArrayInputStream byteIn = null;
    private DataInputStream dataIn = null;
    
    private ByteArrayOutputStream byteOut = null;    
    private DataOutputStream dataOut = null;
    
    public byte type;
    
    /**
     * Leaves every stream null, so both getters return null.
     */
    public PacketBuffer() {
    }
    
    public final DataOutputStream getDataOut() {
        return dataOut;
    }
    
    public PacketBuffer(byte b) {
        type = b;
        byteOut = new ByteArrayOutputStream();
        dataOut = new DataOutputStream(byteOut);
    }
    
    /**
     * Only the stream the chosen constructor created is non-null; close errors are ignored.
     */
    public final void closeStreams(){
        try {
            if( dataIn != null ) dataIn.close();
            if( dataOut != null ) dataOut.close();
        } catch (IOException e) {
        }
    }
    
    /**
     * Needs the write constructor, since byteOut is null otherwise.
     */
    public final byte[] toByteArray(){
        return byteOut.toByteArray();
    }

    public final DataInputStream getDataIn() {
        return dataIn;
    }
    
    public PacketBuffer(byte b, byte[] buffer) {
        type = b;
        byteIn = new ByteArrayInputStream(buffer);
        dataIn = new DataInputStream(byteIn);
        // hand every received packet to the monitor
        PacketMonitor.onReceive(b, buffer);
    }
}
