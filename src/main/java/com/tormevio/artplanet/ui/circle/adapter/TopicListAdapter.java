/*
 * Shows a paged list of thread topics, one fragment_circle_topic_item row per ThreadTopicBean,
 * with load-more paging from LoadMoreModule.
 */
package com.tormevio.artplanet.ui.circle.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.ThreadTopicBean;

public class TopicListAdapter extends BaseQuickAdapter<ThreadTopicBean, BaseViewHolder> implements LoadMoreModule {

    public TopicListAdapter() {
        super(R.layout.fragment_circle_topic_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, ThreadTopicBean item) {
        convertItem(helper,item);
    }

    /**
     * Static, so any holder whose layout has title and content views can reuse this binding. It
     * shows subjectName as the title and description as the body.
     */
    public static void convertItem(BaseViewHolder helper, ThreadTopicBean item) {
        TextView title = helper.getView(R.id.title);
        TextView content = helper.getView(R.id.content);

        title.setText(item.subjectName);
        content.setText(item.description);
    }
}
