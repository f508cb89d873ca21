/*
 * Turns the lorreBex screen's Bundle into an immutable holder of its single argument.
 */
package com.fenmelor.pic.cmqaxum2.lorrebex;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.fenmelor.pic.util.enums.TimeTypeEnum;

/** Arguments of lorreBexFragment: time_type (daily or monthly, DAILY by default), as AvanceFragmentDirections puts it. */
public class LorreBexFragmentArgs {
  private final TimeTypeEnum timeType;

  /**
   * The constructor is private, so fromBundle is the only way to build an instance.
   */
  private LorreBexFragmentArgs(TimeTypeEnum timeType) {
    this.timeType = timeType;
  }

  @NonNull
  public static LorreBexFragmentArgs fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(LorreBexFragmentArgs.class.getClassLoader());
    // This default applies only when the key is absent. A present key holding null throws instead.
    TimeTypeEnum timeType = TimeTypeEnum.DAILY;
    if (bundle.containsKey("time_type")) {
      Object value = bundle.get("time_type");
      if (value == null) throw new IllegalArgumentException("Argument \"time_type\" is marked as non-null but was passed a null value.");
      // The cast throws ClassCastException if the stored value is not a TimeTypeEnum.
      timeType = (TimeTypeEnum) value;
    }
    return new LorreBexFragmentArgs(timeType);
  }

  @NonNull
  public TimeTypeEnum getTimeType() {
    return timeType;
  }
}
