/*
 * Builds the "mine" tab: the current user's avatar, name and VIP state from CurrentUserRepository,
 * a box count from the server, and rows that open web pages, the course library, profile editors,
 * sharing, settings and logout. onViewCreated wires the clicks, subscribes to
 * OnRefreshCourseBuyEvent on RxBus, starts a server sync of user info, draws the cached info at
 * once and requests the box summary. The sync result redraws the user info, and each purchase
 * event reloads the box count. onResume redraws from the cache, so changes saved in other screens
 * show on return. getInstance hands out one shared fragment object.
 */
package com.tormevio.artplanet.ui.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.bean.UserTakeSummaryBean;
import com.tormevio.artplanet.constant.Constans;
import com.tormevio.artplanet.constant.WebUrl;
import com.tormevio.artplanet.constant.rxevent.OnRefreshCourseBuyEvent;
import com.tormevio.artplanet.databinding.FragmentMineBinding;
import com.tormevio.artplanet.helper.ImageLoaderHelper;
import com.tormevio.artplanet.helper.UserHelper;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.LibraryRequestUtils;
import com.tormevio.artplanet.ui.library.LibraryMyCoursesActivity;
import com.tormevio.artplanet.ui.web.WebViewActivity;
import com.tormevio.artplanet.wxapi.WXShareHelper;
import com.mb.hylibrary.baseui.BaseFragment;
import com.mb.hylibrary.retrofit.MyObserver;
import com.mb.hylibrary.util.RxBus;

import rx.Subscription;
import rx.functions.Action1;

public class MineFragment extends BaseFragment {

    /**
     * Replaced on every onCreateView, so the listeners and texts set in onViewCreated always
     * belong to the current view.
     */
    FragmentMineBinding binding;

    /**
     * Built on the first logout tap and then reused for later taps.
     */
    private AlertDialog logoutDialog;
    /**
     * Holds the RxBus subscription made in onViewCreated; it is released in onDestroyView.
     */
    private Subscription eventSb;

    /**
     * Creates the fragment on the first call and returns that same object on every later call, so
     * its views, dialog and subscription belong to one instance.
     */
    public static MineFragment getInstance() {
        if (instance == null) {
            instance = new MineFragment();
        }
        return instance;
    }

    static private MineFragment instance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentMineBinding.inflate(inflater);
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cached user info is drawn right after the sync starts, so the screen is filled while
        // the sync is pending, and the sync then draws again when it succeeds.
        initView();
        initObserverableEvent();
        syncUserInfo();
        refreshUserInfoView();
        getMyBoxInfoData();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfoView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs each view with one subscription, so a recreated view subscribes again without the
        // old listener still firing.
        eventSb.unsubscribe();
    }

    private void initObserverableEvent(){
        // Each purchase event reloads the box summary, so the count follows purchases made in
        // other screens.
        eventSb = RxBus.getDefault().toObserverable(OnRefreshCourseBuyEvent.class).subscribe(new Action1<OnRefreshCourseBuyEvent>() {
            @Override
            public void call(OnRefreshCourseBuyEvent onRefreshCourseBuyEvent) {
               getMyBoxInfoData();
            }
        });
    }

    private void initView() {
        // The web rows all pass a URL and a TITLE under those keys to WebViewActivity; the
        // per-user pages put the current user id into the URL.
        binding.llMyBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("URL", WebUrl.getMyOrderListUrl(CurrentUserRepository.getCurrentUserId(getContext())));
                bundle.putString("TITLE", getContext().getString(R.string.user_info_order));
                startActivity(WebViewActivity.class, bundle);
            }
        });
        binding.llMyCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("URL", WebUrl.getStudentCouponUrl(CurrentUserRepository.getCurrentUserId(getContext())));
                bundle.putString("TITLE", getContext().getString(R.string.user_info_coupon));
                startActivity(WebViewActivity.class, bundle);
            }
        });
        binding.llMyCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("URL", WebUrl.getStudentCircleUrl(CurrentUserRepository.getCurrentUserId(getContext())));
                bundle.putString("TITLE", getContext().getString(R.string.user_info_circle));
                startActivity(WebViewActivity.class, bundle);
            }
        });
        binding.llMyPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("URL", WebUrl.getStudentPointUrl(CurrentUserRepository.getCurrentUserId(getContext())));
                bundle.putString("TITLE", getContext().getString(R.string.user_info_points));
                startActivity(WebViewActivity.class, bundle);
            }
        });
        binding.llExchangeAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("URL", WebUrl.getExchangeAboutUrl());
                // This row uses a fixed title string rather than a string resource.
                bundle.putString("TITLE", "如何兑换教学视频");
                startActivity(WebViewActivity.class, bundle);
            }
        });
        // Opens the course list for the box category with IS_SELECT_COURSE false, as a list to
        // browse rather than one to pick from.
        binding.llMyBoxCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_SELECT_COURSE", false);
                bundle.putString("CATEGORY_TYPE", Constans.CATEGORY_TYPE_BOX);
                startActivity(LibraryMyCoursesActivity.class, bundle);
            }
        });
        binding.llMyBoy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(EditBoyInfoActivity.class);
            }
        });
        binding.llMyAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("URL", WebUrl.getAboutUsUrl());
                bundle.putString("TITLE", getContext().getString(R.string.user_info_about));
                startActivity(WebViewActivity.class, bundle);
            }
        });
        binding.llMyShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appName = getContext().getString(R.string.app_name);
                // Shares with the app name as the title, a fixed description and the share path
                // from WebUrl.
                WXShareHelper.showShareDialog(getActivity(),
                        appName, "多场景美育缔造者，开启美术教育新模式", WebUrl.getSharePath());
            }
        });
        binding.llMyCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("URL", WebUrl.getStudentCancelUrl(CurrentUserRepository.getCurrentUserId(getContext())));
                bundle.putString("TITLE", getContext().getString(R.string.user_info_cancel));
                startActivity(WebViewActivity.class, bundle);
            }
        });
        binding.llLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created once; its positive button dismisses it and then calls
                // UserHelper.logout, and its negative button only dismisses it.
                if (logoutDialog == null) {
                    logoutDialog = new AlertDialog.Builder(getContext())
                            .setMessage("您确定要退出登录吗？")
                            .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //退出登录
                                    UserHelper.logout();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                }
                logoutDialog.show();
            }
        });
        binding.imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(UserSettingActivity.class);
            }
        });
        binding.imgHotline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("URL", WebUrl.getHotlineUrl());
                bundle.putString("TITLE", getContext().getString(R.string.user_info_hotline));
                startActivity(WebViewActivity.class, bundle);
            }
        });
        binding.avatarAuthor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(EditAvatarActivity.class);
            }
        });
        binding.txtBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bundle is passed empty, so UserVipListActivity gets no extras from here.
                Bundle bundle = new Bundle();
                startActivity(UserVipListActivity.class,bundle);
            }
        });

    }

    /**
     * Draws the avatar, the name, or a fixed anonymous label when the name is empty, and the VIP
     * block from the cached bean. The lifetime check runs last and overrides the remark text: with
     * isVIP 1 and isVIPForever 1, the VIP icon and renew label show, the end-date remark is
     * replaced by the lifetime text, and the buy button is disabled.
     */
    private void refreshUserInfoView(){
        UserInfoBean userBean = CurrentUserRepository.getUserBean(getContext());
        ImageLoaderHelper.displayImage(userBean.fullImgPhoto, this.binding.avatarAuthor, R.mipmap.header_empty);
        if (TextUtils.isEmpty(userBean.stuName)) {
            binding.txtName.setText("匿名用户");
        } else {
            binding.txtName.setText(userBean.stuName);
        }
        //判断是否VIP
        if(userBean.isVIP.intValue()==1){
            binding.imgVip.setVisibility(View.VISIBLE);
            binding.imgUnvip.setVisibility(View.GONE);
            binding.txtBuy.setText(R.string.user_vip_renew);
            binding.txtVipRemark.setText("会员截止日期："+userBean.strVIPEndDate);
        }else{
            binding.imgVip.setVisibility(View.GONE);
            binding.imgUnvip.setVisibility(View.VISIBLE);
            binding.txtBuy.setText(R.string.user_vip_buy);
            binding.txtVipRemark.setText("开通VIP会员学习更多绘画技巧，更有超多专属权益");
        }
        if(userBean.isVIPForever.intValue()==1){
            binding.txtVipRemark.setText("您已是永久会员");
            binding.txtBuy.setEnabled(false);
        }
    }

    /**
     * 同步 用户信息
     */
    public void syncUserInfo() {
        // Returns early when the fragment is not attached to an activity, since the sync needs
        // one.
        if (getActivity() == null) {
            return;
        }
        CurrentUserRepository.syncUserInfo(getActivity(), new CurrentUserRepository.OnSyncUserInfoListener() {
            @Override
            public void onSyncUserInfoSuccess(UserInfoBean resultBean) {
                // Only a successful sync redraws; on failure the cached info already on screen
                // stays as it is.
                refreshUserInfoView();
            }

            @Override
            public void onSyncUserInfoFailed(String msg) {

            }
        });
    }
    /**
     * 获取用户我的宝盒汇总数值
     */
    private void getMyBoxInfoData(){
        // A failed request is ignored, and the box count keeps whatever text it had.
        String userId = CurrentUserRepository.getCurrentUserId(getContext());
        LibraryRequestUtils.loadMyTakeSummaryInfo(getContext(), userId, new MyObserver<UserTakeSummaryBean>(getContext()) {

                @Override
                public void onSuccess(UserTakeSummaryBean result) {
                    refreshTakeSummaryView(result);
                }

                @Override
                public void onFailure ( int status, String errorMsg){
                }
            }
        );
    }

    /**
     * 刷新宝盒汇总数值
     * @param takeSummaryBean
     */
    private void refreshTakeSummaryView(UserTakeSummaryBean takeSummaryBean) {
        if(takeSummaryBean != null) {
            // Joining with empty strings gives setText a String, so the CharSequence overload is
            // used; an int argument would instead select the resource-id overload.
            binding.txtBoxCount.setText("" + takeSummaryBean.zTBoxNum + "");
        }
    }
}
