/*
 * Loads one page of archive records into the view and deletes single records by id. A delete
 * reports back the list position the caller passed in, so the view can remove that row without
 * reloading. The presenter keeps no list itself, so the view owns the data that position indexes.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.ArchivesManagerBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.FileManagerView;
import com.example.farmingmasterymaster.ui.mycenter.model.FileManagerModel;

public class FileManagerPresenter extends MvpPresenter {

    private FileManagerView fileManagerView;
    private FileManagerModel fileManagerModel;

    public FileManagerPresenter(FileManagerView fileManagerView , MvpActivity mvpActivity) {
        this.fileManagerView = fileManagerView;
        fileManagerModel = new FileManagerModel(mvpActivity);
    }

    /**
     * page stays a string and is forwarded without parsing or bounds checking.
     */
    public void getFileManagerList(String page) {
        fileManagerModel.getFileManagerList(page, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The whole page object goes to the view. A wrong payload type throws
                // ClassCastException, and null passes through.
                ArchivesManagerBean data = (ArchivesManagerBean) baseBean.getData();
                fileManagerView.postFileManagerResultSuccess(data);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                fileManagerView.postFileManagerResultError(baseBean);
            }
        });
    }

    public void delRecords(String id , int position) {
        fileManagerModel.delRecords(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // position is only echoed back, never checked. If the view's list changed between
                // request and reply, it may no longer point at the deleted record.
                fileManagerView.postDelRecordsResultSuccess(position);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                fileManagerView.postDelRecordsResultError(baseBean);
            }
        });
    }
}
