/*
 * Checks helpers without a server: durations read and written in the same units, and how
 * BoosterVariables formats a booster's creation time.
 */
package me.belbevio.economybooster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Calendar;

import me.belbevio.economybooster.booster.Booster;
import me.belbevio.economybooster.utils.CastUtils;
import me.belbevio.economybooster.utils.TimeUtils;
import me.belbevio.economybooster.utils.Utils;
import me.belbevio.economybooster.utils.variables.BoosterVariables;

import org.junit.jupiter.api.Test;

class RulesTest {

    @Test
    void durationsAreReadAndWrittenInTheSameUnits() throws CastUtils.FormatException {
        long time = TimeUtils.getTime("1d 2h 3m 4s");
        // 1d 2h is 26 hours, giving 26×60+3 = 1563 minutes, then 1563×60+4 = 93784 seconds, or
        // 93784000 ms.
        assertEquals(((26 * 60 + 3) * 60 + 4) * 1000L, time);
        assertEquals("1d 2h 3m 4s", Utils.msToString(time));
        // A negative value is below every unit, so the result falls back to "0s".
        assertEquals("0s", Utils.msToString(-200));
        assertThrows(CastUtils.FormatException.class, () -> TimeUtils.getTime("1h x"));
        // Blank text fails rather than giving zero.
        assertThrows(CastUtils.FormatException.class, () -> TimeUtils.getTime(""));
    }

    @Test
    void creationDateUsesTheTwentyFourHourClock() {
        Calendar afternoon = Calendar.getInstance();
        afternoon.set(2026, Calendar.DECEMBER, 14, 14, 5, 9);
        Booster booster = new Booster(null, "Steve", 2, 1000, afternoon.getTimeInMillis());
        // Hour 14 must print as 14 rather than 02, and the time comes before the date.
        assertEquals("14:05:09 2026-12-14", BoosterVariables.replace(booster, "{creation_date}"));
    }
}
