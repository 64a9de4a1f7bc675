/*
 * Turns the gap between two millisecond timestamps into a short label counting seconds, minutes,
 * hours or days.
 */
package app.insights;

public final class RelativeTime {

  public static final RelativeTime instance = new RelativeTime();

  // Formats the time elapsed between two millisecond timestamps as a short label.
  public final String timeAgo(long now, long then) {
    // Integer division truncates, and a then later than now gives a negative count that falls into
    // the seconds branch.
    long seconds = (now - then) / 1000;

    if (seconds < 60) {
      return seconds + "s ago";
    }

    long minute = (seconds / 60);

    if (minute < 60) {
      return minute + "m ago";
    }

    long hour = (minute / 60);

    // Hours run up to 47 before switching to days; for example, 30 hours gives "30h ago" and 50
    // hours gives "2d ago".
    if (hour < 48) {
      return hour + "h ago";
    }

    long day = (hour / 24);

    return day + "d ago";
  }


  public static String format(long now, long then) {
    return instance.timeAgo(now, then);
  }
}
