/*
 * Shows one course's detail screen: a header with cover, title, counts, description, student
 * avatars and description images, above a lesson list driven by LibraryDetailDataProvider, with
 * two tabs and a bottom buy/exchange bar. onCreate reads the course id from the intent, builds the
 * bar and list, then requests the course detail; the list loads separately through the data
 * provider. The fetched CourseDetailResultBean is kept in detailResultBean and read by the share,
 * buy and exchange handlers, which do nothing while it is null. Bus events after a purchase or
 * exchange, or after studying a lesson, reload the data, and a returning exchange screen reloads
 * both and asks for the lesson tab.
 */
package com.tormevio.artplanet.ui.library;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.CourseBean;
import com.tormevio.artplanet.bean.CourseDetailResultBean;
import com.tormevio.artplanet.bean.LessonBean;
import com.tormevio.artplanet.constant.RequestCodes;
import com.tormevio.artplanet.constant.ResultCodes;
import com.tormevio.artplanet.constant.WebUrl;
import com.tormevio.artplanet.constant.rxevent.OnRefreshCourseBuyEvent;
import com.tormevio.artplanet.constant.rxevent.OnRefreshLessonStudyEvent;
import com.tormevio.artplanet.databinding.ActivityLibraryDetailBinding;
import com.tormevio.artplanet.helper.ImageLoaderHelper;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.LibraryRequestUtils;
import com.tormevio.artplanet.ui.library.dataprovider.LibraryDetailDataProvider;
import com.tormevio.artplanet.ui.mine.UserVipListActivity;
import com.tormevio.artplanet.utils.GlideEngine;
import com.tormevio.artplanet.utils.StringUtils;
import com.tormevio.artplanet.wxapi.WXShareHelper;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.mb.hylibrary.baseui.BaseActivity;
import com.mb.hylibrary.components.quickrecyclerview.BaseQRViewFinishInterface;
import com.mb.hylibrary.components.quickrecyclerview.QuickRecyclerView;
import com.mb.hylibrary.retrofit.MyObserver;
import com.mb.hylibrary.util.LogUtil;
import com.mb.hylibrary.util.RxBus;
import com.mb.hylibrary.util.Utils;

import rx.Subscription;
import rx.functions.Action1;

public class LibraryDetailActivity extends BaseActivity implements BaseQRViewFinishInterface {
    ActivityLibraryDetailBinding binding;
    LinearLayout headerView;

    private LibraryDetailDataProvider dataProvider;
    LinearLayout llListEmptyView;
    LinearLayout llCourseInfo;

    /**
     * Only 0 and 1 are ever assigned here; setCourseSelectView draws any value other than 0 as the
     * lesson tab.
     */
    private int selTab = 0; // 0 课程 1 课时

    private String courseId;
    /**
     * One-shot request to jump to the lesson tab after the next list load; set from the intent or
     * by onActivityResult, and cleared by loadFinish.
     */
    private boolean showVideoList;
    private boolean hiddenBuy; // 是否隐藏购买相关按钮
    QuickRecyclerView quickRecyclerView;
    /**
     * Null until a course detail request succeeds; a later failed request leaves the previous
     * value in place.
     */
    private CourseDetailResultBean detailResultBean;
    /**
     * Held so onDestroy can unsubscribe; the RxBus subscriptions otherwise keep references to this
     * activity.
     */
    private Subscription eventSb;
    private Subscription studyEventSb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLibraryDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initIntent();
        // Without a course id neither request can be made, so the screen closes at once; finish()
        // does not stop onCreate, hence the return.
        if (TextUtils.isEmpty(courseId)) {
            finish();
            return;
        }
        selTab = 0;
        initBarView();
        // Must run before setCourseSelectView, which dereferences dataProvider and llListEmptyView
        // created here.
        initRecyclerView();
        setCourseSelectView();
        getCourseInfo();
        // Subscribed last because both handlers call dataProvider, which exists only after
        // initRecyclerView.
        initObserverableEvent();
    }

    private void initObserverableEvent() {
        // A purchase or exchange changes both the purchase flags in the detail and the lessons
        // available, so both are reloaded.
        eventSb = RxBus.getDefault().toObserverable(OnRefreshCourseBuyEvent.class).subscribe(new Action1<OnRefreshCourseBuyEvent>() {
            @Override
            public void call(OnRefreshCourseBuyEvent onRefreshCourseBuyEvent) {
                getCourseInfo();
                dataProvider.onPullRefresh();
            }
        });
        // Study progress only affects the lesson rows, so the course detail is not requested
        // again.
        studyEventSb = RxBus.getDefault().toObserverable(OnRefreshLessonStudyEvent.class).subscribe(new Action1<OnRefreshLessonStudyEvent>() {
            @Override
            public void call(OnRefreshLessonStudyEvent onRefreshLessonStudyEvent) {
                dataProvider.onPullRefresh();
            }
        });
    }

    private void initBarView() {
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the course name and introduction, so taps are ignored until the
                // detail has loaded.
                if (detailResultBean == null) {
                    return;
                }
                // The link combines the current user id with the course id.
                String shareUrl = WebUrl.getCourseLinkUrl(CurrentUserRepository.getCurrentUserId(LibraryDetailActivity.this), courseId);
                WXShareHelper.showShareDialog(LibraryDetailActivity.this,
                        detailResultBean.course.courseName, detailResultBean.course.introduction, shareUrl);
            }
        });
        // 课程
        binding.llCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selTab = 0;
                setCourseSelectView();
            }
        });
        // 课时
        binding.llLesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selTab = 1;
                setCourseSelectView();
            }
        });
        // 购买
        binding.llBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailResultBean == null) {
                    return;
                }
                // Purchased box courses (boxType 1) ask for confirmation before buying again;
                // purchased courses of any other type only show a toast; unpurchased courses open
                // the buy page directly.
                if (detailResultBean.purchased) {
                    if (detailResultBean.course.boxType == 1) {
                        new AlertDialog.Builder(LibraryDetailActivity.this).setMessage("您已经购买过该主题，确定要再次购买？")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .setPositiveButton("在线购买", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        openCourseBuyPage();
                                    }
                                }).show();
                    } else {
                        showToast("您已经购买过该主题");
                    }
                } else {
                    openCourseBuyPage();
                }
            }
        });
        // 兑换
        binding.llExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailResultBean == null) {
                    return;
                }
                // Courses that are not boxType 1 send the user to the VIP list instead of an
                // exchange code screen, matching the "开通会员" label set in setCourseDetaiInfo.
                if (detailResultBean.course.boxType != 1) {
                    Bundle bu = new Bundle();
                    startActivity(UserVipListActivity.class, bu);
                    return;
                }
                Intent intent = new Intent();
                // NEED_REFRESH makes the exchange screen return REFRESH_LIBRARY_COURSE on success
                // instead of opening its result screen, which onActivityResult handles.
                intent.putExtra("NEED_REFRESH", true);
                intent.setClass(LibraryDetailActivity.this, LibraryExchangeActivity.class);
                startActivityForResult(intent, RequestCodes.REFRESH_LIBRARY_COURSE);
            }
        });
        // Hides the bar at start; setCourseSelectView also checks hiddenBuy so switching back to
        // the course tab does not show it again.
        if (hiddenBuy) {
            binding.llBottomBuy.setVisibility(View.GONE);
        }
    }

    private void initIntent() {
        // Missing extras give a null courseId, which makes onCreate finish, and false for both
        // flags.
        if (getIntent() != null) {
            courseId = getIntent().getStringExtra("courseId");
            hiddenBuy = getIntent().getBooleanExtra("hiddenBuy", false);
            showVideoList = getIntent().getBooleanExtra("showVideoList", false);
        }
    }

    private void initRecyclerView() {
        quickRecyclerView = binding.quickRecyclerView;

        // Inflated with the recycler as parent only for layout params (attach is false);
        // setHeaderView adds it to the list.
        headerView = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.activity_library_detail_header, quickRecyclerView.getRecyclerView(), false);

        llListEmptyView = headerView.findViewById(R.id.ll_empty_view);
        // The empty hint lives in the header and stays hidden until the lesson tab shows with no
        // rows.
        llListEmptyView.setVisibility(View.GONE);
        llListEmptyView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
        llCourseInfo = headerView.findViewById(R.id.ll_course_info);

        quickRecyclerView.setHeaderView(headerView, true);
        dataProvider = new LibraryDetailDataProvider(this);
        // The provider must know the course before its first refresh so the lesson request targets
        // this course.
        dataProvider.setSelectCourse(courseId);
        dataProvider.bindQuickRecyclerView(quickRecyclerView);
        dataProvider.onPullRefresh();
    }

    private void openCourseBuyPage() {
        Intent intent = new Intent();
        Bundle bu = new Bundle();
        // Dereferences detailResultBean without a check; both callers return early while it is
        // null.
        bu.putParcelable("COURSE", detailResultBean.course);
        intent.putExtras(bu);
        intent.setClass(LibraryDetailActivity.this, LibraryCourseBuyActivity.class);
        startActivity(intent);
    }

    /**
     * Redraws both tab labels and underlines, switches the provider between course and lesson
     * mode, and toggles the header sections and bottom bar to match selTab.
     */
    private void setCourseSelectView() {
        if (selTab == 0) {
            // 文本颜色
            binding.txtCourse.setSelected(true);
            binding.txtCourse.setTextSize(17f);
            binding.txtLesson.setSelected(false);
            binding.txtLesson.setTextSize(15f);
            // 下划线
            binding.imgCourseLine.setVisibility(View.VISIBLE);
            binding.imgLessonLine.setVisibility(View.GONE);
            // 列表
            dataProvider.setListLessonStatus(selTab);
            llListEmptyView.setVisibility(View.GONE);
            llCourseInfo.setVisibility(View.VISIBLE);

            // The bar returns on the course tab only when the intent did not ask to hide buying.
            if (!hiddenBuy) {
                binding.llBottomBuy.setVisibility(View.VISIBLE);
            }
        } else {
            // 文本颜色
            binding.txtCourse.setSelected(false);
            binding.txtCourse.setTextSize(15f);
            binding.txtLesson.setSelected(true);
            binding.txtLesson.setTextSize(17f);
            // 下划线
            binding.imgCourseLine.setVisibility(View.GONE);
            binding.imgLessonLine.setVisibility(View.VISIBLE);
            // 列表
            dataProvider.setListLessonStatus(selTab);
            // loadFinish calls this again after each load, so a reload that finishes while this
            // tab is open updates the hint.
            if (dataProvider.getDataSize() <= 0) {
                llListEmptyView.setVisibility(View.VISIBLE);
            } else {
                llListEmptyView.setVisibility(View.GONE);
            }
            llCourseInfo.setVisibility(View.GONE);

            // The lesson tab always hides the bar, whatever hiddenBuy says.
            binding.llBottomBuy.setVisibility(View.GONE);
        }
    }

    private void getCourseInfo() {
        // Both outcomes go through setCourseDetaiInfo: a failure before any success shows the
        // not-found dialog, while a failure after a success redraws the earlier data.
        LibraryRequestUtils.getCourseDetail(this, courseId, CurrentUserRepository.getCurrentUserId(this), new MyObserver<CourseDetailResultBean>(this) {
            @Override
            public void onSuccess(CourseDetailResultBean courseDetailResultBean) {
                detailResultBean = courseDetailResultBean;
                setCourseDetaiInfo();
            }

            @Override
            public void onFailure(int status, String msg) {
                setCourseDetaiInfo();
            }
        });
    }

    private void setCourseDetaiInfo() {
        if (detailResultBean == null) {
            // The screen cannot work without course data, so confirming the dialog closes it.
            new AlertDialog.Builder(this)
                    .setMessage("暂未查到相关课程！")
                    .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }).show();
            return;
        }

        FrameLayout imgAreaLayout = headerView.findViewById(R.id.img_area);
        int paddingDis = Utils.dip2px(this, 30);
        int screenWidth = Utils.getScreenWidth(this);
        // Keeps the image area at a 1251:834 ratio of the width minus 30dp; at 1080px width and
        // density 3, (1080 - 90) * 834 / 1251 = 660px. Multiplying before dividing avoids integer
        // truncation of the ratio.
        int imgAreaHeight = (screenWidth-paddingDis)*834/1251;
        // The cast holds only while img_area's parent in the header layout is a LinearLayout.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) imgAreaLayout.getLayoutParams();
        linearLayoutParams.height = imgAreaHeight;
        imgAreaLayout.setLayoutParams(linearLayoutParams);

        ImageView imgCover = headerView.findViewById(R.id.img_cover);
        TextView txtTitle = headerView.findViewById(R.id.txt_title);
        TextView txtRemark = headerView.findViewById(R.id.txt_remark);
        TextView txtUserCount = headerView.findViewById(R.id.txt_user_count);
        ImageLoaderHelper.displayImage(detailResultBean.course.fullImgCover, imgCover, R.mipmap.image_normal);
        txtTitle.setText(detailResultBean.course.courseName);
        txtRemark.setText(detailResultBean.course.introduction);
        txtUserCount.setText(StringUtils.formatString(detailResultBean.course.lessonsNum)+"课节·"+StringUtils.formatString(detailResultBean.course.studentNum)+"人已加入");

        binding.txtCoursePrice.setText(StringUtils.formatDouble(detailResultBean.course.price));
        // 购买相关按钮
        if (detailResultBean.purchased) {
            binding.txtPriceStatus.setText("再次购买");
        } else {
            binding.txtPriceStatus.setText("购买");
        }

        // exchanged is a nullable object, so null is treated as not exchanged instead of being
        // unboxed.
        if (detailResultBean.exchanged != null && detailResultBean.exchanged) {
            binding.txtExchangeStatus.setText("已兑换");
        } else {
            binding.txtExchangeStatus.setText("兑换视频");
        }

        // Overrides the exchange label set just above for any course whose boxType is not 1.
        if (detailResultBean.course.boxType != 1) {
            binding.txtExchangeStatus.setText("开通会员");
        }

        // 课程详情
        TextView txtDesc = headerView.findViewById(R.id.txt_desc);
        // An empty or null description hides the block instead of leaving a blank text view.
        if (TextUtils.isEmpty(detailResultBean.course.description)) {
            txtDesc.setVisibility(View.GONE);
        } else {
            txtDesc.setVisibility(View.VISIBLE);
            txtDesc.setText(detailResultBean.course.description);
        }

        // 课程用户
        LinearLayout llStudyUsers = headerView.findViewById(R.id.ll_study_users);
        if (detailResultBean.students != null && detailResultBean.students.size() > 0) {
            llStudyUsers.setVisibility(View.VISIBLE);
            FlexboxLayout flexboxLayout = headerView.findViewById(R.id.user_container);
            // This method runs again on each detail reload, so the old avatars are cleared first;
            // without it they would pile up.
            flexboxLayout.removeAllViews();
            for (int i = 0; i < detailResultBean.students.size(); i++) {
                CourseDetailResultBean.StudentsBean studentsBean = detailResultBean.students.get(i);
                View curView = LayoutInflater.from(this).inflate(R.layout.activity_library_student_item, flexboxLayout, false);
                // 负的右边距让头像相互重叠
                FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) curView.getLayoutParams();
                params.rightMargin = Utils.dip2px(curView.getContext(), -10);
                curView.setLayoutParams(params);
                ImageView authorImg = curView.findViewById(R.id.avatar_author);
                ImageLoaderHelper.displayImage(studentsBean.fullImgPhoto, authorImg, R.mipmap.image_normal);
                flexboxLayout.addView(curView);
            }
        } else {
            llStudyUsers.setVisibility(View.GONE);
        }

        FlexboxLayout flImageContainer = headerView.findViewById(R.id.fl_image_container);
        if (detailResultBean.course.descImgList != null && detailResultBean.course.descImgList.size() > 0) {
            flImageContainer.setVisibility(View.VISIBLE);
            // Cleared for the same reason as the avatars: every reload rebuilds the image list.
            flImageContainer.removeAllViews();
            for (int i = 0; i < detailResultBean.course.descImgList.size(); i++) {
                CourseBean.CourseImageBean descImage = detailResultBean.course.descImgList.get(i);
                View curView = LayoutInflater.from(this).inflate(R.layout.activity_library_images_item, flImageContainer, false);
                LogUtil.d("detailResultBean", descImage.url);
                ImageView descImg = curView.findViewById(R.id.img_desc);
                SubsamplingScaleImageView descImg2 = curView.findViewById(R.id.img_desc2);
                ImageView imgLoading = curView.findViewById(R.id.img_loading);
                // Each item passes its own imgLoading to the callback, so each image shows and
                // hides its own loading indicator.
                GlideEngine.createGlideEngine().loadImage(this, descImage.url, descImg, descImg2, new OnImageCompleteCallback() {
                    @Override
                    public void onShowLoading() {
                        imgLoading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onHideLoading() {
                        imgLoading.setVisibility(View.GONE);
                    }
                });
                flImageContainer.addView(curView);
            }
        } else {
            flImageContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Casts the tapped row to LessonBean and opens its study screen by lesson id.
        LessonBean lessonBean = (LessonBean) adapter.getData().get(position);
        Bundle bu = new Bundle();
        bu.putString("lessonId", lessonBean.lessonId);
        startActivity(LibraryLessonStudyActivity.class, bu);
    }

    @Override
    public void loadFinish() {
        // Switches to the lesson tab once after a load, either when requested by the launching
        // intent or after a successful exchange. The flag is then cleared, so later refreshes keep
        // the user's tab. An open lesson tab is redrawn so its empty hint follows the new rows.
        if (showVideoList || selTab == 1) {
            selTab = 1;
            setCourseSelectView();
        }
        showVideoList = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any returning screen that sets
        // REFRESH_LIBRARY_COURSE reloads both parts and asks loadFinish to open the lesson tab.
        if (resultCode == ResultCodes.REFRESH_LIBRARY_COURSE) {
            showVideoList = true;
            getCourseInfo();
            dataProvider.onPullRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bus subscriptions so events no longer reach a destroyed screen, and cancels
        // the pending lesson request.
        if (dataProvider != null) {
            dataProvider.onDestroy();
        }
        if (eventSb != null) {
            eventSb.unsubscribe();
        }
        if (studyEventSb != null) {
            studyEventSb.unsubscribe();
        }
    }

}
