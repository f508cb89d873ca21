/*
 * Builds the one navigation action from the first login step to the second, carrying a
 * downloadSettings flag. The flag lives in the action's map and is copied into a new Bundle each
 * time getArguments runs.
 */
package com.fenmelor.pic.login;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;

import java.util.HashMap;

public class Step1Directions {
  /**
   * The flag has no default, so every caller must pick true or false.
   */
  public static ActionStep1ToStep2 actionWithDownload(boolean downloadSettings) {
    return new ActionStep1ToStep2(downloadSettings);
  }

  public static class ActionStep1ToStep2 implements NavDirections {
    /**
     * Both constructors put downloadSettings, so the unboxing cast in the getter finds a value.
     */
    public final HashMap arguments = new HashMap();

    /**
     * The marker parameter only selects this overload, which delegates to the one-argument
     * constructor.
     */
    public ActionStep1ToStep2(boolean downloadSettings, Step1SyntheticMarker marker) {
      this(downloadSettings);
    }

    public ActionStep1ToStep2(boolean downloadSettings) {
      arguments.put("downloadSettings", downloadSettings);
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("downloadSettings")) {
        boolean downloadSettings = (boolean) arguments.get("downloadSettings");
        __outBundle.putBoolean("downloadSettings", downloadSettings);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_loginFragmentStep1_to_loginFragmentStep2;
    }

    public boolean getDownloadSettings() {
      return (boolean) arguments.get("downloadSettings");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionStep1ToStep2 that = (ActionStep1ToStep2) object;
        // Presence is compared first. Both sides of constructed instances hold the key, so the
        // value and the action id decide.
        if (arguments.containsKey("downloadSettings") != that.arguments.containsKey("downloadSettings")) {
          return false;
        }
        if (getDownloadSettings() != that.getDownloadSettings()) {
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
      // Example: downloadSettings true gives 31*1+1 = 32, then 992 plus the action id.
      result = 31 * result + (getDownloadSettings() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentStep1ToLoginFragmentStep2(actionId=" + getActionId() + "){"
          + "downloadSettings=" + getDownloadSettings()
          + "}";
    }
  }
}
