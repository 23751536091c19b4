/*
 * Sequential big-endian reader over a byte array, advancing a shared position cursor with each
 * read. readUnsignedByte signals end of data with -1, and the other readers turn that into
 * EOFException; readOffSize also requires the value to be in the range 1 to 4.
 */
package app.font.cff;

import java.io.EOFException;
import java.io.IOException;

public class CffDataReader {
    public final byte[] data;
    public int position = 0;

    public CffDataReader(byte[] data) {
        this.data = data;
    }

    public final byte[] readBytes(int i) throws IOException {
        if (i >= 0) {
            byte[] bytes = this.data;
            // Remaining bytes are checked before copying, so a short read throws without moving
            // position.
            if (bytes.length - this.position >= i) {
                byte[] result = new byte[i];
                System.arraycopy(bytes, this.position, result, 0, i);
                this.position += i;
                return result;
            }
            throw new EOFException();
        }
        throw new IOException("length is negative");
    }

    // Returns -1 when the end of the data is reached.
    public final int readUnsignedByte() {
        // Reading past the end throws ArrayIndexOutOfBoundsException, which is caught here;
        // position is updated only after a successful read.
        try {
            byte[] bytes = this.data;
            int i = this.position;
            int value = bytes[i] & 255;
            this.position = i + 1;
            return value;
        } catch (RuntimeException unused) {
            return -1;
        }
    }

    public final int readUnsignedShort() throws EOFException {
        int readUnsignedByte = readUnsignedByte();
        int readUnsignedByte2 = readUnsignedByte();
        // The OR is negative only when either read returned -1; bytes 0x12 and 0x34 give 0x1234,
        // which is 4660. If only one byte remains, position still moves past it before the
        // exception.
        if ((readUnsignedByte | readUnsignedByte2) >= 0) {
            return (readUnsignedByte << 8) | readUnsignedByte2;
        }
        throw new EOFException();
    }

    public final int readOffSize() throws IOException {
        int readRequiredByte = readRequiredByte();
        if (readRequiredByte >= 1 && readRequiredByte <= 4) {
            return readRequiredByte;
        }
        // position - 1 points at the rejected byte, because readRequiredByte has already advanced
        // past it.
        throw new IOException("Illegal (< 1 or > 4) offSize value " + readRequiredByte + " in CFF font at position " + (this.position - 1));
    }

    public final int readRequiredByte() throws EOFException {
        int readUnsignedByte = readUnsignedByte();
        if (readUnsignedByte >= 0) {
            return readUnsignedByte;
        }
        throw new EOFException();
    }
}
