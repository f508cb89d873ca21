/*
 * Turns the perfect-store screen's navigation arguments from a Bundle into a name-to-value map and
 * back again. fromBundle is the only way to build an instance because the constructor is private.
 * fromBundle fills in defaults for missing keys, so both keys are always present afterwards. The
 * getters unbox values from that map, and toBundle, equals, hashCode and toString all read them
 * through the getters.
 */
package com.fenmelor.pic.orders;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.io.Serializable;
import java.util.HashMap;

public class PerfectStoreFragmentArgs {
  /**
   * Keys are the argument names; the values are a boxed Integer and a String, and the getters cast
   * them back to those types.
   */
  private final HashMap arguments = new HashMap();

  private PerfectStoreFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PerfectStoreFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PerfectStoreFragmentArgs __result = new PerfectStoreFragmentArgs();
    bundle.setClassLoader(PerfectStoreFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderType")) {
      int orderType;
      orderType = bundle.getInt("orderType");
      __result.arguments.put("orderType", orderType);
    } else {
      // An absent orderType defaults to 1, so fromBundle(new Bundle()) yields orderType 1 and
      // canalCode as an empty string.
      __result.arguments.put("orderType", 1);
    }
    if (bundle.containsKey("canalCode")) {
      String canalCode;
      canalCode = bundle.getString("canalCode");
      // A canalCode key that is present but holds null is rejected; only a fully absent key gets
      // the default.
      if (canalCode == null) {
        throw new IllegalArgumentException("Argument \"canalCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("canalCode", canalCode);
    } else {
      __result.arguments.put("canalCode", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getOrderType() {
    return (Integer) arguments.get("orderType");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCanalCode() {
    return (String) arguments.get("canalCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every stored key is written back, so fromBundle(b).toBundle() contains both keys even when b
    // had neither.
    if (arguments.containsKey("orderType")) {
      int orderType = (Integer) arguments.get("orderType");
      __result.putInt("orderType", orderType);
    }
    if (arguments.containsKey("canalCode")) {
      String canalCode = (String) arguments.get("canalCode");
      __result.putString("canalCode", canalCode);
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
    PerfectStoreFragmentArgs that = (PerfectStoreFragmentArgs) object;
    // Key presence is compared before the values, so a missing key cannot be mistaken for an equal
    // value.
    if (arguments.containsKey("orderType") != that.arguments.containsKey("orderType")) {
      return false;
    }
    if (getOrderType() != that.getOrderType()) {
      return false;
    }
    if (arguments.containsKey("canalCode") != that.arguments.containsKey("canalCode")) {
      return false;
    }
    if (getCanalCode() != null ? !getCanalCode().equals(that.getCanalCode()) : that.getCanalCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, orderType 1 with canalCode null gives 31*1+1 = 32, then 31*32+0 = 992.
    result = 31 * result + getOrderType();
    result = 31 * result + (getCanalCode() != null ? getCanalCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PerfectStoreFragmentArgs{"
        + "orderType=" + getOrderType() + ", canalCode=" + getCanalCode() + ""
        + "}";
  }
}
