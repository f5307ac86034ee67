/*
 * Declares its own queue contract over Collection, with the same six insert, inspect and remove
 * methods as the JDK queue.
 */
package com.dp.quickframe.core;

import java.util.Collection;

/**
 * change from jdk's Queue
 */
public interface Queue<E> extends Collection<E> {

    /**
     * @see java.util.Collection#add(java.lang.Object)
     */
    @Override
    public boolean add(E e);

    public E element();

    public boolean offer(E e);

    public E peek();

    public E poll();

    public E remove();
}
