/*
 * FIFO queue of QueuedAd objects, guarded by one lock object, with a capacity capped at 25. The
 * capacity is only consulted by isFull. enqueue checks the size against 25, so callers who want a
 * smaller capacity must check isFull before enqueueing.
 */
package ad.loading;

import ad.loading.ads.QueuedAd;

import java.util.LinkedList;
import java.util.Queue;

public class BoundedAdQueue {
    public final Queue<QueuedAd> queue;
    public int capacity;

    public final Object lock;

    public BoundedAdQueue(int capacity)
    {
        super();

        // capacity is capped at 25
        if(capacity > 25) {
            capacity = 25;
        }

        // For example, a requested capacity of 40 is stored as 25, while 10 stays 10.
        this.capacity = capacity;
        this.queue = new LinkedList<QueuedAd>();

        this.lock = new Object();
    }

    public int size() {
        synchronized (lock) {
            return this.queue.size();
        }
    }

    public void setCapacity(int newCapacity)
    {
        if(newCapacity > 25) {
            newCapacity = 25;
        }
        // Lowering the capacity removes nothing. Items already queued stay, and isFull just
        // reports true sooner.
        this.capacity = newCapacity;
    }

    public void enqueue(QueuedAd queuedAd)
    {
        synchronized (lock) {
            // size() takes the same lock again. Java monitors are reentrant, so this nesting does
            // not deadlock.
            if (size() <= 25) {
                queue.offer(queuedAd);
            }
        }
    }

    public boolean isFull() {
        synchronized (lock)
        {
            // Compares against the configured capacity, not the hard limit of 25.
            return this.size() >= capacity;
        }
    }

    public boolean isEmpty() {
        synchronized (lock)
        {
            return this.size() == 0;
        }
    }

    /**
     * Removes and returns the head of the queue.
     * @return the head item, or null if the queue is empty
     */
    public QueuedAd dequeue()
    {
        try
        {
            synchronized (lock)
            {
                if (!this.isEmpty())
                {
                    return this.queue.poll();
                }
                else
                    return null;
            }
        }
        catch(Exception e)
        {
            // An exception here gives null, the same result as an empty queue.
            return null;
        }
    }

    public QueuedAd peek() {
        synchronized (lock)
        {
            return this.queue.peek();
        }
    }
}
