/*
 * Gives typed access to the editor screen's views under a RelativeLayout root: image and video
 * areas, frames, two lists, a colour area, a progress indicator and many LinearLayout controls.
 * The inflate overloads build the tree and pass its root to bind. bind performs 29 child lookups
 * in a fixed order and stops at the first absent ID, which it names in a NullPointerException.
 * When all of them succeed, bind passes the found views, plus the root as llMain, to the private
 * constructor. The resulting holder keeps them in final fields for the life of the binding.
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
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class ActivityRemoveBgEditorBinding implements ViewBinding {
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
    public final ImageView img;

    @NonNull
    public final ImageView imgClose;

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
     * Declared as RelativeLayout, so the view with ID llColor in the layout must be a
     * RelativeLayout, or bind fails with ClassCastException when it assigns the lookup.
     */
    @NonNull
    public final RelativeLayout llColor;

    @NonNull
    public final LinearLayout llColorList;

    @NonNull
    public final LinearLayout llDownload;

    @NonNull
    public final LinearLayout llList;

    /**
     * Not a child view: bind assigns the root itself here, so llMain and getRoot() return the same
     * object.
     */
    @NonNull
    public final RelativeLayout llMain;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final LinearLayout llSticker;

    /**
     * Declared as HorizontalScrollView, so bind requires the view with ID llTop to be one.
     */
    @NonNull
    public final HorizontalScrollView llTop;

    /**
     * Bound from the layout ID progress_circular; the field name differs from that ID.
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
    public final VideoView video;

    /**
     * Parameter order must match the argument list in bind. Many parameters share a type, such as
     * the 13 LinearLayout parameters, so swapping two arguments would still compile but would put
     * the wrong view in a field.
     */
    private ActivityRemoveBgEditorBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout businessFrame, @NonNull CardView cardMain,
            @NonNull FrameLayout frame, @NonNull RelativeLayout frameMain, @NonNull ImageView img,
            @NonNull ImageView imgClose, @NonNull ImageView imgPicker, @NonNull ImageView imgfav,
            @NonNull RecyclerView list, @NonNull RecyclerView listCat,
            @NonNull LinearLayout llAddBusinessDetail, @NonNull LinearLayout llAddLogo,
            @NonNull LinearLayout llAddPhoto, @NonNull LinearLayout llAddText,
            @NonNull LinearLayout llBack, @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llBottomMenu, @NonNull RelativeLayout llColor,
            @NonNull LinearLayout llColorList, @NonNull LinearLayout llDownload,
            @NonNull LinearLayout llList, @NonNull RelativeLayout llMain,
            @NonNull LinearLayout llShare, @NonNull LinearLayout llSticker,
            @NonNull HorizontalScrollView llTop, @NonNull ProgressBar progressCircular,
            @NonNull RelativeLayout rlFull, @NonNull RelativeLayout rlTop1,
            @NonNull ScrollView scrollView, @NonNull VideoView video) {
        this.rootView = rootView;
        this.businessFrame = businessFrame;
        this.cardMain = cardMain;
        this.frame = frame;
        this.frameMain = frameMain;
        this.img = img;
        this.imgClose = imgClose;
        this.imgPicker = imgPicker;
        this.imgfav = imgfav;
        this.list = list;
        this.listCat = listCat;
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
        this.llList = llList;
        this.llMain = llMain;
        this.llShare = llShare;
        this.llSticker = llSticker;
        this.llTop = llTop;
        this.progressCircular = progressCircular;
        this.rlFull = rlFull;
        this.rlTop1 = rlTop1;
        this.scrollView = scrollView;
        this.video = video;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The same view held in llMain.
        return rootView;
    }

    @NonNull
    public static ActivityRemoveBgEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no container layout params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRemoveBgEditorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout's own root, which bind needs. With true, inflate
        // would return the parent, and bind would cast and search the wrong view. The parent is
        // still passed so the root's layout params are resolved against it.
        View root = inflater.inflate(R.layout.activity_remove_bg_editor, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRemoveBgEditorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes its ID into id before the search, so the first null breaks out with id
        // naming that view, and no later view is checked. Example: if the first 21 lookups succeed
        // and llShare is absent, id becomes R.id.llShare and the message names only llShare, even
        // if llSticker or video is also absent.
        missingId: {
            id = R.id.businessFrame;
            // The lookup result is typed by this variable, so a view with this ID of another class
            // fails with ClassCastException here rather than taking the missing-ID path. The same
            // holds for each lookup below.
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
            // Requires a RelativeLayout for this ID. A LinearLayout here would fail the assignment
            // with ClassCastException.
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

            id = R.id.llList;
            LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
            if (llList == null) {
                break missingId;
            }

            // No lookup is done for llMain. A root that is not a RelativeLayout throws
            // ClassCastException at this cast, but only after the 21 lookups above have all
            // passed.
            RelativeLayout llMain = (RelativeLayout) rootView;

            id = R.id.llShare;
            LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.llSticker;
            LinearLayout llSticker = ViewBindings.findChildViewById(rootView, id);
            if (llSticker == null) {
                break missingId;
            }

            id = R.id.llTop;
            HorizontalScrollView llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            // The layout ID is progress_circular, not progressCircular. Renaming either the ID or
            // the field must keep this pair consistent.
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

            // The last check: the constructor below runs only when all 29 lookups have returned
            // non-null.
            id = R.id.video;
            VideoView video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            // The root is cast again for rootView, so rootView and llMain hold the same reference.
            // The argument order mirrors the constructor's parameter order exactly.
            return new ActivityRemoveBgEditorBinding((RelativeLayout) rootView, businessFrame,
                    cardMain, frame, frameMain, img, imgClose, imgPicker, imgfav, list, listCat,
                    llAddBusinessDetail, llAddLogo, llAddPhoto, llAddText, llBack, llBottom,
                    llBottomMenu, llColor, llColorList, llDownload, llList, llMain, llShare,
                    llSticker, llTop, progressCircular, rlFull, rlTop1, scrollView, video);
        }
        // getResourceName yields a full name, such as "com.elvatra.studio:id/llShare", so the
        // exception states which ID the layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
