/*
 * Static date helpers in which a day starts at local midnight, and every Calendar-returning helper
 * here goes through getDayBoundary under one of many names. Text goes through fmt, which takes a
 * Date, a Calendar or epoch millis and gives an empty string for null. Visit days are numbered 1
 * for Monday to 7 for Sunday and mapped onto the days array, which keeps Calendar's Sunday-first
 * order. formatFechaCliente reads a client's visit days from the database and joins their names.
 */
package com.fenmelor.pic.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates of the app: days start at midnight (device zone), shown as dd/MM/yyyy, names in Spanish. */
public final class DateUtils2 {
    /**
     * Spanish (Argentina) locale for every SimpleDateFormat built here; day and month names come
     * from the arrays, not from this locale.
     */
    private static final Locale ES = new Locale("es", "AR");
    /**
     * Indexed by Calendar.MONTH, so 0 is Enero, as getCurrentMonth and getPreviousMonth read it.
     */
    private static final String[] MONTHS = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio",
            "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};
    /** Day names by Calendar.DAY_OF_WEEK - 1 (0 = Sunday). */
    public static final String[] days = {"Domingo", "Lunes", "Martes", "Miércoles", "Jueves", "Viernes", "Sábado"};

    private DateUtils2() {
    }

    // ---- calendars at midnight, offset by whole days from today
    public static Calendar getDayBoundary(int offset) {
        Calendar c = Calendar.getInstance();
        // The time of day is cleared before the offset is added, so the result is always local
        // midnight: offset -1 gives yesterday at 00:00:00.000.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Adding by DAY_OF_MONTH rolls month and year over, so offset 1 on the last day of a month
        // lands on the first of the next.
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c;
    }

    /**
     * Each method down to getCalendarDaysAgo returns getDayBoundary with the same offset, except
     * getCalendar() with 0 and the two days-ago forms, which negate it: getDaysAgo(3) equals
     * getDayBoundary(-3).
     */
    public static Calendar getStartOfDay(int offset) { return getDayBoundary(offset); }
    public static Calendar getCalendarFromToday(int offset) { return getDayBoundary(offset); }
    public static Calendar getCalendarWithDayOffset(int offset) { return getDayBoundary(offset); }
    public static Calendar getCalendarForOffset(int offset) { return getDayBoundary(offset); }
    public static Calendar getCalendarForDayOffset(int offset) { return getDayBoundary(offset); }
    public static Calendar getCalendarDias(int offset) { return getDayBoundary(offset); }
    public static Calendar getCalendarWithOffset(int offset) { return getDayBoundary(offset); }
    public static Calendar getCalendarOffset(int offset) { return getDayBoundary(offset); }
    public static Calendar getDateWithOffset(int offset) { return getDayBoundary(offset); }
    public static Calendar getCalendar(int offset) { return getDayBoundary(offset); }
    public static Calendar getCalendar() { return getDayBoundary(0); }
    public static Calendar getDia(int offset) { return getDayBoundary(offset); }
    public static Calendar calendar(int offset) { return getDayBoundary(offset); }
    public static Calendar calendarWithOffset(int offset) { return getDayBoundary(offset); }
    public static Calendar today(int offset) { return getDayBoundary(offset); }
    /**
     * Unlike addDays(Date, int) below, this takes no date and counts from today's midnight.
     */
    public static Calendar addDays(int offset) { return getDayBoundary(offset); }
    public static Calendar getDaysAgo(int days) { return getDayBoundary(-days); }
    public static Calendar getCalendarDaysAgo(int days) { return getDayBoundary(-days); }

    /** The date moved by whole days (null stays null). */
    public static Date addDays(Date date, int days) {
        if (date == null) return null;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // The time of day of date is kept; only the day moves.
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    public static Date now() { return new Date(); }
    /**
     * Today's local midnight in epoch millis, so every call on the same day returns the same
     * value.
     */
    public static long getFechaHoy() { return getDayBoundary(0).getTimeInMillis(); }

    public static Date createDate(int year, int month, int day) {
        // Starting from today's midnight keeps the time fields at zero; set then replaces only
        // year, month (0-based, 0 is January) and day.
        Calendar c = getDayBoundary(0);
        c.set(year, month, day);
        return c.getTime();
    }

    public static boolean isBetween(Date date, Date from, Date to) {
        // Inclusive at both ends, to the millisecond; a null date gives false.
        return date != null && !date.before(from) && !date.after(to);
    }

    /** True when today falls from the day of from to the end of the day of to (a missing bound is open). */
    public static boolean isInRange(Date from, Date to) {
        Date today = getDayBoundary(0).getTime();
        // Today's midnight is compared with each bound's midnight: with from at any time of day D,
        // D already counts, and with to on day D, all of D counts.
        return (from == null || !today.before(midnight(from))) && (to == null || !today.after(midnight(to)));
    }

    private static Date midnight(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** True when the date is already past (a missing date counts as expired). */
    public static boolean isExpired(Date date) {
        // Compares with the current instant, time included, unlike isInRange's whole days, so a
        // date earlier today is already expired.
        return date == null || date.before(new Date());
    }

    // ---- text
    private static String fmt(String pattern, Object value) {
        if (value == null) return "";
        // Anything that is not a Date or a Calendar must be a Number holding epoch millis.
        Date d = value instanceof Date ? (Date) value : value instanceof Calendar ? ((Calendar) value).getTime()
                : new Date(((Number) value).longValue());
        // A new SimpleDateFormat is built on each call and works in the device's default time
        // zone.
        return new SimpleDateFormat(pattern, ES).format(d);
    }

    /** dd/MM/yyyy of a Date, Calendar or epoch millis. */
    public static String formatDate(Object value) { return fmt("dd/MM/yyyy", value); }
    public static String formatDate(Object value, boolean withTime) { return fmt(withTime ? "dd/MM/yyyy HH:mm" : "dd/MM/yyyy", value); }
    public static String formatDateTime(Object value, boolean withSeconds) { return fmt(withSeconds ? "dd/MM/yyyy HH:mm:ss" : "dd/MM/yyyy HH:mm", value); }
    public static String format(Object value) { return formatDate(value); }
    public static String formatFecha(Object value) { return formatDate(value); }
    public static String getCurrentDateTime() { return fmt("dd/MM/yyyy HH:mm:ss", new Date()); }
    public static String getDate() { return fmt("yyyy-MM-dd_HH-mm-ss", new Date()); }
    public static String currentTimestamp() { return fmt("yyyyMMdd_HHmmss", new Date()); }
    /**
     * The current-time stamps: getDate separates with dashes and an underscore, currentTimestamp
     * gives digits around one underscore, and this one 14 digits with no separator, down to the
     * second.
     */
    public static String getCurrentDateStamp() { return fmt("yyyyMMddHHmmss", new Date()); }
    public static String getCurrentDateStampwithoutSeparator() { return getCurrentDateStamp(); }
    /** Prefix of the codes this device gives new records. */
    public static String getDevicePrefix() { return getCurrentDateStamp(); }
    /**
     * The same 14-digit stamp as getDevicePrefix, so calls within the same second return the same
     * text.
     */
    public static String getCodePrefix() { return getCurrentDateStamp(); }

    /** "hace N min/h/días" from now; with suffix false just the amount. */
    public static String formatRelativeDate(long millis, boolean suffix) {
        // Whole minutes elapsed, truncated; a millis in the future clamps to 0 and gives "0 min".
        long min = Math.max(0, (System.currentTimeMillis() - millis) / 60000);
        // Under 60 minutes the text is in minutes, under 1440 in whole hours, above in whole days:
        // 90 min gives "1 h", 3000 min gives "2 días".
        String s = min < 60 ? min + " min" : min < 1440 ? min / 60 + " h" : min / 1440 + " días";
        return suffix ? "hace " + s : s;
    }

    /** mm:ss (or h:mm:ss) between two dates; "" when one is missing. */
    public static String formatDuration(Date start, Date end) {
        if (start == null || end == null) return "";
        // Whole seconds, with a negative span clamped to 0.
        long s = Math.max(0, (end.getTime() - start.getTime()) / 1000);
        // 3725 s gives "1:02:05"; 125 s gives "02:05".
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** Reads dd/MM/yyyy or yyyy-MM-dd; null when it is neither. */
    public static Date parseDate(String text) {
        if (text == null) return null;
        try {
            // A dash anywhere selects yyyy-MM-dd, any other text is read as dd/MM/yyyy, and the
            // text is trimmed before parsing.
            return new SimpleDateFormat(text.contains("-") ? "yyyy-MM-dd" : "dd/MM/yyyy", ES).parse(text.trim());
        } catch (ParseException e) {
            // Unparseable text gives null instead of an exception.
            return null;
        }
    }

    // ---- calendar names
    /** Visit day name, 1 = Lunes ... 7 = Domingo. */
    public static String getDayName(int day) { return day < 1 || day > 7 ? "" : days[day % 7]; }
    public static String getDayLabel(int day) { return getDayName(day); }
    /** Today as a visit day, 1 = Lunes ... 7 = Domingo. */
    public static int getCurrentDay() { int d = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1; return d == 0 ? 7 : d; }
    /**
     * Day of the month, not the weekday that getCurrentDay gives.
     */
    public static int currentDay() { return Calendar.getInstance().get(Calendar.DAY_OF_MONTH); }
    /**
     * 0-based month, as MONTHS expects.
     */
    public static int getMonthIndex() { return Calendar.getInstance().get(Calendar.MONTH); }
    public static int getCurrentMonthIndex() { return getMonthIndex(); }
    public static int getMonthFlag() { return getMonthIndex(); }
    public static String getCurrentMonth() { return MONTHS[getMonthIndex()]; }
    /**
     * Adding 11 before the modulo wraps January (0) to 11, Diciembre.
     */
    public static String getPreviousMonth() { return MONTHS[(getMonthIndex() + 11) % 12]; }
    public static String getCurrentYear() { return String.valueOf(Calendar.getInstance().get(Calendar.YEAR)); }
    public static String getPreviousYear() { return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1); }

    /** The client's visit days (1 Monday ... 7 Sunday) as "Lunes, Jueves"; "--" without visits. */
    public static String formatFechaCliente(com.fenmelor.pic.model.Cliente cliente) {
        // The client's visit-day rows are matched by clienteCodigo and sorted by dia, so the names
        // come out Monday first.
        java.util.List<com.fenmelor.pic.model.ClienteDiaVisita> visitas = new com.activeandroid.query.Select()
                .from(com.fenmelor.pic.model.ClienteDiaVisita.class)
                .where("clienteCodigo = ?", cliente.codigo).orderBy("dia").execute();
        StringBuilder sb = new StringBuilder();
        for (com.fenmelor.pic.model.ClienteDiaVisita v : visitas) {
            String name = getDayName(v.dia);
            // Skips days outside 1 to 7 and repeats; a substring search is enough because no day
            // name contains another.
            if (name.isEmpty() || sb.indexOf(name) >= 0) continue;
            if (sb.length() > 0) sb.append(", ");
            sb.append(name);
        }
        // Days 4, 1 and 4 give "Lunes, Jueves".
        return sb.length() > 0 ? sb.toString() : "--";
    }
}
