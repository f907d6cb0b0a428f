/*
 * Invite-friend screen callbacks: one pair delivers the InviteFriendBean invitation info, the
 * other a list of InviteFriendNoticeBean entries; both failures pass a BaseBean describing the
 * error.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.InviteFriendBean;
import com.example.farmingmasterymaster.bean.InviteFriendNoticeBean;

import java.util.List;

//邀请朋友
public interface ShareView {
    void postInviatationInfoSuccess(InviteFriendBean inviteFriendBean);
    void postInviatationInfoError(BaseBean errorBean);

    void postInviatationFriendsVipResultSuccess(List<InviteFriendNoticeBean> beans);
    void postInviatationFriendsVipResultError(BaseBean errorBean);

}
