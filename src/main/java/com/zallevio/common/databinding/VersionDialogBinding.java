/*
 * Binds the version_dialog layout, a LinearLayout root with eight required children: an ImageView,
 * a LinearLayout, a ProgressBar and five TextViews. inflate creates the tree, and bind searches
 * the children one by one in field order. It returns the wrapper when all are found; otherwise it
 * throws, naming the first one missing.
 */
package com.zallevio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallevio.common.R;

public final class VersionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView mdMsg;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView versionchecklibVersionDialogCommit;

  private VersionDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout llProgress, @NonNull TextView mdMsg, @NonNull ProgressBar pb,
      @NonNull TextView tvHint, @NonNull TextView tvProgress, @NonNull TextView tvVersion,
      @NonNull TextView versionchecklibVersionDialogCommit) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llProgress = llProgress;
    this.mdMsg = mdMsg;
    this.pb = pb;
    this.tvHint = tvHint;
    this.tvProgress = tvProgress;
    this.tvVersion = tvVersion;
    this.versionchecklibVersionDialogCommit = versionchecklibVersionDialogCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the dialog layout's root, which is what bind receives.
    View root = inflater.inflate(R.layout.version_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    // Each step stores the id before searching, so the break leaves id at the first failure. If
    // img_close and ll_progress exist but md_msg does not, the throw reports R.id.md_msg, and pb
    // and the later views are not searched.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.md_msg;
      TextView mdMsg = rootView.findViewById(id);
      if (mdMsg == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // This id is searched last, so a layout missing only this button still fails after all seven
      // earlier lookups succeed.
      id = R.id.versionchecklib_version_dialog_commit;
      TextView versionchecklibVersionDialogCommit = rootView.findViewById(id);
      if (versionchecklibVersionDialogCommit == null) {
        break missingId;
      }

      // The root cast requires the layout to be rooted in a LinearLayout; a different root type
      // fails here.
      return new VersionDialogBinding((LinearLayout) rootView, imgClose, llProgress, mdMsg, pb,
          tvHint, tvProgress, tvVersion, versionchecklibVersionDialogCommit);
    }
    // Builds the message from the resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
