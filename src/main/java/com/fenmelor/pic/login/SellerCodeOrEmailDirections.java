/*
 * Builds the navigation actions that leave the seller code-or-email screen. One takes no arguments
 * and goes to the first login step; the other goes to the email login screen and carries an
 * isSeller boolean. That action stores the flag in a map and copies it into a new Bundle each time
 * getArguments runs.
 */
package com.fenmelor.pic.login;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;

import java.util.HashMap;

public class SellerCodeOrEmailDirections {
  /**
   * Each call returns a new ActionOnlyNavDirections whose bundle is empty.
   */
  public static androidx.navigation.NavDirections actionToStep1() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_loginFragmentSellerCodeOrEmail_to_loginFragmentStep1);
  }

  public static ActionSellerCodeOrEmailToLoginWithEmail actionWithSeller(boolean isSeller) {
    return new ActionSellerCodeOrEmailToLoginWithEmail(isSeller);
  }

  public static class ActionSellerCodeOrEmailToLoginWithEmail implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Ignores the marker and delegates, so both constructors store isSeller the same way.
     */
    public ActionSellerCodeOrEmailToLoginWithEmail(boolean isSeller,
        SellerCodeOrEmailSyntheticMarker marker) {
      this(isSeller);
    }

    public ActionSellerCodeOrEmailToLoginWithEmail(boolean isSeller) {
      arguments.put("isSeller", isSeller);
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("isSeller")) {
        boolean isSeller = (boolean) arguments.get("isSeller");
        __outBundle.putBoolean("isSeller", isSeller);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_loginFragmentSellerCodeOrEmail_to_loginFragmentWithEmail;
    }

    public boolean getIsSeller() {
      // Unboxing succeeds on any constructed instance because both constructors put isSeller. It
      // throws only if the key has been removed from the public map.
      return (boolean) arguments.get("isSeller");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionSellerCodeOrEmailToLoginWithEmail that = (ActionSellerCodeOrEmailToLoginWithEmail) object;
        if (arguments.containsKey("isSeller") != that.arguments.containsKey("isSeller")) {
          return false;
        }
        if (getIsSeller() != that.getIsSeller()) {
          return false;
        }
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: isSeller false gives 31*1+0 = 31, then 961 plus the action id.
      result = 31 * result + (getIsSeller() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentSellerCodeOrEmailToLoginFragmentWithEmail(actionId=" + getActionId() + "){"
          + "isSeller=" + getIsSeller()
          + "}";
    }
  }
}
