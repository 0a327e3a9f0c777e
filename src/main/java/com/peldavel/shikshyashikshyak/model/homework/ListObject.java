/*
 * Abstract base for list entries whose getType returns a type code, TYPE_ADD (0) or TYPE_FILE (1).
 */
package com.peldavel.shikshyashikshyak.model.homework;

public abstract class ListObject {
    public static final int TYPE_ADD = 0;
    public static final int TYPE_FILE = 1;

    public abstract int getType();
}
