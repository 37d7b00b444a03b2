/*
 * Stand-in for JBuilder's com.borland.jbcl.layout, written from its callers only (monitor1 and
 * manager2 dialogs): the place and size of one component in an XYLayout.
 */
package com.borland.jbcl.layout;

import java.io.Serializable;

/**
 * Position and size in pixels; a width or height of 0 or less means the component's preferred
 * one.
 */
public class XYConstraints implements Serializable {

    public int x;
    public int y;
    public int width;
    public int height;

    public XYConstraints(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
