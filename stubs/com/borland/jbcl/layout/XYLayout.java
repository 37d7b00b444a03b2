/*
 * Stand-in for JBuilder's com.borland.jbcl.layout, written from its callers only (monitor1 and
 * manager2 dialogs): an absolute-position layout.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Places each component at the bounds of its XYConstraints (inside the container's insets). The
 * preferred size is the one set with setWidth/setHeight, or else the area the components cover.
 */
public class XYLayout implements LayoutManager2, Serializable {

    private int width = -1;
    private int height = -1;
    private Map constraints = new HashMap();

    public XYLayout() {
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void addLayoutComponent(Component comp, Object constraint) {
        if (constraint instanceof XYConstraints) {
            constraints.put(comp, constraint);
        }
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    /**
     * Bounds of comp: its constraints, a size of 0 or less replaced by the preferred size.
     */
    private int[] bounds(Component comp) {
        XYConstraints c = (XYConstraints) constraints.get(comp);
        if (c == null) {
            c = new XYConstraints(0, 0, 0, 0);
        }
        Dimension preferred = comp.getPreferredSize();
        int w = c.width > 0 ? c.width : preferred.width;
        int h = c.height > 0 ? c.height : preferred.height;
        return new int[] {c.x, c.y, w, h};
    }

    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            Insets insets = parent.getInsets();
            Component[] comps = parent.getComponents();
            for (int i = 0; i < comps.length; i++) {
                int[] b = bounds(comps[i]);
                comps[i].setBounds(insets.left + b[0], insets.top + b[1], b[2], b[3]);
            }
        }
    }

    public Dimension preferredLayoutSize(Container parent) {
        synchronized (parent.getTreeLock()) {
            Insets insets = parent.getInsets();
            int w = 0;
            int h = 0;
            Component[] comps = parent.getComponents();
            for (int i = 0; i < comps.length; i++) {
                int[] b = bounds(comps[i]);
                w = Math.max(w, b[0] + b[2]);
                h = Math.max(h, b[1] + b[3]);
            }
            if (width > 0) {
                w = width;
            }
            if (height > 0) {
                h = height;
            }
            return new Dimension(insets.left + w + insets.right, insets.top + h + insets.bottom);
        }
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    public void invalidateLayout(Container target) {
    }
}
