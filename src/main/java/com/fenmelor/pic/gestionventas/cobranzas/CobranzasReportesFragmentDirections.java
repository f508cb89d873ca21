/*
 * Creates the navigation action from CobranzasReportesFragment to the
 * cobranzasReporteReciboPreview destination, carrying a long reciboId and a boolean share flag.
 * The values are boxed into the arguments map when the action is built. getArguments copies them
 * into a Bundle under the same keys that CobranzasReporteReciboPreviewArgs.fromBundle reads, so
 * the two classes must agree on key names and types.
 */
package com.fenmelor.pic.gestionventas.cobranzas;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;

import java.util.HashMap;

public class CobranzasReportesFragmentDirections {
  public static ReciboPreviewAction actionToReciboPreview(long reciboId, boolean share) {
    // Routes through the marker overload, which delegates to the two-argument constructor.
    return new ReciboPreviewAction(reciboId, share, null);
  }

  public static class ReciboPreviewAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ReciboPreviewAction(long reciboId, boolean share) {
      this.arguments.put("reciboId", reciboId);
      // share is autoboxed to Boolean. getShare and getArguments cast it back, so storing any
      // other type under this key would fail at that cast.
      this.arguments.put("share", share);
    }

    // The marker argument is unused; callers pass null.
    public ReciboPreviewAction(long reciboId, boolean share, CobranzasReportesArgsMarker marker) {
      this(reciboId, share);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("reciboId")) {
        long reciboId = (long) arguments.get("reciboId");
        __result.putLong("reciboId", reciboId);
      }
      // Every constructor puts both keys, so both values reach the Bundle. The containsKey checks
      // only matter if the public map is edited.
      if (arguments.containsKey("share")) {
        boolean share = (boolean) arguments.get("share");
        __result.putBoolean("share", share);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_cobranzasReportesFragment_to_cobranzasReporteReciboPreview;
    }

    @SuppressWarnings("unchecked")
    public long getReciboId() {
      return (long) arguments.get("reciboId");
    }

    @SuppressWarnings("unchecked")
    public boolean getShare() {
      return (boolean) arguments.get("share");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ReciboPreviewAction that = (ReciboPreviewAction) object;
      if (arguments.containsKey("reciboId") != that.arguments.containsKey("reciboId")) {
        return false;
      }
      if (getReciboId() != that.getReciboId()) {
        return false;
      }
      if (arguments.containsKey("share") != that.arguments.containsKey("share")) {
        return false;
      }
      if (getShare() != that.getShare()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // reciboId 5 with share false gives 31*(31+5)+0 = 1116, then 31*1116 + actionId = 34596 +
      // actionId.
      result = 31 * result + (int)(getReciboId() ^ (getReciboId() >>> 32));
      result = 31 * result + (getShare() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCobranzasReportesFragmentToCobranzasReporteReciboPreview(actionId=" + getActionId() + "){"
          + "reciboId=" + getReciboId()
          + ", share=" + getShare()
          + "}";
    }
  }
}
