/*
 * Gives typed access to the three child views of the remove-background layout, under a
 * RelativeLayout root. The inflate overloads build the tree and hand its root to bind. bind finds
 * imgGif, imgRemoveBg and rlRemoveBg by ID in that order, and either returns the holder or throws
 * NullPointerException naming the first ID it could not find.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class ActivityRemoveBgBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgGif;

    @NonNull
    public final ImageView imgRemoveBg;

    @NonNull
    public final RelativeLayout rlRemoveBg;

    /**
     * Private, so instances come only from bind, after each view has been checked for null.
     */
    private ActivityRemoveBgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgGif,
            @NonNull ImageView imgRemoveBg, @NonNull RelativeLayout rlRemoveBg) {
        this.rootView = rootView;
        this.imgGif = imgGif;
        this.imgRemoveBg = imgRemoveBg;
        this.rlRemoveBg = rlRemoveBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRemoveBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRemoveBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout's own root rather than the parent, which is the
        // view bind must search. The parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_remove_bg, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRemoveBgBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // On the first null, break leaves id set to that view's ID and skips the remaining
        // lookups. Example: if imgGif is found but imgRemoveBg is not, the exception names
        // imgRemoveBg and rlRemoveBg is never searched.
        missingId: {
            id = R.id.imgGif;
            ImageView imgGif = ViewBindings.findChildViewById(rootView, id);
            if (imgGif == null) {
                break missingId;
            }

            id = R.id.imgRemoveBg;
            ImageView imgRemoveBg = ViewBindings.findChildViewById(rootView, id);
            if (imgRemoveBg == null) {
                break missingId;
            }

            id = R.id.rlRemoveBg;
            RelativeLayout rlRemoveBg = ViewBindings.findChildViewById(rootView, id);
            if (rlRemoveBg == null) {
                break missingId;
            }

            // If the root is not a RelativeLayout, this cast throws ClassCastException rather than
            // the missing-ID exception.
            return new ActivityRemoveBgBinding((RelativeLayout) rootView, imgGif, imgRemoveBg,
                    rlRemoveBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
