// Stand-in for AndEngine's HorizontalAlign: how text lines are aligned across their width.
package org.andengine.util.adt.align;

public enum HorizontalAlign {
    LEFT, CENTER
}
