/*
 * Shows the title and text of one community post, picked by a "repositoryId" string taken from the
 * launching intent. initView reads the id and asks the presenter for the details. The answer comes
 * back through getPublish, which fills the two text views.
 */
package com.fenvavel.sxf.activity.community;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.model.response.PublishDetailResp;
import com.fenvavel.sxf.presenter.PublishPresenter;
import com.fenvavel.sxf.view.PublishView;

public class PublishDetailActivity extends BaseTopBarActivity<PublishPresenter> implements PublishView {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_content)
  TextView tvContent;

  String repositoryId;

  @Override protected void initView(Bundle savedInstanceState) {
    setTitle("我的发布");
    // An absent extra gives whatever IntentUtil returns for a missing key, and that value is
    // passed on to the presenter as is.
    repositoryId = IntentUtil.getInstance().getString("repositoryId", this);
    mPresenter.communityDetail(repositoryId);
  }

  @Override protected PublishPresenter createPresenter() {
    return new PublishPresenter(this, this);
  }

  @Override protected int getLayoutView() {
    return R.layout.activity_publish_detail;
  }

  @Override public void getPublish(PublishDetailResp resp) {
    // A null response leaves both views with their layout text.
    if (resp != null) {
      tvTitle.setText(resp.getTitle());
      tvContent.setText(resp.getComment());
    }
  }

  @Override public void setPublish(BaseResult result) {

  }

  @Override public void editPublish(BaseResult result) {

  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills tvTitle and tvContent from the layout. getPublish writes to them, so the binding must
    // be in place before the presenter's callback arrives.
    ButterKnife.bind(this);
  }
}
