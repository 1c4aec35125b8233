/*
 * Binds the views of the activity_animated_detail layout into one object whose fields give typed
 * access to each child view without repeated ID lookups. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or passes an already inflated
 * root straight to bind. bind looks up every required child by ID, stops at the first one that is
 * absent, and throws with that ID's resource name. When all lookups succeed, it passes every view
 * to the private constructor. The finished object holds only final references, so it never changes
 * after construction, and its root is the layout's top-level RelativeLayout.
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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elvatra.studio.R;

/**
 * Holds 50 public view fields plus the private root. The constructor is private, so bind is the
 * only way to create an instance, and every field is non-null on any instance that exists. The
 * object keeps strong references to the whole view tree, so holding it longer than the views live
 * keeps them reachable.
 */
public final class ActivityAnimatedDetailBinding implements ViewBinding {
    /**
     * First view looked up in bind, so a layout missing this ID fails before any other lookup
     * runs.
     */
    public final FrameLayout businessFrame;
    /**
     * Both card fields are androidx CardView instances, typed as such. A layout that declares
     * these IDs on a plain FrameLayout or another view would fail with a ClassCastException in
     * bind, not with the missing-view exception.
     */
    public final CardView card;
    public final CardView cardMain;
    public final RelativeLayout cardfram;
    public final ConstraintLayout container;
    public final FrameLayout frame;
    /**
     * One of three RecyclerView fields, with imageList and textList. The binding only finds them;
     * nothing here sets a layout manager or an adapter.
     */
    public final RecyclerView frameList;
    public final FrameLayout frameLogo;
    public final RelativeLayout frameMain;
    public final ImageView icImg;
    public final ImageView icVideo;
    public final RecyclerView imageList;
    public final ImageView imgClose;
    public final ImageView imgFrame;
    public final ImageView imgPicker;
    public final LinearLayout llAddBusinessDetail;
    public final LinearLayout llAddFrame;
    public final LinearLayout llAddLogo;
    public final LinearLayout llAddPhoto;
    public final LinearLayout llAddText;
    public final LinearLayout llBack;
    public final LinearLayout llBottom;
    public final LinearLayout llBottomMenu;
    public final LinearLayout llChangeColor;
    /**
     * Typed as RelativeLayout, as are llImages and llMain, though most ll-prefixed fields are
     * LinearLayout. If the tag in the layout changes, this field type, the matching constructor
     * parameter and the cast in bind must change together.
     */
    public final RelativeLayout llColor;
    public final LinearLayout llColorList;
    public final LinearLayout llDownload;
    public final LinearLayout llImage;
    public final RelativeLayout llImages;
    public final LinearLayout llLanguage;
    public final LinearLayout llList;
    /**
     * Not looked up by ID. bind passes the root view itself here, so llMain and getRoot() return
     * the same object, and code that changes llMain changes the root.
     */
    public final RelativeLayout llMain;
    public final LinearLayout llMenuColor;
    public final LinearLayout llMyFrame;
    public final LinearLayout llShare;
    public final LinearLayout llText;
    /**
     * A HorizontalScrollView, not a LinearLayout, so children must be added to its single inner
     * child, not to this view directly.
     */
    public final HorizontalScrollView llTop;
    public final LinearLayout llVideo;
    public final LinearLayout lladdmusic;
    /**
     * The view type comes from the Lottie library; bind casts the found view to it, so the layout
     * must declare that exact class or a subclass.
     */
    public final LottieAnimationView lottieAnimation;
    /**
     * Filled from the view whose ID is progress_circular; the field name follows Java naming, so a
     * search for the field name will not find the ID.
     */
    public final ProgressBar progressCircular;
    public final RelativeLayout rlFull;
    public final RelativeLayout rlTop1;
    /**
     * Private and exposed only through getRoot(), so callers cannot reassign it and always see the
     * view bind received.
     */
    private final RelativeLayout rootView;
    /**
     * Its name matches the constructor parameter that fills it, which is why the constructor must
     * assign it through this.
     */
    public final ScrollView scrollView;
    public final RecyclerView textList;
    public final TextView txtEdit;
    public final TextView txtFrame;
    public final TextView txtImage;
    public final TextView txtRemoveWatermark;
    public final TextView txtVideo;

    /**
     * Arguments are purely positional: the first is the root and the rest follow field order. The
     * parameter names here do not match bind's local names. For example, bind's relativeLayout6
     * (rlFull) arrives as relativeLayout7, so reordering either list silently swaps views of the
     * same type. No argument is checked for null, because bind has already checked each one.
     */
    private ActivityAnimatedDetailBinding(RelativeLayout relativeLayout, FrameLayout frameLayout, CardView cardView, CardView cardView2, RelativeLayout relativeLayout2, ConstraintLayout constraintLayout, FrameLayout frameLayout2, RecyclerView recyclerView, FrameLayout frameLayout3, RelativeLayout relativeLayout3, ImageView imageView, ImageView imageView2, RecyclerView recyclerView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, RelativeLayout relativeLayout4, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, RelativeLayout relativeLayout5, LinearLayout linearLayout13, LinearLayout linearLayout14, RelativeLayout relativeLayout6, LinearLayout linearLayout15, LinearLayout linearLayout16, LinearLayout linearLayout17, LinearLayout linearLayout18, HorizontalScrollView horizontalScrollView, LinearLayout linearLayout19, LinearLayout linearLayout20, LottieAnimationView lottieAnimationView, ProgressBar progressBar, RelativeLayout relativeLayout7, RelativeLayout relativeLayout8, ScrollView scrollView, RecyclerView recyclerView3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        // The root comes first in the parameter list, but it is stored in a field that sits
        // between rlTop1 and scrollView in declaration order.
        this.rootView = relativeLayout;
        this.businessFrame = frameLayout;
        this.card = cardView;
        this.cardMain = cardView2;
        this.cardfram = relativeLayout2;
        this.container = constraintLayout;
        this.frame = frameLayout2;
        this.frameList = recyclerView;
        this.frameLogo = frameLayout3;
        this.frameMain = relativeLayout3;
        this.icImg = imageView;
        this.icVideo = imageView2;
        this.imageList = recyclerView2;
        this.imgClose = imageView3;
        this.imgFrame = imageView4;
        this.imgPicker = imageView5;
        this.llAddBusinessDetail = linearLayout;
        this.llAddFrame = linearLayout2;
        this.llAddLogo = linearLayout3;
        this.llAddPhoto = linearLayout4;
        this.llAddText = linearLayout5;
        this.llBack = linearLayout6;
        this.llBottom = linearLayout7;
        this.llBottomMenu = linearLayout8;
        this.llChangeColor = linearLayout9;
        this.llColor = relativeLayout4;
        this.llColorList = linearLayout10;
        this.llDownload = linearLayout11;
        this.llImage = linearLayout12;
        this.llImages = relativeLayout5;
        this.llLanguage = linearLayout13;
        this.llList = linearLayout14;
        // relativeLayout6 is the argument in llMain's position. bind fills that position with the
        // root view, so this field and rootView hold the same reference.
        this.llMain = relativeLayout6;
        this.llMenuColor = linearLayout15;
        this.llMyFrame = linearLayout16;
        this.llShare = linearLayout17;
        this.llText = linearLayout18;
        this.llTop = horizontalScrollView;
        this.llVideo = linearLayout19;
        this.lladdmusic = linearLayout20;
        this.lottieAnimation = lottieAnimationView;
        // The ProgressBar arrives in the 42nd parameter slot, after lottieAnimationView and before
        // the two rl layouts.
        this.progressCircular = progressBar;
        this.rlFull = relativeLayout7;
        this.rlTop1 = relativeLayout8;
        // The this prefix is required here because the parameter shadows the field; without it the
        // assignment would leave the final field unset and fail to compile.
        this.scrollView = scrollView;
        this.textList = recyclerView3;
        this.txtEdit = textView;
        this.txtFrame = textView2;
        this.txtImage = textView3;
        this.txtRemoveWatermark = textView4;
        // Last assignment. Every final field must be assigned exactly once before the constructor
        // ends, so adding a field means adding both a parameter and an assignment.
        this.txtVideo = textView5;
    }

    /**
     * Overrides the ViewBinding method with a narrower return type, so callers get the
     * RelativeLayout without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        // Returns the view originally passed to bind. For the inflate paths that is the inflated
        // root, never the parent group.
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching. The root's layout parameters are therefore not
     * resolved against any container, so the caller must set them or add the view somewhere that
     * supplies defaults, for example through setContentView.
     */
    public static ActivityAnimatedDetailBinding inflate(LayoutInflater layoutInflater) {
        // Passing false means the null parent is never touched, so this overload cannot hit the
        // addView call.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Precondition: when z is true, viewGroup must be non-null, because addView is called on it
     * directly. When z is false, viewGroup may be null and serves only to build layout parameters.
     */
    public static ActivityAnimatedDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than the
        // parent. A non-null viewGroup still lets the inflater create layout parameters of the
        // parent's type for the root.
        View inflate = layoutInflater.inflate(R.layout.activity_animated_detail, viewGroup, false);
        // Attaching is done by hand so the value kept in inflate is still the layout root. With
        // attachToRoot true, LayoutInflater would return the parent, and bind would then search
        // the wrong tree.
        if (z) {
            // Runs before bind, so if bind throws for a missing view, the partly usable tree stays
            // attached to viewGroup.
            viewGroup.addView(inflate);
        }
        // bind receives the inflated root regardless of attachment, so both branches produce the
        // same bindings.
        return bind(inflate);
    }

    /**
     * Checks 49 child IDs one by one in ASCII order of their names, each in its own nested if.
     * Only when every lookup returns non-null does it build the binding; otherwise control drops
     * out of all the ifs to the throw. The view must be a RelativeLayout, or the cast partway down
     * throws ClassCastException.
     */
    public static ActivityAnimatedDetailBinding bind(View view) {
        // i always holds the ID currently being looked up. When a lookup returns null, control
        // leaves the nesting with i still naming that ID, which the final throw reports.
        int i = R.id.businessFrame;
        // findChildViewById searches the given view's tree for the ID. The cast is unchecked until
        // runtime, so a view of the wrong class under this ID throws ClassCastException instead of
        // reaching the missing-view message.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.businessFrame);
        // A null result skips every nested block below, so no later ID is looked up and only the
        // first missing view in this order is reported.
        if (frameLayout != null) {
            i = R.id.card;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.card);
            if (cardView != null) {
                i = R.id.cardMain;
                CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, R.id.cardMain);
                if (cardView2 != null) {
                    // The ID cardfram is set before its lookup like every other, keeping i in step
                    // with the view being searched for.
                    i = R.id.cardfram;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.cardfram);
                    if (relativeLayout != null) {
                        i = R.id.container;
                        // ConstraintLayout comes from androidx.constraintlayout, so the layout
                        // must use that class, not another constraint-based layout, under this ID.
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container);
                        if (constraintLayout != null) {
                            i = R.id.frame;
                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame);
                            if (frameLayout2 != null) {
                                i = R.id.frameList;
                                // First of three RecyclerView lookups; frameList, imageList and
                                // textList each need their own ID, and none may be missing.
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.frameList);
                                if (recyclerView != null) {
                                    i = R.id.frameLogo;
                                    FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frameLogo);
                                    if (frameLayout3 != null) {
                                        i = R.id.frameMain;
                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.frameMain);
                                        if (relativeLayout2 != null) {
                                            // Lookups continue in alphabetical order, so icImg
                                            // follows frameMain; a new view belongs in this chain
                                            // at its sorted position, with a matching constructor
                                            // argument.
                                            i = R.id.icImg;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.icImg);
                                            if (imageView != null) {
                                                i = R.id.icVideo;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.icVideo);
                                                if (imageView2 != null) {
                                                    i = R.id.imageList;
                                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.imageList);
                                                    if (recyclerView2 != null) {
                                                        // Worked example: if the layout lacks imgClose, the
                                                        // first 12 lookups succeed, i is set to
                                                        // R.id.imgClose, the lookup below returns null, and
                                                        // the method throws naming that resource.
                                                        i = R.id.imgClose;
                                                        // Nothing built by the earlier lookups is kept when
                                                        // a later one fails; the views stay in the tree, and
                                                        // only the binding object is never created.
                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgClose);
                                                        if (imageView3 != null) {
                                                            i = R.id.imgFrame;
                                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgFrame);
                                                            if (imageView4 != null) {
                                                                i = R.id.imgPicker;
                                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgPicker);
                                                                if (imageView5 != null) {
                                                                    // From here on most lookups are LinearLayout casts;
                                                                    // llColor, llImages and llTop are the exceptions and
                                                                    // use other types.
                                                                    i = R.id.llAddBusinessDetail;
                                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llAddBusinessDetail);
                                                                    if (linearLayout != null) {
                                                                        i = R.id.llAddFrame;
                                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llAddFrame);
                                                                        if (linearLayout2 != null) {
                                                                            i = R.id.llAddLogo;
                                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llAddLogo);
                                                                            if (linearLayout3 != null) {
                                                                                i = R.id.llAddPhoto;
                                                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llAddPhoto);
                                                                                if (linearLayout4 != null) {
                                                                                    i = R.id.llAddText;
                                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llAddText);
                                                                                    if (linearLayout5 != null) {
                                                                                        i = R.id.llBack;
                                                                                        LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBack);
                                                                                        if (linearLayout6 != null) {
                                                                                            i = R.id.llBottom;
                                                                                            LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBottom);
                                                                                            if (linearLayout7 != null) {
                                                                                                i = R.id.llBottomMenu;
                                                                                                LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBottomMenu);
                                                                                                if (linearLayout8 != null) {
                                                                                                    i = R.id.llChangeColor;
                                                                                                    LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llChangeColor);
                                                                                                    if (linearLayout9 != null) {
                                                                                                        // Cast to RelativeLayout even though the ID starts
                                                                                                        // with ll, so a LinearLayout under this ID would
                                                                                                        // throw ClassCastException.
                                                                                                        i = R.id.llColor;
                                                                                                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.llColor);
                                                                                                        if (relativeLayout3 != null) {
                                                                                                            i = R.id.llColorList;
                                                                                                            LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llColorList);
                                                                                                            if (linearLayout10 != null) {
                                                                                                                i = R.id.llDownload;
                                                                                                                LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llDownload);
                                                                                                                if (linearLayout11 != null) {
                                                                                                                    i = R.id.llImage;
                                                                                                                    LinearLayout linearLayout12 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llImage);
                                                                                                                    if (linearLayout12 != null) {
                                                                                                                        i = R.id.llImages;
                                                                                                                        // Second RelativeLayout with an ll prefix; its
                                                                                                                        // constructor slot sits right after llImage's.
                                                                                                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.llImages);
                                                                                                                        if (relativeLayout4 != null) {
                                                                                                                            i = R.id.llLanguage;
                                                                                                                            LinearLayout linearLayout13 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llLanguage);
                                                                                                                            if (linearLayout13 != null) {
                                                                                                                                i = R.id.llList;
                                                                                                                                LinearLayout linearLayout14 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llList);
                                                                                                                                // Passing this check means the first 31 lookups
                                                                                                                                // succeeded.
                                                                                                                                if (linearLayout14 != null) {
                                                                                                                                    // The root itself is cast here, in the middle of the
                                                                                                                                    // chain and without a null check. The result serves
                                                                                                                                    // as both rootView and llMain, so no lookup of an
                                                                                                                                    // llMain ID happens, and i is not changed by this
                                                                                                                                    // step.
                                                                                                                                    RelativeLayout relativeLayout5 = (RelativeLayout) view;
                                                                                                                                    // i moves straight from llList to llMenuColor
                                                                                                                                    // because llMain needs no lookup.
                                                                                                                                    i = R.id.llMenuColor;
                                                                                                                                    LinearLayout linearLayout15 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llMenuColor);
                                                                                                                                    if (linearLayout15 != null) {
                                                                                                                                        i = R.id.llMyFrame;
                                                                                                                                        LinearLayout linearLayout16 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llMyFrame);
                                                                                                                                        if (linearLayout16 != null) {
                                                                                                                                            i = R.id.llShare;
                                                                                                                                            LinearLayout linearLayout17 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llShare);
                                                                                                                                            if (linearLayout17 != null) {
                                                                                                                                                i = R.id.llText;
                                                                                                                                                LinearLayout linearLayout18 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llText);
                                                                                                                                                if (linearLayout18 != null) {
                                                                                                                                                    i = R.id.llTop;
                                                                                                                                                    // Cast to HorizontalScrollView; the chain expects
                                                                                                                                                    // this exact widget type under llTop.
                                                                                                                                                    HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, R.id.llTop);
                                                                                                                                                    if (horizontalScrollView != null) {
                                                                                                                                                        i = R.id.llVideo;
                                                                                                                                                        LinearLayout linearLayout19 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llVideo);
                                                                                                                                                        if (linearLayout19 != null) {
                                                                                                                                                            // lladdmusic sorts after llVideo because lowercase
                                                                                                                                                            // letters follow uppercase in ASCII, which is why it
                                                                                                                                                            // is checked here.
                                                                                                                                                            i = R.id.lladdmusic;
                                                                                                                                                            LinearLayout linearLayout20 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lladdmusic);
                                                                                                                                                            if (linearLayout20 != null) {
                                                                                                                                                                i = R.id.lottieAnimation;
                                                                                                                                                                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottieAnimation);
                                                                                                                                                                if (lottieAnimationView != null) {
                                                                                                                                                                    // The resource ID is progress_circular, which also
                                                                                                                                                                    // sorts between lottieAnimation and rlFull; the
                                                                                                                                                                    // result becomes progressCircular.
                                                                                                                                                                    i = R.id.progress_circular;
                                                                                                                                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_circular);
                                                                                                                                                                    if (progressBar != null) {
                                                                                                                                                                        i = R.id.rlFull;
                                                                                                                                                                        RelativeLayout relativeLayout6 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlFull);
                                                                                                                                                                        if (relativeLayout6 != null) {
                                                                                                                                                                            i = R.id.rlTop1;
                                                                                                                                                                            RelativeLayout relativeLayout7 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlTop1);
                                                                                                                                                                            if (relativeLayout7 != null) {
                                                                                                                                                                                i = R.id.scrollView;
                                                                                                                                                                                // The local scrollView here is unrelated to the
                                                                                                                                                                                // field of the same name until it is handed to the
                                                                                                                                                                                // constructor in its slot.
                                                                                                                                                                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                                                                                                                                                                                if (scrollView != null) {
                                                                                                                                                                                    i = R.id.textList;
                                                                                                                                                                                    RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.textList);
                                                                                                                                                                                    if (recyclerView3 != null) {
                                                                                                                                                                                        i = R.id.txtEdit;
                                                                                                                                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtEdit);
                                                                                                                                                                                        if (textView != null) {
                                                                                                                                                                                            i = R.id.txtFrame;
                                                                                                                                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.txtFrame);
                                                                                                                                                                                            if (textView2 != null) {
                                                                                                                                                                                                i = R.id.txtImage;
                                                                                                                                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.txtImage);
                                                                                                                                                                                                if (textView3 != null) {
                                                                                                                                                                                                    i = R.id.txtRemoveWatermark;
                                                                                                                                                                                                    // Lookups for the TextViews close the chain; a
                                                                                                                                                                                                    // missing txtRemoveWatermark is reported only if
                                                                                                                                                                                                    // every earlier ID was found.
                                                                                                                                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.txtRemoveWatermark);
                                                                                                                                                                                                    if (textView4 != null) {
                                                                                                                                                                                                        i = R.id.txtVideo;
                                                                                                                                                                                                        // Final lookup. If it succeeds, all 49 children are
                                                                                                                                                                                                        // non-null and construction cannot fail on null.
                                                                                                                                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.txtVideo);
                                                                                                                                                                                                        if (textView5 != null) {
                                                                                                                                                                                                            // relativeLayout5, the cast root, appears twice:
                                                                                                                                                                                                            // first as the root and again in llMain's slot.
                                                                                                                                                                                                            // Every other argument is the local found for the
                                                                                                                                                                                                            // matching ID, in constructor order, which differs
                                                                                                                                                                                                            // from the local names' numbering.
                                                                                                                                                                                                            return new ActivityAnimatedDetailBinding(relativeLayout5, frameLayout, cardView, cardView2, relativeLayout, constraintLayout, frameLayout2, recyclerView, frameLayout3, relativeLayout2, imageView, imageView2, recyclerView2, imageView3, imageView4, imageView5, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, relativeLayout3, linearLayout10, linearLayout11, linearLayout12, relativeLayout4, linearLayout13, linearLayout14, relativeLayout5, linearLayout15, linearLayout16, linearLayout17, linearLayout18, horizontalScrollView, linearLayout19, linearLayout20, lottieAnimationView, progressBar, relativeLayout6, relativeLayout7, scrollView, recyclerView3, textView, textView2, textView3, textView4, textView5);
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so i names the first missing ID.
        // getResourceName gives the package:id/entry form, so a missing imgClose yields a message
        // ending in id/imgClose. It is thrown as a NullPointerException, so callers that catch
        // other exception types will not see it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
