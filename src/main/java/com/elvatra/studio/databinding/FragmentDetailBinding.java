/*
 * Binds the views of the fragment_detail layout to typed fields so callers can reach them without
 * repeated lookups. Callers either use an inflate overload, which inflates the layout and can add
 * its root to a parent, or pass an already-inflated root to bind. bind looks up each required
 * child by id in a fixed order and stops at the first one not found, throwing with that id's
 * resource name. Only when every lookup succeeds does it call the private constructor, so a
 * returned binding has no null fields. The root must be a RelativeLayout, because bind casts it
 * and stores it both as the root and as llMain.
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
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

/**
 * Holds one final reference per bound view; instances come only from bind, so every field is set
 * once and never reassigned.
 */
public final class FragmentDetailBinding implements ViewBinding {
  /**
   * The inflated layout root returned by getRoot; bind passes the same object here and as llMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout businessFrame;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final RelativeLayout frameMain;

  @NonNull
  public final ImageView icImg;

  @NonNull
  public final ImageView icVideo;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgFrame;

  @NonNull
  public final ImageView imgPicker;

  @NonNull
  public final ImageView imgfav;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView listCat;

  @NonNull
  public final LinearLayout llAddBusinessDetail;

  @NonNull
  public final LinearLayout llAddFrame;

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
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llLanguage;

  /**
   * Not found by id like the other fields: bind fills it with the root view itself, so it always
   * equals rootView.
   */
  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llMenuColor;

  @NonNull
  public final LinearLayout llMyFrame;

  @NonNull
  public final LinearLayout llResize;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final HorizontalScrollView llTop;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * Bound from the id progress_circular; the field name is the camel-case form of that id.
   */
  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final RelativeLayout rlFull;

  @NonNull
  public final RelativeLayout rlTop1;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView txtFrame;

  @NonNull
  public final TextView txtImage;

  @NonNull
  public final TextView txtVideo;

  @NonNull
  public final VideoView video;

  /**
   * Private so that only bind can build an instance, after it has checked each view for null; the
   * parameter order must match the argument order in bind's call exactly, since many parameters
   * share a type and a swap would still compile.
   */
  private FragmentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout businessFrame, @NonNull CardView cardMain, @NonNull FrameLayout frame,
      @NonNull RelativeLayout frameMain, @NonNull ImageView icImg, @NonNull ImageView icVideo,
      @NonNull ImageView img, @NonNull ImageView imgClose, @NonNull ImageView imgFrame,
      @NonNull ImageView imgPicker, @NonNull ImageView imgfav, @NonNull RecyclerView list,
      @NonNull RecyclerView listCat, @NonNull LinearLayout llAddBusinessDetail,
      @NonNull LinearLayout llAddFrame, @NonNull LinearLayout llAddLogo,
      @NonNull LinearLayout llAddPhoto, @NonNull LinearLayout llAddText,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottomMenu, @NonNull RelativeLayout llColor,
      @NonNull LinearLayout llColorList, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llImage, @NonNull LinearLayout llLanguage,
      @NonNull RelativeLayout llMain, @NonNull LinearLayout llMenuColor,
      @NonNull LinearLayout llMyFrame, @NonNull LinearLayout llResize,
      @NonNull LinearLayout llShare, @NonNull HorizontalScrollView llTop,
      @NonNull LinearLayout llVideo, @NonNull ProgressBar progressCircular,
      @NonNull RelativeLayout rlFull, @NonNull RelativeLayout rlTop1,
      @NonNull ScrollView scrollView, @NonNull TextView txtFrame, @NonNull TextView txtImage,
      @NonNull TextView txtVideo, @NonNull VideoView video) {
    // Plain reference assignments with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.businessFrame = businessFrame;
    this.cardMain = cardMain;
    this.frame = frame;
    this.frameMain = frameMain;
    this.icImg = icImg;
    this.icVideo = icVideo;
    this.img = img;
    this.imgClose = imgClose;
    this.imgFrame = imgFrame;
    this.imgPicker = imgPicker;
    this.imgfav = imgfav;
    this.list = list;
    this.listCat = listCat;
    this.llAddBusinessDetail = llAddBusinessDetail;
    this.llAddFrame = llAddFrame;
    this.llAddLogo = llAddLogo;
    this.llAddPhoto = llAddPhoto;
    this.llAddText = llAddText;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llBottomMenu = llBottomMenu;
    this.llColor = llColor;
    this.llColorList = llColorList;
    this.llDownload = llDownload;
    this.llImage = llImage;
    this.llLanguage = llLanguage;
    this.llMain = llMain;
    this.llMenuColor = llMenuColor;
    this.llMyFrame = llMyFrame;
    this.llResize = llResize;
    this.llShare = llShare;
    this.llTop = llTop;
    this.llVideo = llVideo;
    this.progressCircular = progressCircular;
    this.rlFull = rlFull;
    this.rlTop1 = rlTop1;
    this.scrollView = scrollView;
    this.txtFrame = txtFrame;
    this.txtImage = txtImage;
    this.txtVideo = txtVideo;
    this.video = video;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; without a parent, LayoutInflater does not create
   * layout parameters for the root from its layout_ attributes.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout root itself rather
    // than the parent, which is what bind needs; passing the parent still lets the inflater build
    // the root's layout parameters for that parent type.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    // Attaching is done here by hand instead of by the inflater, which keeps the returned view the
    // layout root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is attached, so if a view is missing the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry these ids, not only one produced by inflate; a
   * missing id gives a NullPointerException, and a root that is not a RelativeLayout gives a
   * ClassCastException.
   */
  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A labeled block rather than a loop: the success path returns from inside it, so control
    // reaches the code after the block only through a break.
    missingId: {
      // Setting id before each lookup means that at a break it names the view just searched for;
      // for example, if businessFrame is found but cardMain is not, id holds R.id.cardMain when
      // the block is left.
      id = R.id.businessFrame;
      // The lookup searches the descendants of rootView and its generic result is assigned to the
      // declared type, so a view that has this id but a different class fails with a
      // ClassCastException here rather than returning null.
      FrameLayout businessFrame = ViewBindings.findChildViewById(rootView, id);
      if (businessFrame == null) {
        break missingId;
      }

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

      id = R.id.icImg;
      ImageView icImg = ViewBindings.findChildViewById(rootView, id);
      if (icImg == null) {
        break missingId;
      }

      id = R.id.icVideo;
      ImageView icVideo = ViewBindings.findChildViewById(rootView, id);
      if (icVideo == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgFrame;
      ImageView imgFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgFrame == null) {
        break missingId;
      }

      id = R.id.imgPicker;
      ImageView imgPicker = ViewBindings.findChildViewById(rootView, id);
      if (imgPicker == null) {
        break missingId;
      }

      id = R.id.imgfav;
      ImageView imgfav = ViewBindings.findChildViewById(rootView, id);
      if (imgfav == null) {
        break missingId;
      }

      // Both lists are RecyclerViews found by id like the other views; the binding holds the views
      // only and sets up no adapters or layout managers.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listCat;
      RecyclerView listCat = ViewBindings.findChildViewById(rootView, id);
      if (listCat == null) {
        break missingId;
      }

      id = R.id.llAddBusinessDetail;
      LinearLayout llAddBusinessDetail = ViewBindings.findChildViewById(rootView, id);
      if (llAddBusinessDetail == null) {
        break missingId;
      }

      id = R.id.llAddFrame;
      LinearLayout llAddFrame = ViewBindings.findChildViewById(rootView, id);
      if (llAddFrame == null) {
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

      id = R.id.llImage;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      // The root needs no lookup or null check, but this cast fails with a ClassCastException when
      // the root is not a RelativeLayout; it is reached only after the first 26 lookups have
      // succeeded, so an earlier missing view is reported first.
      RelativeLayout llMain = (RelativeLayout) rootView;

      // Lookups resume after the root cast; id was last set to R.id.llLanguage, which no longer
      // matters because it is reassigned before any further break.
      id = R.id.llMenuColor;
      LinearLayout llMenuColor = ViewBindings.findChildViewById(rootView, id);
      if (llMenuColor == null) {
        break missingId;
      }

      id = R.id.llMyFrame;
      LinearLayout llMyFrame = ViewBindings.findChildViewById(rootView, id);
      if (llMyFrame == null) {
        break missingId;
      }

      id = R.id.llResize;
      LinearLayout llResize = ViewBindings.findChildViewById(rootView, id);
      if (llResize == null) {
        break missingId;
      }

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

      id = R.id.llVideo;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      // The resource id uses an underscore while the field is camel case, so searching the code by
      // one name will not find the other.
      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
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

      id = R.id.txtFrame;
      TextView txtFrame = ViewBindings.findChildViewById(rootView, id);
      if (txtFrame == null) {
        break missingId;
      }

      id = R.id.txtImage;
      TextView txtImage = ViewBindings.findChildViewById(rootView, id);
      if (txtImage == null) {
        break missingId;
      }

      id = R.id.txtVideo;
      TextView txtVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtVideo == null) {
        break missingId;
      }

      // This is the last of the 40 lookups; passing it means every required view exists under the
      // root.
      id = R.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The root is passed twice, once cast as rootView and once as llMain, matching the
      // constructor's first and 28th parameters.
      return new FragmentDetailBinding((RelativeLayout) rootView, businessFrame, cardMain, frame,
          frameMain, icImg, icVideo, img, imgClose, imgFrame, imgPicker, imgfav, list, listCat,
          llAddBusinessDetail, llAddFrame, llAddLogo, llAddPhoto, llAddText, llBack, llBottom,
          llBottomMenu, llColor, llColorList, llDownload, llImage, llLanguage, llMain, llMenuColor,
          llMyFrame, llResize, llShare, llTop, llVideo, progressCircular, rlFull, rlTop1,
          scrollView, txtFrame, txtImage, txtVideo, video);
    }
    // Reached only through a break, with id set to the first missing view; getResourceName turns
    // the integer id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message contains that resolved name, so a missing view is named by its resource id
    // rather than by a raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
