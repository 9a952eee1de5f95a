/*
 * Enum of standard sheet sizes in which each constant turns its width, given in millimetres or
 * inches, into whole micrometres once, in the constructor. The getters then either return that
 * stored width or convert it to another unit with rounding. Widths do not identify a constant:
 * IsoB0 and CartoB0 are both 1000 mm, and IsoB4 and CartoB4 are both 250 mm.
 */
package com.syveno.common.api.standards;

import static com.syveno.common.api.CommonUnit.Inch;
import static com.syveno.common.api.CommonUnit.Millimeter;

import com.syveno.common.api.CommonUnit;
import com.syveno.common.api.resources.CommonSheetSize;

/**
 * Each constant holds the width of the short edge of a standard sheet, kept in micrometres so
 * that both metric and inch sizes stay exact whole numbers.
 */
public enum CommonStandardSheetSize implements CommonSheetSize {

    /**
     * The first argument is the width in the unit given second. It is a double so that half-inch
     * sizes such as AnsiA (8.5) and ArchB1 (10.5) can be written.
     */
    IsoA0(841, Millimeter), IsoA1(594, Millimeter), IsoA2(420, Millimeter), IsoA3(297, Millimeter),
    IsoA4(210, Millimeter), IsoA3Plus(329, Millimeter),
    IsoSRA0(900, Millimeter), IsoSRA1(640, Millimeter), IsoSRA2(450, Millimeter), IsoSRA3(320, Millimeter),
    IsoSRA4(225, Millimeter),
    UntrimmedA0(880, Millimeter), UntrimmedA1(625, Millimeter), UntrimmedA2(450, Millimeter),
    UntrimmedA3(330, Millimeter), UntrimmedA4(225, Millimeter),
    IsoB0(1000, Millimeter), IsoB1(707, Millimeter), IsoB2(500, Millimeter), IsoB3(353, Millimeter),
    IsoB4(250, Millimeter),
    CartoB0(1000, Millimeter), CartoB1(700, Millimeter), CartoB2(500, Millimeter), CartoB3(350, Millimeter),
    CartoB4(250, Millimeter),
    PosterA0(891, Millimeter), PosterA1(630, Millimeter), PosterB0(800, Millimeter), PosterB1(600, Millimeter),
    Jap800mm(800, Millimeter), Jap660mm(660, Millimeter), Jap440mm(440, Millimeter),
    JisB0(1030, Millimeter), JisB1(728, Millimeter), JisB2(515, Millimeter), JisB3(364, Millimeter),
    JisB4(257, Millimeter),
    AnsiA(8.5, Inch), AnsiB(11, Inch), AnsiC(17, Inch), AnsiD(22, Inch), AnsiE(34, Inch),
    ArchA(9, Inch), ArchB(12, Inch), ArchC(18, Inch), ArchD(24, Inch), ArchE(36, Inch),
    ArchF1(42, Inch), ArchE1(30, Inch), ArchD1(21, Inch), ArchC1(15, Inch), ArchB1(10.5, Inch),
    sp6x8(6, Inch), sp8x10(8, Inch), sp8_5x14(8.5, Inch), sp10x12(10, Inch), sp10x15(10, Inch),
    sp12x16(12, Inch), sp13x22(13, Inch), sp14x17(14, Inch), sp16x20(16, Inch), sp17x24(17, Inch),
    sp18x22(18, Inch), sp20x24(20, Inch), sp20x30(20, Inch), sp30x40(30, Inch), sp44x62(44, Inch),
    sp300x900(300, Millimeter);

    private int shortEdgeWidth;

    private CommonStandardSheetSize(final double shortEdge, final CommonUnit unit) {
        // Math.round returns a long, which is cast back to int. For example, AnsiA is 8.5 × 25400
        // = 215900 µm and IsoA0 is 841 × 1000 = 841000 µm.
        this.shortEdgeWidth = (int) Math.round(shortEdge * unit.getMicrometers());
    }

    @Override
    public int getShortEdgeWidth() {
        return shortEdgeWidth;
    }

    @Override
    public int getShortEdgeWidth(CommonUnit unit) {
        // The division is done in double and rounded half up. For example, IsoA0 in inches is
        // 841000 / 25400 ≈ 33.11, which gives 33, and sp13x22 in millimetres is 330200 / 1000 =
        // 330.2, which gives 330.
        return (int) Math.round((double) shortEdgeWidth / unit.getMicrometers());
    }
}
