/*
 * Turns a bounded queue of byte-array chunks into a blocking byte stream. Producers queue chunks
 * with put or write, and the consumer pulls bytes through read, which may span or split chunks.
 * writeEof queues a zero-length chunk; once the reader takes it, every read returns -1 until reset
 * empties the queue and the read cursor.
 */
package com.telnezo.jp.utils;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.ArrayBlockingQueue;

import roboguice.util.Ln;

public class ArrayBlockingQueueHolder
{
    private ArrayBlockingQueue<byte[]> mQueue = null;

    /**
     * The chunk being consumed, with mNext as the index of its next unread byte.
     */
    private byte[] mBuffer = null;
    private int mNext = 0;
    private boolean mEoF = false;

    public ArrayBlockingQueueHolder(int maxSize)
    {
        mQueue = new ArrayBlockingQueue<byte[]>(maxSize);

        reset();
    }

    @Override
    public void finalize()
    {
        if(mQueue != null) {
            mQueue.clear();
            mQueue = null;
        }
    }

    public void reset()
    {
        mQueue.clear();

        mBuffer = null;
        mNext = 0;
        mEoF = false;
    }

    public int getSize()
    {
        return mQueue.size();
    }

    private int simpleRead(byte[] buffer, int offset, int count)
                   throws IOException
    {
        if(mEoF) {
            return -1;
        }

        // A new chunk is taken only when none is held or the current one is used up, so take
        // blocks the reader until a producer queues something.
        if(mBuffer == null || mNext >= mBuffer.length) {
            try {
                mBuffer = mQueue.take();
            } catch (InterruptedException ex) {
                Ln.e("Queue.simpleRead() Interrupted");

                throw new InterruptedIOException(ex.getMessage());
            }
            mNext = 0;
            // an empty chunk marks the end of the stream
            if(mBuffer.length == 0) {
                mEoF = true;

                Ln.e("Queue.simpleRead(): EoF");

                return -1;
            }
        }

        int toReadMax = mBuffer.length - mNext;
        // Copies at most what is left of the current chunk; e.g. 6 bytes left with count 10 gives
        // 6.
        if(count >= toReadMax) {
            count = toReadMax;
        }

        System.arraycopy(mBuffer, mNext, buffer, offset, count);

        mNext += count;

        return count;
    }

    public int read(byte[] buffer, int offset, int count)
                       throws IOException
    {
        int all = 0;

        // Loops until count is filled or the end marker is hit, so it blocks while fewer bytes
        // than asked have arrived; e.g. chunks of 4, 4 and 4 with count 10 yield 4, 4 and 2,
        // leaving 2 bytes for the next read.
        for(;;) {
            int read = simpleRead(buffer, offset, count);

            if(read <= 0) {
                break;
            } else {
                count -= read;
                offset += read;

                all += read;

                if(count <= 0) {
                    break;
                }
            }
        }

        return all == 0 ? -1 : all;
    }

    public void put(byte[] value)
                        throws IOException
    {
        try {
            mQueue.put(value);
        } catch (InterruptedException e) {
            throw new InterruptedIOException(e.getMessage());
        }
    }

    public void write(byte[] buffer, int offset, int count)
                                  throws IOException
    {
        // Copies the slice so the caller may reuse its buffer, whereas put queues the very array
        // it is given.
        byte[] data = new byte[count];

        System.arraycopy(buffer, offset, data, 0, count);

        try {
            mQueue.put(data);
        } catch (InterruptedException e) {
            throw new InterruptedIOException(e.getMessage());
        }
    }

    public void writeEof(boolean clearBefore)
                                throws IOException
    {
        byte[] data = new byte[0];

        Ln.v("Write EoF");

        if(clearBefore) {
            mQueue.clear();
        }

        // offer never blocks and queues nothing if the queue is full, so clearBefore is what makes
        // room for the marker.
        mQueue.offer(data);
    }
}
