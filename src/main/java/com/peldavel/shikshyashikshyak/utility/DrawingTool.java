package com.peldavel.shikshyashikshyak.utility;

/**
 * Drawing tool enumeration.
 */
public enum DrawingTool {

    /**
     * Freehand pencil.
     */
    PEN,

    /**
     * Straight line to draw.
     */
    LINE,

    /**
     * Arrow.
     */
    ARROW,

    /**
     * Rectangle to draw. Straight borders.
     */
    RECTANGLE,

    /**
     * Circle to draw. Basic ellipse.
     */
    CIRCLE,

    /**
     * Ellipse to draw.
     */
    ELLIPSE
}
