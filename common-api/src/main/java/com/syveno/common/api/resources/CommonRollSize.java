package com.syveno.common.api.resources;

import com.syveno.common.api.CommonUnit;

import java.util.Locale;
import java.util.Set;

/**
 * A roll size, with the sheet sizes it carries and its descriptions.
 */
public interface CommonRollSize {

    public String getId();

    public CommonMediaSeries getMediaSeries();

    /**
     * Returns the width of the roll in micrometres.
     */
    public int getRollWidth();

    /**
     * Rounded to whole units: 841000 micrometres is 33 inches.
     */
    public int getRollWidth(CommonUnit unit);

    /**
     * Portrait sheets are fed short edge across the roll; landscape sheets fit rotated.
     */
    public Set<CommonSheetSize> getPortraitSheetSizes();

    public Set<CommonSheetSize> getLandscapeSheetSizes();

    public String getShortDescription();

    public String getShortDescription(Locale locale);

    public String getLongDescription();

    public String getLongDescription(Locale locale);

}
