/*
 * Binds the theme editor layout, R.layout.activity_theme_editor, to typed fields so callers reach
 * its views without repeated id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind resolves each child by id in a fixed order, then either returns a fully populated
 * instance or throws on the first id it cannot find. The root must be a RelativeLayout, and llMain
 * is that same root rather than a separate child.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

/**
 * Every field is assigned once in the private constructor, so an instance exists only after bind
 * has found every view, and no field is ever null afterwards.
 */
public final class ActivityThemeEditorBinding implements ViewBinding {
  /**
   * Top of the view tree and the value getRoot returns; it is typed RelativeLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RelativeLayout frameMain;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPicker;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llAddBusinessDetail;

  @NonNull
  public final LinearLayout llAddLogo;

  @NonNull
  public final LinearLayout llAddPhoto;

  @NonNull
  public final LinearLayout llAddText;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final RelativeLayout llColor;

  @NonNull
  public final LinearLayout llColorList;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llHue;

  /**
   * Same object as rootView: bind fills it by casting the root instead of looking up an id, so
   * changes made through it also change the view getRoot returns.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final HorizontalScrollView llTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlFull;

  @NonNull
  public final RelativeLayout rlTop1;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so instances come only from bind, which has already checked that all twenty-five
   * arguments are non-null.
   */
  private ActivityThemeEditorBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardMain,
      @NonNull FrameLayout frame, @NonNull RelativeLayout frameMain, @NonNull ImageView imgClose,
      @NonNull ImageView imgPicker, @NonNull RecyclerView list,
      @NonNull LinearLayout llAddBusinessDetail, @NonNull LinearLayout llAddLogo,
      @NonNull LinearLayout llAddPhoto, @NonNull LinearLayout llAddText,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottomMenu, @NonNull RelativeLayout llColor,
      @NonNull LinearLayout llColorList, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llHue, @NonNull RelativeLayout llMain, @NonNull LinearLayout llShare,
      @NonNull HorizontalScrollView llTop, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlFull, @NonNull RelativeLayout rlTop1,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.frame = frame;
    this.frameMain = frameMain;
    this.imgClose = imgClose;
    this.imgPicker = imgPicker;
    this.list = list;
    this.llAddBusinessDetail = llAddBusinessDetail;
    this.llAddLogo = llAddLogo;
    this.llAddPhoto = llAddPhoto;
    this.llAddText = llAddText;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llBottomMenu = llBottomMenu;
    this.llColor = llColor;
    this.llColorList = llColorList;
    this.llDownload = llDownload;
    this.llHue = llHue;
    this.llMain = llMain;
    this.llShare = llShare;
    this.llTop = llTop;
    this.progressBar = progressBar;
    this.rlFull = rlFull;
    this.rlTop1 = rlTop1;
    this.scrollView = scrollView;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a parent and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ActivityThemeEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater uses parent only to build layout params;
    // with true it would return parent instead of the new root, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_theme_editor, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view that holds these ids, not only one that inflate produced, such as content
   * that is already on screen.
   */
  @NonNull
  public static ActivityThemeEditorBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block stands in for deeply nested null checks: each found view lets control
    // reach the next lookup, and the first null breaks to the throw below. For example, if
    // cardMain, frame and frameMain resolve but imgClose does not, id holds R.id.imgClose when the
    // block exits, and no later lookups run.
    missingId: {
      id = R.id.cardMain;
      CardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.frameMain;
      RelativeLayout frameMain = ViewBindings.findChildViewById(rootView, id);
      if (frameMain == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgPicker;
      ImageView imgPicker = ViewBindings.findChildViewById(rootView, id);
      if (imgPicker == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.llAddBusinessDetail;
      LinearLayout llAddBusinessDetail = ViewBindings.findChildViewById(rootView, id);
      if (llAddBusinessDetail == null) {
        break missingId;
      }

      id = R.id.llAddLogo;
      LinearLayout llAddLogo = ViewBindings.findChildViewById(rootView, id);
      if (llAddLogo == null) {
        break missingId;
      }

      id = R.id.llAddPhoto;
      LinearLayout llAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llAddPhoto == null) {
        break missingId;
      }

      id = R.id.llAddText;
      LinearLayout llAddText = ViewBindings.findChildViewById(rootView, id);
      if (llAddText == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llBottomMenu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.llColor;
      RelativeLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.llColorList;
      LinearLayout llColorList = ViewBindings.findChildViewById(rootView, id);
      if (llColorList == null) {
        break missingId;
      }

      id = R.id.llDownload;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.llHue;
      LinearLayout llHue = ViewBindings.findChildViewById(rootView, id);
      if (llHue == null) {
        break missingId;
      }

      // Needs no null check because the root is the view itself; the cast throws
      // ClassCastException here if the layout's root is not a RelativeLayout.
      RelativeLayout llMain = (RelativeLayout) rootView;

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llTop;
      HorizontalScrollView llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The resource id is progress_bar while the field is progressBar; the XML id and this lookup
      // must change together.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlFull;
      RelativeLayout rlFull = ViewBindings.findChildViewById(rootView, id);
      if (rlFull == null) {
        break missingId;
      }

      id = R.id.rlTop1;
      RelativeLayout rlTop1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTop1 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here, so rootView and
      // llMain hold one object.
      return new ActivityThemeEditorBinding((RelativeLayout) rootView, cardMain, frame, frameMain,
          imgClose, imgPicker, list, llAddBusinessDetail, llAddLogo, llAddPhoto, llAddText, llBack,
          llBottom, llBottomMenu, llColor, llColorList, llDownload, llHue, llMain, llShare, llTop,
          progressBar, rlFull, rlTop1, scrollView);
    }
    // Converts the int id into its full resource name, so the message shows which view the layout
    // lacks instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no catch; a layout missing a required view fails at
    // bind time rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
