/*
 * Lets the current user set an avatar, either by picking a preset from a four-column grid or by
 * uploading a cropped photo. onCreate binds the grid through SimpleDataProvider, which reads items
 * from getData and renders them with convert. It then loads the preset list from the server.
 * Choosing a preset or finishing an upload both end in updateAvatarInfo, which passes either an
 * avatar id or an image URL. After a successful change the user info is synced again and the
 * screen closes whatever the sync result.
 */
package com.tormevio.artplanet.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.QiNiuTokenBean;
import com.tormevio.artplanet.bean.SystemAvatarBean;
import com.tormevio.artplanet.bean.UserInfoBean;
import com.tormevio.artplanet.databinding.ActivityEditAvatarBinding;
import com.tormevio.artplanet.framework.qiniu.QiNiuUploadHelper;
import com.tormevio.artplanet.helper.ImageLoaderHelper;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.MainRequestUtils;
import com.tormevio.artplanet.request.UserRequestUtils;
import com.tormevio.artplanet.ui.base.BaseTopActivity;
import com.tormevio.artplanet.utils.ChoosePicHelper;
import com.luck.picture.lib.entity.LocalMedia;
import com.mb.hylibrary.components.CircleImageView;
import com.mb.hylibrary.components.quickrecyclerview.SimpleDataProvider;
import com.mb.hylibrary.retrofit.MyObserver;
import com.mb.hylibrary.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EditAvatarActivity extends BaseTopActivity
implements SimpleDataProvider.QuickRecyclerViewInterface<SystemAvatarBean>, ChoosePicHelper.OnChoosePicCallback {

    /**
     * Stays null until the preset request succeeds; getData hands this list to the data provider.
     */
    List<SystemAvatarBean> avatarBeans;

    /**
     * Assigned in getViewBinding; onCreate reads it only after super.onCreate, so by then it must
     * be set.
     */
    ActivityEditAvatarBinding binding;

    @Override
    protected int getTitleStrRes() {
        return R.string.choose_avatar;
    }

    @Override
    protected ViewBinding getViewBinding() {
        binding = ActivityEditAvatarBinding.inflate(getLayoutInflater());
        return binding;
    }


    @Override
    protected void onRightClick() {

    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SimpleDataProvider dataProvider = new SimpleDataProvider<>(this);
        // Four columns per row of preset avatars.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        binding.quickRecyclerView.getRecyclerView().setLayoutManager(gridLayoutManager);
        dataProvider.bindQuickRecyclerView(binding.quickRecyclerView);
        // Both helpers are fields declared near the end of the class; choosePicSuccess depends on
        // them being created here.
        qiNiuUploadHelper = new QiNiuUploadHelper();
        choosePicHelper = new ChoosePicHelper(this, this);

        UserRequestUtils.getSysUserAvatarList(this, new MyObserver<List<SystemAvatarBean>>(this) {
            @Override
            public void onSuccess(List<SystemAvatarBean> result) {
                avatarBeans = result;
                // The list is stored before the refresh so the provider reads the new data through
                // getData.
                dataProvider.onPullRefresh();
                // An empty result shows the empty view with status 1, the same status used on
                // failure.
                if(avatarBeans.size() <= 0){
                    binding.quickRecyclerView.getEmptyView().setStatus(1);
                }
            }

            @Override
            public void onFailure(int status, String errorMsg) {
                // On failure avatarBeans keeps its previous value, which is null on the first
                // load.
                dataProvider.onPullRefresh();
                binding.quickRecyclerView.getEmptyView().setStatus(1);
            }
        });

        binding.txtUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked result comes back through choosePicSuccess, because this activity was
                // passed as the callback.
                choosePicHelper.startSinglePicker(true, true);
            }
        });
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.activity_edit_avatar_item;
    }

    @Override
    public void convert(BaseViewHolder helper, SystemAvatarBean item) {
        CircleImageView imageView = helper.getView(R.id.img_avatar);
        ImageLoaderHelper.displayImage(item.photoUrl, imageView, R.mipmap.header_empty);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A preset sends an empty URL plus its photoId, read from the adapter's own data at the
        // tapped position.
        updateAvatarInfo("", ((SystemAvatarBean)adapter.getData().get(position)).photoId.toString());
    }

    @Override
    public List<SystemAvatarBean> getData() {
        return avatarBeans;
    }


    /**
     * The callers shown pass exactly one non-empty value: a URL for an upload or an id for a
     * preset.
     */
    private void updateAvatarInfo(String avatarImageUrl,String avatarId){
        //更新用户头像
        UserRequestUtils.modifyUserAvatar(EditAvatarActivity.this, CurrentUserRepository.getCurrentUserId(EditAvatarActivity.this), avatarImageUrl, avatarId, new MyObserver(EditAvatarActivity.this) {
            @Override
            public void onSuccess(Object result) {
                LogUtil.d("modifyUserAvatar onSuccess");
                // The toast appears at once, and the activity closes later when the sync returns.
                syncUserInfo();
                showToast("更新头像成功");
            }
            @Override
            public void onFailure(int status, String errorMsg) {
                LogUtil.d("modifyUserAvatar onSuccess");
                showToast(errorMsg);
            }
        });
    }


    /**
     * Finishes on both sync success and sync failure, so the screen closes once the avatar change
     * has been accepted.
     */
    public void syncUserInfo() {
        CurrentUserRepository.syncUserInfo(EditAvatarActivity.this, new CurrentUserRepository.OnSyncUserInfoListener() {
            @Override
            public void onSyncUserInfoSuccess(UserInfoBean resultBean) {
                finish();
            }
            @Override
            public void onSyncUserInfoFailed(String msg) {
                finish();
            }
        });
    }


    //相册选择初始化图片
    private List<LocalMedia> localMedia = new ArrayList<>();
    private ChoosePicHelper choosePicHelper;
    private QiNiuUploadHelper qiNiuUploadHelper;

    @Override
    public void choosePicSuccess(List<LocalMedia> result) {
        // The list is refilled from the result, but only its first item is uploaded.
        localMedia.clear();
        localMedia.addAll(result);
        if (localMedia != null && localMedia.size() > 0) {
            LocalMedia media = localMedia.get(0);
            List<String> imgList = new ArrayList<>();
            // The cropped file path is uploaded, not the original image.
            imgList.add(media.getCutPath());
            // The dialog is dismissed on token failure, an empty token, upload failure and
            // list-based upload success.
            showCommonProgressDialog("正在上传...", true);
            MainRequestUtils.getQiuNiuToken(EditAvatarActivity.this, new MyObserver<QiNiuTokenBean>(EditAvatarActivity.this) {
                @Override
                public void onSuccess(QiNiuTokenBean result) {
                    // A null result or empty token aborts before any upload starts.
                    if (result != null && !TextUtils.isEmpty(result.token)) {
                        qiNiuUploadHelper.start(result.token, imgList, new QiNiuUploadHelper.OnQiNiuUploadCallback() {
                            @Override
                            public void onUploadProcess(double percent) {

                            }

                            @Override
                            public void onUploadSuccess(ArrayList<String> finishUrls) {
                                dismissCommonProgressDialog();
                                // Only the first returned URL is used; an empty or null list
                                // changes nothing.
                                if (finishUrls != null && finishUrls.size() > 0) {
                                    String url = finishUrls.get(0);
                                    updateAvatarInfo(url, "");
                                }
                            }

                            @Override
                            public void onUploadFailed() {
                                dismissCommonProgressDialog();
                                showToast("上传失败！");
                            }

                            // The map-based success callback is left empty; this flow uses the
                            // list-based one.
                            @Override
                            public void onUploadSuccess(Map<String, String> finishUrlsMap) {

                            }
                        });
                    } else {
                        dismissCommonProgressDialog();
                        showToast("上传失败");
                    }
                }

                @Override
                public void onFailure(int status, String errorMsg) {
                    dismissCommonProgressDialog();
                    showToast("上传失败");
                }
            });
        }
    }
}
