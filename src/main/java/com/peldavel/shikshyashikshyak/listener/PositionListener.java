/*
 * Callback that hands a single integer position to its implementer.
 */
package com.peldavel.shikshyashikshyak.listener;

public interface PositionListener {
    void onPosition(int position);
}
