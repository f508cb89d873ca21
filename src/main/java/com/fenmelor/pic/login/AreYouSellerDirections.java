/*
 * Builds the navigation actions that leave the are-you-seller login screen. One action takes no
 * arguments and goes to the code-or-email screen; the other goes to the email login screen and
 * carries an isSeller flag. Callers pass the returned NavDirections to a NavController, which
 * reads getActionId for the destination and getArguments for the bundle.
 */
package com.fenmelor.pic.login;

import android.os.Bundle;

import com.fenmelor.axum2.R;

import java.util.HashMap;

public class AreYouSellerDirections {
  /**
   * ActionOnlyNavDirections carries only the action id, and its argument bundle is empty.
   */
  public static androidx.navigation.NavDirections actionToCodeOrEmail() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_loginFragmentAreYouSeller_to_loginFragmentCodeOrEmail);
  }

  public static ActionAreYouSellerToLoginWithEmail actionWithSeller(boolean isSeller) {
    return new ActionAreYouSellerToLoginWithEmail(isSeller);
  }

  public static class ActionAreYouSellerToLoginWithEmail implements androidx.navigation.NavDirections {
    /**
     * Holds the arguments under their bundle names. Both constructors store isSeller, so the
     * unboxing cast in getIsSeller finds a Boolean.
     */
    public final HashMap arguments = new HashMap();

    /**
     * The marker argument is ignored; this constructor only delegates to the one-argument form.
     */
    public ActionAreYouSellerToLoginWithEmail(boolean isSeller, SyntheticArgsMarker marker) {
      this(isSeller);
    }

    public ActionAreYouSellerToLoginWithEmail(boolean isSeller) {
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
      return R.id.action_loginFragmentAreYouSeller_to_loginFragmentWithEmail;
    }

    public boolean getIsSeller() {
      return (boolean) arguments.get("isSeller");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionAreYouSellerToLoginWithEmail that = (ActionAreYouSellerToLoginWithEmail) object;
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
      // Example: with isSeller true, result becomes 31*1+1 = 32, then 32*31 plus the action id,
      // which is 992 plus the id.
      result = 31 * result + (getIsSeller() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentAreYouSellerToLoginFragmentWithEmail(actionId=" + getActionId() + "){"
          + "isSeller=" + getIsSeller()
          + "}";
    }
  }
}
