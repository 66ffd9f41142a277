/*
 * Binds post comments, each showing the author's avatar, name, message and time, and opts into
 * load-more paging through LoadMoreModule. convert only delegates to the static
 * convertCommentItem. That method needs nothing but a holder and a bean, so any holder whose
 * layout has the same four view ids can use it.
 */
package com.tormevio.artplanet.ui.circle.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.CommentBean;
import com.tormevio.artplanet.helper.ImageLoaderHelper;

public class CircleDetailCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> implements LoadMoreModule {

    public CircleDetailCommentAdapter() {
        super(R.layout.activity_post_detail_comment_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentBean status) {
        convertCommentItem(baseViewHolder, status);
    }

    public static void convertCommentItem(BaseViewHolder holder, CommentBean commentBean) {
        ImageView imgAvatar = holder.getView(R.id.avatar_author);
        TextView txtAuthor = holder.getView(R.id.txt_author);
        TextView txtMesPic = holder.getView(R.id.content);
        TextView txtTime = holder.getView(R.id.time);
        // The avatar URL is used as given, with header_empty as the fallback image.
        ImageLoaderHelper.displayImage(commentBean.fullImgPhoto, imgAvatar, R.mipmap.header_empty);
        txtAuthor.setText(commentBean.stuName);
        txtMesPic.setText(commentBean.postMessage);
        txtTime.setText(commentBean.strCreateTime);

    }
}
