/*
 * Holds typed references to the views of the fragment_home layout, whose root is a RelativeLayout.
 * Callers get an instance from one of the inflate overloads, which inflate the layout and pass its
 * root to bind, or by calling bind on a root they inflated themselves. bind looks up each child by
 * id in a fixed order. It either builds the binding through the private constructor or throws on
 * the first id it cannot find, so every field of a returned instance is non-null. All fields are
 * final and set once, during bind.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elvatra.studio.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cardAddProduct;

  @NonNull
  public final CardView cardHelp;

  @NonNull
  public final RecyclerView deepLinkList;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final SimpleDraweeView img1;

  @NonNull
  public final SimpleDraweeView img2;

  @NonNull
  public final SimpleDraweeView img3;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgFevorite;

  @NonNull
  public final ImageView imgTopIcon;

  @NonNull
  public final ImageView imgserch;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDeeplink;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RelativeLayout rlChat;

  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Typed as RecyclerView, unlike the other rl fields, and bind looks it up with that type.
   */
  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlRateApp;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSupport;

  @NonNull
  public final RelativeLayout rlTerms;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView txtGoPro;

  @NonNull
  public final TextView txtNoDataFound;

  @NonNull
  public final TextView txtPro;

  /**
   * Typed as ImageView, unlike the other txt fields, so no text methods are reachable through this
   * reference.
   */
  @NonNull
  public final ImageView txtSupport;

  @NonNull
  public final TextView txtVersion;

  @NonNull
  public final RecyclerView typeList;

  /**
   * Private, so instances come only from bind, which has already null-checked every looked-up
   * argument. The constructor stores each reference without further checks.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cardAddProduct,
      @NonNull CardView cardHelp, @NonNull RecyclerView deepLinkList, @NonNull EditText etSearch,
      @NonNull SimpleDraweeView img1, @NonNull SimpleDraweeView img2,
      @NonNull SimpleDraweeView img3, @NonNull ImageView imgBanner, @NonNull ImageView imgClose,
      @NonNull ImageView imgFevorite, @NonNull ImageView imgTopIcon, @NonNull ImageView imgserch,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llDeeplink, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlBanner, @NonNull RelativeLayout rlChat,
      @NonNull RelativeLayout rlContainer, @NonNull RecyclerView rlList,
      @NonNull RelativeLayout rlLogout, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlPrivacy, @NonNull RelativeLayout rlRateApp,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSupport,
      @NonNull RelativeLayout rlTerms, @NonNull RelativeLayout rlTop, @NonNull TextView txtGoPro,
      @NonNull TextView txtNoDataFound, @NonNull TextView txtPro, @NonNull ImageView txtSupport,
      @NonNull TextView txtVersion, @NonNull RecyclerView typeList) {
    this.rootView = rootView;
    this.cardAddProduct = cardAddProduct;
    this.cardHelp = cardHelp;
    this.deepLinkList = deepLinkList;
    this.etSearch = etSearch;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgBanner = imgBanner;
    this.imgClose = imgClose;
    this.imgFevorite = imgFevorite;
    this.imgTopIcon = imgTopIcon;
    this.imgserch = imgserch;
    this.llBack = llBack;
    this.llDeeplink = llDeeplink;
    this.llMenu = llMenu;
    this.llTop = llTop;
    this.rlBanner = rlBanner;
    this.rlChat = rlChat;
    this.rlContainer = rlContainer;
    this.rlList = rlList;
    this.rlLogout = rlLogout;
    this.rlMain = rlMain;
    this.rlPrivacy = rlPrivacy;
    this.rlRateApp = rlRateApp;
    this.rlSearch = rlSearch;
    this.rlSupport = rlSupport;
    this.rlTerms = rlTerms;
    this.rlTop = rlTop;
    this.txtGoPro = txtGoPro;
    this.txtNoDataFound = txtNoDataFound;
    this.txtPro = txtPro;
    this.txtSupport = txtSupport;
    this.txtVersion = txtVersion;
    this.typeList = typeList;
  }

  /**
   * Returns the RelativeLayout that bind cast from the view it was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * parent, and the caller adds it to a hierarchy itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_home with attachToRoot false, so parent only supplies layout parameters. The
   * method then adds the root itself when attachToParent is true, and in that case parent must be
   * non-null or addView throws a NullPointerException. Either way the root goes to bind, so a
   * missing view fails here too.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to an already inflated fragment_home root, looking up each required child in turn. A
   * null result breaks out of the labeled block while id still holds that view's id. For example,
   * if cardAddProduct and cardHelp are found but deepLinkList is absent, id equals
   * R.id.deepLinkList at the break and the exception names that resource. rootView must be a
   * RelativeLayout, because it is cast for rlMain and for the root field.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // The block can be left without returning only through a break. When every lookup succeeds,
    // the return inside the block ends the method.
    missingId: {
      id = R.id.cardAddProduct;
      // The result type is inferred from the variable. A view of another class under this id
      // therefore fails with a ClassCastException rather than a null.
      ImageView cardAddProduct = ViewBindings.findChildViewById(rootView, id);
      // A null means no view with this id was found under the root. The break skips every later
      // lookup.
      if (cardAddProduct == null) {
        break missingId;
      }

      id = R.id.cardHelp;
      CardView cardHelp = ViewBindings.findChildViewById(rootView, id);
      if (cardHelp == null) {
        break missingId;
      }

      id = R.id.deepLinkList;
      RecyclerView deepLinkList = ViewBindings.findChildViewById(rootView, id);
      if (deepLinkList == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img1;
      SimpleDraweeView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      SimpleDraweeView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      SimpleDraweeView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgFevorite;
      ImageView imgFevorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFevorite == null) {
        break missingId;
      }

      id = R.id.imgTopIcon;
      ImageView imgTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTopIcon == null) {
        break missingId;
      }

      id = R.id.imgserch;
      ImageView imgserch = ViewBindings.findChildViewById(rootView, id);
      if (imgserch == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llDeeplink;
      LinearLayout llDeeplink = ViewBindings.findChildViewById(rootView, id);
      if (llDeeplink == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rlBanner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rlChat;
      RelativeLayout rlChat = ViewBindings.findChildViewById(rootView, id);
      if (rlChat == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rlList;
      RecyclerView rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rlLogout;
      RelativeLayout rlLogout = ViewBindings.findChildViewById(rootView, id);
      if (rlLogout == null) {
        break missingId;
      }

      // rlMain is the root itself, not a looked-up child, so there is no null check and id is not
      // updated. A root that is not a RelativeLayout throws a ClassCastException here, before
      // rlPrivacy and the later lookups run.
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

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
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

      id = R.id.txtGoPro;
      TextView txtGoPro = ViewBindings.findChildViewById(rootView, id);
      if (txtGoPro == null) {
        break missingId;
      }

      id = R.id.txtNoDataFound;
      TextView txtNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataFound == null) {
        break missingId;
      }

      id = R.id.txtPro;
      TextView txtPro = ViewBindings.findChildViewById(rootView, id);
      if (txtPro == null) {
        break missingId;
      }

      id = R.id.txtSupport;
      ImageView txtSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtSupport == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      id = R.id.typeList;
      RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Many neighbouring
      // parameters share a type, so a swap would still compile and would bind the wrong views.
      return new FragmentHomeBinding((RelativeLayout) rootView, cardAddProduct, cardHelp,
          deepLinkList, etSearch, img1, img2, img3, imgBanner, imgClose, imgFevorite, imgTopIcon,
          imgserch, llBack, llDeeplink, llMenu, llTop, rlBanner, rlChat, rlContainer, rlList,
          rlLogout, rlMain, rlPrivacy, rlRateApp, rlSearch, rlSupport, rlTerms, rlTop, txtGoPro,
          txtNoDataFound, txtPro, txtSupport, txtVersion, typeList);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view, since later ids are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
