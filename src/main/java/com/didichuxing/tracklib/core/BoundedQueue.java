package com.didichuxing.tracklib.core;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

/**
 * Bounded LinkedList that evicts the head when full.
 *
 * Usage:
 * BoundedQueue<Item> q = new BoundedQueue<>(capacity);
 * q.add(item);
 * List<Item> snapshot = q.snapshot();
 * List<Item> drained = q.drainAll();
 *
 * Optional: provide eviction callback:
 * BoundedQueue<Item> q = new BoundedQueue<>(capacity, item -> {...});
 */
public class BoundedQueue<T> {

    public interface EvictionListener<T> {
        void onEvicted(T evictedItem);
    }

    private int capacity;
    private Deque<T> queue = new LinkedList<>();
    private EvictionListener<T> listener;

    /** Create a BoundedQueue with given capacity (must be > 0). */
    public BoundedQueue(int capacity) {
        // A capacity of 0 or less is not stored, so the field keeps its default of 0.
        if (capacity > 0) this.capacity = capacity;
    }

    /** Create with capacity and optional eviction listener. */
    public BoundedQueue(int capacity, EvictionListener<T> listener) {
        this(capacity);
        if (listener != null) this.listener = listener;
    }

    /**
     * Add item to tail. If capacity exceeded, oldest items are removed from head.
     * Accepts null as no-op.
     */
    public void add(T item) {
        // Null is rejected before eviction, so a null add never evicts anything.
        if (item == null) return;
        // ensure capacity not exceeded
        while (queue.size() >= capacity) {
            // Evicts from the head so the newest items remain. With capacity 3 holding a, b, c,
            // adding d evicts a.
            T evicted = queue.poll();
            // The listener runs synchronously inside add, once per evicted item, before the new
            // item is appended.
            if (listener != null) listener.onEvicted(evicted);
        }
        queue.add(item);
    }

    /** Drain all items starting from head into a new ArrayList and clear the queue. */
    public List<T> drainAll() {
        List<T> out = new ArrayList<>(queue.size());
        // Stops at the first null; add never stores null, so this empties the whole queue.
        while (queue.peek() != null) {
            out.add(queue.poll());
        }
        return out;
    }

    /** Snapshot current queue into an ArrayList without modifying queue. */
    public List<T> snapshot() {
        // Copies the items, so later adds or drains do not change the returned list.
        return new ArrayList<>(queue);
    }

    /** Peek the head item (without removing). */
    public T peek() { return queue.peek(); }

    /** Peek the tail item (without removing). */
    public T peekLast() { return queue.peekLast(); }


    /** Remove and return the head item. */
    public T pollFirst() { return queue.pollFirst(); }

    /** Clear the queue. */
    public void clear() { queue.clear(); }

    /** Current size. */
    public int size() { return queue.size(); }

}
