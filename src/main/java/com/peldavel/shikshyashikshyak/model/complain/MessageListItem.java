/*
 * Abstract list item exposing an int type through getType, with constants 0 for sent and 1 for
 * received.
 */
package com.peldavel.shikshyashikshyak.model.complain;

public abstract class MessageListItem {

    public static final int TYPE_SENT = 0;
    public static final int TYPE_RECEIVED = 1;


    abstract public int getType();
}
