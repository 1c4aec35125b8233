/*
 * Gives typed access to the views of the reels layout. Both inflate overloads build the view tree
 * and pass its root to bind, which finds each required child by ID and stores it in a final field
 * of a new holder. bind is the sole caller of the private constructor, so a holder exists only
 * after all eight child lookups have succeeded. Otherwise bind throws a NullPointerException
 * naming the first absent ID. The root must be a LinearLayout, and that one view backs both
 * getRoot and rlMain.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class ActivityReelsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView card1;

    @NonNull
    public final CardView card2;

    @NonNull
    public final ImageView imgTopIcon;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final LinearLayout llTopBar;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final RecyclerView rlList;

    /**
     * Not a child view: bind assigns the root itself here, so this field and getRoot() refer to
     * the same object.
     */
    @NonNull
    public final LinearLayout rlMain;

    @NonNull
    public final TextView txtNoDataFound;

    /**
     * Private, so instances come only from bind, which has already rejected any null argument.
     */
    private ActivityReelsBinding(@NonNull LinearLayout rootView, @NonNull CardView card1,
            @NonNull CardView card2, @NonNull ImageView imgTopIcon, @NonNull LinearLayout llBack,
            @NonNull LinearLayout llTopBar, @NonNull RelativeLayout rlContainer,
            @NonNull RecyclerView rlList, @NonNull LinearLayout rlMain,
            @NonNull TextView txtNoDataFound) {
        this.rootView = rootView;
        this.card1 = card1;
        this.card2 = card2;
        this.imgTopIcon = imgTopIcon;
        this.llBack = llBack;
        this.llTopBar = llTopBar;
        this.rlContainer = rlContainer;
        this.rlList = rlList;
        this.rlMain = rlMain;
        this.txtNoDataFound = txtNoDataFound;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReelsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReelsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout's own root; with true, inflate would
        // return the parent instead, and bind would search the wrong view. The parent is still
        // passed so the root's layout params are resolved against it.
        View root = inflater.inflate(R.layout.activity_reels, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReelsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its ID in id before searching, so on the first null the break leaves id
        // holding exactly that ID and skips every later lookup. Example: card1 is found but card2
        // is absent, so id becomes R.id.card2, the break runs, and the message names card2 only,
        // even if later views are also absent.
        missingId: {
            id = R.id.card1;
            // The result type is inferred from the variable, so a view with this ID that is not a
            // CardView fails with ClassCastException here instead of taking the missing-ID path.
            CardView card1 = ViewBindings.findChildViewById(rootView, id);
            if (card1 == null) {
                break missingId;
            }

            id = R.id.card2;
            CardView card2 = ViewBindings.findChildViewById(rootView, id);
            if (card2 == null) {
                break missingId;
            }

            id = R.id.imgTopIcon;
            ImageView imgTopIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgTopIcon == null) {
                break missingId;
            }

            id = R.id.llBack;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.llTopBar;
            LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
            if (llTopBar == null) {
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

            // No lookup is done for rlMain. A root that is not a LinearLayout fails at this cast
            // with ClassCastException, after the seven lookups above have passed.
            LinearLayout rlMain = (LinearLayout) rootView;

            id = R.id.txtNoDataFound;
            TextView txtNoDataFound = ViewBindings.findChildViewById(rootView, id);
            if (txtNoDataFound == null) {
                break missingId;
            }

            return new ActivityReelsBinding((LinearLayout) rootView, card1, card2, imgTopIcon,
                    llBack, llTopBar, rlContainer, rlList, rlMain, txtNoDataFound);
        }
        // getResourceName returns the full name, such as "com.elvatra.studio:id/card2", so the
        // message names the exact layout ID that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
