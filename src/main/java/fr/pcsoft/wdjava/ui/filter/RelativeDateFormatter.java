/*
 * Turns a date string into a sentence placing it relative to the current moment. formatRelative
 * parses the target and refreshes the current date-time. It then computes absolute year, month,
 * week and day gaps plus an exact duration, and picks one of 24 message indexes from the coarsest
 * gap that applies and from whether the target is past. lookupFormat fetches the pattern for that
 * index, whose unit markers become placeholder tokens filled with counters that
 * computeRemainingDays and computeDurationParts refine. All state lives in instance fields reused
 * by every call, so calls on one instance must not overlap.
 */
package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.codepage.DateFormatter;
import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.core.Converter;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;

import java.util.Date;

public final class RelativeDateFormatter {
	
    /**
     * Absolute gaps between now and targetDate; the final substitution loop writes each one into
     * its placeholder, so a counter left at zero shows as 0.
     */
    private int yearDiff = 0;
    private int monthDiff = 0;
    private int weekDiff = 0;
    private int dayDiff = 0;
    /**
     * Unit counts taken from duration; depending on the pattern chosen they hold either a full
     * total or only the leftover part of a larger unit.
     */
    private long hourCount = 0;
    private long minuteCount = 0;
    private long secondCount = 0;
    /**
     * Set in every pattern branch from the count of that branch's main unit and read only when the
     * plural marker is replaced.
     */
    private boolean isPlural = true;
    /**
     * True when now compares greater than the target, so the target lies in the past; it selects
     * past or future message indexes and the direction used when months are borrowed.
     */
    private boolean isPast = false;

    /**
     * Reused between calls: created on first use, then updated with setValeur instead of being
     * rebuilt.
     */
    private WDDateHeure now = null;
    private WDDateHeure targetDate = null;
    private WDDuree duration = null;

    /**
     * Clears the seven counters but leaves isPast, isPlural and the dates, so callers copy any
     * value they still need, such as yearDiff or dayDiff, before calling it.
     */
    private final void resetCounters() {
        yearDiff = 0;
        monthDiff = 0;
        weekDiff = 0;
        dayDiff = 0;
        hourCount = 0L;
        minuteCount = 0L;
        secondCount = 0L;
    }

    /**
     * Used by the minute and second patterns: days and hours of the duration are folded into
     * minutes, e.g. 1 day, 2 hours, 5 minutes gives 5 + (24 + 2) * 60 = 1565, while secondCount
     * keeps only the seconds part and hourCount stays zero.
     */
    private final void computeDurationParts() {
        resetCounters();
        minuteCount = Math.abs(duration.getMinutes())
                + (Math.abs(duration.getDays()) * 24
                + Math.abs(duration.getHours())) * 60;
        secondCount = Math.abs(duration.getSeconds());
    }

    // Nombre de jours restant une fois les mois complets retirés (met à jour monthDiff)
    private int computeRemainingDays() {
        final int result;

        // Months are counted as month + year * 12 so a year boundary needs no special case; e.g.
        // month 11 of one year to month 2 of the next gives 3.
        monthDiff = Math.abs((now.month + now.year * 12)
                - (targetDate.month + targetDate.year * 12));

        // Same calendar month: the plain day gap, e.g. days 20 and 5 give 15.
        if (monthDiff == 0) {
            result = Math.abs(now.day - targetDate.day);
        } else {
            // Past target with an earlier day-of-month than today: one month is taken off
            // monthDiff and the day count is built from today's day plus a gap derived from
            // DateFormatter.createDate for the target's year and month.
            if (isPast) {
                if (now.day > targetDate.day) {
                    monthDiff--;
                    result = now.day
                            + Math.abs(
                                    targetDate.day
                                            - DateFormatter.createDate(targetDate.year, targetDate.month).day);
                } else if (targetDate.day == now.day) {
                    // Same day-of-month: whole months only, no remaining days.
                    result = 0;
                } else {
                    result = Math.abs(targetDate.day - now.day);
                }
            } else {
                // Future target: the mirror case, with now and targetDate swapping roles.
                if (now.day < targetDate.day) {
                    monthDiff--;
                    result = targetDate.day
                            + Math.abs(
                                    now.day - DateFormatter.createDate(now.year, now.month).day);
                } else if (now.day == targetDate.day) {
                    result = 0;
                } else {
                    result = Math.abs(targetDate.day - now.day);
                }
            }
        }
        return result;
    }

    /**
     * Markers searched for in each pattern; each is decoded once at class load from its literal by
     * the two helpers below.
     */
    private final static String tokenMinutes = decodeXorString(
            toXorCharArray("")
    );
    private final static String tokenSeconds = decodeXorString(
            toXorCharArray("")
    );
    private final static String tokenDays = decodeXorString(
            toXorCharArray("")
    );
    private final static String tokenWeeks = decodeXorString(
            toXorCharArray("")
    );
    private final static String tokenMonths = decodeXorString(
            toXorCharArray("")
    );
    private final static String tokenYears = decodeXorString(
            toXorCharArray("")
    );
    private final static String tokenHours = decodeXorString(
            toXorCharArray("")
    );
    private final static String tokenDaysAlt = decodeXorString(
            toXorCharArray("")
    );
    private final static String tokenYearsAlt = decodeXorString(
            toXorCharArray("")
    );

    /**
     * Index 0 is the second argument given to Converter.toDuration, 1 the plural marker, 2 to 8
     * the placeholders filled with weeks, seconds, days, minutes, years, months and hours in that
     * order, and 9 the message key prefix used by lookupFormat.
     */
    private final static String[] replacementTokens = new String[]{
            decodeXorString(
                    toXorCharArray("")
            ),
            decodeXorString(
                    toXorCharArray("")
            ),
            decodeXorString(
                    toXorCharArray("")
            ),
            decodeXorString(
                    toXorCharArray("")
            ),
            decodeXorString(
                    toXorCharArray("")
            ),
            decodeXorString(
                    toXorCharArray("")
            ),
            decodeXorString(
                    toXorCharArray("")
            ),
            decodeXorString(
                    toXorCharArray("")
            ),
            decodeXorString(
                    toXorCharArray("")
            ),
            decodeXorString(
                    toXorCharArray("")
            )
    };

    /**
     * The project's own pattern for index i wins; otherwise the message resources are read with
     * the key replacementTokens[9] followed by i. Index 23 is the same-day case and 11 the
     * zero-second case.
     */
    private static String lookupFormat(int i) {
        String r = WDProjet.getInstance().getFormatMasqueDureeRelative(i);
        if (r == null) {
            r = Messages.getMessage(replacementTokens[9] + i, new String[0]);
        }
        return r;
    }

    /**
     * toCharArray gives a fresh array, which decodeXorString then changes in place; a
     * one-character literal gets an extra XOR with 0x6F first, longer ones pass through as they
     * are.
     */
    private static char[] toXorCharArray(String value) {
        final char xorOps[] = value.toCharArray();
        if (xorOps.length == 1) {
            xorOps[0] ^= 0x6F;
        }
        return xorOps;
    }

    /**
     * Each character is XORed with a mask chosen by its position modulo 5, position 4 keeping the
     * 0x6F default; the result is interned so equal strings share one instance.
     */
    private static String decodeXorString(char[] xorOps) {
        final int xorOpsCount = xorOps.length;
        for (int i = 0; xorOpsCount > i; i++) {
            int xorOpsMask = 0x6F;

            switch (i % 5) {
                case 0:
                    xorOpsMask = 0x34;
                    break;
                case (1):
                    xorOpsMask = 0x3A;
                    break;
                case (2):
                    xorOpsMask = 0x15;
                    break;
                case (3):
                    xorOpsMask = 0x42;
                    break;
            }
            xorOps[i] = (char) (xorOps[i] ^ xorOpsMask);
        }
        return new String(xorOps).intern();
    }

    /**
     * Formate la date aaaammjj
     * en une information relative par rapport à aujourd'hui
     */
    public final String formatRelative(String dateAAAAMMJJ) {

        // targetDate is parsed on the first call and updated in place afterwards; an invalid value
        // skips all work and the input string comes back unchanged.
        if (targetDate == null) {
            targetDate = new WDDateHeure(dateAAAAMMJJ);
        } else {
            targetDate.setValeur(dateAAAAMMJJ);
        }

        if (targetDate.isValid()) {

            // The current moment is refreshed on every call so a long-lived instance never
            // compares against a stale time.
            if (now == null) {
                now = new WDDateHeure();
            } else {
                now.setValeur(Converter.convertDate(new Date()));
            }

            isPast = now.compareWith(targetDate) > 0;

            yearDiff = Math.abs(now.year - targetDate.year);
            final int targetDays = targetDate.getDayNumber();
            final int currentDays = now.getDayNumber();
            dayDiff = Math.abs((
                    currentDays - targetDays));

            // Same day number with a date-only input of eight characters or fewer ends early with
            // the same-day pattern; a longer input carrying a time goes on so the hour, minute and
            // second cases can apply.
            if (dayDiff == 0 && dateAAAAMMJJ.length() <= 8) {
                return lookupFormat(23);
            }

            monthDiff = Math.abs((now.month + now.year * 12)
                    - (targetDate.month + targetDate.year * 12));

            final int targetWeekday = targetDate.getDayOfWeek(),
                    currWeekday = now.getDayOfWeek();

            // Each day number is moved back to the start of its week, weekday 1 left as is, before
            // dividing: target 100 on weekday 3 becomes 98, now 110 on weekday 1 stays 110, and
            // |98 - 110| / 7 = 1.
            weekDiff = Math.abs(((targetWeekday != 1 ? targetDays - (targetWeekday - 1) : targetDays)
                    - (currWeekday != 1 ? currentDays - (currWeekday - 1) : currentDays)) / 7);

            // The duration gives exact totals by integer division, e.g. 7,380,000 ms yields 7380
            // seconds, 123 minutes and 2 hours.
            duration = Converter.toDuration(DateFormatter.formatDuration(targetDate, now),
                    replacementTokens[0]);
            secondCount = Math.abs(duration.getDuree()) / 1000L;
            minuteCount = secondCount / 60L;
            hourCount = minuteCount / 60L;
            String result = null;
            final int resId;
            // Cases are tested from the most specific down; dayDiff == 1 comes first, so a one-day
            // date gap selects 7 or 15 even when fewer than 24 hours separate the moments. Past
            // indexes run 0 to 10, future ones 12 to 22.
            if (dayDiff == 1) {
                resId = isPast ? 7 : 15;
            } else if (secondCount == 0) {
                resId = 11;
            } else if (secondCount < 60) {
                resId = isPast ? 10 : 12;
            } else if (minuteCount < 60) {
                resId = isPast ? 9 : 13;
            } else if (hourCount < 24) {
                resId = isPast ? 8 : 14;
            } else if (dayDiff > 1 && weekDiff == 0) {
                resId = isPast ? 6 : 16;
            } else if (weekDiff == 1) {
                resId = isPast ? 5 : 17;
            } else if (weekDiff > 1 && monthDiff == 0) {
                resId = isPast ? 4 : 18;
            } else if (monthDiff == 1) {
                resId = isPast ? 3 : 19;
            } else if (monthDiff > 1 && yearDiff == 0) {
                resId = isPast ? 2 : 20;
            } else if (yearDiff == 1) {
                resId = isPast ? 1 : 21;
            } else {
                resId = isPast ? 0 : 22;
            }
            result = lookupFormat(resId);

            // An empty pattern leaves the input as the result. Otherwise the first marker found,
            // from years down to seconds, decides which counters are recomputed, and markers
            // become placeholders before any value is filled in.
            if (!StringUtils.isEmpty(result)) {

                if ((result.indexOf(tokenYears) >= 0) || (result.indexOf(tokenYearsAlt) >= 0)) {

                    result = StringUtils.replaceAll(result, tokenYears, replacementTokens[6]);
                    result = StringUtils.replaceAll(result, tokenYearsAlt, replacementTokens[6]);

                    // Years with months: yearDiff is saved in counter because resetCounters clears
                    // it, and the year count drops by one when the anniversary has not yet been
                    // reached.
                    if (result.indexOf(tokenMonths) >= 0) {
                        result = StringUtils.replaceAll(result, tokenMonths, replacementTokens[7]);

                        // écart en années conservé avant la remise à zéro des compteurs
                        int counter = yearDiff;

                        int totalDays = 0;

                        resetCounters();

                        if (counter == 0) {
                            yearDiff = 0;
                            totalDays = computeRemainingDays();
                        } else {
                            if (isPast) {

                                // Past target whose month and day are not later in the year than
                                // today's: the full years stand and months are the plain month
                                // gap.
                                if ((targetDate.month == now.month
                                        && targetDate.day <= now.day)
                                        || (targetDate.month < now.month)) {

                                    yearDiff = counter;
                                    monthDiff = Math.abs(
                                            targetDate.month - now.month);

                                } else {
                                    counter--;
                                    yearDiff = counter;
                                    if (yearDiff == 0) {
                                        totalDays = computeRemainingDays();
                                    } else {
                                        // Anniversary not yet reached: months run across the year
                                        // end, e.g. target month 11 and now month 3 give 12 - 11 +
                                        // 1 + 2 = 4.
                                        monthDiff = 12 - targetDate.month
                                                + 1 + Math.abs(1 - now.month);
                                    }
                                }

                            } else {

                                if ((targetDate.month == now.month
                                        && targetDate.day >= now.day)
                                        || (targetDate.month > now.month)) {

                                    yearDiff = counter;
                                    monthDiff = Math.abs(
                                            targetDate.month - now.month);

                                } else {
                                    counter--;
                                    yearDiff = counter;
                                    if (yearDiff == 0) {
                                        totalDays = computeRemainingDays();
                                    } else {
                                        // Future mirror of the year-end case, e.g. now month 11
                                        // and target month 3 give 3 + 1 = 4.
                                        monthDiff = targetDate.month
                                                + Math.abs(now.month - 12);
                                    }
                                }
                            }
                        }
                        // Under a year, leftover days are split into weeks and days, e.g. 17 days
                        // give 2 weeks and 3 days.
                        if (yearDiff == 0) {
                            weekDiff = totalDays / 7;
                            dayDiff = totalDays - (weekDiff * 7);
                        }
                    }
                    isPlural = yearDiff >= 2;

                } else if (result.indexOf(tokenMonths) >= 0) {

                    result = StringUtils.replaceAll(result, tokenMonths, replacementTokens[7]);

                    // Months with weeks: computeRemainingDays resets monthDiff and returns the
                    // leftover days, which are split into weeks and days.
                    if (result.indexOf(tokenWeeks) >= 0) {
                        result = StringUtils.replaceAll(result, tokenWeeks, replacementTokens[2]);
                        resetCounters();
                        final int totalDays = computeRemainingDays();
                        weekDiff = totalDays / 7;
                        dayDiff = totalDays - (weekDiff * 7);
                    }
                    isPlural = monthDiff >= 2;

                } else if (result.indexOf(tokenWeeks) >= 0) {

                    result = StringUtils.replaceAll(result, tokenWeeks, replacementTokens[2]);

                    // Weeks with days: the original day gap is split, e.g. 17 gives weekDiff 2 and
                    // dayDiff 3; without a days marker weekDiff keeps its calendar-week value.
                    if ((result.indexOf(tokenDays) >= 0)
                            || (result.indexOf(tokenDaysAlt) >= 0)) {
                        result = StringUtils.replaceAll(result, tokenDays, replacementTokens[4]);
                        result = StringUtils.replaceAll(result, tokenDaysAlt, replacementTokens[4]);

                        final int temp = dayDiff;

                        resetCounters();
                        weekDiff = temp / 7;
                        dayDiff = temp - (weekDiff * 7);
                    }

                    isPlural = weekDiff >= 2;

                } else if ((result.indexOf(tokenDays) >= 0)
                        || (result.indexOf(tokenDaysAlt) >= 0)) {

                    result = StringUtils.replaceAll(result, tokenDays, replacementTokens[4]);
                    result = StringUtils.replaceAll(result, tokenDaysAlt, replacementTokens[4]);

                    if (result.indexOf(tokenHours) >= 0) {
                        result = StringUtils.replaceAll(result, tokenHours, replacementTokens[8]);
                    }

                    // Days pattern: only the day gap and the hours component of the duration
                    // survive the reset.
                    final int temp = dayDiff;
                    resetCounters();
                    dayDiff = temp;
                    hourCount = Math.abs(duration.getHours());
                    isPlural = dayDiff >= 2;

                } else if (result.indexOf(tokenHours) >= 0) {

                    result = StringUtils.replaceAll(result, tokenHours, replacementTokens[8]);

                    if (result.indexOf(tokenMinutes) >= 0) {
                        result = StringUtils.replaceAll(result, tokenMinutes, replacementTokens[5]);
                    }

                    resetCounters();

                    // Hours pattern: whole days of the duration are folded into hours, e.g. 1 day
                    // and 3 hours give 27, while minutes keep only their own component.
                    hourCount = Math.abs(duration.getHours())
                            + Math.abs(duration.getDays()) * 24;
                    minuteCount = Math.abs(duration.getMinutes());

                    isPlural = hourCount >= 2;

                } else if (result.indexOf(tokenMinutes) >= 0) {

                    result = StringUtils.replaceAll(result, tokenMinutes, replacementTokens[5]);

                    if (result.indexOf(tokenSeconds) >= 0) {
                        result = StringUtils.replaceAll(result, tokenSeconds, replacementTokens[3]);
                    }

                    computeDurationParts();
                    isPlural = minuteCount >= 2;

                } else {
                    if (result.indexOf(tokenSeconds) >= 0) {
                        result = StringUtils.replaceAll(result, tokenSeconds, replacementTokens[3]);
                    }

                    computeDurationParts();

                    isPlural = secondCount >= 2;
                }
                // chaque marqueur (semaines, secondes, jours, minutes, années, mois, heures) reçoit son compteur
                final long[] compteurs = {weekDiff, secondCount, dayDiff, minuteCount, yearDiff, monthDiff, hourCount};
                for (int i = 0; i < compteurs.length; i++) {
                    result = StringUtils.replaceAll(result, replacementTokens[i + 2], String.valueOf(compteurs[i]));
                }
                // The plural marker is replaced only when found past index 0;
                // StringUtils.trimValue with an empty array then produces the returned text.
                dateAAAAMMJJ = StringUtils.trimValue(
                        result.indexOf(
                                replacementTokens[1]) > 0 ? StringUtils.replaceAll(
                                result, replacementTokens[1], isPlural ? "" : "") : result,
                        new String[]{});
            }
        }
        // Either the formatted text or, for an invalid date or an empty pattern, the unchanged
        // input.
        return dateAAAAMMJJ;
    }
}
