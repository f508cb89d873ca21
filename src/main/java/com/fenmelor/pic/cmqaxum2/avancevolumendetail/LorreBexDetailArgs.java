/*
 * Reads and writes the arguments of the volume detail screen: a required LorreBexAdapter under
 * "item" and an int under "mode" that defaults to 1. fromBundle validates a Bundle into the
 * private map. toBundle writes the map back under the same keys, and the accessors, equals and
 * hashCode read from that same map.
 */
package com.fenmelor.pic.cmqaxum2.avancevolumendetail;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.pic.cmqaxum2.lorrebex.adapter.LorreBexAdapter;

import java.io.Serializable;
import java.util.HashMap;

public class LorreBexDetailArgs {
  private final HashMap arguments = new HashMap();

  private LorreBexDetailArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LorreBexDetailArgs fromBundle(@NonNull Bundle bundle) {
    LorreBexDetailArgs __result = new LorreBexDetailArgs();
    // Lets the bundle rebuild LorreBexAdapter, an app class, when it is unparcelled.
    bundle.setClassLoader(LorreBexDetailArgs.class.getClassLoader());
    if (bundle.containsKey("item")) {
      LorreBexAdapter item;
      // The test is on the class, so it gives the same outcome for every bundle. The value itself
      // is checked for null just below.
      if (Parcelable.class.isAssignableFrom(LorreBexAdapter.class) || Serializable.class.isAssignableFrom(LorreBexAdapter.class)) {
        item = (LorreBexAdapter) bundle.get("item");
      } else {
        throw new UnsupportedOperationException(LorreBexAdapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (item == null) {
        throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("item", item);
    } else {
      // item has no default, so a missing item fails here. As a result, getItem never returns null
      // on an instance from fromBundle.
      throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mode")) {
      int mode;
      // If "mode" holds something other than an int, Bundle.getInt yields 0 instead of throwing.
      mode = bundle.getInt("mode");
      __result.arguments.put("mode", mode);
    } else {
      // A missing mode becomes 1, so the map always holds an Integer for getMode to unbox.
      __result.arguments.put("mode", 1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public LorreBexAdapter getItem() {
    return (LorreBexAdapter) arguments.get("item");
  }

  @SuppressWarnings("unchecked")
  public int getMode() {
    return (Integer) arguments.get("mode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("item")) {
      LorreBexAdapter item = (LorreBexAdapter) arguments.get("item");
      // item is never null after fromBundle, so the branch depends only on whether LorreBexAdapter
      // implements Parcelable.
      if (Parcelable.class.isAssignableFrom(LorreBexAdapter.class) || item == null) {
        __result.putParcelable("item", Parcelable.class.cast(item));
      } else if (Serializable.class.isAssignableFrom(LorreBexAdapter.class)) {
        __result.putSerializable("item", Serializable.class.cast(item));
      } else {
        throw new UnsupportedOperationException(LorreBexAdapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("mode")) {
      int mode = (Integer) arguments.get("mode");
      __result.putInt("mode", mode);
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
    LorreBexDetailArgs that = (LorreBexDetailArgs) object;
    if (arguments.containsKey("item") != that.arguments.containsKey("item")) {
      return false;
    }
    if (getItem() != null ? !getItem().equals(that.getItem()) : that.getItem() != null) {
      return false;
    }
    if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
      return false;
    }
    // mode is compared as a primitive int; item equality is delegated to LorreBexAdapter.equals.
    if (getMode() != that.getMode()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getItem() != null ? getItem().hashCode() : 0);
    // mode is added as is. For an item hash h and mode 1 the result is 31*(31+h)+1.
    result = 31 * result + getMode();
    return result;
  }

  @Override
  public String toString() {
    return "LorreBexDetailArgs{"
        + "item=" + getItem() + ", mode=" + getMode() + ""
        + "}";
  }
}
