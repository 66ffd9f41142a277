/*
 * Screen for composing and publishing a circle post. The user picks a post type, a course or
 * topic, text, and up to nine pictures or videos. Selected media is kept in localMedia and
 * mirrored as grid items in postDynamicBeans, with a shared "add" tile on the end. Saving
 * validates the input, fetches an upload token, and uploads the files' real paths through
 * QiNiuUploadHelper. That helper reports back through onUploadProcess, onUploadSuccess or
 * onUploadFailed. On success, createThread sends the returned URLs as a JSON list and the screen
 * closes once the server accepts.
 */
package com.tormevio.artplanet.ui.circle;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.PostDynamicBean;
import com.tormevio.artplanet.bean.PostSendData;
import com.tormevio.artplanet.bean.QiNiuTokenBean;
import com.tormevio.artplanet.constant.RequestCodes;
import com.tormevio.artplanet.constant.ResultCodes;
import com.tormevio.artplanet.databinding.ActivityCircleCreateBinding;
import com.tormevio.artplanet.framework.qiniu.QiNiuUploadHelper;
import com.tormevio.artplanet.repository.CurrentUserRepository;
import com.tormevio.artplanet.request.MainRequestUtils;
import com.tormevio.artplanet.request.ThreadRequestUtils;
import com.tormevio.artplanet.ui.base.BaseTopActivity;
import com.tormevio.artplanet.ui.circle.adapter.CircleCreateAdapter;
import com.tormevio.artplanet.ui.library.LibraryLessonSelectActivity;
import com.tormevio.artplanet.utils.ChoosePicHelper;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.observable.ImagesObservable;
import com.luck.picture.lib.tools.JumpUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.mb.hylibrary.customview.dialog.MBProcessDialog;
import com.mb.hylibrary.retrofit.MyObserver;
import com.mb.hylibrary.util.GsonUtils;
import com.mb.hylibrary.util.LogUtil;
import com.mb.hylibrary.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CircleCreateActivity extends BaseTopActivity implements ChoosePicHelper.OnChoosePicCallback, CircleCreateAdapter.onPostDynamicClick, View.OnClickListener, QiNiuUploadHelper.OnQiNiuUploadCallback {
    /**
     * Caps both the grid size and the number of items the picker allows.
     */
    private final int MAX_PIC;
    ActivityCircleCreateBinding binding;
    private ChoosePicHelper choosePicHelper;
    EditText postContent;
    private CircleCreateAdapter postDynamicAdapter;
    /**
     * Grid items: one "img" bean per selected media item, plus the shared "add" tile appended by
     * checkAddImg when there is room.
     */
    private List<PostDynamicBean> postDynamicBeans;
    /**
     * A single instance is reused as the "add" tile every time the grid is rebuilt.
     */
    private PostDynamicBean postDynamicBean;
    private MBProcessDialog progressDialog;
    private QiNiuUploadHelper qiNiuUploadHelper;
    private List<LocalMedia> localMedia;
    RecyclerView recyclerView;
    private String lessonId;
    private String lessonName;
    private String subjectId;
    private String subjectName;
    /**
     * "1" shows the course row and requires a lesson before saving. "2" shows the topic row. Any
     * other value passed in the intent shows neither row.
     */
    private String createThreadType;
    /**
     * Set in uploadFileToQiNiu and read later by the token callback and by onUploadSuccess, which
     * decides each item's "photo" or "video" type.
     */
    private boolean isVideo = false;

    @Override
    protected ViewBinding getViewBinding() {
        // Inflates a new binding on every call. The base class calls this once per onCreate.
        this.binding = ActivityCircleCreateBinding.inflate(getLayoutInflater());
        return this.binding;
    }

    @Override
    protected int getTitleStrRes() {
        // Returning 0 makes the base class's getString fail, so the layout's title stays.
        return 0;
    }

    @Override
    protected int getRightStrRes() {
        return 0;
    }

    @Override
    protected void onRightClick() {
    }

    public CircleCreateActivity() {
        this.MAX_PIC = 9;
        this.postDynamicBeans = new ArrayList();
        this.localMedia = new ArrayList();
        this.lessonId = "";
        this.lessonName = "";
        this.subjectId = "";
        this.subjectName = "";
        this.createThreadType = "1";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before the layout is built, so initView's refreshCourse and
        // setTypeSelectView already see the type and lesson from the caller.
        handleIntent();
        super.onCreate(savedInstanceState);
        initView();
        setTypeSelectView();
    }

    private void handleIntent() {
        Intent i = getIntent();
        // keep the default type when the caller passes none
        if (i.hasExtra("THREAD_TYPE")) {
            this.createThreadType = i.getStringExtra("THREAD_TYPE");
        }
        // LESSON_NAME is read only together with LESSON_ID. refreshCourse ignores the pair unless
        // both are non-empty.
        if (i.hasExtra("LESSON_ID")) {
            this.lessonId = i.getStringExtra("LESSON_ID");
            this.lessonName = i.getStringExtra("LESSON_NAME");
        }
    }

    /**
     * Created lazily once and reused. This is the percentage dialog shown for video uploads.
     */
    public MBProcessDialog createProgressDialog() {
        if (this.progressDialog == null) {
            this.progressDialog = new MBProcessDialog(this, R.style.CustomLoadingDialog);
        }
        return this.progressDialog;
    }

    private void setTypeSelectView() {
        // The article tab is highlighted for every type except "2".
        if (this.createThreadType.equals("2")) {
            this.binding.txtTypeArticle.setSelected(false);
            this.binding.txtTypeDynamic.setSelected(true);
        } else {
            this.binding.txtTypeArticle.setSelected(true);
            this.binding.txtTypeDynamic.setSelected(false);
        }
        // Everything is hidden first and then only the current type's rows are shown, so switching
        // tabs leaves no stale rows.
        this.binding.includeDown.cirlceLine1.setVisibility(View.GONE);
        this.binding.includeDown.cirlceLine2.setVisibility(View.GONE);
        this.binding.includeDown.llCourseSelect.setVisibility(View.GONE);
        this.binding.includeDown.txtCourseRemark.setVisibility(View.GONE);
        this.binding.includeDown.llSubjectSelect.setVisibility(View.GONE);
        this.binding.includeDown.txtSubjectRemark.setVisibility(View.GONE);
        if (this.createThreadType.equals("1")) {
            this.binding.includeDown.llCourseSelect.setVisibility(View.VISIBLE);
            this.binding.includeDown.txtCourseRemark.setVisibility(View.VISIBLE);
            this.binding.includeDown.cirlceLine1.setVisibility(View.VISIBLE);
            this.binding.txtInput.setHint("说说您在创作作品时的心得体会");
        } else if (this.createThreadType.equals("2")) {
            this.binding.includeDown.llSubjectSelect.setVisibility(View.VISIBLE);
            this.binding.includeDown.txtSubjectRemark.setVisibility(View.VISIBLE);
            this.binding.includeDown.cirlceLine2.setVisibility(View.VISIBLE);
            this.binding.txtInput.setHint("用文字记录此刻你心中所想");
        } else {
            this.binding.txtInput.setHint("用文字记录问答内容");
        }
    }

    private void initView() {
        this.choosePicHelper = new ChoosePicHelper(this, this);
        this.qiNiuUploadHelper = new QiNiuUploadHelper();
        this.postDynamicBean = new PostDynamicBean();
        this.postDynamicBean.setType("add");
        this.postDynamicBean.setUrl("");
        this.postContent = this.binding.txtInput;
        this.recyclerView = this.binding.recyclerView;
        // Three columns with 8 dp gaps between cells.
        this.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 8.0f), false));
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.postDynamicAdapter = new CircleCreateAdapter(this, this);
        this.recyclerView.setAdapter(this.postDynamicAdapter);
        // The add tile is put into the empty list before the adapter gets it, so the grid starts
        // with one "add" cell.
        checkAddImg(false);
        this.postDynamicAdapter.setNewInstance(this.postDynamicBeans);
        this.binding.includeDown.txtCourseName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_SELECT_COURSE", true);
                // The chosen lesson comes back in onActivityResult and is matched by
                // ResultCodes.CHOOSE_LIBRARY_LESSON.
                CircleCreateActivity.this.startActivityForResult(LibraryLessonSelectActivity.class, bundle, RequestCodes.CHOOSE_LIBRARY_LESSON);
            }
        });
        this.binding.includeDown.txtSubjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_SELECT_TOPIC", true);
                // The chosen topic is matched in onActivityResult by
                // ResultCodes.CHOOSE_CIRCLE_TOPIC.
                CircleCreateActivity.this.startActivityForResult(CircleTopicListActivity.class, bundle, RequestCodes.CHOOSE_CIRCLE_TOPIC);
            }
        });
        this.binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleCreateActivity.this.uploadFileToQiNiu();
            }
        });
        this.binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button leaves the screen without saving. The positive button only
                // dismisses the dialog.
                new AlertDialog.Builder(CircleCreateActivity.this).setMessage("确定不发布你的精彩内容吗？").setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CircleCreateActivity.this.finish();
                    }
                }).setPositiveButton("再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
            }
        });
        this.binding.txtTypeArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleCreateActivity.this.createThreadType = "1";
                CircleCreateActivity.this.setTypeSelectView();
            }
        });
        this.binding.txtTypeDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleCreateActivity.this.createThreadType = "2";
                CircleCreateActivity.this.setTypeSelectView();
            }
        });
        // Shows a lesson passed in the intent. The subject is still empty at this point, so the
        // placeholder stays.
        refreshCourse();
        refreshSubject();
    }

    /**
     * The add tile is appended only while the grid has fewer than MAX_PIC items and no video was
     * picked. Examples: 3 images give 4 cells; 9 images give no tile; 1 video gives just the
     * video.
     */
    private void checkAddImg(boolean hasVideo) {
        if (this.postDynamicBeans.size() < MAX_PIC && !hasVideo) {
            this.postDynamicBeans.add(this.postDynamicBean);
        }
    }

    /**
     * Resets to an empty selection and a grid holding only the add tile.
     */
    private void clearAllData() {
        this.localMedia.clear();
        this.postDynamicBeans.clear();
        checkAddImg(false);
        this.postDynamicAdapter.setNewInstance(this.postDynamicBeans);
        this.postDynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
    }

    private void refreshSubject() {
        // Empty or null values leave the current label unchanged rather than clearing it.
        if (!TextUtils.isEmpty(this.subjectName) && !TextUtils.isEmpty(this.subjectId)) {
            this.binding.includeDown.txtSubjectName.setText(this.subjectName);
            this.binding.includeDown.txtSubjectName.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
        }
    }

    private void refreshCourse() {
        if (!TextUtils.isEmpty(this.lessonName) && !TextUtils.isEmpty(this.lessonId)) {
            this.binding.includeDown.txtCourseName.setText(this.lessonName);
            this.binding.includeDown.txtCourseName.setTextColor(ContextCompat.getColor(this, R.color.textColorPrimary));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED is the result the picture preview (request 609) comes back with. Course
        // and topic results are told apart by result code, not request code.
        if (resultCode == RESULT_CANCELED) {
            // Nothing changes unless the preview reports isChangeSelectedData. An empty returned
            // list clears everything; otherwise the grid is rebuilt from the returned list.
            if (requestCode == 609 && data != null) {
                List<LocalMedia> selectList = data.getParcelableArrayListExtra("selectList");
                if (data.getBooleanExtra("isChangeSelectedData", false)) {
                    if (selectList == null || selectList.size() <= 0) {
                        clearAllData();
                    } else {
                        choosePicSuccess(selectList);
                    }
                }
            }
        } else if (resultCode == ResultCodes.CHOOSE_LIBRARY_LESSON && data != null) {
            this.lessonId = data.getStringExtra("LESSON_ID");
            this.lessonName = data.getStringExtra("LESSON_NAME");
            refreshCourse();
        } else if (resultCode == ResultCodes.CHOOSE_CIRCLE_TOPIC && data != null) {
            this.subjectId = data.getStringExtra("SUBJECT_ID");
            this.subjectName = data.getStringExtra("SUBJECT_NAME");
            refreshSubject();
        }
    }

    private void uploadFileToQiNiu() {
        final String stuId = CurrentUserRepository.getUserBean(this).stuId;
        // Checks run in order: non-empty text, at least one media item, and, for type "1" only, a
        // chosen lesson. Type "2" may be published without a topic.
        if (TextUtils.isEmpty(this.postContent.getText().toString())) {
            ToastUtil.showToast("不说点什么?");
        } else if (this.localMedia.size() == 0) {
            ToastUtil.showToast("建议上传3-9张图片或一个视频！");
        } else if (!this.createThreadType.equals("1") || !TextUtils.isEmpty(this.lessonId)) {
            this.isVideo = false;
            final List<String> files = new ArrayList<>();
            // isVideo becomes true if any selected item is a video.
            for (LocalMedia media : this.localMedia) {
                if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    this.isVideo = true;
                }
                files.add(media.getRealPath());
            }
            if (files.size() <= 0) {
                onUploadSuccess(new ArrayList<String>());
            } else {
                showCommonProgressDialog("正在上传...", true);
                // Token errors and an empty token both close the progress dialog and stop the
                // upload there.
                MainRequestUtils.getQiuNiuToken(this, new MyObserver<QiNiuTokenBean>(this) {
                    @Override
                    public void onSuccess(QiNiuTokenBean result) {
                        if (result == null || TextUtils.isEmpty(result.token)) {
                            CircleCreateActivity.this.dismissCommonProgressDialog();
                            CircleCreateActivity.this.showToast("上传失败");
                            return;
                        }
                        // For videos, the plain progress dialog is swapped for the percentage
                        // dialog, starting at 0. onUploadProcess then advances it.
                        if (CircleCreateActivity.this.isVideo) {
                            CircleCreateActivity.this.dismissCommonProgressDialog();
                            CircleCreateActivity.this.createProgressDialog();
                            CircleCreateActivity.this.progressDialog.show();
                            CircleCreateActivity.this.progressDialog.setCurrProcess(0);
                        }
                        // This activity is passed as the callback, so one of the onUpload methods
                        // follows.
                        CircleCreateActivity.this.qiNiuUploadHelper.start(result.token, files, CircleCreateActivity.this);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        CircleCreateActivity.this.dismissCommonProgressDialog();
                        CircleCreateActivity.this.showToast(msg);
                    }
                });
            }
        } else {
            ToastUtil.showToast("请选择相关主题！");
        }
    }

    @Override
    public void onUploadProcess(double process) {
        if (this.progressDialog != null) {
            // The fraction is scaled and truncated to a percent: 0.427 becomes 42.
            this.progressDialog.setCurrProcess((int) (process * 100.0d));
        }
    }

    @Override
    public void onUploadSuccess(Map<String, String> finishUrlsMap) {
    }

    @Override
    public void onUploadSuccess(ArrayList<String> finishUrls) {
        // Both dialogs are closed before the "publishing" dialog opens, so only one is visible.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        dismissCommonProgressDialog();
        showCommonProgressDialog("正在发布...", true);
        List<PostSendData> images = new ArrayList<>();
        for (String url : finishUrls) {
            PostSendData data = new PostSendData();
            data.setType("photo");
            if (this.isVideo) {
                data.setType("video");
            }
            data.setDesc(this.postContent.getText().toString());
            data.setValue(url);
            images.add(data);
            LogUtil.d("onUploadSuccess", url);
        }
        ThreadRequestUtils.createThread(this, this.postContent.getText().toString(), this.lessonId, this.subjectId, this.createThreadType, GsonUtils.GsonString(images), CurrentUserRepository.getCurrentUserId(this), new MyObserver<String>(this) {
            @Override
            public void onSuccess(String result) {
                LogUtil.d("createThread", "Success");
                CircleCreateActivity.this.dismissCommonProgressDialog();
                CircleCreateActivity.this.showToast("发布成功！");
                // The screen closes only after the server accepts the post. On failure it stays
                // open with the input intact.
                CircleCreateActivity.this.finish();
            }

            @Override
            public void onFailure(int code, String msg) {
                CircleCreateActivity.this.dismissCommonProgressDialog();
                CircleCreateActivity.this.showToast(msg);
            }
        });
    }

    @Override
    public void onUploadFailed() {
        // Closes whichever dialog the upload was showing.
        dismissCommonProgressDialog();
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        showToast("图片上传失败！");
    }

    @Override
    public void choosePicSuccess(List<LocalMedia> selectedMedia) {
        Log.e("choosePicSuccess", "" + selectedMedia.size());
        this.localMedia.clear();
        this.localMedia.addAll(selectedMedia);
        this.postDynamicBeans.clear();
        boolean hasVideo = false;
        for (LocalMedia media : selectedMedia) {
            if (PictureMimeType.isHasVideo(media.getMimeType())) {
                LogUtil.d("choosePicSuccess", String.valueOf(media.getSize()));
                // videos over 100 MB are left out of the grid and the upload
                if (media.getSize() / 1048576 > 100) {
                    ToastUtil.showToast("文件大小不能超过100M");
                    // The item is removed from localMedia, not from selectedMedia, which is being
                    // iterated. It gets no grid cell and is not uploaded.
                    this.localMedia.remove(media);
                    continue;
                }
                hasVideo = true;
            }
            PostDynamicBean mediaBean = new PostDynamicBean();
            // The grid shows getPath, while the upload uses getRealPath.
            mediaBean.setUrl(media.getPath());
            // Videos are also typed "img". Any type other than "add" opens the preview.
            mediaBean.setType("img");
            this.postDynamicBeans.add(mediaBean);
        }
        checkAddImg(hasVideo);
        this.postDynamicAdapter.setNewInstance(this.postDynamicBeans);
        this.postDynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(String type, int position) {
        if (type.equals("add")) {
            // The picker gets the current selection and the MAX_PIC limit. Its result arrives
            // through choosePicSuccess.
            this.choosePicHelper.startPicker(PictureMimeType.ofAll(), MAX_PIC, true, this.localMedia, false, false);
            return;
        }
        List<LocalMedia> medias = new ArrayList<>();
        medias.addAll(this.localMedia);
        // A copy of the selection is shared with the picture library and passed in the bundle.
        ImagesObservable.getInstance().saveData(medias);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("selectList", (ArrayList) medias);
        bundle.putInt("position", position);
        bundle.putBoolean("isOriginal", false);
        bundle.putBoolean("isShowCamera", false);
        bundle.putBoolean("can_empty", true);
        bundle.putLong("bucket_id", -1);
        bundle.putInt("page", 1);
        bundle.putInt("count", medias.size());
        bundle.putString("currentDirectory", "");
        // 609 is the request code onActivityResult checks for this preview.
        JumpUtils.startPicturePreviewActivity(this, false, bundle, 609);
        overridePendingTransition(PictureSelectionConfig.windowAnimationStyle.activityPreviewEnterAnimation, R.anim.picture_anim_fade_in);
    }
}
