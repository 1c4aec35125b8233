/*
 * Gives typed access to the views of the e-commerce selection layout: a list, a back control and a
 * top bar, under a LinearLayout root. The inflate overloads build the tree and pass its root to
 * bind. bind looks up list, llBack and rlTop1 in that order, and returns a holder only when all
 * three are found. Otherwise it throws NullPointerException naming the first absent ID.
 */
package com.elvatra.studio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvatra.studio.R;

public final class ActivitySelectEcommerceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final RelativeLayout rlTop1;

    /**
     * Private, so instances come only from bind, after each argument has been checked for null.
     */
    private ActivitySelectEcommerceBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView list, @NonNull LinearLayout llBack,
            @NonNull RelativeLayout rlTop1) {
        this.rootView = rootView;
        this.list = list;
        this.llBack = llBack;
        this.rlTop1 = rlTop1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectEcommerceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectEcommerceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the layout's own root, which bind needs. The parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_select_ecommerce, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectEcommerceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The first null breaks out with id still holding that view's ID. Example: if list is
        // found but llBack is not, the exception names llBack and rlTop1 is never searched.
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.llBack;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.rlTop1;
            RelativeLayout rlTop1 = ViewBindings.findChildViewById(rootView, id);
            if (rlTop1 == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here instead of the
            // missing-ID exception.
            return new ActivitySelectEcommerceBinding((LinearLayout) rootView, list, llBack,
                    rlTop1);
        }
        // The message carries the full resource name, such as "com.elvatra.studio:id/rlTop1".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
