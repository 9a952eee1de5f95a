package com.syveno.common.api.resources;

import com.syveno.common.api.CommonUnit;

/**
 * A sheet size, known by the width of its short edge.
 */
public interface CommonSheetSize {

    /**
     * Returns the width of the short edge in micrometres.
     */
    public int getShortEdgeWidth();

    /**
     * Returns the width of the short edge in the given unit, rounded to the nearest whole unit.
     */
    public int getShortEdgeWidth(CommonUnit unit);

}
