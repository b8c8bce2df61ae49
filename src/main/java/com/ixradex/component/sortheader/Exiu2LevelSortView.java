package com.ixradex.component.sortheader;

/**
 * Names the two-level list that shows a type 2 menu item's children.
 */
public class Exiu2LevelSortView {
}
