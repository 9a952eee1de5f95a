/*
 * Defines a fixed set of standard roll media, each with a text id, a media series, an ordered list
 * of portrait sheet sizes, an optional list of landscape sheet sizes and a built-in short
 * description. The roll width is not stored: it is computed on each call as the largest short edge
 * among the portrait sheets. Localized descriptions are looked up through StandardDescriptions by
 * roll id. The static lookup maps an id string back to its constant by scanning every value in
 * declaration order.
 */
package com.syveno.common.api.standards;

import static com.syveno.common.api.resources.CommonMediaSeries.Ansi;
import static com.syveno.common.api.resources.CommonMediaSeries.Arch;
import static com.syveno.common.api.resources.CommonMediaSeries.Arch1;
import static com.syveno.common.api.resources.CommonMediaSeries.CartoB;
import static com.syveno.common.api.resources.CommonMediaSeries.IsoA;
import static com.syveno.common.api.resources.CommonMediaSeries.IsoB;
import static com.syveno.common.api.resources.CommonMediaSeries.IsoSRA;
import static com.syveno.common.api.resources.CommonMediaSeries.Other;
import static com.syveno.common.api.resources.CommonMediaSeries.Poster;
import static com.syveno.common.api.resources.CommonMediaSeries.UntrimmedA;

import com.syveno.common.api.CommonUnit;
import com.syveno.common.api.resources.CommonMediaSeries;
import com.syveno.common.api.resources.CommonRollSize;
import com.syveno.common.api.resources.CommonSheetSize;
import com.syveno.common.api.util.localization.StandardDescriptions;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Sheet sizes are shared between constants, so one sheet can appear in the lists of several rolls,
 * and as portrait in one roll and landscape in another.
 */
public enum CommonStandardRollSize implements CommonRollSize {

    /**
     * The first portrait entry is the sheet getPortraitSheetSize returns, and the landscape entry
     * here is the next smaller sheet of the same series.
     */
    IsoA0("iso-a0-roll", IsoA, Arrays.asList(CommonStandardSheetSize.IsoA0), Arrays.asList(CommonStandardSheetSize.IsoA1),
            "Iso A0 roll (841 mm)"),
    IsoA1("iso-a1-roll", IsoA, Arrays.asList(CommonStandardSheetSize.IsoA1), Arrays.asList(CommonStandardSheetSize.IsoA2),
            "Iso A1 roll (594 mm)"),
    IsoA2("iso-a2-roll", IsoA, Arrays.asList(CommonStandardSheetSize.IsoA2), Arrays.asList(CommonStandardSheetSize.IsoA3),
            "Iso A2 roll (420 mm)"),
    IsoA3("iso-a3-roll", IsoA, Arrays.asList(CommonStandardSheetSize.IsoA3), Arrays.asList(CommonStandardSheetSize.IsoA4),
            "Iso A3 roll (297 mm)"),
    /**
     * A null landscape list is allowed: getLandscapeSheetSizes then returns an empty set and
     * getLandscapeSheetSize returns null. The second portrait sheet only counts toward the width
     * if its short edge is larger than the first one's.
     */
    IsoA3Plus("iso-a3+-roll", IsoA, Arrays.asList(CommonStandardSheetSize.IsoA3Plus,
            CommonStandardSheetSize.sp13x22), null, "Iso A3+ roll (329 mm)"),
    IsoA4("iso-a4-roll", IsoA, Arrays.asList(CommonStandardSheetSize.IsoA4), null, "Iso A4 roll (210 mm)"),
    IsoSRA0("iso-sra0-roll", IsoSRA, Arrays.asList(CommonStandardSheetSize.IsoSRA0),
            Arrays.asList(CommonStandardSheetSize.IsoSRA1), 
            "Iso SRA0 roll (900 mm)"),
    IsoSRA1("iso-sra1-roll", IsoSRA, Arrays.asList(CommonStandardSheetSize.IsoSRA1), 
            Arrays.asList(CommonStandardSheetSize.IsoSRA2),
            "Iso SRA1 roll (640 mm)"),
    IsoSRA2("iso-sra2-roll", IsoSRA, Arrays.asList(CommonStandardSheetSize.IsoSRA2), 
            Arrays.asList(CommonStandardSheetSize.IsoSRA3),
            "Iso SRA2 roll (450 mm)"),
    IsoSRA3("iso-sra3-roll", IsoSRA, Arrays.asList(CommonStandardSheetSize.IsoSRA3),
            Arrays.asList(CommonStandardSheetSize.IsoSRA4),
            "Iso SRA3 roll (320 mm)"),
    /**
     * Untrimmed rolls carry only a width in their default text, with no series name, so localized
     * lookups are the only source of a fuller label.
     */
    UntrimmedA0("untrimmed-a0-roll", UntrimmedA, Arrays.asList(CommonStandardSheetSize.UntrimmedA0),
            Arrays.asList(CommonStandardSheetSize.UntrimmedA1),
            "880 mm roll"),
    UntrimmedA1("untrimmed-a1-roll", UntrimmedA, Arrays.asList(CommonStandardSheetSize.UntrimmedA1),
            Arrays.asList(CommonStandardSheetSize.UntrimmedA2),
            "625 mm roll"),
    UntrimmedA2("untrimmed-a2-roll", UntrimmedA, Arrays.asList(CommonStandardSheetSize.UntrimmedA2),
            Arrays.asList(CommonStandardSheetSize.UntrimmedA3),
            "450 mm roll"),
    UntrimmedA3("untrimmed-a3-roll", UntrimmedA, Arrays.asList(CommonStandardSheetSize.UntrimmedA3),
            Arrays.asList(CommonStandardSheetSize.UntrimmedA4),
            "330 mm roll"),
    IsoB0("iso-b0-roll", IsoB, Arrays.asList(CommonStandardSheetSize.IsoB0),
            Arrays.asList(CommonStandardSheetSize.IsoB1), "Iso B0 roll (1000 mm)"),
    IsoB1("iso-b1-roll", IsoB, Arrays.asList(CommonStandardSheetSize.IsoB1),
            Arrays.asList(CommonStandardSheetSize.IsoB2), "Iso B1 roll (707 mm)"),
    IsoB2("iso-b2-roll", IsoB, Arrays.asList(CommonStandardSheetSize.IsoB2),
            Arrays.asList(CommonStandardSheetSize.IsoB3), "Iso B2 roll (500 mm)"),
    IsoB3("iso-b3-roll", IsoB, Arrays.asList(CommonStandardSheetSize.IsoB3),
            Arrays.asList(CommonStandardSheetSize.IsoB4), "Iso B3 roll (353 mm)"),
    CartoB0("carto-b0-roll", CartoB, Arrays.asList(CommonStandardSheetSize.CartoB0),
        Arrays.asList(CommonStandardSheetSize.CartoB1),
            "Carto B0 roll (1000 mm)"),
    CartoB1("carto-b1-roll", CartoB, Arrays.asList(CommonStandardSheetSize.CartoB1),
            Arrays.asList(CommonStandardSheetSize.CartoB2),
            "Carto B1 roll (700 mm)"),
    CartoB2("carto-b2-roll", CartoB, Arrays.asList(CommonStandardSheetSize.CartoB2),
        Arrays.asList(CommonStandardSheetSize.CartoB3),
            "Carto B2 roll (500 mm)"),
    CartoB3("carto-b3-roll", CartoB, Arrays.asList(CommonStandardSheetSize.CartoB3),
        Arrays.asList(CommonStandardSheetSize.CartoB4),
            "Carto B3 roll (350 mm)"),
    PosterA0("poster-a0-roll", Poster, Arrays.asList(CommonStandardSheetSize.PosterA0), 
            Arrays.asList(CommonStandardSheetSize.PosterA1),
            "Poster roll (891 mm)"),
    PosterB0("poster-b0-roll", Poster, Arrays.asList(CommonStandardSheetSize.PosterB0),
            Arrays.asList(CommonStandardSheetSize.PosterB1),
            "Poster roll (800 mm)"),
    /**
     * In the Ansi rows the landscape list holds the next letter down, so for example AnsiE reports
     * AnsiD as its landscape sheet.
     */
    AnsiE("ansi-e-roll", Ansi, Arrays.asList(CommonStandardSheetSize.AnsiE), Arrays.asList(CommonStandardSheetSize.AnsiD),
            "Ansi E roll (34 inch)"),
    AnsiD("ansi-d-roll", Ansi, Arrays.asList(CommonStandardSheetSize.AnsiD), Arrays.asList(CommonStandardSheetSize.AnsiC),
            "Ansi D roll (22 inch)"),
    /**
     * getRollWidth takes the larger of the AnsiC and sp17x24 short edges, while
     * getPortraitSheetSize still returns AnsiC because it is listed first.
     */
    AnsiC("ansi-c-roll", Ansi, Arrays.asList(CommonStandardSheetSize.AnsiC,
            CommonStandardSheetSize.sp17x24), Arrays.asList(CommonStandardSheetSize.AnsiB,
            CommonStandardSheetSize.sp14x17), "Ansi C roll (17 inch)"),
    AnsiB("ansi-b-roll", Ansi, Arrays.asList(CommonStandardSheetSize.AnsiB), Arrays.asList(CommonStandardSheetSize.AnsiA),
            "Ansi B roll (11 inch)"),
    AnsiA("ansi-a-roll", Ansi, Arrays.asList(CommonStandardSheetSize.AnsiA), null, "Ansi A roll (8.5 inch)"),
    ArchE("arch-e-roll", Arch, Arrays.asList(CommonStandardSheetSize.ArchE),
            Arrays.asList(CommonStandardSheetSize.ArchD),
            "Arch E roll (36 inch)"),
    ArchD("arch-d-roll", Arch, Arrays.asList(CommonStandardSheetSize.ArchD),
            Arrays.asList(CommonStandardSheetSize.ArchC, CommonStandardSheetSize.sp17x24,
                    CommonStandardSheetSize.sp20x24),
            "Arch D roll (24 inch)"),
    ArchC("arch-c-roll", Arch, Arrays.asList(CommonStandardSheetSize.ArchC,
            CommonStandardSheetSize.sp18x22), Arrays.asList(CommonStandardSheetSize.ArchB),
            "Arch C roll (18 inch)"),
    ArchB("arch-b-roll", Arch, Arrays.asList(CommonStandardSheetSize.ArchB),
            Arrays.asList(CommonStandardSheetSize.ArchA),
            "Arch B roll (12 inch)"),
    ArchA("arch-a-roll", Arch, Arrays.asList(CommonStandardSheetSize.ArchA), null,
            "Arch A roll (9 inch)"),
    ArchF1("arch-f1-roll", Arch1, Arrays.asList(CommonStandardSheetSize.ArchF1),
            Arrays.asList(CommonStandardSheetSize.ArchE1), "42 inch roll"),
    ArchE1("arch-e1-roll", Arch1, Arrays.asList(CommonStandardSheetSize.ArchE1,
            CommonStandardSheetSize.sp30x40), Arrays.asList(CommonStandardSheetSize.ArchD1,
                    CommonStandardSheetSize.sp20x30), "30 inch roll"),
    ArchD1("arch-d1-roll", Arch1, Arrays.asList(CommonStandardSheetSize.ArchD1),
            Arrays.asList(CommonStandardSheetSize.ArchC1), "21 inch roll"),
    ArchC1("arch-c1-roll", Arch1, Arrays.asList(CommonStandardSheetSize.ArchC1),
            Arrays.asList(CommonStandardSheetSize.ArchB1,
                    CommonStandardSheetSize.sp10x15), "15 inch roll"),
    /**
     * The three Jap rolls have no landscape list, so their landscape set is always empty.
     */
    Jap800mm("jap-800-roll", Other, Arrays.asList(CommonStandardSheetSize.Jap800mm), null, "800 mm roll"),
    Jap660mm("jap-660-roll", Other, Arrays.asList(CommonStandardSheetSize.Jap660mm), null, "660 mm roll"),
    Jap440mm("jap-440-roll", Other, Arrays.asList(CommonStandardSheetSize.Jap440mm), null, "440 mm roll"),
    JIS_B4("jis-b4-roll", Other, Arrays.asList(CommonStandardSheetSize.JisB4), null,
            "JIS B4 roll (257 mm)"),
    JIS_B2("jis-b2-roll", Other, Arrays.asList(CommonStandardSheetSize.JisB2),
            Arrays.asList(CommonStandardSheetSize.JisB3), "JIS B2 roll (515 mm)"),
    JIS_B1("jis-b1-roll", Other, Arrays.asList(CommonStandardSheetSize.JisB1),
            Arrays.asList(CommonStandardSheetSize.JisB2), "JIS B1 roll (728 mm)"),
    JIS_B0("jis-b0-roll", Other, Arrays.asList(CommonStandardSheetSize.JisB0),
            Arrays.asList(CommonStandardSheetSize.JisB1), "JIS B0 roll (1030 mm)"),
    /**
     * The landscape sheet here is AnsiE, the same sheet that is the portrait sheet of the AnsiE
     * roll.
     */
    sp44("sp44-roll", Other, Arrays.asList(CommonStandardSheetSize.sp44x62),
            Arrays.asList(CommonStandardSheetSize.AnsiE), "44 inch roll"),
    sp20("sp20-roll", Other, Arrays.asList(CommonStandardSheetSize.sp20x24,
            CommonStandardSheetSize.sp20x30), Arrays.asList(CommonStandardSheetSize.sp16x20),
            "20 inch roll"),
    sp16("sp16-roll", Other, Arrays.asList(CommonStandardSheetSize.sp16x20),
            Arrays.asList(CommonStandardSheetSize.sp12x16), "16 inch roll"),
    sp14("sp14-roll", Other, Arrays.asList(CommonStandardSheetSize.sp14x17),
            Arrays.asList(CommonStandardSheetSize.sp8_5x14), "14 inch roll"),
    /**
     * This roll uses ArchC1 as its portrait sheet and has the same default text as ArchC1, but its
     * id is different, so lookupStandardSize tells the two apart.
     */
    sp15("sp15-roll", Other, Arrays.asList(CommonStandardSheetSize.ArchC1),
            Arrays.asList(CommonStandardSheetSize.sp10x15),
            "15 inch roll"),
    sp12("sp12-roll", Other, Arrays.asList(CommonStandardSheetSize.ArchB,
            CommonStandardSheetSize.sp12x16), Arrays.asList(CommonStandardSheetSize.ArchA,
            CommonStandardSheetSize.sp10x12),
            "12 inch roll"),
    sp10("sp10-roll", Other, Arrays.asList(CommonStandardSheetSize.sp10x15,
            CommonStandardSheetSize.sp10x12), Arrays.asList(CommonStandardSheetSize.sp8x10),
            "10 inch roll"),
    sp8("sp8-roll", Other, Arrays.asList(CommonStandardSheetSize.sp8x10), null,
            "8 inch roll"),
    sp6("sp6-roll", Other, Arrays.asList(CommonStandardSheetSize.sp6x8),
            null, "6 inch roll"),
    sp300x900("sp300-mm-roll", Other, Arrays.asList(CommonStandardSheetSize.sp300x900), null, 
            "300 mm roll"),
    /**
     * PosterB1 is the portrait sheet here and also the landscape sheet of sp800 and PosterB0.
     */
    sp600("sp600-mm-roll", Other, Arrays.asList(CommonStandardSheetSize.PosterB1), null, 
            "600 mm roll"),
    /**
     * sp800 has the same sheets as PosterB0 and the same default text as Jap800mm, and only its id
     * keeps it distinct.
     */
    sp800("sp800-mm-roll", Other, Arrays.asList(CommonStandardSheetSize.PosterB0),
            Arrays.asList(CommonStandardSheetSize.PosterB1), "800 mm roll");
    
    /**
     * The value is interned in the constructor, and lookupStandardSize matches against it.
     */
    private String sizeId;
    private CommonMediaSeries commonMediaSeries;
    /**
     * Every shown constant passes a non-empty list. The order matters because index 0 is treated
     * as the primary sheet.
     */
    private List<CommonStandardSheetSize> portraitSheetSizes;
    /**
     * This list may be null, and both landscape getters check for that case.
     */
    private List<CommonStandardSheetSize> landscapeSheetSizes;
    private String defaultShortDescription;
    /**
     * Always the empty string, because the constructor has no parameter for it.
     */
    private String defaultLongDescription;

    private CommonStandardRollSize(final String sizeId, final CommonMediaSeries mediaSeries,
            final List<CommonStandardSheetSize> portraitSizes, final List<CommonStandardSheetSize> landscapeSizes,
            final String defaultShortDescription) {
        // A null id would throw here while the enum class initializes.
        this.sizeId = sizeId.intern();
        this.commonMediaSeries = mediaSeries;
        this.portraitSheetSizes = portraitSizes;
        this.landscapeSheetSizes = landscapeSizes;
        this.defaultShortDescription = defaultShortDescription;
        // Long descriptions default to empty, so getLongDescription() returns "" for every
        // constant unless a localized lookup supplies text.
        this.defaultLongDescription = "";
    }

    @Override
    public String getId() {
        return sizeId;
    }

    @Override
    public CommonMediaSeries getMediaSeries() {
        return commonMediaSeries;
    }

    /**
     * Keeps a running maximum that starts at 0, so an empty portrait list would yield 0. For
     * ArchE1 the result is the larger of the ArchE1 and sp30x40 short edges.
     */
    @Override
    public int getRollWidth() {
        int rollWidth = 0;
        for (CommonStandardSheetSize portraitSize: portraitSheetSizes) {
            if (rollWidth < portraitSize.getShortEdgeWidth()) {
                rollWidth = portraitSize.getShortEdgeWidth();
            }
        }
        return rollWidth;
    }

    /**
     * Same maximum as the unit-less version, except that each sheet converts its own short edge to
     * the requested unit before the comparison. The getter is called a second time whenever it
     * wins.
     */
    @Override
    public int getRollWidth(CommonUnit unit) {
        int rollWidth = 0;
        for (CommonStandardSheetSize portraitSize: portraitSheetSizes) {
            if (rollWidth < portraitSize.getShortEdgeWidth(unit)) {
                rollWidth = portraitSize.getShortEdgeWidth(unit);
            }
        }
        return rollWidth;
    }

    /**
     * Builds a new HashSet on every call, so callers can change the result without affecting the
     * enum. Duplicates collapse and the list order is lost, so use getPortraitSheetSize for the
     * primary sheet.
     */
    @Override
    public Set<CommonSheetSize> getPortraitSheetSizes() {
        return new HashSet<>(portraitSheetSizes);
    }

    /**
     * Turns a missing landscape list into a new empty set, so this method never returns null,
     * unlike getLandscapeSheetSize.
     */
    @Override
    public Set<CommonSheetSize> getLandscapeSheetSizes() {
        Set<CommonSheetSize> sheetSizes = null;
        if (landscapeSheetSizes != null) {
            sheetSizes = new HashSet<>(landscapeSheetSizes);
        } else {
            sheetSizes = new HashSet<>();
        }
        return sheetSizes;
    }

    @Override
    public String getShortDescription() {
        return defaultShortDescription;
    }

    /**
     * The lookup is keyed by roll resource type, this roll's id and the short description type,
     * and the built-in text is passed as the last argument.
     */
    @Override
    public String getShortDescription(Locale locale) {
        return StandardDescriptions.getDescription(
                StandardDescriptions.ResourceType.RollSize, sizeId, StandardDescriptions.DescriptionType.Short,
                locale, defaultShortDescription);
    }

    /**
     * With no locale this is always the empty string set by the constructor.
     */
    @Override
    public String getLongDescription() {
        return defaultLongDescription;
    }

    /**
     * Same lookup as the short form but with the Long type, and the default handed over is the
     * empty long description.
     */
    @Override
    public String getLongDescription(Locale locale) {
        return StandardDescriptions.getDescription(
                StandardDescriptions.ResourceType.RollSize, sizeId, StandardDescriptions.DescriptionType.Long,
                locale, defaultLongDescription);
    }

    /**
     * Returns the first portrait entry, for example AnsiC for the AnsiC roll even though sp17x24
     * is also listed. An empty list would throw IndexOutOfBoundsException, and no shown constant
     * has one.
     */
    public CommonStandardSheetSize getPortraitSheetSize() {
        return portraitSheetSizes.get(0);
    }

    /**
     * Returns null when the roll has no landscape list, for example AnsiA. Otherwise it returns
     * the first entry, so ArchD gives ArchC rather than sp17x24.
     */
    public CommonStandardSheetSize getLandscapeSheetSize() {
        return landscapeSheetSizes == null ? null : landscapeSheetSizes.get(0);
    }

    /**
     * Utility method that will return the corresponding CommonStandardRollSize for the media
     * size id that is given as parameter. If no standard roll size found, null will be
     * returned.
     * @param mediaSizeId String representing the id of the standard roll size
     * @return CommonStandardRollSize
     */
    public static final CommonStandardRollSize lookupStandardSize(String mediaSizeId) {
        CommonStandardRollSize standardRollSize = null;
        // Interning a null argument throws NullPointerException, so null is not a valid id. The
        // match below still uses equals, so interning does not decide the result.
        mediaSizeId = mediaSizeId.intern();
        // values() returns a new array on each call, and the scan stops at the first equal id. The
        // shown ids are all distinct, so at most one constant can match, and the match is
        // case-sensitive.
        for (CommonStandardRollSize availableSize: CommonStandardRollSize.values()) {
            String availableSizeId = availableSize.getId();
            if (availableSizeId.equals(mediaSizeId)) {
                standardRollSize = availableSize;
                break;
            }
        }
        // Stays null when no id matched, so callers must handle a null result for unknown ids.
        return standardRollSize;
    }
}
