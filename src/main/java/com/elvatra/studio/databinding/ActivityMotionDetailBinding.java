/*
 * Gives typed access to the views of the activity_motion_detail layout, so callers need no lookups
 * of their own. Callers either use inflate, which inflates the layout and passes the root to bind,
 * or call bind on a root they already inflated. bind looks up each required child by id in a fixed
 * order. It calls the private constructor only when every lookup returned a view, so every field
 * of a finished binding refers to a view. The root must be a RelativeLayout; it is stored as
 * rootView, returned by getRoot, and also exposed as llMain.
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
 * The view fields are public final and read directly, for example binding.video. They are set
 * once, so they keep pointing at the views of the one root they were bound from.
 */
public final class ActivityMotionDetailBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot. It holds the same object as llMain.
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
  public final FrameLayout frameLogo;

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

  /**
   * Typed as RelativeLayout, unlike most ll fields here, so the lookup in bind must find a
   * RelativeLayout with this id.
   */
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
   * Not a separate child: bind fills it with the root itself, so it is the same object that
   * getRoot returns.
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

  /**
   * A HorizontalScrollView despite the ll prefix, so the LinearLayout methods are not available on
   * it.
   */
  @NonNull
  public final HorizontalScrollView llTop;

  @NonNull
  public final LinearLayout llVideo;

  /**
   * Filled from the id progress_circular, so the field name and the id name differ.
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
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has returned a view.
   */
  private ActivityMotionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout businessFrame, @NonNull CardView cardMain,
      @NonNull FrameLayout frame, @NonNull FrameLayout frameLogo,
      @NonNull RelativeLayout frameMain, @NonNull ImageView icImg, @NonNull ImageView icVideo,
      @NonNull ImageView img, @NonNull ImageView imgClose, @NonNull ImageView imgFrame,
      @NonNull ImageView imgPicker, @NonNull ImageView imgfav, @NonNull RecyclerView list,
      @NonNull LinearLayout llAddBusinessDetail, @NonNull LinearLayout llAddFrame,
      @NonNull LinearLayout llAddLogo, @NonNull LinearLayout llAddPhoto,
      @NonNull LinearLayout llAddText, @NonNull LinearLayout llBack, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottomMenu, @NonNull RelativeLayout llColor,
      @NonNull LinearLayout llColorList, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llImage, @NonNull LinearLayout llLanguage,
      @NonNull RelativeLayout llMain, @NonNull LinearLayout llMenuColor,
      @NonNull LinearLayout llMyFrame, @NonNull LinearLayout llResize, @NonNull LinearLayout llShare,
      @NonNull HorizontalScrollView llTop, @NonNull LinearLayout llVideo,
      @NonNull ProgressBar progressCircular, @NonNull RelativeLayout rlFull,
      @NonNull RelativeLayout rlTop1, @NonNull ScrollView scrollView, @NonNull TextView txtFrame,
      @NonNull TextView txtImage, @NonNull TextView txtVideo, @NonNull VideoView video) {
    // Plain reference assignments: a change made through a field, such as setting text on
    // txtImage, changes the live view in the tree.
    this.rootView = rootView;
    this.businessFrame = businessFrame;
    this.cardMain = cardMain;
    this.frame = frame;
    this.frameLogo = frameLogo;
    this.frameMain = frameMain;
    this.icImg = icImg;
    this.icVideo = icVideo;
    this.img = img;
    this.imgClose = imgClose;
    this.imgFrame = imgFrame;
    this.imgPicker = imgPicker;
    this.imgfav = imgfav;
    this.list = list;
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
   * Returns the stored root with the narrower RelativeLayout type. ViewBinding only promises a
   * View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater builds no LayoutParams for the root, and nothing is attached.
   * The caller must place getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityMotionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityMotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets LayoutParams suited to it. attachToRoot stays false
    // because with true, inflate returns the parent instead of the layout root, and bind would
    // then be given the wrong view.
    View root = inflater.inflate(R.layout.activity_motion_detail, parent, false);
    if (attachToParent) {
      // Adding the root here rather than inside inflate keeps root pointing at the layout root,
      // which is what bind needs.
      parent.addView(root);
    }
    // Any view missing from the inflated layout makes bind throw, so inflate throws too.
    return bind(root);
  }

  /**
   * rootView should be the root of an activity_motion_detail layout. Each lookup returns null for
   * an id that is not under it, and that null sends control to the throw.
   */
  @NonNull
  public static ActivityMotionDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The lookups run in a fixed order, and the first one that fails decides which id is
      // reported. If both cardMain and video were absent, the message would name cardMain, because
      // the break happens before video is looked up.
      id = R.id.businessFrame;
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

      id = R.id.frameLogo;
      FrameLayout frameLogo = ViewBindings.findChildViewById(rootView, id);
      if (frameLogo == null) {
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

      // llMain needs no lookup and cannot be missing: it is the root itself. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout llMain = (RelativeLayout) rootView;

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

      // The id uses an underscore, while the field that receives it is progressCircular.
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

      id = R.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. rootView is cast again here and is
      // the same object as llMain.
      return new ActivityMotionDetailBinding((RelativeLayout) rootView, businessFrame, cardMain,
          frame, frameLogo, frameMain, icImg, icVideo, img, imgClose, imgFrame, imgPicker, imgfav,
          list, llAddBusinessDetail, llAddFrame, llAddLogo, llAddPhoto, llAddText, llBack, llBottom,
          llBottomMenu, llColor, llColorList, llDownload, llImage, llLanguage, llMain, llMenuColor,
          llMyFrame, llResize, llShare, llTop, llVideo, progressCircular, rlFull, rlTop1,
          scrollView, txtFrame, txtImage, txtVideo, video);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.elvatra.studio:id/cardMain. It throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The whole message reads, for example, "Missing required view with ID:
    // com.elvatra.studio:id/cardMain". It is thrown as a NullPointerException, so callers that
    // catch that type will catch this failure too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
