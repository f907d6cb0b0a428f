/*
 * Covers two outcomes, loading an ArchivesManagerBean and deleting a record, and each has its own
 * BaseBean error callback.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.ArchivesManagerBean;
import com.example.farmingmasterymaster.bean.BaseBean;

public interface FileManagerView {
    void postFileManagerResultSuccess(ArchivesManagerBean info);
    void postFileManagerResultError(BaseBean errorInfo);
    /**
     * Delete success returns only an int position, not the deleted data.
     */
    void postDelRecordsResultSuccess(int position);
    void postDelRecordsResultError(BaseBean errorInfo);
}
