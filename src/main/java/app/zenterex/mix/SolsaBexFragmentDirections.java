/*
 * Navigation action from this fragment to the mix article-detail destination. It carries no
 * arguments, so it only wraps the action id.
 */
package app.zenterex.mix;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import com.fenmelor.axum2.R;

import java.io.Serializable;
import java.util.HashMap;

public class SolsaBexFragmentDirections {
  /**
   * The class is never instantiated; only the static factory is used.
   */
  private SolsaBexFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToDetailArticles() {
    return new ActionOnlyNavDirections(R.id.action_solsaBexNegocioCervezaFragment_to_mixGralDetailArticlesFragment);
  }
}
