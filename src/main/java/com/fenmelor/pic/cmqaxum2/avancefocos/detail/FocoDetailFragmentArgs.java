/*
 * Reads and writes the two arguments of the foco detail screen: a Foco under "foco", which may be
 * null, and a TimeTypeEnum under "time_type". The only way to get an instance is fromBundle, which
 * fills every absent key with a default: null for foco and DAILY for time_type. toBundle writes
 * the same keys back. The getters, equals, hashCode and toString all read the one private map, so
 * the two keys stay the single source of each value.
 */
package com.fenmelor.pic.cmqaxum2.avancefocos.detail;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.pic.model.focos.Foco;
import com.fenmelor.pic.util.enums.TimeTypeEnum;

import java.io.Serializable;
import java.util.HashMap;

public class FocoDetailFragmentArgs {
  /**
   * Maps the bundle keys "foco" and "time_type" to their values. fromBundle always puts both keys,
   * so on instances built by it every containsKey check in toBundle and equals is true.
   */
  private final HashMap arguments = new HashMap();

  private FocoDetailFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FocoDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FocoDetailFragmentArgs __result = new FocoDetailFragmentArgs();
    // Foco and TimeTypeEnum are app classes, so the bundle needs this class loader to rebuild them
    // when it is unparcelled.
    bundle.setClassLoader(FocoDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("foco")) {
      Foco foco;
      // The check tests the class, not the value, so it gives the same result on every call. A
      // stored null passes through, because bundle.get returns null and foco has no null check.
      if (Parcelable.class.isAssignableFrom(Foco.class) || Serializable.class.isAssignableFrom(Foco.class)) {
        foco = (Foco) bundle.get("foco");
      } else {
        throw new UnsupportedOperationException(Foco.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("foco", foco);
    } else {
      // An absent key becomes an explicit null, so getFoco returns null and toBundle still writes
      // "foco".
      __result.arguments.put("foco", null);
    }
    if (bundle.containsKey("time_type")) {
      TimeTypeEnum timeType;
      if (Parcelable.class.isAssignableFrom(TimeTypeEnum.class) || Serializable.class.isAssignableFrom(TimeTypeEnum.class)) {
        timeType = (TimeTypeEnum) bundle.get("time_type");
      } else {
        throw new UnsupportedOperationException(TimeTypeEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Unlike foco, a present but null time_type is rejected.
      if (timeType == null) {
        throw new IllegalArgumentException("Argument \"time_type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("time_type", timeType);
    } else {
      // With this default, getTimeType never returns null on an instance from fromBundle, despite
      // its @Nullable.
      __result.arguments.put("time_type", TimeTypeEnum.DAILY);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Foco getFoco() {
    return (Foco) arguments.get("foco");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public TimeTypeEnum getTimeType() {
    return (TimeTypeEnum) arguments.get("time_type");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("foco")) {
      Foco foco = (Foco) arguments.get("foco");
      // A null foco takes this branch whatever Foco implements, because
      // Parcelable.class.cast(null) is null and putParcelable accepts null.
      if (Parcelable.class.isAssignableFrom(Foco.class) || foco == null) {
        __result.putParcelable("foco", Parcelable.class.cast(foco));
      } else if (Serializable.class.isAssignableFrom(Foco.class)) {
        __result.putSerializable("foco", Serializable.class.cast(foco));
      } else {
        throw new UnsupportedOperationException(Foco.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("time_type")) {
      TimeTypeEnum timeType = (TimeTypeEnum) arguments.get("time_type");
      // Java enums are Serializable, so a non-null TimeTypeEnum goes to putSerializable unless it
      // also implements Parcelable.
      if (Parcelable.class.isAssignableFrom(TimeTypeEnum.class) || timeType == null) {
        __result.putParcelable("time_type", Parcelable.class.cast(timeType));
      } else if (Serializable.class.isAssignableFrom(TimeTypeEnum.class)) {
        __result.putSerializable("time_type", Serializable.class.cast(timeType));
      } else {
        throw new UnsupportedOperationException(TimeTypeEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    FocoDetailFragmentArgs that = (FocoDetailFragmentArgs) object;
    // Comparing key presence first keeps a missing key apart from a key mapped to null, since the
    // getter returns null for both.
    if (arguments.containsKey("foco") != that.arguments.containsKey("foco")) {
      return false;
    }
    if (getFoco() != null ? !getFoco().equals(that.getFoco()) : that.getFoco() != null) {
      return false;
    }
    if (arguments.containsKey("time_type") != that.arguments.containsKey("time_type")) {
      return false;
    }
    if (getTimeType() != null ? !getTimeType().equals(that.getTimeType()) : that.getTimeType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the values are hashed, which agrees with equals. With both values null the result is
    // 31*(31*1+0)+0 = 961.
    result = 31 * result + (getFoco() != null ? getFoco().hashCode() : 0);
    result = 31 * result + (getTimeType() != null ? getTimeType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FocoDetailFragmentArgs{"
        + "foco=" + getFoco() + ", time_type=" + getTimeType() + ""
        + "}";
  }
}
