/*
 * Tests roll-size lookup by id, roll widths in micrometres and converted units, the portrait and
 * landscape sheet sets, and the localized short and long descriptions.
 */
package com.syveno.common.api.standards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syveno.common.api.CommonUnit;
import com.syveno.common.api.resources.CommonSheetSize;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class CommonStandardRollSizeTest {

    @Test
    void lookupFindsRollOrNull() {
        // An id that is known returns the matching constant; an unknown id gives null rather than
        // an exception.
        assertSame(CommonStandardRollSize.AnsiC, CommonStandardRollSize.lookupStandardSize("ansi-c-roll"));
        assertNull(CommonStandardRollSize.lookupStandardSize("no-such-roll"));
    }

    @Test
    void rollWidthIsWidestPortraitShortEdge() {
        CommonStandardRollSize isoA0 = CommonStandardRollSize.lookupStandardSize("iso-a0-roll");
        assertEquals(841000, isoA0.getRollWidth());
        assertEquals(841, isoA0.getRollWidth(CommonUnit.Millimeter));
        // 841000 µm / 25400 ≈ 33.11, which rounds to 33.
        assertEquals(33, isoA0.getRollWidth(CommonUnit.Inch));
        assertEquals(17, CommonStandardRollSize.AnsiC.getRollWidth(CommonUnit.Inch));
        // AnsiA is 8.5 inch, so 8.5 × 25400 = 215900 µm.
        assertEquals(215900, CommonStandardRollSize.AnsiA.getRollWidth());
        // sp13x22 (13 inch, 330.2 mm) is wider than IsoA3Plus (329 mm).
        assertEquals(330200, CommonStandardRollSize.IsoA3Plus.getRollWidth());
        // 330200 / 1000 = 330.2, which rounds to 330.
        assertEquals(330, CommonStandardRollSize.IsoA3Plus.getRollWidth(CommonUnit.Millimeter));
        assertEquals(15, CommonStandardRollSize.lookupStandardSize("sp15-roll").getRollWidth(CommonUnit.Inch));
    }

    @Test
    void portraitAndLandscapeSheetSets() {
        assertEquals(new HashSet<CommonSheetSize>(Arrays.asList(CommonStandardSheetSize.AnsiC,
                CommonStandardSheetSize.sp17x24)), CommonStandardRollSize.AnsiC.getPortraitSheetSizes());
        assertEquals(new HashSet<CommonSheetSize>(Arrays.asList(CommonStandardSheetSize.AnsiB,
                CommonStandardSheetSize.sp14x17)), CommonStandardRollSize.AnsiC.getLandscapeSheetSizes());
        // A roll with no landscape sheets gives an empty set, not null.
        assertTrue(CommonStandardRollSize.IsoA4.getLandscapeSheetSizes().isEmpty());
    }

    @Test
    void descriptionsComeFromTheLocaleBundleOrTheDefault() {
        CommonStandardRollSize isoA0 = CommonStandardRollSize.IsoA0;
        assertEquals("Rouleau Iso A0 (841 mm)", isoA0.getShortDescription(Locale.FRENCH));
        // ResourceBundle still tries the language-only candidate "fr" for fr_FR, so FRANCE gets
        // the French text. The no-fallback control only stops the fallback to the JVM's default
        // locale.
        assertEquals("Rouleau Iso A0 (841 mm)", isoA0.getShortDescription(Locale.FRANCE));
        // With no German text, the English default description is expected.
        assertEquals("Iso A0 roll (841 mm)", isoA0.getShortDescription(Locale.GERMAN));
        assertEquals("", isoA0.getLongDescription(Locale.FRENCH));
        // Every roll id must have its own French short description, differing from the default
        // one.
        for (CommonStandardRollSize rollSize : CommonStandardRollSize.values()) {
            assertNotEquals(rollSize.getShortDescription(), rollSize.getShortDescription(Locale.FRENCH),
                    rollSize.getId());
        }
    }
}
