package com.fenmelor.pic.login;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Arguments of loginFragmentStep2: downloadSettings (false by default), read as keepData; the
 * splash passes true when a signed-in user comes back to step 2 and the data stays.
 */
public class Step2Args {
  private final boolean keepData;

  private Step2Args(boolean keepData) {
    this.keepData = keepData;
  }

  @NonNull
  public static Step2Args fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(Step2Args.class.getClassLoader());
    return new Step2Args(bundle.containsKey("downloadSettings") && bundle.getBoolean("downloadSettings"));
  }

  public boolean getKeepData() {
    return keepData;
  }
}
