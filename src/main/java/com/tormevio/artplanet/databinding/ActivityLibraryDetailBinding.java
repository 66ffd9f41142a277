/*
 * Binds the activity_library_detail layout, whose root is a RelativeLayout. It exposes 17 child
 * references: ImageView buttons and lines, LinearLayout sections, a QuickRecyclerView, an
 * appcompat Toolbar and status TextViews. inflate produces the tree and hands it to bind, which
 * callers can also use on a root inflated elsewhere. bind looks up each id under the root in field
 * order and constructs the holder once all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.tormevio.artplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevio.artplanet.R;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;

public final class ActivityLibraryDetailBinding implements ViewBinding {
    /**
     * Must be a RelativeLayout: bind casts the root to this class as it constructs the holder.
     */
    private final RelativeLayout rootView;

    public final ImageView backBtn;

    public final LinearLayout clubContent;

    public final ImageView imgCourseLine;

    public final ImageView imgLessonLine;

    public final LinearLayout llBottomBuy;

    public final LinearLayout llBuy;

    public final LinearLayout llCourse;

    public final LinearLayout llExchange;

    public final LinearLayout llLesson;

    /**
     * This class comes from the hylibrary package. bind only checks that a view of this class
     * exists under quick_recycler_view and does no setup on it.
     */
    public final QuickRecyclerView quickRecyclerView;

    public final ImageView rightBtn;

    /**
     * This is the androidx.appcompat Toolbar. A framework android.widget.Toolbar under
     * R.id.toolbar would fail the cast in bind.
     */
    public final Toolbar toolbar;

    public final TextView txtCourse;

    public final TextView txtCoursePrice;

    public final TextView txtExchangeStatus;

    public final TextView txtLesson;

    public final TextView txtPriceStatus;

    /**
     * Private constructor: instances come only from bind, after all 17 lookups have returned
     * non-null views.
     */
    private ActivityLibraryDetailBinding(RelativeLayout rootView, ImageView backBtn,
            LinearLayout clubContent, ImageView imgCourseLine, ImageView imgLessonLine,
            LinearLayout llBottomBuy, LinearLayout llBuy, LinearLayout llCourse, LinearLayout llExchange,
            LinearLayout llLesson, QuickRecyclerView quickRecyclerView, ImageView rightBtn, Toolbar toolbar,
            TextView txtCourse, TextView txtCoursePrice, TextView txtExchangeStatus, TextView txtLesson,
            TextView txtPriceStatus) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.clubContent = clubContent;
        this.imgCourseLine = imgCourseLine;
        this.imgLessonLine = imgLessonLine;
        this.llBottomBuy = llBottomBuy;
        this.llBuy = llBuy;
        this.llCourse = llCourse;
        this.llExchange = llExchange;
        this.llLesson = llLesson;
        this.quickRecyclerView = quickRecyclerView;
        this.rightBtn = rightBtn;
        this.toolbar = toolbar;
        this.txtCourse = txtCourse;
        this.txtCoursePrice = txtCoursePrice;
        this.txtExchangeStatus = txtExchangeStatus;
        this.txtLesson = txtLesson;
        this.txtPriceStatus = txtPriceStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLibraryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves placing the root to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLibraryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and then calling addView keeps the returned value as the inflated root,
        // not the parent. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_library_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLibraryDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The order of lookups fixes which id is reported. If txt_lesson alone is missing, the
        // first fourteen resolve, the break happens there, and txt_price_status is never searched.
        missingId: {
            id = R.id.back_btn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.club_content;
            LinearLayout clubContent = ViewBindings.findChildViewById(rootView, id);
            if (clubContent == null) {
                break missingId;
            }

            id = R.id.img_course_line;
            ImageView imgCourseLine = ViewBindings.findChildViewById(rootView, id);
            if (imgCourseLine == null) {
                break missingId;
            }

            id = R.id.img_lesson_line;
            ImageView imgLessonLine = ViewBindings.findChildViewById(rootView, id);
            if (imgLessonLine == null) {
                break missingId;
            }

            id = R.id.ll_bottom_buy;
            LinearLayout llBottomBuy = ViewBindings.findChildViewById(rootView, id);
            if (llBottomBuy == null) {
                break missingId;
            }

            id = R.id.ll_buy;
            LinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
            if (llBuy == null) {
                break missingId;
            }

            id = R.id.ll_course;
            LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
            if (llCourse == null) {
                break missingId;
            }

            id = R.id.ll_exchange;
            LinearLayout llExchange = ViewBindings.findChildViewById(rootView, id);
            if (llExchange == null) {
                break missingId;
            }

            id = R.id.ll_lesson;
            LinearLayout llLesson = ViewBindings.findChildViewById(rootView, id);
            if (llLesson == null) {
                break missingId;
            }

            id = R.id.quick_recycler_view;
            QuickRecyclerView quickRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (quickRecyclerView == null) {
                break missingId;
            }

            id = R.id.right_btn;
            ImageView rightBtn = ViewBindings.findChildViewById(rootView, id);
            if (rightBtn == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txt_course;
            TextView txtCourse = ViewBindings.findChildViewById(rootView, id);
            if (txtCourse == null) {
                break missingId;
            }

            id = R.id.txt_course_price;
            // R.id.txt_course_price is the same app-wide constant that
            // ActivityLibraryCourseBuyBinding resolves for its own price text.
            TextView txtCoursePrice = ViewBindings.findChildViewById(rootView, id);
            if (txtCoursePrice == null) {
                break missingId;
            }

            id = R.id.txt_exchange_status;
            TextView txtExchangeStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtExchangeStatus == null) {
                break missingId;
            }

            id = R.id.txt_lesson;
            TextView txtLesson = ViewBindings.findChildViewById(rootView, id);
            if (txtLesson == null) {
                break missingId;
            }

            id = R.id.txt_price_status;
            TextView txtPriceStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtPriceStatus == null) {
                break missingId;
            }

            // The argument order must mirror the constructor's parameters. Several neighbours
            // share a type, such as the ImageViews and the TextViews, so a swap would compile but
            // wire views to the wrong fields.
            return new ActivityLibraryDetailBinding((RelativeLayout) rootView, backBtn, clubContent,
                    imgCourseLine, imgLessonLine, llBottomBuy, llBuy, llCourse, llExchange, llLesson,
                    quickRecyclerView, rightBtn, toolbar, txtCourse, txtCoursePrice, txtExchangeStatus,
                    txtLesson, txtPriceStatus);
        }
        // getResourceName maps the failed id to its package:id/name form, for example one ending
        // in id/txt_lesson, so the message shows the missing view's name, not a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
