/*
 * Parses and rebuilds the arguments of a detail screen. These are a required section value and an
 * optional int stored under "chart", which getVariant reads back. fromBundle throws when section
 * is missing or null, and sets chart to 0 when its key is absent. toBundle writes both values
 * under the same keys, and equals and hashCode combine both.
 */
package com.fenmelor.pic.bees.detail;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.pic.util.enums.BeesSectionType;

import java.io.Serializable;
import java.util.HashMap;

public class ObviRelDetailFragmentArgs {
  private final HashMap arguments = new HashMap();

  private ObviRelDetailFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ObviRelDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ObviRelDetailFragmentArgs __result = new ObviRelDetailFragmentArgs();
    bundle.setClassLoader(ObviRelDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("section")) {
      BeesSectionType section;
      // The section type must be Parcelable or Serializable to live in a Bundle. bundle.get
      // returns the stored object, and the cast throws when another type sits under the key.
      if (Parcelable.class.isAssignableFrom(BeesSectionType.class) || Serializable.class.isAssignableFrom(BeesSectionType.class)) {
        section = (BeesSectionType) bundle.get("section");
      } else {
        throw new UnsupportedOperationException(BeesSectionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (section == null) {
        throw new IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("section", section);
    } else {
      throw new IllegalArgumentException("Required argument \"section\" is missing and does not have an android:defaultValue");
    }
    // Optional argument: with no "chart" key the value becomes 0, so the map always holds an
    // entry.
    if (bundle.containsKey("chart")) {
      int chart;
      chart = bundle.getInt("chart");
      __result.arguments.put("chart", chart);
    } else {
      __result.arguments.put("chart", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public BeesSectionType getSectionType() {
    return (BeesSectionType) arguments.get("section");
  }

  @SuppressWarnings("unchecked")
  public int getVariant() {
    // Unboxes the Integer under "chart". fromBundle always stores one, so a bundle without the key
    // yields 0.
    return (Integer) arguments.get("chart");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("section")) {
      BeesSectionType section = (BeesSectionType) arguments.get("section");
      // Parcelable wins when the type implements both interfaces; otherwise the value goes in as
      // Serializable under the same key that fromBundle reads.
      if (Parcelable.class.isAssignableFrom(BeesSectionType.class) || section == null) {
        __result.putParcelable("section", Parcelable.class.cast(section));
      } else if (Serializable.class.isAssignableFrom(BeesSectionType.class)) {
        __result.putSerializable("section", Serializable.class.cast(section));
      } else {
        throw new UnsupportedOperationException(BeesSectionType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("chart")) {
      int chart = (Integer) arguments.get("chart");
      __result.putInt("chart", chart);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ObviRelDetailFragmentArgs that = (ObviRelDetailFragmentArgs) object;
    if (arguments.containsKey("section") != that.arguments.containsKey("section")) {
      return false;
    }
    if (getSectionType() != null ? !getSectionType().equals(that.getSectionType()) : that.getSectionType() != null) {
      return false;
    }
    if (arguments.containsKey("chart") != that.arguments.containsKey("chart")) {
      return false;
    }
    // chart compares by value, so two objects with equal sections but chart 0 and 1 are not equal.
    if (getVariant() != that.getVariant()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds in section, then chart, with factor 31, and a null section adds 0. Section S with
    // chart 2 gives 31*(31+S.hashCode())+2.
    result = 31 * result + (getSectionType() != null ? getSectionType().hashCode() : 0);
    result = 31 * result + getVariant();
    return result;
  }

  @Override
  public String toString() {
    return "ObviRelDetailFragmentArgs{"
        + "section=" + getSectionType() + ", chart=" + getVariant() + ""
        + "}";
  }
}
