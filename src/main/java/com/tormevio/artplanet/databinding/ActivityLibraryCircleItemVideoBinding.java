/*
 * Binds the activity_library_circle_item_video layout. It exposes its FrameLayout,
 * ShapeableImageView, ImageView and TextView children alongside the LinearLayout root. inflate
 * builds the tree and hands it to bind, and bind can also take a root inflated elsewhere. bind
 * looks each view up under the root in turn and builds the holder only when all four exist.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tormevio.artplanet.R;

public final class ActivityLibraryCircleItemVideoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout imgArea;

    public final ShapeableImageView imgCover;

    /**
     * A plain ImageView, unlike the ShapeableImageView cover. A view under img_video_sign that is
     * not an ImageView fails the implicit cast in bind with ClassCastException.
     */
    public final ImageView imgVideoSign;

    public final TextView txtTitle;

    private ActivityLibraryCircleItemVideoBinding(LinearLayout rootView, FrameLayout imgArea,
            ShapeableImageView imgCover, ImageView imgVideoSign, TextView txtTitle) {
        this.rootView = rootView;
        this.imgArea = imgArea;
        this.imgCover = imgCover;
        this.imgVideoSign = imgVideoSign;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLibraryCircleItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLibraryCircleItemVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand keeps the return value as the
        // new root. Passing true to LayoutInflater would return the parent instead.
        View root = inflater.inflate(R.layout.activity_library_circle_item_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLibraryCircleItemVideoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run in the order img_area, img_cover, img_video_sign, txt_title. If several are
        // missing, only the first of them in this order is reported.
        missingId: {
            id = R.id.img_area;
            FrameLayout imgArea = ViewBindings.findChildViewById(rootView, id);
            if (imgArea == null) {
                break missingId;
            }

            id = R.id.img_cover;
            ShapeableImageView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.img_video_sign;
            ImageView imgVideoSign = ViewBindings.findChildViewById(rootView, id);
            if (imgVideoSign == null) {
                break missingId;
            }

            // R.id.txt_title is the same app-wide constant that
            // ActivityLibraryCircleItemThreeBinding looks up.
            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new ActivityLibraryCircleItemVideoBinding((LinearLayout) rootView, imgArea, imgCover,
                    imgVideoSign, txtTitle);
        }
        // For example, a layout without img_cover breaks out at the second lookup, and the message
        // ends in id/img_cover.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
