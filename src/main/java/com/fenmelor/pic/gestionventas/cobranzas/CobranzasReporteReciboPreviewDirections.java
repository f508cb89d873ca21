/*
 * Builds the single navigation action from the preview screen to the
 * cobranzasPagoComprobanteFragment destination, carrying one long reciboId. The id is boxed into
 * the arguments map at construction and copied into a Bundle by getArguments. equals, hashCode and
 * toString use the id together with the resource action id.
 */
package com.fenmelor.pic.gestionventas.cobranzas;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;

import java.util.HashMap;

public class CobranzasReporteReciboPreviewDirections {
  public static ActionToPagoComprobante actionToPagoComprobante(long reciboId) {
    // Goes through the marker overload, which stores reciboId the same way the one-argument
    // constructor does.
    return new ActionToPagoComprobante(reciboId, null);
  }

  public static class ActionToPagoComprobante implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionToPagoComprobante(long reciboId) {
      this.arguments.put("reciboId", reciboId);
    }

    // The marker argument is unused; callers pass null.
    public ActionToPagoComprobante(long reciboId, CobranzasPagoArgsMarker marker) {
      this(reciboId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("reciboId")) {
        // The cast unboxes the stored Long; both constructors put this key.
        long reciboId = (long) arguments.get("reciboId");
        __result.putLong("reciboId", reciboId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_cobranzasReporteReciboPreview_to_cobranzasPagoComprobanteFragment;
    }

    @SuppressWarnings("unchecked")
    public long getReciboId() {
      return (long) arguments.get("reciboId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToPagoComprobante that = (ActionToPagoComprobante) object;
      if (arguments.containsKey("reciboId") != that.arguments.containsKey("reciboId")) {
        return false;
      }
      if (getReciboId() != that.getReciboId()) {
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
      // Same long-folding hash as the args class, then mixed with the action id. For example,
      // reciboId 5 gives 31*(31+5) + actionId = 1116 + actionId.
      result = 31 * result + (int)(getReciboId() ^ (getReciboId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCobranzasReporteReciboPreviewToCobranzasPagoComprobanteFragment(actionId=" + getActionId() + "){"
          + "reciboId=" + getReciboId()
          + "}";
    }
  }
}
