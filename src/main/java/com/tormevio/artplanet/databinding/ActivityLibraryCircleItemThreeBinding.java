/*
 * Binds the activity_library_circle_item_three layout to typed references to its views. Both
 * inflate overloads build the view tree and pass it to bind, which finds three
 * ShapeableImageViews, three FrameLayouts and one TextView under the root. It wraps them, together
 * with the LinearLayout root, in a holder whose fields never change after construction. Callers
 * may instead pass an already inflated root straight to bind. Either way the same lookup runs, and
 * it stops with a NullPointerException naming the first id it cannot find.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tormevio.artplanet.R;

public final class ActivityLibraryCircleItemThreeBinding implements ViewBinding {
    /**
     * Declared as LinearLayout because bind casts the root to that class. A root of any other
     * class throws ClassCastException at that cast, after every lookup has passed.
     */
    private final LinearLayout rootView;

    public final ShapeableImageView img1;

    public final ShapeableImageView img2;

    public final ShapeableImageView img3;

    public final FrameLayout imgFl1;

    public final FrameLayout imgFl2;

    public final FrameLayout imgFl3;

    public final TextView txtTitle;

    private ActivityLibraryCircleItemThreeBinding(LinearLayout rootView, ShapeableImageView img1,
            ShapeableImageView img2, ShapeableImageView img3, FrameLayout imgFl1, FrameLayout imgFl2,
            FrameLayout imgFl3, TextView txtTitle) {
        this.rootView = rootView;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.imgFl1 = imgFl1;
        this.imgFl2 = imgFl2;
        this.imgFl3 = imgFl3;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLibraryCircleItemThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no parent to build LayoutParams
        // from, so they take effect only once a container adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLibraryCircleItemThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so inflate returns the new root itself and not the
        // parent, while the parent still supplies matching LayoutParams. attachToParent set to
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_library_circle_item_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLibraryCircleItemThreeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.img1;
            // Worked case: if imgFl2 were absent, img1, img2, img3 and imgFl1 resolve, id becomes
            // R.id.imgFl2, the break skips the txt_title lookup, and the exception names imgFl2.
            ShapeableImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ShapeableImageView img2 = ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.img3;
            ShapeableImageView img3 = ViewBindings.findChildViewById(rootView, id);
            if (img3 == null) {
                break missingId;
            }

            id = R.id.imgFl1;
            FrameLayout imgFl1 = ViewBindings.findChildViewById(rootView, id);
            if (imgFl1 == null) {
                break missingId;
            }

            id = R.id.imgFl2;
            FrameLayout imgFl2 = ViewBindings.findChildViewById(rootView, id);
            if (imgFl2 == null) {
                break missingId;
            }

            id = R.id.imgFl3;
            FrameLayout imgFl3 = ViewBindings.findChildViewById(rootView, id);
            if (imgFl3 == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null.
            return new ActivityLibraryCircleItemThreeBinding((LinearLayout) rootView, img1, img2, img3,
                    imgFl1, imgFl2, imgFl3, txtTitle);
        }
        // id still holds the failed lookup, because each step assigns it before searching.
        // getResourceName turns it into a package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
