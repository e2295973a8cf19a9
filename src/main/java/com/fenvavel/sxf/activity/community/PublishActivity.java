/*
 * Creates a new article, or edits an existing one when a non-empty "repositoryId" extra is
 * present. In edit mode, initView requests the article through communityDetail, and getPublish
 * fills the title and content fields. The top-right button then sends editPublish instead of
 * setPublish. Both requests need a non-empty title and content, and a success code shows a toast
 * and closes the screen.
 */
package com.fenvavel.sxf.activity.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvavel.common.activity.BaseTopBarActivity;
import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.Config;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.model.response.PublishDetailResp;
import com.fenvavel.sxf.presenter.PublishPresenter;
import com.fenvavel.sxf.view.PublishView;

public class PublishActivity extends BaseTopBarActivity<PublishPresenter> implements PublishView {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    private String repositoryId;
    @Override
    protected int getLayoutView() {
        return R.layout.activity_publish;
    }

    @Override
    protected PublishPresenter createPresenter() {
        return new PublishPresenter(this,this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("发布文章");
        repositoryId = IntentUtil.getInstance().getString("repositoryId", this);
        // The same test picks the mode here and again on every tap; the extra itself is read only
        // in initView.
        if(!repositoryId.equals("") && !TextUtils.isEmpty(repositoryId)){
            mPresenter.communityDetail(repositoryId);
        }
        setTopRightButton("发表", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked, so a title made only of spaces passes.
                if(!TextUtils.isEmpty(etTitle.getText().toString()) && !TextUtils.isEmpty(etContent.getText().toString())){
                    if(!repositoryId.equals("") && !TextUtils.isEmpty(repositoryId)){
                        mPresenter.editPublish(repositoryId,etContent.getText().toString(),etTitle.getText().toString());
                    }else{
                        // Content is passed before title, in the same order editPublish uses after
                        // the id.
                        mPresenter.setPublish(etContent.getText().toString(),etTitle.getText().toString());
                    }

                }else{
                    toastInfo("标题和内容不能为空");
                }

            }
        });
    }

    @Override
    public void setPublish(BaseResult result) {
        // On a failure code the screen stays open with the text kept, so the user can tap again.
        if(result.getCode() == Config.Common.NET_SUCCESS){
            toastInfo("发布完成");
            finish();
        }

    }
    @Override
    public void getPublish(PublishDetailResp result) {
        // Overwrites both fields with the stored article, so anything typed before the response
        // arrives is replaced.
        if(result!=null){
            etContent.setText(result.getComment());
            etTitle.setText(result.getTitle());
        }
    }
    @Override
    public void editPublish(BaseResult result) {
        if(result.getCode() == Config.Common.NET_SUCCESS){
            toastInfo("修改完成");
            finish();
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
