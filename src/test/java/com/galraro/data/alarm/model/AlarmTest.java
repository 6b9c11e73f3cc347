package com.galraro.data.alarm.model;

import static org.junit.Assert.assertEquals;

import java.sql.Time;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The alarm list shows each alarm's ring time, kept as an offset from midnight, on a 12-hour clock. */
public class AlarmTest {
  private static Alarm at(int hours, int minutes) {
    return new Alarm(7, new Time(TimeUnit.HOURS.toMillis(hours) + TimeUnit.MINUTES.toMillis(minutes)),
        "Ring Ring - Default Ringtone", "", "Default_Ringtone", true);
  }

  @Test
  public void ringTimeReadsAsHoursAndMinutesOnATwelveHourClock() {
    Alarm afternoon = at(13, 5);
    assertEquals(13, afternoon.getTimeHours());
    assertEquals(5, afternoon.getTimeMinutes());
    assertEquals("1:05pm", afternoon.getTimeString());
    assertEquals("12:30am", at(0, 30).getTimeString());
    assertEquals("12:00pm", at(12, 0).getTimeString());
  }
}
