/*
 * Typed access to the team_member layout: both inflate overloads build or attach the tree and end
 * in bind, which finds the memberName TextView below the root and keeps it with the root
 * LinearLayout in final fields. Every instance comes from bind, so both views are present once it
 * returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

public final class TeamMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView memberName;

  private TeamMemberBinding(@NonNull LinearLayout rootView, @NonNull TextView memberName) {
    this.rootView = rootView;
    this.memberName = memberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies the root's layout params without
    // attaching it. The addView below is the only attach, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.memberName;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      return new TeamMemberBinding((LinearLayout) rootView, memberName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
