/*
 * Keeps the most recent bytes of a stream, up to the buffer size, in a ring, and reads them back
 * by absolute stream position. posValue is the position of the oldest byte held and moves forward
 * as writes overwrite old data, so getValueMin up to getValueMax is the range still readable. The
 * Value methods take such positions, while canReadCount and readFromPos take offsets counted from
 * the oldest byte. clear empties the ring and sets the position the next written byte will get.
 */
package com.telnezo.jp.utils;

public class CircularByteBuffer
{
    private byte[] buffer = null;
    private int writePos = 0;
    private boolean isFull = false;

    private int posValue = 0;

    public CircularByteBuffer(int size)
    {
        buffer = new byte[size];
    }

    public void clear(int posValue)
    {
        writePos = 0;
        isFull = false;

        this.posValue = posValue;
    }

    public int availableToRead()
    {
        if(isFull) {
            return buffer.length;
        } else {
            return writePos;
        }
    }

    public int getValueMin()
    {
        return posValue;
    }

    public int getValueMax()
    {
        if(isFull) {
            return posValue + buffer.length;
        } else {
            return posValue + writePos;
        }
    }

    public boolean valueIn(int value)
    {
        return getValueMin() <= value && value < getValueMax();
    }

    public int write(byte[] data, int offset, int count)
    {
        // A write longer than the whole ring is refused with -1 and changes nothing.
        if(count > buffer.length) {
            return -1;
        }

        int fitCount =  buffer.length - writePos;
        if(count < fitCount) {
            fitCount = count;
        }

        int extraCount = count - fitCount;

        System.arraycopy(data, offset, buffer, writePos, fitCount);

        // Once full, each byte written pushes out one old byte, so the oldest position moves by
        // count.
        if(isFull) {
            posValue += count;
        }

        // First wrap: e.g. size 8, writePos 6, count 5 puts 2 bytes at 6..7 and 3 at 0..2,
        // dropping the 3 oldest, so posValue grows by 3 and writePos 3 now indexes the oldest
        // byte.
        if(extraCount > 0) {
            System.arraycopy(data, offset + fitCount, buffer, 0, extraCount);

            writePos = extraCount;
            if(!isFull) {
                posValue += extraCount;
                isFull = true;
            }
        } else {
            writePos += count;
        }

        if(writePos == buffer.length) {
            writePos = 0;
            isFull = true;
        }

        return count;
    }

    public int canReadCount(int count, int fromPosition)
    {
        int avail = 0;

        if(isFull) {
            avail = buffer.length;
        } else {
            avail = writePos;
        }

        // An offset at or past the amount held gives -1; otherwise count is clipped to what
        // remains after the offset.
        if(fromPosition < 0 || fromPosition >= avail) {
            return -1;
        }

        int toRead = count;
        // if more than available
        if(avail - fromPosition < toRead) {
            toRead = avail - fromPosition;
        }

        return toRead;
    }

    public int canReadCountValue(int count, int fromValue)
    {
        return canReadCount(count, fromValue - posValue);
    }

    public int readFromPos(byte[] dataDest, int offsetDest, int canReadCount, int fromPosition)
    {
        int toRead = canReadCount(canReadCount, fromPosition);

        if(toRead <= 0) {
            return -1;
        }

        if(isFull) {
            // When full, the oldest byte sits at writePos, so the offset is counted from there and
            // wrapped; a span running past the array end is copied in two parts.
            int begin = writePos + fromPosition;
            if(begin >= buffer.length) {
                begin -= buffer.length;
            }

            int readCount = toRead;
            if(readCount > buffer.length - begin) {
                readCount = buffer.length - begin;
            }

            int extraCount = toRead - readCount;

            System.arraycopy(buffer, begin, dataDest, offsetDest, readCount);
            if(extraCount > 0) {
                System.arraycopy(buffer, 0, dataDest, offsetDest + readCount, extraCount);
            }
        } else {
            System.arraycopy(buffer, fromPosition, dataDest, offsetDest, toRead);
        }

        return toRead;
    }

    public int readFromPosValue(byte[] dataDest, int offsetDest, int canReadCount, int fromValue)
    {
        return readFromPos(dataDest, offsetDest, canReadCount, fromValue - posValue);
    }
}
