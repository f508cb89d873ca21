/*
 * Builds the navigation action from the PDVs screen to the orders screen, carrying a client code
 * and two int values. Both static methods return the same kind of object; the longer-named one
 * only forwards. The action stores its arguments in a map when constructed, and getArguments
 * copies them into a Bundle under the same keys for the navigation library, which pairs that
 * Bundle with the fixed id from getActionId.
 */
package com.fenmelor.pic.bees.detail;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;

import java.util.HashMap;

public class ObviRelDetailFragmentDirections {
  /** The graph's name for actionToBeesPedidosFragment. */
  public static ActionBeesPDVsFragmentToBeesPedidosFragment actionBeesPDVsFragmentToBeesPedidosFragment(
      String clientCode, int sectionType, int chart) {
    return actionToBeesPedidosFragment(clientCode, sectionType, chart);
  }

  public static ActionBeesPDVsFragmentToBeesPedidosFragment actionToBeesPedidosFragment(
      String clientCode, int sectionType, int chart) {
    // The null marker is ignored; the check happens in the three-argument constructor.
    return new ActionBeesPDVsFragmentToBeesPedidosFragment(clientCode, sectionType, chart, null);
  }

  public static class ActionBeesPDVsFragmentToBeesPedidosFragment implements NavDirections {
    public final HashMap values = new HashMap();

    public ActionBeesPDVsFragmentToBeesPedidosFragment(String clientCode, int sectionType,
        int chart) {
      // Rejects a null client code up front, so the getters and getArguments of a freshly built
      // instance never see a null code.
      if (clientCode == null) {
        throw new IllegalArgumentException("Argument \"clientCode\" is marked as non-null but was passed a null value.");
      }
      this.values.put("clientCode", clientCode);
      // The ints are autoboxed to Integer; getSectionType and getChart unbox them back with a
      // cast.
      this.values.put("sectionType", sectionType);
      this.values.put("chart", chart);
    }

    // Delegating constructor; the marker argument is unused.
    public ActionBeesPDVsFragmentToBeesPedidosFragment(String clientCode, int sectionType,
        int chart, BeesDetailArgsMarker marker) {
      this(clientCode, sectionType, chart);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArgs = new Bundle();
      if (values.containsKey("clientCode")) {
        String clientCode = (String) values.get("clientCode");
        __outArgs.putString("clientCode", clientCode);
      }
      if (values.containsKey("sectionType")) {
        // Unboxing cast; a value of another type stored under this key would throw
        // ClassCastException.
        int sectionType = (int) values.get("sectionType");
        __outArgs.putInt("sectionType", sectionType);
      }
      if (values.containsKey("chart")) {
        int chart = (int) values.get("chart");
        __outArgs.putInt("chart", chart);
      }
      return __outArgs;
    }

    @Override
    public int getActionId() {
      return R.id.action_beesPDVsFragment_to_beesPedidosFragment;
    }

    @SuppressWarnings("unchecked")
    public String getClientCode() {
      return (String) values.get("clientCode");
    }

    @SuppressWarnings("unchecked")
    public int getSectionType() {
      return (int) values.get("sectionType");
    }

    @SuppressWarnings("unchecked")
    public int getChart() {
      return (int) values.get("chart");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBeesPDVsFragmentToBeesPedidosFragment that = (ActionBeesPDVsFragmentToBeesPedidosFragment) object;
      if (values.containsKey("clientCode") != that.values.containsKey("clientCode")) {
        return false;
      }
      if (getClientCode() != null ? !getClientCode().equals(that.getClientCode()) : that.getClientCode() != null) {
        return false;
      }
      if (values.containsKey("sectionType") != that.values.containsKey("sectionType")) {
        return false;
      }
      if (getSectionType() != that.getSectionType()) {
        return false;
      }
      if (values.containsKey("chart") != that.values.containsKey("chart")) {
        return false;
      }
      if (getChart() != that.getChart()) {
        return false;
      }
      // Equal classes mean the same constant id, so this comparison does not change the result
      // here.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getClientCode() != null ? getClientCode().hashCode() : 0);
      // The ints are added unchanged; for example clientCode hash h, sectionType 2 and chart 3
      // give ((31*(31+h)+2)*31+3)*31 + actionId, with int overflow wrapping around.
      result = 31 * result + getSectionType();
      result = 31 * result + getChart();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBeesPDVsFragmentToBeesPedidosFragment(actionId=" + getActionId() + "){"
          + "clientCode=" + getClientCode()
          + ", sectionType=" + getSectionType()
          + ", chart=" + getChart()
          + "}";
    }
  }
}
