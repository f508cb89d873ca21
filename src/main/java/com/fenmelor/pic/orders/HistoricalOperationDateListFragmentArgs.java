/*
 * Holds the one argument of the historical date-list screen, the subTitleDatosPDV string.
 * fromBundle reads it into a private map and toBundle writes it back. A missing key becomes the
 * empty string and a key holding null is refused, so an instance always holds a non-null string.
 */
package com.fenmelor.pic.orders;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.io.Serializable;
import java.util.HashMap;

public class HistoricalOperationDateListFragmentArgs {
  /**
   * fromBundle is the only builder and it always puts subTitleDatosPDV, so the map holds exactly
   * that key.
   */
  private final HashMap arguments = new HashMap();

  private HistoricalOperationDateListFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static HistoricalOperationDateListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    HistoricalOperationDateListFragmentArgs __result = new HistoricalOperationDateListFragmentArgs();
    // Sets the loader the Bundle uses to rebuild any parceled values it holds.
    bundle.setClassLoader(HistoricalOperationDateListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("subTitleDatosPDV")) {
      String subTitleDatosPDV;
      subTitleDatosPDV = bundle.getString("subTitleDatosPDV");
      // A key that is present but holds null throws IllegalArgumentException, while an absent key
      // falls back to the empty string.
      if (subTitleDatosPDV == null) {
        throw new IllegalArgumentException("Argument \"subTitleDatosPDV\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("subTitleDatosPDV", subTitleDatosPDV);
    } else {
      __result.arguments.put("subTitleDatosPDV", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCodeFilter() {
    // Returns the subTitleDatosPDV value. It is marked @Nullable, yet fromBundle never stores
    // null.
    return (String) arguments.get("subTitleDatosPDV");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("subTitleDatosPDV")) {
      String subTitleDatosPDV = (String) arguments.get("subTitleDatosPDV");
      // The stored value is always a string, so the written Bundle passes fromBundle's null check
      // again.
      __result.putString("subTitleDatosPDV", subTitleDatosPDV);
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
    HistoricalOperationDateListFragmentArgs that = (HistoricalOperationDateListFragmentArgs) object;
    if (arguments.containsKey("subTitleDatosPDV") != that.arguments.containsKey("subTitleDatosPDV")) {
      return false;
    }
    // Compares in a null-tolerant way, so two nulls would count as equal.
    if (getCodeFilter() != null ? !getCodeFilter().equals(that.getCodeFilter()) : that.getCodeFilter() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The string hash is added after 31*1; for "abc", whose hashCode is 96354, the result is
    // 96385.
    result = 31 * result + (getCodeFilter() != null ? getCodeFilter().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HistoricalOperationDateListFragmentArgs{"
        + "subTitleDatosPDV=" + getCodeFilter() + ""
        + "}";
  }
}
