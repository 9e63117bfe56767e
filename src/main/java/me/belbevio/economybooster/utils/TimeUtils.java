/*
 * Parses durations by splitting on spaces, matching each part to a count and unit, and summing the
 * parts in milliseconds. Utils.msToString writes the reverse form using the same unit mapping.
 */
package me.belbevio.economybooster.utils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Durations written as space-separated parts, each a whole number with s, m, h or d.
 */
public class TimeUtils {

    private static final Pattern PART = Pattern.compile("(\\d+)([smhd])");

    private TimeUtils() { }

    /**
     * "1h 30m" gives 5400000. Any part that is not a number and a unit fails.
     *
     * @param time the duration text
     * @return the duration in milliseconds
     */
    public static long getTime(String time) throws CastUtils.FormatException {
        long total = 0;

        // Blank input splits into one empty part, which fails the match and throws, as RulesTest
        // expects.
        for (String part : time.trim().split(" +")) {
            Matcher matcher = PART.matcher(part);
            if (!matcher.matches()) {
                throw new CastUtils.FormatException(part);
            }

            // "2h" takes 2 and 'h', and HOURS.toMillis(2) adds 7200000. A count too large for long
            // fails in toLong.
            total += unit(matcher.group(2).charAt(0)).toMillis(CastUtils.toLong(matcher.group(1)));
        }

        return total;
    }

    /**
     * The default covers 's'. The pattern lets only s, m, h and d through, and msToString passes
     * the same four.
     */
    static TimeUnit unit(char unit) {
        switch (unit) {
            case 'd':
                return TimeUnit.DAYS;
            case 'h':
                return TimeUnit.HOURS;
            case 'm':
                return TimeUnit.MINUTES;
            default:
                return TimeUnit.SECONDS;
        }
    }
}
