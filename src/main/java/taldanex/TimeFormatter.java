/*
 * Turns a deadline into a short countdown label, where the deadline is a start time plus a
 * duration, both in milliseconds on the System.currentTimeMillis clock. The label shows at most
 * two units: days and hours, hours and minutes, minutes and seconds, or seconds alone. The single
 * static method first splits the remaining seconds into unit counts. It then picks the leading
 * unit and joins the numbers with pieces returned by StringDecoder.decode. No state is kept
 * between calls, so each call reads the clock afresh.
 */
package taldanex;

/**
 * Holds only the static formatter; there are no fields, so calls share nothing.
 */
public final class TimeFormatter {

    // Formats the time left until (startTime + duration) as a compact string; empty once it has passed.
    public static String formatRemainingTime(long startTime,
            int duration) {
        String empty = "";
        long remainingSeconds;
        // Integer division truncates toward zero, so a deadline less than one second away yields 0
        // and returns the empty string, just as any deadline already passed does; the int duration
        // is widened and added in long arithmetic.
        if ((remainingSeconds = (startTime + duration - System.currentTimeMillis()) / 1000L) <= 0L) {
            return "";
        }
        // Starting values: minutes holds the total minutes and seconds the total seconds; each
        // branch below overwrites only the counts its label format reads, so leftovers in the
        // other variables are never printed.
        long days = 0L;
        long hours = 0L;
        long minutes = remainingSeconds / 60L;
        long seconds = remainingSeconds;
        // Example: 90000 s gives days 1 and hours 1 (3600 s left over, divided by 3600); minutes
        // are not split out here because day labels show only days and hours.
        if (remainingSeconds >= 86400L) {
            days = remainingSeconds / 86400L;
            hours = remainingSeconds % 86400L / 3600L;
        } else if (remainingSeconds >= 3600L) {
            hours = remainingSeconds / 3600L;
            minutes = remainingSeconds % 3600L / 60L;
        } else if (remainingSeconds >= 60L) {
            seconds = remainingSeconds % 60L;
        } else {
            seconds = remainingSeconds;
        }
        String result;
        // Day labels are days followed by the "0C" piece, plus the hour count and "00" when hours
        // is non-zero; one to nine hours use the "0C45" piece in place of "0C".
        if (days > 0L) {
            if (days >= 10L) {
                result = hours < 1L
                        ? new StringBuffer().append(days)
                        .append(StringDecoder.decode("0C"))
                        .toString()
                        : hours < 10L
                        ? new StringBuffer().append(days)
                        .append(StringDecoder.decode("0C45"))
                        .append(hours)
                        .append(StringDecoder.decode("00"))
                        .toString()
                        : new StringBuffer().append(days)
                        .append(StringDecoder.decode("0C"))
                        .append(hours)
                        .append(StringDecoder.decode("00"))
                        .toString();
            } else {
                if (days >= 10L) {
                    return empty;
                }
                result = hours < 1L
                        ? new StringBuffer().append(days)
                        .append(StringDecoder.decode("0C"))
                        .toString()
                        : hours < 10L
                        ? new StringBuffer().append(days)
                        .append(StringDecoder.decode("0C45"))
                        .append(hours)
                        .append(StringDecoder.decode("00"))
                        .toString()
                        : new StringBuffer().append(days)
                        .append(StringDecoder.decode("0C"))
                        .append(hours)
                        .append(StringDecoder.decode("00"))
                        .toString();
            }
        } else if (hours > 0L) {
            // Hour labels mirror the day labels one unit down: hours with "00", then minutes and
            // "05" when minutes is non-zero, where single-digit minutes switch to the "0045"
            // piece. Example: 3725 s prints 1, the "0045" piece, 2, then the "05" piece.
            if (hours >= 10L) {
                result = minutes < 1L
                        ? new StringBuffer().append(hours)
                        .append(StringDecoder.decode("00"))
                        .toString()
                        : minutes < 10L
                        ? new StringBuffer().append(hours)
                        .append(StringDecoder.decode("0045"))
                        .append(minutes)
                        .append(StringDecoder.decode("05"))
                        .toString()
                        : new StringBuffer().append(hours)
                        .append(StringDecoder.decode("00"))
                        .append(minutes)
                        .append(StringDecoder.decode("05"))
                        .toString();
            } else {
                if (hours >= 10L) {
                    return empty;
                }
                result = minutes < 1L
                        ? new StringBuffer().append(hours)
                        .append(StringDecoder.decode("00"))
                        .toString()
                        : minutes < 10L
                        ? new StringBuffer().append(hours)
                        .append(StringDecoder.decode("0045"))
                        .append(minutes)
                        .append(StringDecoder.decode("05"))
                        .toString()
                        : new StringBuffer().append(hours)
                        .append(StringDecoder.decode("00"))
                        .append(minutes)
                        .append(StringDecoder.decode("05"))
                        .toString();
            }
        } else {
            String text;
            // Minute labels always include the seconds, even when zero; seconds below ten use
            // "0545" in place of "05", and every seconds count ends with the "1B" piece. Example:
            // 90 s prints 1, the "05" piece, 30, then the "1B" piece.
            if (minutes > 0L) {
                if (minutes >= 10L) {
                    if (seconds >= 10L) {
                        text = new StringBuffer().append(minutes)
                                .append(StringDecoder.decode("05"))
                                .append(seconds)
                                .append(StringDecoder.decode("1B"))
                                .toString();
                    } else {
                        if (seconds >= 10L) {
                            return empty;
                        }
                        text = new StringBuffer().append(minutes)
                                .append(StringDecoder.decode("0545"))
                                .append(seconds)
                                .append(StringDecoder.decode("1B"))
                                .toString();
                    }
                } else {
                    if (minutes >= 10L) {
                        return empty;
                    }
                    if (seconds >= 10L) {
                        text = new StringBuffer().append(minutes)
                                .append(StringDecoder.decode("05"))
                                .append(seconds)
                                .append(StringDecoder.decode("1B"))
                                .toString();
                    } else {
                        if (seconds >= 10L) {
                            return empty;
                        }
                        text = new StringBuffer().append(minutes)
                                .append(StringDecoder.decode("0545"))
                                .append(seconds)
                                .append(StringDecoder.decode("1B"))
                                .toString();
                    }
                }
            } else {
                // Under a minute, single-digit seconds get the "58" piece in front, so 5 s prints
                // that piece, 5, then "1B"; 10 to 59 s print only the number and the "1B" piece.
                text = seconds < 10L
                        ? new StringBuffer(StringDecoder.decode("58"))
                        .append(seconds)
                        .append(StringDecoder.decode("1B"))
                        .toString()
                        : new StringBuffer().append(seconds)
                        .append(StringDecoder.decode("1B"))
                        .toString();
            }
            result = text;
        }
        return result;
    }
}
