package com.syveno.common.api.resources;

/**
 * The series a standard media size belongs to.
 */
public enum CommonMediaSeries {
    /**
     * Rolls outside the named series, such as JIS and the sp sizes, use Other.
     */
    IsoA, IsoSRA, UntrimmedA, IsoB, CartoB, Poster, Ansi, Arch, Arch1, Other
}
