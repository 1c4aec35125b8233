/*
 * Wraps the dashboard screen's view tree in one object so callers reach its child views through
 * typed fields instead of repeated ID lookups. The two inflate methods build the tree from
 * R.layout.activity_dashboard, and bind then finds each required child in a fixed order. If any
 * child is absent, bind stops at the first one and throws. Otherwise it passes every found view to
 * the private constructor, which stores each in a final field. getRoot then hands back the
 * RelativeLayout at the top of the tree.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

/**
 * Every field is final and set only in the private constructor, so an instance exists only after
 * bind has found every required view.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final RecyclerView deepLinkList;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ImageView imgTopIcon;

  @NonNull
  public final RecyclerView listMotion;

  @NonNull
  public final RecyclerView listTheme;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llPhotoGraphy;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final LinearLayout llTrending;

  @NonNull
  public final CardView photoGraphySetSeeAll;

  @NonNull
  public final RecyclerView rlCategoryList;

  @NonNull
  public final RelativeLayout rlChat;

  /**
   * Despite its prefix, this field holds an ImageView, not a RelativeLayout.
   */
  @NonNull
  public final ImageView rlLogo;

  @NonNull
  public final RelativeLayout rlLogout;

  /**
   * Refers to the root layout itself, the same object as rootView, not to a child of it.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlRateApp;

  @NonNull
  public final RelativeLayout rlRestore;

  @NonNull
  public final RelativeLayout rlSupport;

  @NonNull
  public final RelativeLayout rlTerms;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTrending;

  /**
   * Despite its prefix, this field holds an ImageView.
   */
  @NonNull
  public final ImageView rlWhiteBg;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final RecyclerView trendingList;

  @NonNull
  public final TextView txtGoPro;

  @NonNull
  public final TextView txtSeeAll;

  @NonNull
  public final TextView txtSeeAllTrending;

  /**
   * Despite its prefix, this field holds an ImageView, so TextView methods such as setText are not
   * available on it.
   */
  @NonNull
  public final ImageView txtSupport;

  @NonNull
  public final TextView txtTrendingNow;

  @NonNull
  public final TextView txtVersion;

  /**
   * The parameter order must match the argument order in bind's constructor call exactly, because
   * several neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityDashboardBinding(@NonNull RelativeLayout rootView, @NonNull CardView card1,
      @NonNull CardView card2, @NonNull CardView card3, @NonNull RecyclerView deepLinkList,
      @NonNull ImageView imgClose, @NonNull ImageView imgTop, @NonNull ImageView imgTopIcon,
      @NonNull RecyclerView listMotion, @NonNull RecyclerView listTheme, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llPhotoGraphy, @NonNull LinearLayout llTopBar,
      @NonNull LinearLayout llTrending, @NonNull CardView photoGraphySetSeeAll,
      @NonNull RecyclerView rlCategoryList, @NonNull RelativeLayout rlChat,
      @NonNull ImageView rlLogo, @NonNull RelativeLayout rlLogout, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlPrivacy, @NonNull RelativeLayout rlRateApp,
      @NonNull RelativeLayout rlRestore, @NonNull RelativeLayout rlSupport,
      @NonNull RelativeLayout rlTerms, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlTrending, @NonNull ImageView rlWhiteBg,
      @NonNull NestedScrollView scroll, @NonNull RecyclerView trendingList,
      @NonNull TextView txtGoPro, @NonNull TextView txtSeeAll, @NonNull TextView txtSeeAllTrending,
      @NonNull ImageView txtSupport, @NonNull TextView txtTrendingNow,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.deepLinkList = deepLinkList;
    this.imgClose = imgClose;
    this.imgTop = imgTop;
    this.imgTopIcon = imgTopIcon;
    this.listMotion = listMotion;
    this.listTheme = listTheme;
    this.llMenu = llMenu;
    this.llPhotoGraphy = llPhotoGraphy;
    this.llTopBar = llTopBar;
    this.llTrending = llTrending;
    this.photoGraphySetSeeAll = photoGraphySetSeeAll;
    this.rlCategoryList = rlCategoryList;
    this.rlChat = rlChat;
    this.rlLogo = rlLogo;
    this.rlLogout = rlLogout;
    this.rlMain = rlMain;
    this.rlPrivacy = rlPrivacy;
    this.rlRateApp = rlRateApp;
    this.rlRestore = rlRestore;
    this.rlSupport = rlSupport;
    this.rlTerms = rlTerms;
    this.rlTop = rlTop;
    this.rlTrending = rlTrending;
    this.rlWhiteBg = rlWhiteBg;
    this.scroll = scroll;
    this.trendingList = trendingList;
    this.txtGoPro = txtGoPro;
    this.txtSeeAll = txtSeeAll;
    this.txtSeeAllTrending = txtSeeAllTrending;
    this.txtSupport = txtSupport;
    this.txtTrendingNow = txtTrendingNow;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root with its concrete RelativeLayout type rather than plain View.
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent, when given, is used only to build the root's layout params; passing false leaves
    // attaching to the step below.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // When attachToRoot is true, parent must be non-null, because addView is called on it and the
    // root is added as its last child.
    if (attachToRoot) {
      parent.addView(root);
    }
    // Binding runs after any attach, and it finds the same views either way.
    return bind(root);
  }

  /**
   * Finds every required view under rootView and returns a binding holding them, or throws if one
   * is absent.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed; the
    // return inside the block skips the throw below.
    missingId: {
      // The lookups run in this fixed order, and only the first missing view is reported. For
      // example, if card2 and txtVersion are both absent, the message names card2.
      id = R.id.card1;
      // Searches rootView's descendants for the ID. The result is typed by the variable it is
      // assigned to, so a view of another class with this ID fails with ClassCastException instead
      // of returning null.
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      CardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.deepLinkList;
      RecyclerView deepLinkList = ViewBindings.findChildViewById(rootView, id);
      if (deepLinkList == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.imgTopIcon;
      ImageView imgTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTopIcon == null) {
        break missingId;
      }

      id = R.id.listMotion;
      RecyclerView listMotion = ViewBindings.findChildViewById(rootView, id);
      if (listMotion == null) {
        break missingId;
      }

      id = R.id.listTheme;
      RecyclerView listTheme = ViewBindings.findChildViewById(rootView, id);
      if (listTheme == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.llPhotoGraphy;
      LinearLayout llPhotoGraphy = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoGraphy == null) {
        break missingId;
      }

      id = R.id.llTopBar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.llTrending;
      LinearLayout llTrending = ViewBindings.findChildViewById(rootView, id);
      if (llTrending == null) {
        break missingId;
      }

      id = R.id.photoGraphySetSeeAll;
      CardView photoGraphySetSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (photoGraphySetSeeAll == null) {
        break missingId;
      }

      id = R.id.rlCategoryList;
      RecyclerView rlCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rlCategoryList == null) {
        break missingId;
      }

      id = R.id.rlChat;
      RelativeLayout rlChat = ViewBindings.findChildViewById(rootView, id);
      if (rlChat == null) {
        break missingId;
      }

      id = R.id.rlLogo;
      ImageView rlLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlLogo == null) {
        break missingId;
      }

      id = R.id.rlLogout;
      RelativeLayout rlLogout = ViewBindings.findChildViewById(rootView, id);
      if (rlLogout == null) {
        break missingId;
      }

      // No lookup is done here because rlMain is the root. The cast throws ClassCastException if
      // the root is not a RelativeLayout, before any later lookup runs.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rlPrivacy;
      RelativeLayout rlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rlRateApp;
      RelativeLayout rlRateApp = ViewBindings.findChildViewById(rootView, id);
      if (rlRateApp == null) {
        break missingId;
      }

      id = R.id.rlRestore;
      RelativeLayout rlRestore = ViewBindings.findChildViewById(rootView, id);
      if (rlRestore == null) {
        break missingId;
      }

      id = R.id.rlSupport;
      RelativeLayout rlSupport = ViewBindings.findChildViewById(rootView, id);
      if (rlSupport == null) {
        break missingId;
      }

      id = R.id.rlTerms;
      RelativeLayout rlTerms = ViewBindings.findChildViewById(rootView, id);
      if (rlTerms == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlTrending;
      RelativeLayout rlTrending = ViewBindings.findChildViewById(rootView, id);
      if (rlTrending == null) {
        break missingId;
      }

      id = R.id.rlWhiteBg;
      ImageView rlWhiteBg = ViewBindings.findChildViewById(rootView, id);
      if (rlWhiteBg == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.trendingList;
      RecyclerView trendingList = ViewBindings.findChildViewById(rootView, id);
      if (trendingList == null) {
        break missingId;
      }

      id = R.id.txtGoPro;
      TextView txtGoPro = ViewBindings.findChildViewById(rootView, id);
      if (txtGoPro == null) {
        break missingId;
      }

      id = R.id.txtSeeAll;
      TextView txtSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeAll == null) {
        break missingId;
      }

      id = R.id.txtSeeAllTrending;
      TextView txtSeeAllTrending = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeAllTrending == null) {
        break missingId;
      }

      // This view is looked up as an ImageView, so its ID must belong to an image view in the
      // layout.
      id = R.id.txtSupport;
      ImageView txtSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtSupport == null) {
        break missingId;
      }

      id = R.id.txtTrendingNow;
      TextView txtTrendingNow = ViewBindings.findChildViewById(rootView, id);
      if (txtTrendingNow == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, and rlMain passes the same object again
      // as a separate argument.
      return new ActivityDashboardBinding((RelativeLayout) rootView, card1, card2, card3,
          deepLinkList, imgClose, imgTop, imgTopIcon, listMotion, listTheme, llMenu, llPhotoGraphy,
          llTopBar, llTrending, photoGraphySetSeeAll, rlCategoryList, rlChat, rlLogo, rlLogout,
          rlMain, rlPrivacy, rlRateApp, rlRestore, rlSupport, rlTerms, rlTop, rlTrending, rlWhiteBg,
          scroll, trendingList, txtGoPro, txtSeeAll, txtSeeAllTrending, txtSupport, txtTrendingNow,
          txtVersion);
    }
    // Turns the failing numeric ID into its full resource name, in the form package:type/entry,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so a caller must catch that type to
    // handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
